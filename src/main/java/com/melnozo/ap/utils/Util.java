/*
 * Static view helpers: recursive drawable unbinding, coin formatting, and a nested logger that
 * writes under one tag.
 */
package com.melnozo.ap.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class Util {

	/** Frees a view tree's drawables: background callbacks cleared, children unbound and removed. */
	public static void unbindDrawables(View pView) {
		if (pView.getBackground() != null) {
			pView.getBackground().setCallback(null);
		}
		if (pView instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) pView;
			// Children are unbound before removal; removing them first would leave the loop with
			// nothing to visit.
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				unbindDrawables(viewGroup.getChildAt(i));
			}
			// AdapterView does not support removeAllViews, so its children are unbound but left in
			// place.
			if (!(pView instanceof AdapterView)) {
				viewGroup.removeAllViews();
			}
		}
	}

	/** A coin count: 20.0 gives "20", 2.5 gives "2.5". */
	public static String getFormatted(float pValue) {
		// The cast truncates, so any fraction makes this comparison fail and the value falls
		// through to the float form.
		if (pValue == (long) pValue) {
			return String.valueOf((long) pValue);
		}
		return String.valueOf(pValue);
	}

	public static class Logger {

		private static final String TAG = "TFA";

		public static void logException(String pMsg) {
			Log.e(TAG, String.valueOf(pMsg));
		}

		public static void logException(Exception pException) {
			Log.e(TAG, String.valueOf(pException.getMessage()), pException);
		}

		public static void logException(Exception pException, String pMsg) {
			Log.e(TAG, String.valueOf(pMsg), pException);
		}

		public static void logInfo(String pMsg) {
			Log.i(TAG, String.valueOf(pMsg));
		}
	}
}
