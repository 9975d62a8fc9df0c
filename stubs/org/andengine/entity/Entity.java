// Stand-in for the AndEngine GLES2 engine: a scene-tree node with position, children, modifiers and update handlers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {

	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pA, final IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	protected boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		mParent = pParent;
	}

	@Override
	public void attachChild(final IEntity pChild) {
		// The stub does not check whether the child already has a parent, whereas AndEngine throws
		// IllegalStateException in that case.
		mChildren.add(pChild);
		pChild.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pChild) {
		if (mChildren.remove(pChild)) {
			pChild.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	@Override
	public void sortChildren() {
		Collections.sort(mChildren, Z_INDEX_COMPARATOR);
	}

	@Override
	public int getZIndex() {
		return mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/**
	 * The stub drops alpha, while AndEngine stores it on the entity and uses it when drawing.
	 */
	@Override
	public void setAlpha(final float pAlpha) {
	}

	/**
	 * The stub drops colour too, while AndEngine stores it for drawing.
	 */
	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void setColor(final Color pColor) {
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** The scene point (pX, pY) relative to this entity's top-left corner (scale is ignored). */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			pX -= entity.getX();
			pY -= entity.getY();
		}
		return new float[] { pX, pY };
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		// Listeners may change these lists: iterate over copies, skip what was removed meanwhile,
		// and let what was added start on the next tick.
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
