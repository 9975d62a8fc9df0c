/*
 * Pools Block sprites that share one tiled texture region, and attaches each new block to the
 * scene's child at index 1. Every block handed out first has its entity modifiers cleared and is
 * reset, so callers receive it ready to set up.
 */
package com.melnozo.ap.pools;

import com.altetra.pools.AERAnimatedSpritesPoolAbs1List;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.utils.IGameConstants;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Pool For Block
 *
 */
public class BlocksPool extends AERAnimatedSpritesPoolAbs1List implements IGameConstants {

    private TiledTextureRegion mTexture;
    private MainGameActivity mMain;

    public BlocksPool(TiledTextureRegion pTexture, MainGameActivity pMain) {
        super(pTexture);
        mTexture = pTexture;
        mMain = pMain;
    }

    @Override
    protected Block getNewObject() {
        Block block = new Block(-1728, 0, mTexture, mMain);
        mMain.getScene().getChildByIndex(1).attachChild(block);
        return block;
    }

    @Override
    public Block getNextAvailableObject() {
        Block block = (Block) super.getNextAvailableObjectBase();
        // Modifiers are cleared before initOrReset so that a recycled block does not keep running
        // an earlier modifier while it is set up again.
        block.clearEntityModifiers();
        block.initOrReset();
        return block;
    }

}
