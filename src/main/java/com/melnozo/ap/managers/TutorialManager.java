/*
 * Shows a looping hand gesture, and on level 4 a bobbing help panel, as in-game tutorial hints.
 * The constructor loads both tiled images through the activity's texture manager and attaches the
 * two sprites to the scene's child at index 3. It then hides them with initOrReset, which is also
 * what a caller runs to clear a running tutorial. loadLevelTutorial positions the sprites for
 * levels 1 to 4 and registers endless modifier loops on them; any other level number shows
 * nothing.
 */
package com.melnozo.ap.managers;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.managers.TFATextureManager.ImagesName;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class TutorialManager {
	/**
	 * Fractions of a 1728 by 1080 frame; at level 4 they place the help panel at 0.155 × 1728 =
	 * 267.84 and 0.090 × 1080 = 97.2.
	 */
	public static float CANDIES_TEXT_START_X = 0.155f;
	public static float CANDIES_TEXT_START_Y = 0.090f;

	/**
	 * How far the hand moves, across or (level 3) down.
	 */
	private final float HAND_MOVEMENT_DISTANCE = 160;
	
	private MainGameActivity mMain;
	private AERAnimatedSprite mHand;
	private AERAnimatedSprite mHelpTextBG;
	public TutorialManager(MainGameActivity pMain) {
		mMain = pMain;
		// The hand image is split into 2 rows and 1 column, giving tile 0 and tile 1, which the
		// animation listeners switch between.
		TiledTextureRegion ttrHand = mMain.getTextureManagerMMS().getTiledTextureRegion(ImagesName.HAND,ImagesName.HAND_ROWS,ImagesName.HAND_COLS);
		// Starts at minus one tile's width and height; every tutorial case sets a real position
		// before it makes the sprite visible.
		mHand = new AERAnimatedSprite(-ttrHand.getWidth(0), -ttrHand.getHeight(0), ttrHand, mMain.getVertexBufferObjectManager());
		// Needs the scene to have at least four children, or the lookup by index 3 fails.
		mMain.getScene().getChildByIndex(3).attachChild(mHand);
		
		TiledTextureRegion ttrHelpTextBG = mMain.getTextureManagerMMS().getTiledTextureRegion(ImagesName.HELP_TEXT_BG,ImagesName.HELP_TEXT_BG_ROWS,ImagesName.HELP_TEXT_BG_COLS);
		mHelpTextBG = new AERAnimatedSprite(-ttrHelpTextBG.getWidth(0), -ttrHelpTextBG.getHeight(0), ttrHelpTextBG, mMain.getVertexBufferObjectManager());
		
		mMain.getScene().getChildByIndex(3).attachChild(mHelpTextBG);
		// Both sprites start hidden, and the help panel starts with updates switched off, until a
		// level asks for them.
		initOrReset();
	}
	/**
	 * Clearing the hand's modifiers here is what keeps loops from an earlier loadLevelTutorial
	 * call from stacking with new ones, so call this before loading another level's tutorial.
	 */
	public void initOrReset() {
		mHand.setVisible(false);
		mHand.clearEntityModifiers();
		mHelpTextBG.setVisible(false);
		// While updates are ignored, the panel's modifiers do not advance, so its bobbing loop
		// stays paused.
		mHelpTextBG.setIgnoreUpdate(true);
	}
	public void loadLevelTutorial(int pLevelNo) {
		switch (pLevelNo) {
		case 1: 
			// The position is set before the modifiers are built, so getX() below reads the new
			// start: the hand sweeps from x 464 to 624 and back at y 920.
			mHand.setPosition(464, 920);
			mHand.setVisible(true);
			// Each loop moves forward over 1 s with exponential easing and tile 1, waits 0.3 s,
			// then returns over 1.3 s with no easing and tile 0.
			mHand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(1, mHand.getX(), mHand.getX()+HAND_MOVEMENT_DISTANCE, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(1);
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					},EaseExponentialOut.getInstance()),
					new DelayModifier(0.3f),
					new MoveXModifier(1.3f, mHand.getX()+HAND_MOVEMENT_DISTANCE, mHand.getX(), new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(0);
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					})
						) 
					));	
			break;
		case 2: 
			// Same gesture as level 1, but sweeping from x 624 to 784 at y 760.
			mHand.setPosition(624, 760);
			mHand.setVisible(true);
			mHand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(1, mHand.getX(), mHand.getX()+HAND_MOVEMENT_DISTANCE, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(1);
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					},EaseExponentialOut.getInstance()),
					new DelayModifier(0.3f),
					new MoveXModifier(1.3f, mHand.getX()+HAND_MOVEMENT_DISTANCE, mHand.getX(), new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(0);
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					})
						) 
					));	
			break;
		case 3:
			// Level 3 moves vertically instead: from y 760 down to 920 and back, at x 784.
			mHand.setPosition(784, 760);
			mHand.setVisible(true);
			mHand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveYModifier(1, mHand.getY(), mHand.getY()+HAND_MOVEMENT_DISTANCE, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(1);
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					},EaseExponentialOut.getInstance()),
					new DelayModifier(0.3f),
					new MoveYModifier(1.3f, mHand.getY()+HAND_MOVEMENT_DISTANCE, mHand.getY(), new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(0);
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					})
						) 
					));	
			break;
		case 4:
			// Same horizontal gesture, from x 784 to 944 at y 760.
			mHand.setPosition(784, 760);
			mHand.setVisible(true);
			mHand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(1, mHand.getX(), mHand.getX()+HAND_MOVEMENT_DISTANCE, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(1);
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					},EaseExponentialOut.getInstance()),
					new DelayModifier(0.3f),
					new MoveXModifier(1.3f, mHand.getX()+HAND_MOVEMENT_DISTANCE, mHand.getX(), new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mHand.setCurrentTileIndex(0);
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
					})
						) 
					));	
			mHelpTextBG.setPosition(CANDIES_TEXT_START_X*1728 , CANDIES_TEXT_START_Y*1080);
			// The loop moves the panel between y 86.4 and 118.8, so once it runs, the 97.2 set
			// above is replaced by these fixed values.
			mHelpTextBG.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveYModifier(1, 86.4f, 86.4f +32.4f,EaseStrongOut.getInstance()), 
					new MoveYModifier(1, 86.4f +32.4f, 86.4f,EaseStrongOut.getInstance())
					)));
			mHelpTextBG.setVisible(true);
			// Updates must be re-enabled, or the bobbing loop registered above never runs.
			mHelpTextBG.setIgnoreUpdate(false);
			break;
		}
	}
}
