/*
 * Static wrapper around the StartApp SDK for a single activity. initSDK stores the activity and
 * initializes the SDK with the static developer and app ids. It then creates one shared StartAppAd
 * and preloads a rewarded video and an offerwall ad. The other methods use that activity and ad
 * object for the splash, banners, lifecycle forwarding and showing ads. Every method catches any
 * exception and only logs its message, so a call that uses the ad object before initSDK logs an
 * error instead of throwing.
 */
package com.melnozo.ap.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.video.VideoListener;

public class KAppsStartAppAdds {

    private static final String TAG = "START_APP";

    // START APP
    public static String START_APP_DEVELOPERS_ID = "YOUR_START_APP_DEVELOPER_ID";
    /**
     * init reads both ids when it initializes the SDK, so they must be set before initSDK.
     */
    public static String START_APP_APP_ID = "YOUR_START_APP_APP_ID";

    /**
     * Stored by initSDK and reused as the context for the splash, the banner and the ad object.
     */
    private static Activity mActivity;

    /**
     * Null until init succeeds; this is the single ad object that every showing, loading and
     * lifecycle method uses.
     */
    private static StartAppAd startAppAd;

    public static void initSDK(Activity pActivity) {
        try {
            mActivity = pActivity;
            init();
        } catch (Exception e) {
            try {
                // The logging call has its own try, so a failure while logging cannot escape
                // either.
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    private static void init() {
        try {
            StartAppSDK.init(mActivity, START_APP_DEVELOPERS_ID, START_APP_APP_ID, true);
            startAppAd = new StartAppAd(mActivity);
            // Requests a rewarded video first and then an offerwall ad on the same ad object.
            loadVideoAdds();
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Must be called after initSDK, because the splash is shown on the stored activity.
     */
    public static void showSplash(Bundle pSavedInstanceState) {
        try {
            StartAppAd.showSplash(mActivity, pSavedInstanceState);
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The hosting activity forwards its back-press events through this method, and its resume and
     * pause events through the two methods below.
     */
    public static void doOnBackPressedAdds() {
        try {
            startAppAd.onBackPressed();
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void doOnResume() {
        try {
            startAppAd.onResume();
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void doOnPause() {
        try {
            startAppAd.onPause();
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void showFullScreenAdd() {
        try {
            // An offerwall ad is requested again right before showing, in addition to the one
            // preloaded at init.
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
            startAppAd.showAd();// show the ad
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);// load the next ad
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void addBanner(RelativeLayout pRltContainer) {
        try {
            Banner startAppBanner = new Banner(mActivity);
            RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The banner keeps its own size and is centred horizontally; with no vertical rule, it
            // sits at the top of the container.
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pRltContainer.addView(startAppBanner, bannerParameters); // Add the
            // banner to the layout
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void loadVideoAdds() {
        try {
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public static void loadAutomaticAdd() {
        try {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    public interface IVideoCompleteListener {
        public void onVideoCompleted();
    }

    public interface IFullScreenAddDisplayListener {
        public void onHideAdd();
    }

    /**
     * Each call installs a new video listener on the shared ad object, and that listener forwards
     * completion to pVideCompletedListener.
     */
    public static void showRewardedVideoAdd(final IVideoCompleteListener pVideCompletedListener) {
        try {
            startAppAd.setVideoListener(new VideoListener() {

                @Override
                public void onVideoCompleted() {
                    //Award the user
                    pVideCompletedListener.onVideoCompleted();
                }
            });
            // As with the offerwall, the video is requested just before showing and once more
            // afterwards.
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
            startAppAd.showAd(); // show the ad
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO); // load the next ad
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

}
