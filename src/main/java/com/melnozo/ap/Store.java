/*
 * Shop screen where each of three pack buttons tries an in-app purchase for its size. On success
 * it adds that many chocolates to the stored bought count and shows a toast; the close button ends
 * the activity.
 */
package com.melnozo.ap;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.InAppBilling;
import com.quarolin.candyboom.R;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.TFAPopUps;

/**
 * The chocolate shop. A paid pack adds its chocolates to NO_OF_COINS_PURCHASED_VIA_IN_APP.
 */
public class Store extends Activity {

	/**
	 * The two arrays run in parallel: the button at index i sells PACK_SIZES[i] chocolates, so
	 * both must keep the same length and order.
	 */
	private static final int[] PACK_BUTTON_IDS = { R.id.btn_store_pack_10, R.id.btn_store_pack_25, R.id.btn_store_pack_60 };
	private static final int[] PACK_SIZES = { 10, 25, 60 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store);
		for (int i = 0; i < PACK_BUTTON_IDS.length; i++) {
			// Copied into a final local so each anonymous listener keeps its own size; the loop
			// index itself cannot be captured.
			final int packSize = PACK_SIZES[i];
			findViewById(PACK_BUTTON_IDS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					buyPack(packSize);
				}
			});
		}
		findViewById(R.id.btn_store_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void buyPack(int pPackSize) {
		// The product id is built from the size, so 25 gives "chocolates_25". Only a true result
		// credits the chocolates; a false one adds nothing and shows the other toast.
		if (InAppBilling.purchase(this, "chocolates_" + pPackSize)) {
			new TFASharedPreferencesManager(this).incrementSharedPreference(
				TFASharedPreferencesManager.SharedPreferencesNames.NO_OF_COINS_PURCHASED_VIA_IN_APP, pPackSize);
			TFAPopUps.showToastShort(this, "You bought " + pPackSize + " " + AppLevelConstants.CHOCOLATES + ".");
		} else {
			TFAPopUps.showToastShort(this, "The purchase was not completed.");
		}
	}
}
