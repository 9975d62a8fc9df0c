package com.altetra.gos;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animated sprite that a pool hands out. It starts free; the pool marks it in use when it hands
 * it out, and it is free again once released.
 */
public class AERAnimatedSprite extends AnimatedSprite {

	private boolean mObjectFree = true;

	public AERAnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AERAnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setObjectFree(final boolean pObjectFree) {
		mObjectFree = pObjectFree;
	}

	public boolean isObjectFree() {
		return mObjectFree;
	}

	/**
	 * The same flag as isObjectFree, read the other way round.
	 */
	public boolean isObjectUsedInGame() {
		return !isObjectFree();
	}

	/**
	 * Stops whatever the sprite was doing, hides it and gives it back to its pool.
	 */
	public void makeObjectFreeWithAllModifiers() {
		clearEntityModifiers();
		setVisible(false);
		setObjectFree(true);
	}
}
