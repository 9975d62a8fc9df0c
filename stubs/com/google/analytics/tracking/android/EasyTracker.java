// Stand-in for Google Analytics v3 EasyTracker: records the activities started and stopped; nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {

	private static EasyTracker sInstance;

	private final List<Activity> mStarted = new ArrayList<Activity>();
	private final List<Activity> mStopped = new ArrayList<Activity>();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public synchronized void activityStart(Activity activity) {
		mStarted.add(activity);
	}

	public synchronized void activityStop(Activity activity) {
		mStopped.add(activity);
	}

	/** The activities passed to activityStart, oldest first. */
	public synchronized List<Activity> getStartedActivities() {
		return new ArrayList<Activity>(mStarted);
	}

	/** The activities passed to activityStop, oldest first. */
	public synchronized List<Activity> getStoppedActivities() {
		return new ArrayList<Activity>(mStopped);
	}
}
