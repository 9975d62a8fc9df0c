/*
 * Forwards view unbinding to Util.unbindDrawables and adds nothing of its own.
 */
package com.melnozo.ap.utils;

import android.view.View;

public class AERRefurbishedUtil {

	public static void unbindDrawables(View pView) {
		Util.unbindDrawables(pView);
	}
}
