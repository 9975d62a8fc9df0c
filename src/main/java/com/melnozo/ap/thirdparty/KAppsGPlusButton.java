/*
 * Lazily created singleton that drives a plus-one button in the activity's layout, pointed at the
 * app's store page. onCreate must run first to bind the button, the activity and the page address.
 * onResume then initializes the button, and a click starts an activity for result. A successful
 * result hides the button and stores a flag in shared preferences, so later onCreate calls hide
 * the button at once. Most methods catch every exception, so most calls made before binding have
 * no effect.
 */
package com.melnozo.ap.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quarolin.candyboom.R;
import com.google.android.gms.plus.PlusOneButton;

public class KAppsGPlusButton implements PlusOneButton.OnPlusOneClickListener {

    private PlusOneButton mPlusOneButton;
    private Activity mActivity;
    private static KAppsGPlusButton instance;
    private String URL;

    /**
     * Both initialize and startActivityForResult use this code, so onActivityResult can recognise
     * the returning plus-one flow.
     */
    private final int PLUS_ONE_REQUEST_CODE = 10001;

    private KAppsGPlusButton() {

    }

    public static synchronized KAppsGPlusButton getInstance() {
        if (instance == null) {
            instance = new KAppsGPlusButton();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        try {
            mPlusOneButton = (PlusOneButton) activity.findViewById(R.id.plus_one_button);
            URL = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            mActivity = activity;
            // A flag stored by an earlier successful plus-one keeps the button hidden.
            if (isPlus1Done()) {
                mPlusOneButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public void onResume() {
        try {
            mPlusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    public void hideButton() {
        try {
            mPlusOneButton.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showButton() {
        try {
            mPlusOneButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the visibility change to the UI thread, so callers on other threads can use it.
     */
    public void hideButtonInRunnable(Activity activity) {
        try {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mPlusOneButton.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void showButtonInRunnable(Activity activity) {
        try {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mPlusOneButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlusOneClick(Intent intent) {
        mActivity.startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);
    }

    /**
     * This class is not an Activity itself, so the hosting activity has to pass its
     * onActivityResult arguments here. Other request codes and results that are not OK are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLUS_ONE_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            try {
                mPlusOneButton.setVisibility(View.GONE);
                SharedPreferences settings = mActivity.getSharedPreferences("G_PLUS_BUTTON",
                        Context.MODE_PRIVATE);
                // commit writes the flag synchronously, so it is stored before the event is
                // logged.
                settings.edit().putBoolean("PLUS_ONE_DONE", true).commit();

                KAppsKPI.logClickEvent(KAppsKPI.CAT_GOOGLE, KAppsKPI.ACT_COMPLETED, "User done google plus 1.");
            } catch (Exception e) {
            }
        }
    }

    public boolean isPlus1Done() {
        try {
            SharedPreferences settings = mActivity.getSharedPreferences("G_PLUS_BUTTON",
                    Context.MODE_PRIVATE);
            return settings.getBoolean("PLUS_ONE_DONE", false);
        } catch (Exception e) {
        }
        // This line is also reached when onCreate has not run and mActivity is null, so an unbound
        // instance reports false.
        return false;
    }

}
