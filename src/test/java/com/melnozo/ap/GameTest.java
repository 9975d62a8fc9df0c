/*
 * Each test builds a fresh game screen through GameRun, plays moves as simulated drags and
 * advances the main looper to let engine time pass. It then reads the outcome from the game-over
 * or pause dialog, from the level rows in the database and from the activity's managers. Stored
 * level status outlives a GameRun, so a test can seed it with GameRun.store before a level starts
 * and check it with status afterwards.
 */
package com.melnozo.ap;

import static com.melnozo.ap.GameRun.click;
import static com.melnozo.ap.GameRun.shown;
import static com.melnozo.ap.GameRun.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.quarolin.candyboom.R;
import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;
import com.melnozo.ap.managers.EntityManager;
import com.melnozo.ap.managers.KAppsSoundManager;
import com.melnozo.ap.managers.TFASharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A level played to its end on the game screen: moves counted against the level's limit, the stored
 * status, the game-over and pause dialogs, the walkthrough and reset buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Calls onKeyDown directly, which opens the pause dialog; the 100 ms idle lets it show so
	 * click and shown find its buttons as the latest dialog.
	 */
	private static void back(GameRun pGame) {
		pGame.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pGame.idle(100);
	}

	/**
	 * shown returns null when no dialog is showing, so calling this too early fails with a
	 * NullPointerException rather than an assertion message.
	 */
	private static void assertGameOver(boolean pNext, boolean pPerfect) {
		assertEquals(pNext ? View.VISIBLE : View.GONE, shown(R.id.btn_next_level).getVisibility());
		assertEquals(pPerfect ? View.VISIBLE : View.GONE, shown(R.id.img_perfect).getVisibility());
	}

	@Test
	public void levelSolvedWithinItsMovesIsPerfectAndNextPlaysTheNextLevel() {
		// Level 1 (2 moves allowed) by its walkthrough: the 0 slid left completes 0 0 0, then 4 4 4.
		GameRun game = new GameRun(1);
		game.move(5, 5, 5, 4);
		// The extra second lets the level end and its dialog open before it is inspected.
		game.idle(1000);
		assertGameOver(true, true);
		// A solve within the limit stores level 1 as unlocked with coins and unlocks level 2
		// without coins.
		assertEquals(LEVEL_STATUS.UNLOCKED_WITH_COINS, status(1));
		assertEquals(LEVEL_STATUS.UNLOCKED_WITHOUT_COINS, status(2));

		click(R.id.btn_next_level);
		assertNull(shown(R.id.btn_next_level));
		// Next reloads the same activity object with the following level, so its level number,
		// label, block list and move count change in place.
		assertEquals(2, game.activity.getLevelNo());
		assertEquals("Level 2", game.activity.getEntityManager().tvLevelNo.getText().toString());
		assertEquals(6, game.activity.getLevelDataManager().getLevelBlocksList().size());
		assertEquals(0, game.moves());
	}

	@Test
	public void tooManyMovesShowOutOfMovesAndTheClearedLevelIsNotStored() {
		GameRun game = new GameRun(1);
		EntityManager entities = game.activity.getEntityManager();
		game.move(4, 5, 3, 5);
		assertFalse(entities.mSpriteOutOfMoves.isVisible());
		// Moving the block back is the second move and leaves none: the sprite shows at once,
		// before engine time passes, and hides again within two seconds.
		game.drag(3, 5, 4, 5);
		assertTrue(entities.mSpriteOutOfMoves.isVisible());
		game.idle(2000);
		assertFalse(entities.mSpriteOutOfMoves.isVisible());
		// The solving move is now a third move against a limit of two, so the dialog offers
		// neither next nor perfect, and no stored status changes.
		game.move(5, 5, 5, 4);
		game.idle(1000);
		assertGameOver(false, false);
		assertEquals(LEVEL_STATUS.UNLOCKED_WITHOUT_COINS, status(1));
		assertEquals(LEVEL_STATUS.LOCKED, status(2));

		click(R.id.btn_restart);
		assertNull(shown(R.id.btn_restart));
		// Restart closes the dialog and reloads level 1: the count is back to 0 and a block stands
		// visible on (5, 5) again.
		assertEquals(0, game.moves());
		assertTrue(game.at(5, 5).isVisible());
	}

	@Test
	public void levelSolvedOnItsLastMoveIsNotPerfectAndKeepsAPerfectScore() {
		GameRun.store(1, LEVEL_STATUS.UNLOCKED_WITH_COINS);
		GameRun game = new GameRun(1);
		game.move(4, 5, 3, 5);
		game.move(5, 5, 5, 4);
		game.idle(1000);
		// Two moves use the whole limit: next is offered but not perfect, and the seeded
		// unlocked-with-coins status is not lowered.
		assertGameOver(true, false);
		assertEquals(LEVEL_STATUS.UNLOCKED_WITH_COINS, status(1));
	}

	@Test
	public void walkthroughAsksThenPlaysTheLevelAndTheLevelStaysWalkedThrough() {
		GameRun game = new GameRun(4);
		EntityManager entities = game.activity.getEntityManager();
		assertTrue(entities.btnWalkThrough.isVisible());
		game.tap(entities.btnWalkThrough);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The walkthrough starts only after the confirmation's positive button, and its status is
		// stored before it has moved anything.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle(100);
		assertEquals(LEVEL_STATUS.WALK_THROUGHED, status(4));
		assertTrue(entities.tvWalkThrough.isVisible());
		assertFalse(entities.btnWalkThrough.isVisible());
		// The player's drags are ignored while it plays.
		game.drag(4, 4, 4, 5);
		assertEquals(0, game.moves());
		// The ignored drag counted nothing; the 4 s idle lets the walkthrough make its one move
		// and empty the board.
		game.idle(4000);
		assertEquals(1, game.moves());
		assertTrue(game.activity.getMapMatrixmanager().checkIsAllMatrixGetEmpty());
		assertGameOver(true, false);
		// The level keeps its walked-through status rather than a coin status, while level 5 is
		// still unlocked.
		assertEquals(LEVEL_STATUS.WALK_THROUGHED, status(4));
		assertEquals(LEVEL_STATUS.UNLOCKED_WITHOUT_COINS, status(5));
	}

	@Test
	public void walkthroughButtonIsHiddenBelowLevel4AndOnPerfectLevels() {
		assertFalse(new GameRun(3).activity.getEntityManager().btnWalkThrough.isVisible());
		GameRun.store(5, LEVEL_STATUS.UNLOCKED_WITH_COINS);
		assertFalse(new GameRun(5).activity.getEntityManager().btnWalkThrough.isVisible());
	}

	@Test
	public void buttonsLeaveTheBoardCornerTilesFree() {
		GameRun game = new GameRun(16);
		game.move(4, 4, 4, 3);
		// Taps tiles (5, 8) and (5, 0): tileX(8) + 80 = 144 + 1280 + 80 = 1504 and tileY(5) + 80 =
		// 1000 in camera units, which touch scales from 1728 x 1080 to the view.
		game.touch(MotionEvent.ACTION_DOWN, GameRun.tileX(8) + 80, GameRun.tileY(5) + 80);
		game.touch(MotionEvent.ACTION_UP, GameRun.tileX(8) + 80, GameRun.tileY(5) + 80);
		game.touch(MotionEvent.ACTION_DOWN, GameRun.tileX(0) + 80, GameRun.tileY(5) + 80);
		game.touch(MotionEvent.ACTION_UP, GameRun.tileX(0) + 80, GameRun.tileY(5) + 80);
		game.idle(100);
		// Neither corner tap may start a move or open a dialog, so the count stays at the earlier
		// 1.
		assertEquals(1, game.moves());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void resetButtonReloadsTheLevel() {
		GameRun game = new GameRun(16);
		game.move(4, 4, 4, 3);
		game.tap(game.activity.getEntityManager().btnResetLevel);
		BoardTest.assertLevel16AtStart(game);
		game.idle(1000);
		// Checked again after a second so nothing left over from the earlier move alters the
		// reloaded board.
		BoardTest.assertLevel16AtStart(game);
	}

	@Test
	public void pauseTogglesSoundAndMusicAndKeepsThem() throws Exception {
		GameRun game = new GameRun(1);
		back(game);
		// One click on each button turns it off; both the stored preferences and the live sound
		// manager follow.
		click(R.id.btn_sound);
		click(R.id.btn_music);
		TFASharedPreferencesManager prefs = new TFASharedPreferencesManager(game.activity);
		assertFalse(prefs.getSFXSoundsStatus());
		assertFalse(prefs.getBackGroundMusicStatus());
		assertFalse(game.activity.getKAppsSoundManager().isSoundEnabled());
		assertFalse(game.activity.getKAppsSoundManager().isMusicEnabled());
		click(R.id.btn_sound);
		assertTrue(prefs.getSFXSoundsStatus());
		assertTrue(game.activity.getKAppsSoundManager().isSoundEnabled());

		// A new screen reads the stored settings: sound back on, music still off.
		GameRun next = new GameRun(1);
		assertTrue(next.activity.getKAppsSoundManager().isSoundEnabled());
		assertFalse(next.activity.getKAppsSoundManager().isMusicEnabled());
		// Switched on in a level that started silent, the music plays.
		back(next);
		click(R.id.btn_music);
		// The music must actually be playing, not only enabled.
		assertTrue(next.activity.getKAppsSoundManager().getMusic(KAppsSoundManager.Musics.BG_MUSIC).isPlaying());
	}

	@Test
	public void pauseRestartReloadsTheLevelAndMainMenuLeavesIt() {
		GameRun game = new GameRun(16);
		game.move(4, 4, 4, 3);
		back(game);
		click(R.id.btn_restart);
		assertNull(shown(R.id.btn_restart));
		BoardTest.assertLevel16AtStart(game);

		back(game);
		click(R.id.btn_main_menu);
		// Main menu finishes the game activity.
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void nextOnLevel20ReturnsToTheEpisodes() {
		GameRun game = new GameRun(20);
		game.move(3, 4, 3, 3);
		game.move(3, 3, 3, 2);
		game.idle(1000);
		// On this level Next starts the episodes screen and finishes the activity instead of
		// loading another level.
		click(R.id.btn_next_level);
		Intent started = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(EpisodesActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(game.activity.isFinishing());
	}
}
