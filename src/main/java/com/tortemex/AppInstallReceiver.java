package com.tortemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each newly installed package to GetFreeCoinsActivity, which pays for it while that screen is open.
 */
public class AppInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		GetFreeCoinsActivity.onAppInstalled(context, intent.getData().getSchemeSpecificPart());
	}
}
