/*
 * Pools Block sprites in the same way as BlocksPool, but attaches each new one to the scene's
 * child at index 4, apart from the blocks at index 1. Before a block is handed out, its entity
 * modifiers are cleared and it is reset.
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
public class MovesCandiesPool extends AERAnimatedSpritesPoolAbs1List implements IGameConstants {

    private TiledTextureRegion mTexture;
    private MainGameActivity mMain;

    public MovesCandiesPool(TiledTextureRegion pTexture, MainGameActivity pMain) {
        super(pTexture);
        mTexture = pTexture;
        mMain = pMain;
    }

    @Override
    protected Block getNewObject() {
        Block block = new Block(-1728, 0, mTexture, mMain);
        // The scene needs a child at index 4 by the time the first block is created.
        mMain.getScene().getChildByIndex(4).attachChild(block);
        return block;
    }

    @Override
    public Block getNextAvailableObject() {
        Block block = (Block) super.getNextAvailableObjectBase();
        block.clearEntityModifiers();
        block.initOrReset();
        return block;
    }

}
