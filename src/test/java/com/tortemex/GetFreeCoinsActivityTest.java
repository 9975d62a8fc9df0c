/*
 * Covers the free-chocolates screen as reached from the main menu: a watched video pays 1, and
 * installing an offered app pays 3, only once and only after its row was tapped. Installs are
 * simulated by calling the manifest's PACKAGE_ADDED receiver directly, and a package looks
 * installed to a reopened screen once it has a launcher activity.
 */
package com.tortemex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnozo.ap.MainActivity;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.quarolin.candyboom.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetFreeCoinsActivityTest {

	/**
	 * Package of the one offered app these tests install.
	 */
	private static final String PLANTS = "com.quarolin.plantsmania";

	/** Opens the screen as the player does: main menu, then Free Chocs. */
	private static ActivityController<GetFreeCoinsActivity> open() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		menu.findViewById(R.id.btn_free_chocs).performClick();
		// The screen is built from the intent the menu actually started; the controller is
		// returned so a test can drive its lifecycle.
		return Robolectric.buildActivity(GetFreeCoinsActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	private static float rewarded(Activity pActivity) {
		// Rewards are kept as a float under this key, hence the float asserts with zero delta.
		return new TFASharedPreferencesManager(pActivity).getSharedPreferenceFloat("NO_OF_COINS_REWARDED_FREE");
	}

	/** The row offering the app pName, or null. */
	private static View row(Activity pActivity, String pName) {
		ViewGroup rows = (ViewGroup) pActivity.findViewById(R.id.lin_container);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Rows are matched on their tv_top text; each child of lin_container is expected to
			// hold that view.
			if (pName.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_top)).getText().toString())) {
				return rows.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * The system's PACKAGE_ADDED broadcast, handed to the receivers the manifest declares for it. Robolectric 4.18.1
	 * registers manifest receivers by action only (the package: data scheme is dropped), so sendBroadcast of this
	 * intent reaches none of them.
	 */
	private static void installed(Activity pActivity, String pPackage) throws Exception {
		Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pPackage));
		List<ResolveInfo> receivers = pActivity.getPackageManager().queryBroadcastReceivers(intent, 0);
		// Exactly one receiver must be declared for this action.
		assertEquals(1, receivers.size());
		// The receiver is created by reflection from its declared class name, which needs a public
		// no-argument constructor, and is called with the application context.
		BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
		receiver.onReceive(pActivity.getApplicationContext(), intent);
		// Lets anything the receiver posted to the main looper run before the caller checks the
		// reward.
		shadowOf(getMainLooper()).idle();
	}

	/** Gives the package a launcher activity, as an installed app has. */
	private static void launchable(Activity pActivity, String pPackage) {
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = pPackage;
		launcher.activityInfo.name = pPackage + ".Main";
		// Lets a launcher query resolve to this package, as it would once the app is installed.
		shadowOf(pActivity.getPackageManager()).addResolveInfoForIntent(
			new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
	}

	@Test
	public void watchedVideoAddsOneChocolateEachTime() {
		GetFreeCoinsActivity activity = open().get();
		activity.findViewById(R.id.watch_video_container).performClick();
		assertEquals(1f, rewarded(activity), 0f);
		activity.findViewById(R.id.watch_video_container).performClick();
		assertEquals(2f, rewarded(activity), 0f);
	}

	@Test
	public void installAfterTheRedirectIsRewardedOnce() throws Exception {
		GetFreeCoinsActivity activity = open().get();
		// Three apps are offered, and none is named Candy Boom Addiction.
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.lin_container)).getChildCount());
		assertEquals(null, row(activity, "Candy Boom Addiction"));
		// Installing a package whose row was never tapped pays nothing.
		installed(activity, "com.quarolin.chickensonfire");
		assertEquals(0f, rewarded(activity), 0f);

		row(activity, "Plants Rescue Mania").performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The row opens a market details link for the package, followed by further query
		// parameters.
		assertTrue(market.getDataString().startsWith("market://details?id=" + PLANTS + "&"));
		installed(activity, PLANTS);
		assertEquals(3f, rewarded(activity), 0f);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Plants Rescue Mania"));
		// A repeated broadcast for the same package pays nothing more.
		installed(activity, PLANTS);
		assertEquals(3f, rewarded(activity), 0f);
		// The row is still shown: tapping it again and reopening the screen pays nothing more.
		row(activity, "Plants Rescue Mania").performClick();
		launchable(activity, PLANTS);
		assertEquals(3f, rewarded(open().get()), 0f);
	}

	@Test
	public void installWhileClosedIsRewardedOnTheNextOpenOnly() throws Exception {
		ActivityController<GetFreeCoinsActivity> controller = open();
		GetFreeCoinsActivity activity = controller.get();
		row(activity, "Plants Rescue Mania").performClick();
		// With the screen destroyed before the install, the broadcast alone pays nothing yet.
		controller.pause().stop().destroy();
		installed(activity, PLANTS);
		assertEquals(0f, rewarded(activity), 0f);

		launchable(activity, PLANTS);
		activity = open().get();
		// Reopening finds the package launchable and pays 3, announced in an alert naming the app,
		// and its row is gone; a further reopen pays nothing.
		assertEquals(3f, rewarded(activity), 0f);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Plants Rescue Mania"));
		assertEquals(null, row(activity, "Plants Rescue Mania"));
		activity = open().get();
		assertEquals(3f, rewarded(activity), 0f);
	}
}
