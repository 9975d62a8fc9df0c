/*
 * Logs info messages and throwables under one fixed tag.
 */
package com.melnozo.ap.utils;

import android.util.Log;

public class TFALog {

	private static final String TAG = "TFA";

	public static void i(String pMsg) {
		Log.i(TAG, String.valueOf(pMsg));
	}

	public static void e(Throwable pThrowable) {
		// String.valueOf turns a null message into "null".
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
