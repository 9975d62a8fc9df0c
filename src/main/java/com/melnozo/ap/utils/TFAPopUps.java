/*
 * Shows toasts and alert dialogs with fixed OK and Cancel labels. The dialog helpers need an
 * Activity; the toasts need only a Context.
 */
package com.melnozo.ap.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class TFAPopUps {

	/** The only button finishes the activity. */
	public static void showFatalErrorDialog(final Activity pActivity, String pMsg) {
		// setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
		// OK is the only way out.
		new AlertDialog.Builder(pActivity).setMessage(pMsg).setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					pActivity.finish();
				}
			}).show();
	}

	public static void showToastLong(Context pContext, String pMsg) {
		Toast.makeText(pContext, pMsg, Toast.LENGTH_LONG).show();
	}

	public static void showToastShort(Context pContext, String pMsg) {
		Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
	}

	public static void showMsgDialog(Activity pActivity, String pMsg, DialogInterface.OnClickListener pOkListener) {
		// This dialog stays cancelable, so dismissing it with back does not call pOkListener.
		new AlertDialog.Builder(pActivity).setMessage(pMsg).setPositiveButton("OK", pOkListener).show();
	}

	/** A null listener just closes the dialog. */
	public static void showMsgDialogWithCancelButton(Activity pActivity, String pMsg, DialogInterface.OnClickListener pOkListener,
		DialogInterface.OnClickListener pCancelListener) {
		new AlertDialog.Builder(pActivity).setMessage(pMsg).setPositiveButton("OK", pOkListener)
			.setNegativeButton("Cancel", pCancelListener).show();
	}

	public static void showAlert(Activity pActivity, String pMsg) {
		// With a null listener, OK does nothing but close the dialog.
		new AlertDialog.Builder(pActivity).setMessage(pMsg).setPositiveButton("OK", null).show();
	}
}
