/*
 * Static wrapper around one Google Analytics tracker for screen views and events. initializeSDK
 * must run first to create the tracker from the ga_trackingId string resource. Until then, and
 * whenever sending fails, logView and logEvent catch the exception and drop the hit. All
 * logClickEvent overloads funnel into logEvent. doOnStart and doOnStop report activity start and
 * stop through EasyTracker rather than through the stored tracker.
 */
package com.melnozo.ap.thirdparty;

import android.app.Activity;
import android.content.Context;

import com.quarolin.candyboom.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class KAppsKPI {

    /**
     * Null until initializeSDK succeeds, and shared by every logging method.
     */
    private static Tracker mGaTracker;

    public static final String CAT_CROSS_APP_INSTALL = "CAT_CROSS_APP_INSTALL";
    public static final String CAT_GOOGLE = "GOOGLE";
    public static final String CAT_START_APP = "START_APP";

    public static final String ACT_CLICK = "CLICK";
    public static final String ACT_COMPLETED = "COMPLETED";
    public static final String ACT_REWARDED = "REWARDED";

    public synchronized static void initializeSDK(Context pContext) {
        try {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(pContext);

            googleAnalytics.getLogger().setLogLevel(0);

            String trackingId = pContext.getString(R.string.ga_trackingId);
            // A failure here, such as a missing string resource, leaves mGaTracker unset.
            mGaTracker = googleAnalytics.newTracker(trackingId);

            mGaTracker.enableAdvertisingIdCollection(true);
        } catch (Exception e) {
        }
    }

    /**
     * Tracking of view
     */
    public static void logView(String pViewName) {
        try {
            mGaTracker.setScreenName(pViewName);
            mGaTracker.send(new HitBuilders.AppViewBuilder().build());
        } catch (Exception e) {
        }
    }

    /**
     * Tracking of events with a category, an action and a label.
     */
    public static void logEvent(String pCategory, String pAction, String pLabel) {
        try {
            mGaTracker.send(new HitBuilders.EventBuilder().setCategory(pCategory).setAction(pAction)
                    .setLabel(pLabel).build());
        } catch (Exception e) {
        }
    }

    /**
     * Event Category clicks
     */
    public static void logClickEvent(String pEventName) {
        // Uses the fixed "Click" category and the one name as both action and label, so "Play" is
        // sent as Click / Play / Play.
        logEvent("Click", pEventName, pEventName);
    }

    /**
     * Event Category clicks
     */
    public static void logClickEvent(String pCategory, String pAction, String pEventName) {
        // Despite its name, this only forwards to logEvent with the given category.
        logEvent(pCategory, pAction, pEventName);
    }

    /**
     * Event Category clicks
     */
    public static void logClickEvent(String pAction, String pEventName) {
        // Works like the one-name overload, but takes a separate action and label under the
        // "Click" category.
        logEvent("Click", pAction, pEventName);
    }

    /**
     * You have to add the following parameters in the start and stop of every activity...
     */
    public static void doOnStart(Activity pActivity) {
        try {
            EasyTracker.getInstance(pActivity).activityStart(pActivity);
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart of doOnStart()
     */
    public static void doOnStop(Activity pActivity) {
        try {
            EasyTracker.getInstance(pActivity).activityStop(pActivity);
        } catch (Exception e) {
        }
    }

}
