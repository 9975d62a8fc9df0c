/*
 * Screen that grants free coins: a completed rewarded video adds a fixed amount to the float
 * stored under NO_OF_COINS_REWARDED_FREE, and a list of other apps pays each app's rewardAmount
 * once it is installed after the user tapped its store row. onCreate builds the static
 * CROSS_INSTALL_APPS list and sets isActive, then setBasicConents wires the buttons and calls
 * populateCrossInstallationAppsData. That method first flags installed apps, then pays pending
 * rewards, and only then inflates a row for each app still not installed. Per-app progress lives
 * in a private preferences file keyed by package name. The static onAppInstalled pays at once
 * while the screen is open; otherwise checkPendingRewardApps pays on the next open.
 */
package com.tortemex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarolin.candyboom.R;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.thirdparty.KAppsStartAppAdds;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.TFAPopUps;

import java.util.List;

public class GetFreeCoinsActivity extends Activity {

	/**
	 * Kept so the anonymous listeners and runnables below can reach the activity.
	 */
	Activity					mContext;
	/**
	 * Name of the private preferences file holding one int status per app package name.
	 */
	private static final String	PREFFERENCES_NAME						= "GET_FREE_COINS_ACTIVITY.PREFFERENCES";

	/**
	 * True from onCreate until onDestroy; onAppInstalled pays only while it is set, and
	 * CROSS_INSTALL_APPS is null outside that span.
	 */
	public static boolean		isActive								= false;
	/**
	 * Stored status 1: the user tapped the app's row and was sent to the store, and the reward is
	 * still owed once it is installed. A missing key reads as 0.
	 */
	private static final int	APP_INSTALL_REDIRECTED					= 1;
	/**
	 * Stored status 2: the reward was paid; the app is then treated as installed and gets no row.
	 */
	private static final int	APP_INSTALL_REWARDED					= 2;
	private static final int	GEMS_REWARD_ON_VUNGLE_VIDEO				= 1;

	/**
	 * Static so onAppInstalled can look apps up without an activity instance; built in onCreate
	 * and set to null in onDestroy.
	 */
	private static CrossInstallApp[]	CROSS_INSTALL_APPS;

	TextView	tvVungleAddStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		this.setContentView(R.layout.get_free_coins);
		// Rebuilt on every create, so each isInstalledInDevice flag starts false; each entry pays
		// 3.
		CROSS_INSTALL_APPS = new CrossInstallApp[] {
			new CrossInstallApp("Angry Chickens", "com.quarolin.chickensonfire", R.drawable.icon_chicken, CrossInstallApp.TYPE_COINS, 3),

			new CrossInstallApp("Candy Boom Addiction", "com.quarolin.candyboom", R.drawable.icon_candy, CrossInstallApp.TYPE_COINS, 3),
			new CrossInstallApp("Plants Rescue Mania", "com.quarolin.plantsmania", R.drawable.icon_plants, CrossInstallApp.TYPE_COINS, 3),
			new CrossInstallApp("Pirates Clash On Jewels", "com.quarolin.piratesclashonjewels", R.drawable.icon_jewels,
				CrossInstallApp.TYPE_COINS, 3)
		};
		KAppsKPI.logView("GetFreeCoinsActivity");
		// Must run after CROSS_INSTALL_APPS is built, because populating the rows reads it.
		setBasicConents();
		isActive = true;
		KAppsStartAppAdds.loadVideoAdds();
	}

	public void setBasicConents() {
		TextView tvActivityInstructions = null;
		tvVungleAddStatus = (TextView) this.findViewById(R.id.tv_bottom);

		tvActivityInstructions = (TextView) this.findViewById(R.id.tv_top);
		tvActivityInstructions.setText("Watch video to get Free " + AppLevelConstants.CHOCS);

		tvActivityInstructions = (TextView) this.findViewById(R.id.tv_earn_reward);
		// Shows the reward amount on one line and the CHOCS label on the next.
		tvActivityInstructions.setText(GEMS_REWARD_ON_VUNGLE_VIDEO + "\n" + AppLevelConstants.CHOCS);

		findViewById(R.id.watch_video_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				KAppsStartAppAdds.showRewardedVideoAdd(new KAppsStartAppAdds.IVideoCompleteListener() {

					@Override
					public void onVideoCompleted() {
						// The reward is granted only from the completion callback, not from the
						// click itself.
						rewardUserOnWatchingVideo();
					}
				});

				KAppsKPI.logClickEvent("START_APP", "CLICK", "Clicked video item to watch video.");

				// Connectivity is checked right after the video request; when offline the dialog
				// offers the system settings.
				checkInternetAvailability();
			}
		});

		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		populateCrossInstallationAppsData();
	}

	public void rewardUserOnWatchingVideo() {

		TFASharedPreferencesManager gamePreferences = new TFASharedPreferencesManager(mContext);
		// Read-modify-write of the shared coin counter: with 5.0 stored, one video leaves 6.0.
		float noOfCoinsRewarded = gamePreferences.getSharedPreferenceFloat("NO_OF_COINS_REWARDED_FREE");
		noOfCoinsRewarded = noOfCoinsRewarded + GEMS_REWARD_ON_VUNGLE_VIDEO;
		gamePreferences.setSharedPreference("NO_OF_COINS_REWARDED_FREE", noOfCoinsRewarded);

		// The toast is posted to the UI thread because the completion callback that calls this
		// method is not guaranteed to run on it.
		mContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TFAPopUps.showToastShort(mContext, "Congratulations!!!\n" + "You are rewarded with " + GEMS_REWARD_ON_VUNGLE_VIDEO + " " + AppLevelConstants.CHOCOLATES + " on watching video.");
			}
		});

		KAppsKPI.logClickEvent("START_APP", "REWARDED", "Rewarded " + GEMS_REWARD_ON_VUNGLE_VIDEO + " on watching video.");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the list and flag makes later onAppInstalled calls do nothing until the screen
		// opens again.
		CROSS_INSTALL_APPS = null;
		isActive = false;
	}

	/*********************** Methods to display cross installable apps. **************************************************/

	/** Method populates the data for applications which can be rewarded on installation. */
	public void populateCrossInstallationAppsData() {

		/** Checking the installed status of the application. */
		updateDeviceInstallationStatus();

		/** Check for any pending reward for the applications that are launched. */
		checkPendingRewardApps();

		// The two checks above must run first: rows are built only for apps whose
		// isInstalledInDevice is still false, and checkPendingRewardApps sets it true for rewarded
		// apps.
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linContainer = (LinearLayout) this.findViewById(R.id.lin_container);
		int index = 0;
		for (final CrossInstallApp app : CROSS_INSTALL_APPS) {
			if (!app.isInstalledInDevice) {

				View view = inflator.inflate(R.layout.get_free_coins_item, null);
				TextView tvAppName = (TextView) view.findViewById(R.id.tv_top);
				TextView tvInstruct = (TextView) view.findViewById(R.id.tv_bottom);
				TextView tvReward = (TextView) view.findViewById(R.id.tv_earn_reward);
				ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);

				tvAppName.setText(app.appName);
				tvInstruct.setText("Free Install & Run and Get");
				tvReward.setText(app.rewardText);
				ivIcon.setBackground(getResources().getDrawable(app.iconId));

				// index counts only shown rows, so the 1st, 3rd, 5th shown rows get the white
				// background.
				if (index % 2 == 0) {
					view.setBackgroundResource(R.drawable.bg_store_list_item_white);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
				// Converts 4 dp to pixels for the current screen, e.g. 8 px at density 2.0.
				layoutParams.topMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

				linContainer.addView(view, layoutParams);

				// Store link whose referrer is URL-encoded (%3D is '=', %26 is '&'), tagging the
				// source and this package joined to the target package by an underscore.
				final String uriString = "market://details?id=" + app.packageName + "&referrer="
					+ "utm_source%3DCROSS_APP_INSTALL%26utm_medium%3D" + getPackageName() + "_" + app.packageName;

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
						// Records the tap as REDIRECTED unless the app was already rewarded. The
						// reward is paid later by onAppInstalled while this screen is active, or by
						// checkPendingRewardApps on the next open.
						if (getSharedPreferences(PREFFERENCES_NAME, Activity.MODE_PRIVATE).getInt(app.packageName, 0) != APP_INSTALL_REWARDED) {
							setAppStatus(mContext, app.packageName, APP_INSTALL_REDIRECTED);
						}
						KAppsKPI.logClickEvent("CAT_CROSS_APP_INSTALL", "CLICK", "Clicked on " + app.packageName + " to install.");
					}
				});
				index++;
			}
		}
	}

	private void updateDeviceInstallationStatus() {

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		// Lists every activity that shows in the launcher, so an installed app without a launcher
		// activity stays unflagged.
		final List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);

		for (ResolveInfo resolveInfo : pkgAppsList) {
			try {
				String packageFullName = resolveInfo.activityInfo.packageName;
				for (CrossInstallApp app : CROSS_INSTALL_APPS) {
					// Package names are compared ignoring case, and several launcher entries for
					// one package just set the flag again.
					if (app.packageName.equalsIgnoreCase(packageFullName)) {
						app.isInstalledInDevice = true;
					}
				}
			} catch (Exception e) {
			}

		}
	}

	private void checkPendingRewardApps() {
		SharedPreferences preference = getSharedPreferences(PREFFERENCES_NAME, Activity.MODE_PRIVATE);
		TFASharedPreferencesManager gamePreferences = new TFASharedPreferencesManager(this);
		for (CrossInstallApp app : CROSS_INSTALL_APPS) {
			int status = preference.getInt(app.packageName, 0);
			// Pays only apps that were sent to the store and are now installed; a redirected app
			// not yet installed keeps status 1 and is checked again on the next open.
			if (status == APP_INSTALL_REDIRECTED && app.isInstalledInDevice) {
				float noOfCoinsRewarded = gamePreferences.getSharedPreferenceFloat("NO_OF_COINS_REWARDED_FREE");
				noOfCoinsRewarded = noOfCoinsRewarded + app.rewardAmount;
				gamePreferences.setSharedPreference("NO_OF_COINS_REWARDED_FREE", noOfCoinsRewarded);
				showInstalledAppDialog(this, app);
				// Status 2 is written after paying, so the same app is not paid again on a later
				// open.
				setAppStatus(this, app.packageName, APP_INSTALL_REWARDED);
			} else if (status == APP_INSTALL_REWARDED) {
				// Keeps a rewarded app hidden even if it was uninstalled since.
				app.isInstalledInDevice = true;
			}
		}
	}

	public static void setAppStatus(final Context context, final String appPackageName, int status) {
		SharedPreferences preference = context.getSharedPreferences(PREFFERENCES_NAME, Activity.MODE_PRIVATE);
		// commit writes synchronously, so the new status is stored before the calling flow
		// continues.
		preference.edit().putInt(appPackageName, status).commit();
	}

	public static boolean wasRedirectedToApp(Context context, final String appPackageName) {
		SharedPreferences preference = context.getSharedPreferences(PREFFERENCES_NAME, Activity.MODE_PRIVATE);
		int status = preference.getInt(appPackageName, 0);
		return status == APP_INSTALL_REDIRECTED;
	}

	/**
	 * Does nothing unless the screen is active and the package is at status 1, so unknown or
	 * already rewarded packages are ignored.
	 */
	public static void onAppInstalled(Context context, final String packageName) {
		if (isActive && wasRedirectedToApp(context, packageName)) {
			/** Finding the app. */
			CrossInstallApp app = null;
			// Case-insensitive lookup; when nothing matches, nothing is paid and the status stays
			// 1.
			for (CrossInstallApp tempApp : CROSS_INSTALL_APPS) {
				if (tempApp.packageName.equalsIgnoreCase(packageName)) {
					app = tempApp;
					break;
				}
			}

			/** Showing and messages to user of rewarding app install. */
			if (app != null) {
				TFASharedPreferencesManager gamePreferences = new TFASharedPreferencesManager(context);
				float noOfCoinsRewarded = gamePreferences.getSharedPreferenceFloat("NO_OF_COINS_REWARDED_FREE");
				noOfCoinsRewarded = noOfCoinsRewarded + app.rewardAmount;
				gamePreferences.setSharedPreference("NO_OF_COINS_REWARDED_FREE", noOfCoinsRewarded);

				// Status 2 keeps checkPendingRewardApps from paying the same install again.
				setAppStatus(context, packageName, APP_INSTALL_REWARDED);
				TFAPopUps.showToastLong(context,
					"Congratulations!!!\n" + "You are rewarded with " + app.rewardAmount + " " + app.getRewardType() + "  on installing \""
						+ app.appName + "\".");
				KAppsKPI.logClickEvent("CAT_CROSS_APP_INSTALL", "COMPLETED", "User installed " + app.packageName + ". Rewarded Instantly.");
			}
		}
	}

	/**
	 * Alert used when a reward is paid on reopening; the instant path in onAppInstalled shows a
	 * toast instead.
	 */
	public static void showInstalledAppDialog(Activity context, CrossInstallApp app) {
		TFAPopUps.showAlert(context, "Congratulations!!!\n" + "You are rewarded with " + app.rewardAmount + " " + app.getRewardType()
			+ "  on installing \"" + app.appName + "\".");
		KAppsKPI.logClickEvent("CAT_CROSS_APP_INSTALL", "COMPLETED", "User installed " + app.packageName + ". Rewarded later.");
	}

	/**************************** Cross App Install Class *************************/
	public static class CrossInstallApp {
		/**
		 * Both reward kinds produce the same CHOCS label in rewardText and getRewardType.
		 */
		public static final int	TYPE_COINS	= 0;
		public static final int	TYPE_GEMS	= 1;

		public String			appName;
		public String			rewardText;
		public String			packageName;
		public int				iconId;
		public int				rewardType;
		public int				rewardAmount;
		/**
		 * Set by updateDeviceInstallationStatus, or for apps already at status 2; when true the
		 * app gets no row.
		 */
		public boolean			isInstalledInDevice;

		public CrossInstallApp(String appName, String packageName, int iconId, int rewardType, int rewardAmount) {
			this.appName = appName;
			this.packageName = packageName;
			this.iconId = iconId;
			this.rewardType = rewardType;
			this.rewardAmount = rewardAmount;
			this.isInstalledInDevice = false;

			if (rewardType == TYPE_GEMS) {
				// The row shows the amount over the label, e.g. 3 on one line and CHOCS on the
				// next.
				rewardText = rewardAmount + "\n" + AppLevelConstants.CHOCS;
			} else {
				rewardText = rewardAmount + "\n" + AppLevelConstants.CHOCS;
			}
		}

		public String getRewardType() {

			if (rewardType == TYPE_GEMS) {
				return AppLevelConstants.CHOCS;
			} else {
				return AppLevelConstants.CHOCS;
			}
		}
	}

	public void checkInternetAvailability() {
		// The dialog is shown only when offline and cannot be dismissed by tapping outside it;
		// Cancel closes it, and the other button opens the system settings screen.
		if (!isConnectedToInternet(mContext)) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(mContext);
			alertbox.setCancelable(false);
			alertbox.setTitle("No Internet");
			alertbox.setMessage("Looks you are not connected to Internet.\nPlease enable your internet from settings.");

			alertbox.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			alertbox.setPositiveButton("Internet Settings", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
					dialog.dismiss();
				}
			});

			AlertDialog alert = alertbox.create();
			alert.show();

		}
	}

	public static boolean isConnectedToInternet(Context context) {
		boolean connected = false;
		// Treats the device as online when any network reports CONNECTED or CONNECTING; returns
		// false when the service or the network list is unavailable.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
			if (networks != null) {
				for (int i = 0; i < networks.length; i++) {
					// Comparing ordinals here is equivalent to comparing the enum values
					// themselves.
					int networkState = networks[i].getState().ordinal();
					if ((networkState == NetworkInfo.State.CONNECTED.ordinal()) || (networkState == NetworkInfo.State.CONNECTING.ordinal())) {
						connected = true;
						break;
					}
				}
			}
		}
		return connected;
	}
}
