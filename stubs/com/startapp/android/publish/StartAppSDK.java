// Stand-in for the StartApp SDK initialiser: keeps the ids it is given; no network.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	private static String sDevId;
	private static String sAppId;

	public static void init(Activity activity, String devId, String appId, boolean returnAds) {
		sDevId = devId;
		sAppId = appId;
	}
}
