package com.melnozo.ap.entities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.melnozo.ap.utils.Util;

/**
 * This abstract class provides Unbinding drawable resources while screen leaves.
 */
public abstract class MMSDialog extends Dialog implements DialogInterface.OnDismissListener {

	public MMSDialog(Context context) {
		super(context);
		init();
	}

	public MMSDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public MMSDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	/**
	 * Every constructor routes here. The dialog listens to its own dismissal and cannot be
	 * cancelled by back or an outside touch.
	 */
	private void init() {
		setOnDismissListener(this);
		setCancelable(false);
	}

	/**
	 * When the screen leaving, Unbinding the drawable resource and
	 * forces garbage collection on the screen object for memory release
	 */
	@Override
	public void onDismiss(DialogInterface dialoginterface) {
		// Unbinding failures are logged and swallowed, so dismissal never throws.
		try {
			Util.unbindDrawables(getRootView());
			System.gc();
		} catch (Exception e) {
			Log.e("TGB", "Some Exception occured in unbinding drawables in onDestroy()->" + String.valueOf(getClass()));
		}
	}

	/**
	 * The tree whose drawables are unbound on dismiss.
	 */
	public abstract View getRootView();

}
