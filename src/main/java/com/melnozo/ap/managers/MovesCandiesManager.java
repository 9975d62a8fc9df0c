/*
 * Shows one candy sprite per allowed move and takes them from a MovesCandiesPool.
 * initOrResetCandies frees any earlier sprites, builds a new row above the top edge of a 1728 by
 * 1080 scene and animates it down and to the left. blowCandy sets one candy to the empty tile on
 * each call, working from the right end of the row.
 */
package com.melnozo.ap.managers;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.pools.MovesCandiesPool;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseQuintIn;

public class MovesCandiesManager {

	// ===========================================================
	// Constants
	// ===========================================================
	
	public static int INDEX_CHOCOLATES = 0;
	public static int INDEX_WALKTHROUGED_CHOCOLATE = 1;
	public static int INDEX_MOVE_CANDY = 2;
	public static int INDEX_EMPTY = 3;

	public static float CANDIES_LEFT_MARGIN = 0.025f;// Fraction of the scene width; multiplied by the width for the left margin
	public static float CANDIES_TOP_MARGIN = 0.035f;// Fraction of the scene height; multiplied by the height for the top margin
	
	// ===========================================================
	// Fields
	// ===========================================================

	private MainGameActivity mMain;
	private MovesCandiesPool mMovesCandiesPool;

	/**
	 * Null when no level is set up, or when the level has zero moves or no level info.
	 */
	private AERAnimatedSprite[] mMoveCandiesArray;

	// ===========================================================
	// Constructors
	// ===========================================================
	public MovesCandiesManager(final MainGameActivity pMain){
		mMain = pMain;
		final TiledTextureRegion ttrCandies = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.MOVES_CANDY_SPRITE
				, TFATextureManager.ImagesName.MOVES_CANDY_SPRITE_ROWS, TFATextureManager.ImagesName.MOVES_CANDY_SPRITE_COLS);

		mMovesCandiesPool = new MovesCandiesPool(ttrCandies, pMain); 
	}

	public void initOrResetCandies(final int pNoOfMoves , final LevelInfo pLevelInfo){
		releaseResources();
		mMoveCandiesArray = null;
		// Exits after releasing the old sprites, so no candies are shown and no animation is
		// registered.
		if(pNoOfMoves ==0 || pLevelInfo == null){
			return;
		}
		mMoveCandiesArray = new AERAnimatedSprite[pNoOfMoves];
		for(int i=0; i< mMoveCandiesArray.length; i++){
			mMoveCandiesArray[i] = mMovesCandiesPool.getNextAvailableObject();
			// First candy will always be showcase, and if it already walkthroughed then will show modified candy.
			if(i==0 && pLevelInfo.getStatus() == LevelInfo.LEVEL_STATUS.WALK_THROUGHED){
				mMoveCandiesArray[i].setCurrentTileIndex(INDEX_WALKTHROUGED_CHOCOLATE);
				// The first candy starts at x 518.4, 30% of 1728, and 10 pixels above the top
				// edge.
				mMoveCandiesArray[i].setPosition(1728*0.30f , -10-mMoveCandiesArray[i].getHeightScaled());
			}else if(i==0){
				mMoveCandiesArray[i].setCurrentTileIndex(INDEX_CHOCOLATES);
				mMoveCandiesArray[i].setPosition(1728*0.30f , -10-mMoveCandiesArray[i].getHeightScaled());
			}else{
				mMoveCandiesArray[i].setCurrentTileIndex(INDEX_MOVE_CANDY);
				// Each later candy is shifted right by its index times its width, so the row
				// begins at the first candy.
				mMoveCandiesArray[i].setPosition(1728*0.30f + i* mMoveCandiesArray[i].getWidthScaled() , -10-mMoveCandiesArray[i].getHeightScaled());
			}
		}
		// animating into position of scene
		animateIntoScene();
	}
	public void releaseResources(){
		if(mMoveCandiesArray !=null){
			for(int i=0;i<mMoveCandiesArray.length;i++){
				mMoveCandiesArray[i].makeObjectFreeWithAllModifiers();
			}
		}
	}
	public void animateIntoScene(){
		
		// How far left the row slides: 518.4 minus 43.2, that is 2.5% of 1728, gives 475.2.
		final float xDist = mMoveCandiesArray[0].getX() - ( CANDIES_LEFT_MARGIN *1728f);

		for(int i=0;i<mMoveCandiesArray.length;i++){
			// Each candy waits 0.2s, drops in 0.7s to y 37.8, that is 3.5% of 1080, then waits
			// 0.1s plus 0.2s per index, so candy 3 waits 0.7s. It then slides left by the same
			// distance in 1s, which keeps the spacing between candies.
			mMoveCandiesArray[i].registerEntityModifier(new SequenceEntityModifier(
					(SequenceEntityModifier.ISubSequenceShapeModifierListener) null,
					new DelayModifier(0.2f),
					// MoveY
					new MoveYModifier(0.7f, mMoveCandiesArray[i].getY(), CANDIES_TOP_MARGIN * 1080f ,EaseQuintIn.getInstance()),
					new DelayModifier(0.1f + i*0.2f),
					// MoveX
					new MoveXModifier(1.0f, mMoveCandiesArray[i].getX(), mMoveCandiesArray[i].getX()-xDist ,EaseBackOut.getInstance()))
					);
		}
	}
	
	public void blowCandy(){
		// Scans from the last candy to the first and empties the first one in use that is not
		// already empty, then stops. With five candies and indices 4 and 3 already empty, index 2
		// is emptied; index 0 is emptied last.
		for(int i= mMoveCandiesArray.length-1; i >=0;i--){
			if(mMoveCandiesArray[i].isObjectUsedInGame() && mMoveCandiesArray[i].getCurrentTileIndex() != INDEX_EMPTY){
				mMoveCandiesArray[i].setCurrentTileIndex(INDEX_EMPTY);
				break;
			}
		}
	}
}
