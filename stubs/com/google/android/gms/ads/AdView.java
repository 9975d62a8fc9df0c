// Stand-in for the Google Mobile Ads SDK banner view: keeps what it is given and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mLastAdRequest;
	private boolean mDestroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public void loadAd(AdRequest adRequest) {
		if (!mDestroyed) {
			mLastAdRequest = adRequest;
		}
	}

	public void destroy() {
		mDestroyed = true;
	}
}
