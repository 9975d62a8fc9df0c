/*
 * Robolectric tests of the episode screen, run against the same database and preferences the app
 * uses. They cover the lock state of tabs and levels, where level clicks lead, recreation from
 * saved state, chocolate thresholds that open episode two, and the chocolates breakdown dialog.
 * Helpers start the activity and drain the main looper, switch tabs by clicking their headers, and
 * locate level cells by row and column in a page's grid.
 */
package com.melnozo.ap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;
import com.melnozo.ap.managers.DBManager;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.melnozo.ap.views.SwipeyTabs;
import com.quarolin.candyboom.R;
import com.tortemex.GetFreeCoinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EpisodesActivityTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	private static EpisodesActivity start() {
		EpisodesActivity activity = Robolectric.buildActivity(EpisodesActivity.class).setup().get();
		// Drains queued main-thread work, such as fragment transactions, so the pages' views exist
		// before the test asserts on them.
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/** The page of tab pTab (0-based), shown by clicking its header. */
	private static View tab(EpisodesActivity pActivity, int pTab) {
		((SwipeyTabs) pActivity.findViewById(R.id.swipeytabs)).getChildAt(pTab).performClick();
		shadowOf(getMainLooper()).idle();
		// This tag matches the names a FragmentPagerAdapter gives its pages, built from the pager
		// id and the page index.
		return pActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pTab).getView();
	}

	/** The clickable cell of the pIndex-th level (0-based) of a tab page. */
	private static View level(View pTab, int pIndex) {
		// The grid has five cells per row, so index 7 is row 1, cell 2.
		ViewGroup row = (ViewGroup) ((ViewGroup) pTab.findViewById(R.id.lin_table)).getChildAt(pIndex / 5);
		// The clickable view is the first child of each cell container.
		return ((ViewGroup) row.getChildAt(pIndex % 5)).getChildAt(0);
	}

	private static boolean locked(View pTab, int pIndex) {
		return level(pTab, pIndex).findViewById(R.id.rlt_level_locked).getVisibility() == View.VISIBLE;
	}

	private void setBought(int pChocs) {
		// Sets the bought-chocolate count directly under its preference key, with no purchase
		// flow.
		new TFASharedPreferencesManager(mContext).setSharedPreference("NO_OF_COINS_PURCHASED_VIA_IN_APP", pChocs);
	}

	private LEVEL_STATUS status(int pLevelNo) {
		DBManager db = new DBManager(mContext);
		LEVEL_STATUS status = db.getLevelInfoByLevelNo(pLevelNo).getStatus();
		// Each call opens and closes its own helper.
		db.close();
		return status;
	}

	@Test
	public void freshGameShowsFiveTabsWithOnlyLevelOneOpen() {
		EpisodesActivity activity = start();
		// The tab strip and the pager must both show one entry per episode.
		assertEquals(5, ((SwipeyTabs) activity.findViewById(R.id.swipeytabs)).getChildCount());
		assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
		View first = tab(activity, 0);
		assertEquals(View.GONE, first.findViewById(R.id.lock_bg).getVisibility());
		assertEquals("1", ((TextView) level(first, 0).findViewById(R.id.tv_level_no)).getText().toString());
		assertTrue(!locked(first, 0));
		// Levels 2 to 20 start locked, matching the rows DBManager creates on first open.
		for (int i = 1; i < 20; i++) {
			assertTrue("level " + (i + 1), locked(first, i));
		}
		for (int episode = 1; episode < 5; episode++) {
			assertEquals(View.VISIBLE, tab(activity, episode).findViewById(R.id.lock_bg).getVisibility());
		}
	}

	@Test
	public void lockedLevelToastsAndOpenLevelStartsTheGame() {
		EpisodesActivity activity = start();
		View first = tab(activity, 0);
		level(first, 1).performClick();
		assertEquals("Level 2 is locked", ShadowToast.getTextOfLatestToast());
		// No started intent means the locked click launched nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		level(first, 0).performClick();
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainGameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("EXTRA_LEVEL_NO", -1));
		// Opening a level also finishes the episode screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenRecreatedFromItsSavedStateShowsItsLevels() {
		ActivityController<EpisodesActivity> controller = Robolectric.buildActivity(EpisodesActivity.class).setup();
		// Recreating the activity makes it rebuild its pages from saved state instead of a fresh
		// start.
		controller.recreate();
		shadowOf(getMainLooper()).idle();
		assertTrue(!locked(tab(controller.get(), 0), 0));
	}

	@Test
	public void twentyChocolatesUnlockEpisodeTwoAndNineteenDoNot() {
		// 19 is one short of the 20 that episode two needs.
		setBought(19);
		View second = tab(start(), 1);
		assertEquals(View.VISIBLE, second.findViewById(R.id.lock_bg).getVisibility());
		// Below the threshold, level 21 stays LOCKED in the database as well as on screen.
		assertEquals(LEVEL_STATUS.LOCKED, status(21));

		setBought(20);
		second = tab(start(), 1);
		assertEquals(View.GONE, second.findViewById(R.id.lock_bg).getVisibility());
		assertTrue(!locked(second, 0));
		assertTrue(locked(second, 1));
		// At 20, only level 21 of episode two opens, and the change is written to the database
		// too.
		assertEquals(LEVEL_STATUS.UNLOCKED_WITHOUT_COINS, status(21));
	}

	@Test
	public void aVideoWatchedFromTheLockedEpisodeOpensItOnReturn() {
		setBought(19);
		// Starts from the menu so the episode screen receives the intent the menu sends.
		MainActivity menu = MainActivityTest.startMenu();
		menu.findViewById(R.id.btn_start_game).performClick();
		ActivityController<EpisodesActivity> controller = Robolectric.buildActivity(EpisodesActivity.class,
			shadowOf(menu).getNextStartedActivity()).setup();
		EpisodesActivity activity = controller.get();
		shadowOf(getMainLooper()).idle();
		// Clicking the lock overlay shows a dialog, and its positive button starts
		// GetFreeCoinsActivity.
		tab(activity, 1).findViewById(R.id.lock_bg).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// Pausing and stopping first lets the later restart and resume run the way a real return
		// does.
		controller.pause().stop();
		Robolectric.buildActivity(GetFreeCoinsActivity.class, shadowOf(activity).getNextStartedActivity()).setup()
			.get().findViewById(R.id.watch_video_container).performClick();
		controller.restart().resume();
		shadowOf(getMainLooper()).idle();

		// 19 bought plus the reward for the watched video totals 20, enough to open episode two.
		assertEquals("20", ((TextView) activity.findViewById(R.id.tv_user_chocolates)).getText().toString());
		View second = tab(activity, 1);
		assertEquals(View.GONE, second.findViewById(R.id.lock_bg).getVisibility());
		assertTrue(!locked(second, 0));
		level(second, 0).performClick();
		assertEquals(21, shadowOf(activity).getNextStartedActivity().getIntExtra("EXTRA_LEVEL_NO", -1));
	}

	@Test
	public void chocolatesDialogAddsUpLevelsShopAndFree() {
		// Level 1 with coins and level 2 walked through give 2 chocolates and 1 walkthrough from
		// the table.
		DBManager db = new DBManager(mContext);
		db.updateRow(1, LEVEL_STATUS.UNLOCKED_WITH_COINS);
		db.updateRow(2, LEVEL_STATUS.WALK_THROUGHED);
		db.close();
		setBought(5);
		new TFASharedPreferencesManager(mContext).setSharedPreference("NO_OF_COINS_REWARDED_FREE", 1.5f);

		EpisodesActivity activity = start();
		// 2 from levels, 5 bought and 1.5 free make 8.5; the walkthrough adds nothing to the
		// total.
		assertEquals("8.5", ((TextView) activity.findViewById(R.id.tv_user_chocolates)).getText().toString());
		activity.findViewById(R.id.rlt_chocolates_details).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// One perfect level times 2 coins each.
		assertEquals("Get From Levels = 1x2 = 2", text(dialog, R.id.tv_from_levels));
		assertEquals("Buy From Shop = 5", text(dialog, R.id.tv_from_shop));
		assertEquals("Rewarded Free = 1.5", text(dialog, R.id.tv_rewarded_free));
		assertEquals(" = 1", text(dialog, R.id.tv_from_walkthroughs));
		assertEquals("= 8.5", text(dialog, R.id.tv_total_chocs));
	}

	private static String text(Dialog pDialog, int pId) {
		return ((TextView) pDialog.findViewById(pId)).getText().toString();
	}
}
