/*
 * Animated sprite built from a tiled texture region using the activity's vertex buffer manager. It
 * adds no behaviour beyond the base class and keeps a reference to the activity.
 */
package com.melnozo.ap.entities;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.model.IGameEntity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BlockBlast extends AERAnimatedSprite implements IGameEntity {

	private MainGameActivity mMain;

	public BlockBlast(float pX, float pY, TiledTextureRegion pTiledTextureRegion, MainGameActivity pMain) {
		super(pX, pY, pTiledTextureRegion, pMain.getVertexBufferObjectManager());
		mMain = pMain;
	}
}
