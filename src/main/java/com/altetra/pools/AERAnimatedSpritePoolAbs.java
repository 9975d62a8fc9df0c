package com.altetra.pools;

import com.altetra.gos.AERAnimatedSprite;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;

/**
 * Base of the sprite pools: hands out sprites and clears or releases the whole pool.
 */
public abstract class AERAnimatedSpritePoolAbs {

	public AERAnimatedSpritePoolAbs() {
	}

	public abstract void clearAllPool();

	public abstract void clearAndReleaseAllPool(Entity pPoolParentEntity, Engine pEngine);

	public abstract AERAnimatedSprite getNextAvailableObject();
}
