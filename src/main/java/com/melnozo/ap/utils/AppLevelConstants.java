package com.melnozo.ap.utils;

import android.content.Context;

public class AppLevelConstants {

	public static final String CHOCS = "Chocs";
	public static final String CHOCOLATES = "Chocolates";
	/** Placeholder: the real AdMob ad unit id goes here. */
	public static final String ADMOB_ID = "ADMOB_AD_UNIT_ID";

	public static String getGooglePlayURL(Context pContext) {
		return "https://play.google.com/store/apps/details?id=" + pContext.getPackageName();
	}
}
