/*
 * Builds and lays out the in-level overlay: block and blast sprite pools, the moves and candies
 * counter with its background and level label, reset and walkthrough buttons, a tinted block
 * highlight sprite and an out-of-moves banner. All top-level sprites are attached to the scene
 * child at index 3, and the two buttons are registered as scene touch areas so that their handlers
 * receive input. The constructor ends by calling initOrReset, which can be called again to reset
 * the button image and counters. setEntitiesAccordingToLevelStatus decides whether the walkthrough
 * button shows, and showOutOfMovesMsg runs a timed fade of the banner.
 */
package com.melnozo.ap.managers;

import android.content.DialogInterface;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.pools.BlocksBlastPool;
import com.melnozo.ap.pools.BlocksPool;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.IGameConstants;
import com.melnozo.ap.utils.TFAPopUps;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class EntityManager implements IGameConstants.ILevelConstants,IGameConstants
{
	/**
	 * These fractions are multiplied by 1728 and 1080: 0.014 * 1728 = 24.192 and 0.135 * 1080 =
	 * 145.8. Because tvLevelNo is a child of mBgMoveCandies, the offsets are measured from that
	 * sprite's corner.
	 */
	public static float				TV_LEVEL_NO_MARGIN_LEFT		= 0.014f;																// (from camera width)
	public static float				TV_LEVEL_NO_MARGIN_TOP		= 0.135f;																// (from camera height)
	public static Color				TV_LEVEL_NO_COLOR			= new Color(0.54509807f, 0.007843138f, 0.31764707f);

	private final MainGameActivity	mMain;

	/* Level Entities */
	private BlocksPool				mBlocksPool;
	private BlocksBlastPool			mBlocksBlastPool;

	/* Start GamePlay and Score Count related Entities */
	public MovesCandiesManager		mMovesCandiesManager;
	private AERAnimatedSprite		mBgMoveCandies;					// It is BG of move and candy count string
	public Text						tvLevelNo;
	public Text						tvWalkThrough;
	public AERAnimatedSprite		btnResetLevel;
	public AERAnimatedSprite		btnWalkThrough;

	/* GamePlay and level end Entities */
	public AERAnimatedSprite		mBlurBlockSprite;
	public AERAnimatedSprite		mSpriteOutOfMoves;

	public EntityManager(MainGameActivity pMain)
	{
		this.mMain = pMain;

		// Initialize BlocksPool
		TiledTextureRegion ttrBlock = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.BLOCKS, TFATextureManager.ImagesName.BLOCKS_ROWS, TFATextureManager.ImagesName.BLOCKS_COLS);
		mBlocksPool = new BlocksPool(ttrBlock, pMain);

		// Initialize BlocksBlastPool
		TiledTextureRegion ttrBlast = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.BLOCKS_BLAST, TFATextureManager.ImagesName.BLOCKS_BLAST_ROWS, TFATextureManager.ImagesName.BLOCKS_BLAST_COLS);
		mBlocksBlastPool = new BlocksBlastPool(ttrBlast, pMain);

		/* Moves and Candies Manager */
		mMovesCandiesManager = new MovesCandiesManager(pMain);
		TiledTextureRegion ttrBgMoveCandies = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.BG_MOVE_CANDIES);
		// Placed 1% in from the top-left of the 1728 by 1080 layout, at (17.28, 10.8).
		mBgMoveCandies = new AERAnimatedSprite(1728f * 0.01f, 1080f * 0.01f, ttrBgMoveCandies, mMain.getVertexBufferObjectManager());
		mMain.getScene().getChildByIndex(3).attachChild(mBgMoveCandies);
		
		// The initial string sets how many characters this Text can hold, so any label set on it
		// later must fit within that length.
		tvLevelNo = new Text(TV_LEVEL_NO_MARGIN_LEFT * 1728, TV_LEVEL_NO_MARGIN_TOP * 1080f, mMain.getFontManagerMMS().mFontGame, "Level 9999", mMain.getVertexBufferObjectManager());
		tvLevelNo.setColor(TV_LEVEL_NO_COLOR);
		
		// Sits 37.8 units (40 * 0.945) below the bottom edge of the counter background. It reads
		// that sprite's position and scaled height, so it must be built after mBgMoveCandies.
		tvWalkThrough = new Text(1728f * 0.02f, mBgMoveCandies.getY() + mBgMoveCandies.getHeightScaled() + 40 * 0.945f, mMain.getFontManagerMMS().mFontGame, "Walkthrough", mMain.getVertexBufferObjectManager());
		tvWalkThrough.setColor(Color.RED);
		
		// Attaching the label to the background makes it move with that sprite and makes its
		// coordinates relative to it.
		this.mBgMoveCandies.attachChild(this.tvLevelNo);
		
		this.mMain.getScene().getChildByIndex(3).attachChild(this.tvWalkThrough);

		// btnResetLevel and btnWalkThrough
		TiledTextureRegion ttrBtnResetLevel = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.BTN_RESET_LEVEL, TFATextureManager.ImagesName.BTN_RESET_LEVEL_ROWS, TFATextureManager.ImagesName.BTN_RESET_LEVEL_COLS);
		TiledTextureRegion ttrBtnWalkThrough = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.BTN_WALKTHROUGH, TFATextureManager.ImagesName.BTN_WALKTHROUGH_ROWS, TFATextureManager.ImagesName.BTN_WALKTHROUGH_COLS);

		// Bottom-right corner with a 2% margin: x = 1728 - width - 34.56 and y = 1080 - height -
		// 21.6.
		this.btnResetLevel = new AERAnimatedSprite(1728f - ttrBtnResetLevel.getWidth() - 1728f * 0.02f, 1080f - ttrBtnResetLevel.getHeight() - 1080f * 0.02f, ttrBtnResetLevel, mMain.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Acts only when the finger lifts. Returning true below consumes every touch
				// phase, including down and move.
				if (pSceneTouchEvent.isActionUp())
				{
					// Walkthrough mode is switched off before the current level reloads, so a
					// restart always plays the level normally.
					EntityManager.this.mMain.setWalkThroughModeAndShowInView(false);
					EntityManager.this.mMain.loadLevel(EntityManager.this.mMain.getLevelNo());
					
					// KPI
					KAppsKPI.logClickEvent("Load Level Restart - " + EntityManager.this.mMain.getLevelNo());
				}

				return true;
			}

		};

		// Bottom-left corner. The y value uses the reset button's texture height, so both buttons
		// share one row even if their textures differ in height.
		this.btnWalkThrough = new AERAnimatedSprite(1728f * 0.02f, 1080f - ttrBtnResetLevel.getHeight() - 1080f * 0.02f, ttrBtnWalkThrough, mMain.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Visibility is checked here because setEntitiesAccordingToLevelStatus only hides
				// this button and never unregisters its touch area.
				if (	(pSceneTouchEvent.isActionUp()) && 
						(EntityManager.this.btnWalkThrough.isVisible()))
				{
					// show alert menu
					EntityManager.this.mMain.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							TFAPopUps.showMsgDialog(EntityManager.this.mMain, "Do you want to see solution of this level?" + "\nAfter that you can never earn " + AppLevelConstants.CHOCOLATES + " from this level.", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// The level's WALK_THROUGHED status is written and the
									// database closed before walkthrough mode is switched on and
									// the level reloads.
									DBManager dbManager = new DBManager(EntityManager.this.mMain);
									dbManager.updateRow(EntityManager.this.mMain.getLevelNo(), LevelInfo.LEVEL_STATUS.WALK_THROUGHED);
									dbManager.close();
									EntityManager.this.mMain.setWalkThroughModeAndShowInView(true);
									EntityManager.this.mMain.loadLevel(EntityManager.this.mMain.getLevelNo());
									
									// KPI
									KAppsKPI.logClickEvent("Load Level WT - " + EntityManager.this.mMain.getLevelNo());								}
							});
						}
					});
				}
				return true;
			}
		};
		
		// attach to entity manager
		this.mMain.getScene().getChildByIndex(3).attachChild(this.btnResetLevel);
		this.mMain.getScene().getChildByIndex(3).attachChild(this.btnWalkThrough);
		
		// register touch to scene
		this.mMain.getScene().registerTouchArea(this.btnResetLevel);
		this.mMain.getScene().registerTouchArea(this.btnWalkThrough);

		/* Block Blur */
		this.mBlurBlockSprite = new AERAnimatedSprite(-ttrBlock.getWidth(), -ttrBlock.getHeight(), ttrBlock, mMain.getVertexBufferObjectManager());
		this.mMain.getScene().getChildByIndex(3).attachChild(this.mBlurBlockSprite);
		this.mBlurBlockSprite.setVisible(false);
		this.mBlurBlockSprite.setAlpha(0.5f);
		this.mBlurBlockSprite.setColor(0.8f, 1.0f, 1.0f);
		
		// out of moves msg
		TiledTextureRegion ttrRanOutMoves = mMain.getTextureManagerMMS().getTiledTextureRegion(TFATextureManager.ImagesName.RAN_OUT_OF_MOVES, TFATextureManager.ImagesName.RAN_OUT_OF_MOVES_ROWS, TFATextureManager.ImagesName.RAN_OUT_OF_MOVES_COLS);
		// Centred using the size of tile 0, so x = 864 - tileWidth / 2 and y = 540 - tileHeight /
		// 2.
		mSpriteOutOfMoves = new AERAnimatedSprite(1728f / 2f - ttrRanOutMoves.getWidth(0) / 2f, 1080f / 2f - ttrRanOutMoves.getHeight(0) / 2f, ttrRanOutMoves, mMain.getVertexBufferObjectManager());
		this.mMain.getScene().getChildByIndex(3).attachChild(this.mSpriteOutOfMoves);
		this.mSpriteOutOfMoves.setVisible(false);

		// Init. or Reset (Start/Restart game) all entities of level
		this.initOrReset(0, null);
	}

	/**
	 * Puts the reset button back on tile 0, then resets the moves and candies counters to the
	 * given move count and level.
	 */
	public void initOrReset(int pNoOfMoves, LevelInfo pLevelInfo)
	{	
		// set reset level btn image
		this.btnResetLevel.setCurrentTileIndex(0);

		// init moves and candies
		this.mMovesCandiesManager.initOrResetCandies(pNoOfMoves, pLevelInfo);
	}

	public BlocksPool getBlocksPool()
	{
		return mBlocksPool;
	}

	public BlocksBlastPool getBlocksBlastPool()
	{
		return mBlocksBlastPool;
	}

	public void setSceneBG(AERAnimatedSprite pSprite)
	{
		// The 0, 0, 0 colour is the black clear colour drawn behind the sprite.
		this.mMain.getScene().setBackground(new SpriteBackground(0, 0, 0, pSprite));
	}
	
	/**
	 * The button is hidden when the level is UNLOCKED_WITH_COINS or when its number is below 4.
	 * For example, level 3 hides it whatever its status, while level 5 with WALK_THROUGHED status
	 * shows it.
	 */
	public void setEntitiesAccordingToLevelStatus(LevelInfo pLevelInfo)
	{
		switch (pLevelInfo.getStatus())
		{
			case UNLOCKED_WITH_COINS:
				this.btnWalkThrough.setVisible(false);
				break;
			default:
				this.btnWalkThrough.setVisible(true);
				break;
		}
		// This check runs after the switch, so a low level number overrides any status that made
		// the button visible.
		if (pLevelInfo.getLevelNo() < 4)
		{
			this.btnWalkThrough.setVisible(false);
		}
	}
	
	/**
	 * Alpha is set to 0 before the banner is made visible, so it never shows at full opacity
	 * before the fade starts. The sequence fades in over 0.3 s, holds for 1 s and fades out over
	 * 0.4 s, 1.7 s in all. The listener then hides the banner so it does not stay in the scene at
	 * zero alpha.
	 */
	public void showOutOfMovesMsg()
	{
		this.mSpriteOutOfMoves.setAlpha(0);
		this.mSpriteOutOfMoves.setVisible(true);
		this.mSpriteOutOfMoves.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				EntityManager.this.mSpriteOutOfMoves.setVisible(false);						
			}
		}, new AlphaModifier(0.3f, 0, 1), new DelayModifier(1f), new AlphaModifier(0.4f, 1, 0)));

	}
}
