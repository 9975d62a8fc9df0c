// Stand-in for the Google Analytics (gms) tracker: logs every hit it is sent; nothing leaves the device.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

	private static final String KEY_SCREEN_NAME = "screenName";

	private final String mTrackingId;
	private String mScreenName;
	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		// There is no advertising id here.
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		if (mScreenName != null && !hit.containsKey(KEY_SCREEN_NAME)) {
			hit.put(KEY_SCREEN_NAME, mScreenName);
		}
		Log.i("GATracker", mTrackingId + " " + hit);
	}
}
