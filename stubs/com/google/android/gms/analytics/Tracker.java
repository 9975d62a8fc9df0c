// Stand-in for the Google Analytics (gms) tracker: keeps every hit it is sent and logs it; nothing leaves the device.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	public static final String KEY_SCREEN_NAME = "screenName";

	private final String mTrackingId;
	private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();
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
		mHits.add(hit);
		Log.i("GATracker", mTrackingId + " " + hit);
	}

	/** Every hit sent so far, oldest first. */
	public synchronized List<Map<String, String>> getHits() {
		return new ArrayList<Map<String, String>>(mHits);
	}
}
