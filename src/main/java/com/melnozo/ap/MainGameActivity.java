/*
 * Hosts one level of an AndEngine puzzle game: it reads the level number and walkthrough flag from
 * the launching intent, builds the engine options, managers and a scene of five layer entities,
 * then loads the level from "<level>.xml". The managers are constructed with this activity and
 * reach each other through its getters, so the scene, layers and entity manager must exist before
 * loadLevel runs. loadLevel can be called again for a later level; it resets the shared managers,
 * places blocks and applies the stored level status. doLevelComplete records the result in the
 * database, unlocks the next level when allowed, and shows the result dialog after a short delay.
 */
package com.melnozo.ap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.quarolin.candyboom.R;
import com.google.android.gms.ads.AdView;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;
import com.melnozo.ap.bo.exception.InvalidMovesData;
import com.melnozo.ap.bo.exception.LevelDetailsNotDefinedException;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.entities.MMSScene;
import com.melnozo.ap.managers.DBManager;
import com.melnozo.ap.managers.EntityManager;
import com.melnozo.ap.managers.KAppsSoundManager;
import com.melnozo.ap.managers.LevelDataManager;
import com.melnozo.ap.managers.MapMatrixManager;
import com.melnozo.ap.managers.MapPlacementManager;
import com.melnozo.ap.managers.TFAFontManager;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.melnozo.ap.managers.TFATextureManager;
import com.melnozo.ap.managers.TutorialManager;
import com.melnozo.ap.managers.WalkThroughManager;
import com.melnozo.ap.thirdparty.KAppsGPlusButton;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.thirdparty.KAppsStartAppAdds;
import com.melnozo.ap.utils.IGameConstants;
import com.melnozo.ap.utils.TFALog;
import com.melnozo.ap.utils.TFAPopUps;
import com.melnozo.ap.utils.Util;
import com.melnozo.ap.utils.XMLParser;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.IModifier;

public class MainGameActivity extends AERLayoutGameActivity {

	protected void onCreate(Bundle pSavedInstanceState) {

		Log.i("Alden", "before super.onCreate");
		super.onCreate(pSavedInstanceState);
		Log.i("Alden", "after super.onCreate");

		// Field initializers have already run, so this overwrites the default of 1; getExtras() is
		// used without a null check, so the launching intent must carry both extras.
		mLevelNo = getIntent().getExtras().getInt(MainGameActivity.EXTRA_LEVEL_NO);
		isWalkThroughMode = getIntent().getExtras().getBoolean(MainGameActivity.EXTRA_IS_WALKTHROUGH);
	}

	public static final String EXTRA_LEVEL_NO = "EXTRA_LEVEL_NO";
	public static final String EXTRA_IS_WALKTHROUGH = "EXTRA_IS_WALKTHROUGH";
	/**
	 * Length in milliseconds of the sleep started in onPopulateScene.
	 */
	private final long SPLASHT_TIME = 2000;
	public static final int LAYOUT_SPLASH = 0;
	public static final int LAYOUT_MAIN_GAME = 2;

	private Camera mCamera;

	private MapPlacementManager mMapPlacementManager;
	private LevelDataManager mLevelDataManager;
	private TFATextureManager mTextureManager;
	private MapMatrixManager mMapMatrixManager;
	private EntityManager mEntityManager;
	private TutorialManager mTutorialManager;
	private TFAFontManager mFontManager;

	private MMSScene mScene;
	private XMLParser mXMLParser;

	private KAppsSoundManager mKAppsSoundManager;

	private int mLevelNo = 1;

	private WalkThroughManager mWalkThroughManager;

	/**
	 * Read from the intent in onCreate, changeable at runtime through
	 * setWalkThroughModeAndShowInView, and cleared in onDestroy.
	 */
	private boolean isWalkThroughMode = false;
	private TFASharedPreferencesManager mTFASharedPreferencesManager;
	public AdView adView;

	public TFASharedPreferencesManager getSharedPreferencesManager() {
		return this.mTFASharedPreferencesManager;
	}

	public MapMatrixManager getMapMatrixmanager() {
		return mMapMatrixManager;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public MMSScene getScene() {
		return mScene;
	}

	public boolean isWalkThroughMode() {
		return isWalkThroughMode;
	}

	/**
	 * Needs mEntityManager, so it may only be called once onCreateScene has built it.
	 */
	public void setWalkThroughModeAndShowInView(boolean isWalkThroughMode) {
		this.isWalkThroughMode = isWalkThroughMode;

		mEntityManager.tvWalkThrough.setVisible(isWalkThroughMode);
	}

	public TFATextureManager getTextureManagerMMS() {
		return mTextureManager;
	}

	public EntityManager getEntityManager() {
		return mEntityManager;
	}

	public MapPlacementManager getMapPlacementManager() {
		return mMapPlacementManager;
	}

	public LevelDataManager getLevelDataManager() {
		return mLevelDataManager;
	}

	public TFAFontManager getFontManagerMMS() {
		return mFontManager;
	}

	public int getLevelNo() {
		return mLevelNo;
	}

	/**
	 * The label shows the number with a prefix, so 12 becomes "Level 12"; like the walkthrough
	 * setter it needs mEntityManager.
	 */
	public void setLevelNoAndShowInView(int pLevelNo) {
		this.mLevelNo = pLevelNo;
		mEntityManager.tvLevelNo.setText("Level " + pLevelNo);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		try {
			Log.i("Alden", "onCreateEngineOptions");

			// A fixed 1728 by 1080 camera, a 1.6 aspect ratio, which the resolution policy maps
			// onto the real screen.
			this.mCamera = new Camera(0, 0, 1728, 1080);
			final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
					IGameConstants.GAME_RESOLUTION_POLICY, this.getCamera());

			// Created here rather than in onCreateResources because AndEngine asks for engine
			// options first, so the preferences are ready before any resource or scene code runs.
			mTFASharedPreferencesManager = new TFASharedPreferencesManager(this);

			engineOptions.getAudioOptions().setNeedsSound(true);
			engineOptions.getAudioOptions().setNeedsMusic(true);

			engineOptions.getTouchOptions().setNeedsMultiTouch(true);
			return engineOptions;

		}
		catch (final Exception e) {
			TFALog.e(e);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TFAPopUps.showFatalErrorDialog(MainGameActivity.this, "Loading Engine Error!!!");
				}
			});
		}
		// Reached only when building the options threw; the error dialog is posted to the UI
		// thread because dialogs cannot be shown from the calling thread.
		return null;
	}

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		try {
			Log.i("Alden", "onCreateResources");

			mMapPlacementManager = new MapPlacementManager(this);
			mTextureManager = new TFATextureManager(this);
			mXMLParser = new XMLParser(this);
			mMapMatrixManager = new MapMatrixManager(this);
			mLevelDataManager = new LevelDataManager(this);
			mFontManager = new TFAFontManager(this);
			// If any constructor above throws, the managers after it stay null, which is why the
			// pause and resume handlers wrap their sound calls in try blocks.
			mKAppsSoundManager = new KAppsSoundManager(this);
		}
		catch (final Exception e) {
			TFALog.e(e);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TFAPopUps.showFatalErrorDialog(MainGameActivity.this, "Error occured in Loading Resources...");
				}
			});
		}

		// Called even after a failure, so the engine still moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		try {
			Log.i("Alden", "onCreateScene");

			// Fonts and sounds fail separately and are only logged, so the scene is still built
			// without them.
			try {
				mFontManager.initializeAndLoadFonts();
			}
			catch (Exception e) {
				Util.Logger.logInfo("--> Unable to load Fonts");
			}
			try {
				mKAppsSoundManager.initializeAndLoadMusicsAndSounds();
				mKAppsSoundManager.playMusic("bg_music.mp3");
			}
			catch (Exception e) {
				Util.Logger.logInfo("--> Unable to load KApps Sound Manager");
			}

			mScene = new MMSScene(this);
			// The five layer entities are attached before the managers are constructed with this
			// activity, and the scene is reset inside loadLevel before blocks are placed.
			loadSceneLayers();
			mEntityManager = new EntityManager(this);
			mTutorialManager = new TutorialManager(this);
			loadAndAttatchMap();
			mWalkThroughManager = new WalkThroughManager(this);

			// Read again from the intent, giving the same value onCreate stored.
			mLevelNo = getIntent().getExtras().getInt(MainGameActivity.EXTRA_LEVEL_NO);

			loadLevel(mLevelNo);
			mScene.setTouchAreaBindingOnActionDownEnabled(true);
			mScene.setFieldsAndStartManageUpdate();

			// Only reached when every step succeeded; on an exception the finished callback is not
			// called and only the fatal dialog is shown.
			pOnCreateSceneCallback.onCreateSceneFinished(mScene);

		}
		catch (final Exception e) {
			TFALog.e(e);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TFAPopUps.showFatalErrorDialog(MainGameActivity.this, "Error occured in Loading Scene...");
				}
			});
		}
	}

	/**
	 * Labels a 9 by 6 block of tiles from the first TMX layer with their "row,col" in red, 60 and
	 * 40 pixels inside each tile, on layer index 3, the fourth of the five entities from
	 * loadSceneLayers.
	 */
	public void doOnDebugginMode() {
		/* START OF TILE DEBUGER CODE */
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 9; col++) {

				TMXTile tile = mMapPlacementManager.getTMXTiledMap().getTMXLayers().get(0).getTMXTile(col,
						row);
				// debug ke liyeh......
				Text text = new Text(tile.getTileX() + 60, tile.getTileY() + 40, mFontManager.mFontGame, row + ""
						+ "," + col + "", getVertexBufferObjectManager());
				text.setColor(1, 0, 0);
				getScene().getChildByIndex(3).attachChild(text);

			}
		}

	}

	public void loadLevel(int pLevel) {

		// Returns every block from the previous level to the pool before the managers are reset
		// and new blocks are placed.
		mEntityManager.getBlocksPool().makeAllPoolGameObjectsFree();

		setLevelNoAndShowInView(pLevel);

		setWalkThroughModeAndShowInView(isWalkThroughMode);
		mMapMatrixManager.initOrReset();
		mLevelDataManager.initOrReset();
		mScene.initOrReset();// FIRST INITIALIZE -> THEN ADD BLOCKS

		// mLevelNo was just set to pLevel by setLevelNoAndShowInView, so level 7 reads "7.xml".
		final String levelFileName = mLevelNo + ".xml";
		// try to load level file
		try {
			mXMLParser.loadLevelTextures(levelFileName);

		}
		catch (final IOException ioe) {
			// The toast and finish run later on the UI thread; this method itself carries on and
			// still places blocks and loads the tutorial.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainGameActivity.this, "Unable to open file " + levelFileName, Toast.LENGTH_SHORT)
							.show();
					finish();
				}
			});
			Util.Logger.logException(ioe);
		}
		ArrayList<Block> listLevelBlocks = mMapMatrixManager.placeAllBlocksOnMapAndReturnLevelBlocksList();
		this.mLevelDataManager.setLevelBlocksList(listLevelBlocks);

		// Tutorial Manager will also be reset at the start of the level.
		mTutorialManager.initOrReset();
		mTutorialManager.loadLevelTutorial(mLevelNo);

		// First check if it is walkwthrough mode then,
		// execute the moves
		if (isWalkThroughMode) {
			try {
				// In walkthrough mode the button that starts a walkthrough is hidden and the
				// stored moves are played; missing level details or bad move data are logged and
				// the level stays loaded.
				mEntityManager.btnWalkThrough.setVisible(false);
				mWalkThroughManager.startWalkThrough();
			}
			catch (LevelDetailsNotDefinedException e) {
				Util.Logger.logException(e.getMessage());
				e.printStackTrace();
			}
			catch (InvalidMovesData e) {
				Util.Logger.logException(e.getMessage());
				e.printStackTrace();
			}
		}
		else {
			mEntityManager.btnWalkThrough.setVisible(true);
		}

		// FETCH THE RECORD FROM DATABASE
		DBManager dbManager = new DBManager(this);
		LevelInfo levelInfo = dbManager.getLevelInfoByLevelNo(mLevelNo);
		dbManager.close();
		// The stored status drives the entities only outside walkthrough mode, while the move
		// counter is reset in both modes with the count from the freshly loaded level data.
		if (!isWalkThroughMode) mEntityManager.setEntitiesAccordingToLevelStatus(levelInfo);
		mEntityManager.initOrReset(mLevelDataManager.getNoOfMovesAllowed(), levelInfo);
	}

	public void onLoadComplete() {

	}

	protected synchronized void onResume() {
		super.onResume();
		Log.i("Alden", "onResume");

	}
	
	@Override
	public void onBackPressed() {
		KAppsStartAppAdds.doOnBackPressedAdds();
		super.onBackPressed();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		try {
			mKAppsSoundManager.resumeAllMusic();
			mKAppsSoundManager.resumeAllSounds();
		}
		catch (Exception e) {

		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		try {
			mKAppsSoundManager.pauseAllMusic();
			mKAppsSoundManager.pauseAllSounds();
		}
		catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key down, so a pause dialog opens instead of the
		// default back handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new BlocksGamePauseDialog(MainGameActivity.this).show();
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Creates the five empty layer entities that other code reaches by child index, for example
	 * index 3 in doOnDebugginMode.
	 */
	private void loadSceneLayers() {
		for (int i = 0; i < 5; i++) {
			mScene.attachChild(new Entity());
		}
	}

	private void loadAndAttatchMap() {
		try {
			mMapPlacementManager.loadAndAttachMap();
		}
		catch (final TMXLoadException e) {
			Util.Logger.logException(e, "Exception while loading game map");
		}
	}

	public void doLevelComplete() {
		mTutorialManager.initOrReset();
		mLevelDataManager.setLevelCompleted(true);

		// Find out in which status is current level
		DBManager dbManager = new DBManager(this);
		LevelInfo levelInfo = dbManager.getLevelInfoByLevelNo(mLevelNo);

		// A level already stored as WALK_THROUGHED keeps that status; otherwise the status comes
		// from the level data manager's scoring of this play.
		LEVEL_STATUS levelStatus = levelInfo.getStatus() == LEVEL_STATUS.WALK_THROUGHED ? LEVEL_STATUS.WALK_THROUGHED
				: mLevelDataManager.getCurrentLevelStatus();

		if (levelStatus != LEVEL_STATUS.LOCKED) {
			mKAppsSoundManager.playSound("level clear.wav");
			KAppsKPI.logClickEvent("LEVEL_COMPLETED", mLevelNo + " Completed");

		}

		boolean isNextLevelUnlocked = false;

		// Any status except LOCKED counts as a pass; the row is rewritten only when the new
		// status's enum ordinal is at least the stored one, so with a stored ordinal of 3 a result
		// of ordinal 2 leaves the database unchanged.
		if (levelStatus != LEVEL_STATUS.LOCKED) {
			isNextLevelUnlocked = true;

			levelInfo = dbManager.getLevelInfoByLevelNo(mLevelNo);
			if (levelStatus.ordinal() >= levelInfo.getStatus().ordinal()) {

				dbManager.updateRow(mLevelNo, levelStatus);

				LevelInfo nextLvlInfo = dbManager.getLevelInfoByLevelNo(mLevelNo + 1);
				// The next level is only raised from LOCKED, so an already unlocked or better
				// level is never downgraded.
				if (nextLvlInfo.getStatus() == LEVEL_STATUS.LOCKED) {
					dbManager.updateRow(mLevelNo + 1, LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
				}
			}
		}
		dbManager.close();
		// Display Level complete Message
		final boolean nextLevelUnlocked = isNextLevelUnlocked;
		// Short delay before the dialog is shown
		getScene().registerEntityModifier(new DelayModifier(0.5f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new BlocksGameOverDialog(MainGameActivity.this, nextLevelUnlocked, levelStatus).show();
					}
				});
			}
		}));
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {

		try {
			Thread sleepingSplash = new Thread() {
				public void run() {
					try {
						Thread.sleep(SPLASHT_TIME);
					}
					catch (InterruptedException e) {

					}
				}
			};
			sleepingSplash.start();

		}
		catch (Exception e) {

		}

		// Reported finished right away; the splash thread above runs on its own without being
		// joined.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Destroyed once and set to null, so a repeated call skips the ad view.
			if (adView != null) {
				adView.destroy();
				adView = null;
			}
		}
		catch (Exception e) {

		}
		try {
			isWalkThroughMode = false;
			android.os.Process.killProcess(getTaskId());
		}
		catch (Exception e) {

		}
	}

	public void showAdd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

			}
		});
	}

	@Override
	protected View getRootViewId() {
		return findViewById(R.id.rlt_root);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main_game_layout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface_view;
	}

	public KAppsSoundManager getKAppsSoundManager() {
		return mKAppsSoundManager;
	}

	@Override
	protected void onStart() {
		super.onStart();
		KAppsKPI.doOnStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		KAppsKPI.doOnStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the KAppsGPlusButton singleton.
		KAppsGPlusButton.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
