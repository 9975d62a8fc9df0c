/*
 * Base for AndEngine layout activities: after super.onDestroy, it unbinds drawables from the
 * subclass's root view and requests garbage collection, logging rather than rethrowing any
 * exception.
 */
package com.melnozo.ap;

import android.util.Log;
import android.view.View;

import com.melnozo.ap.utils.AERRefurbishedUtil;

import org.andengine.ui.activity.LayoutGameActivity;

public abstract class AERLayoutGameActivity extends LayoutGameActivity {

	protected abstract View getRootViewId();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			AERRefurbishedUtil.unbindDrawables(getRootViewId());
			System.gc();
		} catch (Exception e) {
			Log.e("TGB", "Some Exception occured in unbinding drawables in onDestroy()->" + getClass());
		}
	}
}
