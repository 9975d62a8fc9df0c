// Stand-in for Google Analytics (gms): one instance that hands out trackers; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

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
		return new Tracker(trackingId);
	}
}
