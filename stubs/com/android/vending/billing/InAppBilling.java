// Stand-in for the store's billing service: every purchase answers unpaid unless a test has called setPaidForTests(true).
package com.android.vending.billing;

import android.content.Context;
import android.util.Log;

public class InAppBilling {

	private static boolean sPaidForTests;

	/** Returns true only when the purchase was paid. */
	public static boolean purchase(Context context, String productId) {
		Log.i("InAppBilling", productId + (sPaidForTests ? " paid" : " unpaid"));
		return sPaidForTests;
	}

	/** For tests only. */
	public static void setPaidForTests(boolean paid) {
		sPaidForTests = paid;
	}
}
