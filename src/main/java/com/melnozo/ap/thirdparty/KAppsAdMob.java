/*
 * Static helpers that each build an AdMob AdView with the app's ad unit id, add it to a container
 * view, start loading an ad from a plain request and return the view. The helpers differ in how
 * the container is found (through the activity or through a given view), in the container type
 * they expect, and in the banner size.
 */
package com.melnozo.ap.thirdparty;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melnozo.ap.utils.AppLevelConstants;

public class KAppsAdMob {

    /**
     * View id given to the ad from integrateAddMobView; the other helpers use 100000 instead.
     */
    private static final int ADD_VIEW_ID = 99999;

    public static AdView integrateAddMobView(int rltAdmobCointainerId, Activity pActivity) {
        // Any ViewGroup works here, but the id must resolve in the activity's current layout, or
        // addView below throws.
        ViewGroup rltAddViewContainer = (ViewGroup) pActivity.findViewById(rltAdmobCointainerId);
        AdView adView = new AdView(pActivity);
        adView.setAdUnitId(AppLevelConstants.ADMOB_ID);
        adView.setAdSize(AdSize.BANNER);
        rltAddViewContainer.addView(adView);

        // The request carries no extras, only the builder's defaults.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        adView.setId(ADD_VIEW_ID);
        return adView;
    }

    public static void showAdd(AdView adView, Activity pActivity) {
    }

    /**
     * Adds a smart banner AdMob ad to the given container of the activity.
     */
    public static AdView integrateBottomAddMobView(int rltAdmobCointainerId, Activity pActivity) {
        // Unlike integrateAddMobView, this container must be a RelativeLayout, or the cast throws
        // a ClassCastException.
        RelativeLayout rltAddViewContainer = (RelativeLayout) pActivity.findViewById(rltAdmobCointainerId);
        AdView adView = new AdView(pActivity);
        adView.setAdUnitId(AppLevelConstants.ADMOB_ID);
        adView.setAdSize(AdSize.SMART_BANNER);
        rltAddViewContainer.addView(adView);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        adView.setId(100000);
        return adView;
    }

    /**
     * Adds an AdMob ad of the given size to the container found in the given view.
     */
    public static AdView addAdmobOfSize(int rltAdmobCointainerId, Activity pActivity,
                                        AdSize pAddSize, View pView) {
        // The container is looked up inside pView, and the activity only serves as the context the
        // AdView is built with.
        RelativeLayout rltAddViewContainer = (RelativeLayout) pView.findViewById(rltAdmobCointainerId);
        AdView adView = new AdView(pActivity);
        adView.setAdUnitId(AppLevelConstants.ADMOB_ID);
        adView.setAdSize(pAddSize);
        rltAddViewContainer.addView(adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        adView.setId(100000);
        return adView;
    }

    /**
     * Adds an AdMob ad of the given size to the container of the activity.
     */
    public static AdView addAdmobOfSize(int rltAdmobCointainerId, Activity pActivity,
                                        AdSize pAddSize) {
        // Works like the overload above, but searches for the container in the activity's layout.
        RelativeLayout rltAddViewContainer = (RelativeLayout) pActivity.findViewById(rltAdmobCointainerId);
        AdView adView = new AdView(pActivity);
        adView.setAdUnitId(AppLevelConstants.ADMOB_ID);
        adView.setAdSize(pAddSize);
        rltAddViewContainer.addView(adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        adView.setId(100000);
        return adView;
    }

}
