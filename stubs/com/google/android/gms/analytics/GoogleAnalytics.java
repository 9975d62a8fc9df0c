// Stand-in for Google Analytics (gms): one instance that hands out trackers and remembers them; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

	private final List<Tracker> mTrackers = new ArrayList<Tracker>();
	private final Logger mLogger = new Logger() {
		@Override
		public void setLogLevel(int level) {
			// Hits are always logged at info level.
		}
	};

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Logger getLogger() {
		return mLogger;
	}

	public synchronized Tracker newTracker(String trackingId) {
		Tracker tracker = new Tracker(trackingId);
		mTrackers.add(tracker);
		return tracker;
	}

	/** The tracker made last, or null. */
	public synchronized Tracker getLastTracker() {
		return mTrackers.isEmpty() ? null : mTrackers.get(mTrackers.size() - 1);
	}
}
