// Stand-in for the StartApp ad: remembers the last mode loaded; a rewarded video "plays" at once and reports completion, other modes show nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.video.VideoListener;

public class StartAppAd {

	public enum AdMode {
		OFFERWALL, REWARDED_VIDEO, AUTOMATIC
	}

	private AdMode mLastAdMode;
	private VideoListener mVideoListener;

	public StartAppAd(Context context) {
	}

	public void loadAd(AdMode adMode) {
		mLastAdMode = adMode;
	}

	public void showAd() {
		if (mLastAdMode == AdMode.REWARDED_VIDEO && mVideoListener != null) {
			mVideoListener.onVideoCompleted();
		}
	}

	public void setVideoListener(VideoListener videoListener) {
		mVideoListener = videoListener;
	}

	public void onBackPressed() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}
}
