// Stand-in for Google Analytics v3 EasyTracker: records the names of the activities started and stopped; nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {

	private static EasyTracker sInstance;

	private final List<String> mStarted = new ArrayList<String>();
	private final List<String> mStopped = new ArrayList<String>();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public synchronized void activityStart(Activity activity) {
		mStarted.add(activity.getLocalClassName());
	}

	public synchronized void activityStop(Activity activity) {
		mStopped.add(activity.getLocalClassName());
	}
}
