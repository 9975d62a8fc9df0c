/*
 * Drives the main menu: each test starts MainActivity, lets the splash pass, clicks menu views and
 * checks the intent each click starts, the toasts shown and the plus-one button, whose hidden
 * state must survive into a newly built menu.
 */
package com.melnozo.ap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quarolin.candyboom.R;
import com.tortemex.GetFreeCoinsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The app's store listing: the share text must end with it and the rate intent must open
	 * exactly it.
	 */
	private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=com.quarolin.candyboom";

	private MainActivity mActivity;

	@Before
	public void setUp() {
		mActivity = startMenu();
	}

	static MainActivity startMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 1500 ms of looper time is enough for the splash to hide, which the first test checks;
		// the plus-one tests also call this to build a second menu.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		return activity;
	}

	/**
	 * Returns the next activity the menu started, or null if the click started none; each call
	 * consumes that intent.
	 */
	private Intent click(int pId) {
		mActivity.findViewById(pId).performClick();
		return shadowOf(mActivity).getNextStartedActivity();
	}

	@Test
	public void menuOpensTheGameScreens() {
		assertEquals(View.GONE, mActivity.findViewById(R.id.rlt_splash).getVisibility());
		Intent episodes = click(R.id.btn_start_game);
		assertEquals(EpisodesActivity.class.getName(), episodes.getComponent().getClassName());
		assertEquals(Store.class.getName(), click(R.id.btn_store).getComponent().getClassName());
		assertEquals(GetFreeCoinsActivity.class.getName(), click(R.id.btn_free_chocs).getComponent().getClassName());
	}

	@Test
	public void menuSharesRatesAndLinksToMoreGames() {
		// Share goes through a chooser, so the send intent is read from its EXTRA_INTENT.
		Intent chooser = click(R.id.btn_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY_URL));

		Intent rate = click(R.id.btn_rate_us);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(PLAY_URL, rate.getDataString());
		assertEquals("Please, Rate us positively :)", ShadowToast.getTextOfLatestToast());

		Intent more = click(R.id.btn_more_games);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("market://search?"));
	}

	@Test
	public void plusOneDoneHidesTheButtonForGood() {
		IntentForResult request = plusOne(mActivity, Activity.RESULT_OK);
		assertEquals(10001, request.requestCode);
		// RESULT_OK hides the button here and on a newly built menu, so the result is stored and
		// not only applied to this view.
		assertEquals(View.GONE, mActivity.findViewById(R.id.plus_one_button).getVisibility());
		assertEquals(View.GONE, startMenu().findViewById(R.id.plus_one_button).getVisibility());
	}

	@Test
	public void plusOneCancelledKeepsTheButton() {
		plusOne(mActivity, Activity.RESULT_CANCELED);
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.plus_one_button).getVisibility());
		assertEquals(View.VISIBLE, startMenu().findViewById(R.id.plus_one_button).getVisibility());
	}

	@Test
	public void splashTakesTheTapsThatLandOnIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only 200 ms pass, so the splash still covers the menu; touches go through the decor view
		// at the play button's window position so hit testing decides who takes them, and no
		// activity may start.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		View play = activity.findViewById(R.id.btn_start_game);
		int[] at = new int[2];
		play.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			activity.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, action, at[0] + play.getWidth() / 2f, at[1] + play.getHeight() / 2f, 0));
		}
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Clicks the button, takes the activity it started for a result and feeds pResultCode back to
	 * the menu; the request is returned so its code can be checked.
	 */
	private static IntentForResult plusOne(Activity pActivity, int pResultCode) {
		pActivity.findViewById(R.id.plus_one_button).performClick();
		IntentForResult request = shadowOf(pActivity).getNextStartedActivityForResult();
		shadowOf(pActivity).receiveResult(request.intent, pResultCode, null);
		return request;
	}
}
