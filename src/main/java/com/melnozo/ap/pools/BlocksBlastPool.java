/*
 * Pools BlockBlast animated sprites that all share one tiled texture region. New blasts are
 * created with the given activity and attached to the scene's child at index 2.
 * getNextAvailableObject hands out the base pool's next object cast to BlockBlast.
 */
package com.melnozo.ap.pools;

import com.altetra.pools.AERAnimatedSpritesPoolAbs1List;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.entities.BlockBlast;
import com.melnozo.ap.utils.IGameConstants;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Pool for block blast animations
 *
 */
public class BlocksBlastPool extends AERAnimatedSpritesPoolAbs1List implements IGameConstants {

    private TiledTextureRegion mTexture;
    private MainGameActivity mMain;

    public BlocksBlastPool(TiledTextureRegion pTexture, MainGameActivity pMain) {
        super(pTexture);
        mTexture = pTexture;
        mMain = pMain;
    }

    @Override
    protected BlockBlast getNewObject() {
        BlockBlast blast = new BlockBlast(-1728, 0, mTexture, mMain);
        mMain.getScene().getChildByIndex(2).attachChild(blast);
        return blast;
    }

    @Override
    public BlockBlast getNextAvailableObject() {
        // Unlike the block pools, this clears no modifiers and does no reset before returning.
        return (BlockBlast) super.getNextAvailableObjectBase();
    }

}
