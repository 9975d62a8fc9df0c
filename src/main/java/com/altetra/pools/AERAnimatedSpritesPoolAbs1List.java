/*
 * Keeps a growable list of reusable animated sprites and hands them out round-robin, creating a
 * new one through the subclass's getNewObject only when none is free. getNextAvailableObjectBase
 * asks findAvailableObject for a slot, then resets the sprite before returning it. The list and
 * currentUsedIndex are shared state: the index remembers the slot handed out last, so the next
 * search starts just after it. Sprites become free again through their own free flag;
 * makeAllPoolGameObjectsFree frees every busy one at once, and the two clear methods empty the
 * list.
 */
package com.altetra.pools;

import com.altetra.gos.AERAnimatedSprite;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class AERAnimatedSpritesPoolAbs1List extends AERAnimatedSpritePoolAbs {
	// ===========================================================
	// Fields
	// ===========================================================

	/** attributes */
	private ArrayList<AERAnimatedSprite> pool = new ArrayList<AERAnimatedSprite>();
	/**
	 * Index of the slot returned last; -1 means nothing has been handed out yet. The next search
	 * starts one past it and wraps to 0.
	 */
	private int currentUsedIndex = -1;

	// ===========================================================
	// Getters and Setters
	// ===========================================================
	public ArrayList<AERAnimatedSprite> getPool() {
		return pool;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public AERAnimatedSpritesPoolAbs1List(final TiledTextureRegion pTexture) {
	}

	public AERAnimatedSprite getNextAvailableObjectBase() {
		AERAnimatedSprite gameObject = findAvailableObject();

		// Resets state left from the sprite's previous use so the caller gets it in a fresh,
		// running, in-use state.
		gameObject.clearEntityModifiers();
		gameObject.setIgnoreUpdate(false);
		gameObject.setObjectFree(false);
		// Parks the sprite just off the top-left corner, e.g. a 32x48 sprite goes to (-32, -48),
		// so it is not seen before the caller positions it.
		gameObject.setPosition(-gameObject.getWidth(), -gameObject.getHeight());
		gameObject.setVisible(true);
		return gameObject;
	}

	/**
	 * this method checks for the index we need to use from already added objects, <br/>
	 * or add a new object and return it.
	 * */
	private AERAnimatedSprite findAvailableObject() {
		if (pool.size() == 0) {
			// empty pool: add the first object
			pool.add(getNewObject());
			currentUsedIndex = 0;
			return pool.get(currentUsedIndex);
		} else {
			// Example with 3 sprites and index 2: the index becomes 3, equals the size, and wraps
			// to 0.
			currentUsedIndex++;
			if (currentUsedIndex == pool.size()) {
				currentUsedIndex = 0;
			}
			if (pool.get(currentUsedIndex).isObjectFree()) {
				return pool.get(currentUsedIndex);
			} else {
				// The slot after the last one is busy, so the rest of the list is scanned; a
				// sprite is appended only when all are busy, so the pool grows by at most one per
				// call.
				final int indexTempSaved = getIndexOfAvailableObject();
				if (indexTempSaved != -1) {
					currentUsedIndex = indexTempSaved;
					return pool.get(currentUsedIndex);
				} else {
					pool.add(getNewObject());
					currentUsedIndex = pool.size() - 1;
					return pool.get(currentUsedIndex);
				}
			}
		}
	}

	/**
	 * Scans from just after currentUsedIndex to the end, then from 0 up to but not including it,
	 * since the caller already checked that slot. Example: size 4 and index 1 checks 2, 3, then 0.
	 * Returns -1 when none is free.
	 */
	private int getIndexOfAvailableObject() {
		for (int i = currentUsedIndex + 1; i < pool.size(); i++) {
			if (pool.get(i).isObjectFree()) {
				return i;
			}
		}
		for (int i = 0; i < currentUsedIndex; i++) {
			if (pool.get(i).isObjectFree()) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public void clearAllPool() {
		// The size is read once because the list shrinks each pass; removing index 0 that many
		// times empties it.
		int size = pool.size();
		for (int i = 0; i < size; i++) {
			pool.remove(0);
		}
	}

	public void makeAllPoolGameObjectsFree() {
		for (AERAnimatedSprite gameObject : pool) {
			if (!gameObject.isObjectFree()) {
				gameObject.makeObjectFreeWithAllModifiers();
			}
		}
	}

	@Override
	public void clearAndReleaseAllPool(final Entity pPoolParentEntity, final Engine pEngine) {
		// Detaching and emptying run later on the engine's update thread, after this method has
		// returned.
		pEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				int size = pool.size();
				for (int i = 0; i < size; i++) {
					// Each sprite is detached from the given parent before it leaves the list.
					pPoolParentEntity.detachChild(pool.get(0));
					pool.remove(0);
				}
			}
		});
	}

	/**
	 * Subclasses build each new sprite; it is stored at the end of the list and handed out
	 * straight away.
	 */
	protected abstract AERAnimatedSprite getNewObject();

}
