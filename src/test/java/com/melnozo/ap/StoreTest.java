/*
 * Buys packs on the store screen: InAppBilling's static flag decides whether a purchase counts as
 * paid, and coins bought are read back from shared preferences.
 */
package com.melnozo.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.quarolin.candyboom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own store activity.
	 */
	private final Store mStore = Robolectric.buildActivity(Store.class).setup().get();

	@After
	public void tearDown() {
		// The paid flag is static and outlives the test, so it is set back to unpaid for the next
		// one.
		InAppBilling.setPaidForTests(false);
	}

	private int bought() {
		return new TFASharedPreferencesManager(mStore).getSharedPreferenceInt("NO_OF_COINS_PURCHASED_VIA_IN_APP");
	}

	@Test
	public void unpaidPurchaseAddsNothing() {
		mStore.findViewById(R.id.btn_store_pack_25).performClick();
		assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, bought());
	}

	@Test
	public void paidPacksAddUpAndCloseFinishes() {
		InAppBilling.setPaidForTests(true);
		mStore.findViewById(R.id.btn_store_pack_25).performClick();
		assertEquals("You bought 25 Chocolates.", ShadowToast.getTextOfLatestToast());
		assertEquals(25, bought());
		mStore.findViewById(R.id.btn_store_pack_10).performClick();
		// Packs add up: 25 + 10 = 35.
		assertEquals(35, bought());

		mStore.findViewById(R.id.btn_store_close).performClick();
		assertTrue(mStore.isFinishing());
	}
}
