// Stand-in for Google Analytics v3 EasyTracker: nothing is recorded or sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker sInstance;

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public synchronized void activityStart(Activity activity) {
	}

	public synchronized void activityStop(Activity activity) {
	}
}
