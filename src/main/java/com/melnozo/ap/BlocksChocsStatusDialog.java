/*
 * Full-screen dialog that summarises chocolate counts by source: levels, shop purchases, free
 * rewards and walkthroughs. The constructor does all the work: it inflates the layout, fills each
 * text view from its arguments and applies the two asset fonts, while show only defers to Dialog.
 * Back-key cancel is disabled, so the cross button, whose click dismisses the dialog, is how the
 * user closes it.
 */
package com.melnozo.ap;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarolin.candyboom.R;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.KAppsAnimations;
import com.melnozo.ap.utils.Util;

public class BlocksChocsStatusDialog extends Dialog implements View.OnClickListener {

	private Activity mMain;
	Typeface mFont, mFontBold;

	public BlocksChocsStatusDialog(Activity pMain, int pTotalLevelChocs, int pTotalInAppChocs,
			float pTotalRewardedFree, int pTotalWalkThroughChocs) {
		super(pMain, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mMain = pMain;
		// Both typefaces are loaded from assets again on every construction.
		mFont = Typeface.createFromAsset(mMain.getAssets(), "font/animeace.ttf");
		mFontBold = Typeface.createFromAsset(mMain.getAssets(), "font/animeace_bold.ttf");

		setContentView(R.layout.dialog_chocolates_status);
		setCancelable(false);
		// The total sums the level, shop and rewarded counts as a float so a fractional reward
		// survives, e.g. 10 + 5 + 2.5 = 17.5; walkthrough chocolates are shown on their own line
		// and not added.
		float totalChocs = pTotalLevelChocs + pTotalInAppChocs + pTotalRewardedFree;

		Button btnClose = (Button) findViewById(R.id.btn_cross);
		btnClose.setOnClickListener(this);
		btnClose.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.cross_on,
				R.drawable.cross_off));

		TextView tvHeader = (TextView) findViewById(R.id.tv_choc_details_header);
		TextView tvFromLevels = (TextView) findViewById(R.id.tv_from_levels);
		TextView tvFromShop = (TextView) findViewById(R.id.tv_from_shop);
		TextView tvRewardedFree = (TextView) findViewById(R.id.tv_rewarded_free);

		TextView tvTotalText = (TextView) findViewById(R.id.tv_Total_Text);
		TextView tvTotalChocs = (TextView) findViewById(R.id.tv_total_chocs);

		TextView tvWalkthroughChocs = (TextView) findViewById(R.id.tv_from_walkthroughs);

		TextView tvWalkthroughedText = (TextView) findViewById(R.id.tv_walkthrouged_text);

		tvHeader.setText(AppLevelConstants.CHOCOLATES + " Status");
		// The level line shows pairs times two, e.g. 10 gives "5x2 = 10".
		tvFromLevels.setText("Get From Levels = " + (pTotalLevelChocs / 2) + "x2 = " + pTotalLevelChocs);
		tvFromShop.setText("Buy From Shop = " + pTotalInAppChocs);
		tvRewardedFree.setText("Rewarded Free = " + Util.getFormatted(pTotalRewardedFree));
		tvTotalChocs.setText("= " + Util.getFormatted(totalChocs));
		tvWalkthroughChocs.setText(" = " + pTotalWalkThroughChocs);

		tvHeader.setTypeface(mFontBold);
		tvFromLevels.setTypeface(mFont);
		tvFromShop.setTypeface(mFont);
		tvTotalChocs.setTypeface(mFont);
		tvRewardedFree.setTypeface(mFont);
		tvWalkthroughChocs.setTypeface(mFont);
		tvTotalText.setTypeface(mFont);
		tvWalkthroughedText.setTypeface(mFont);

	}

	@Override
	public void show() {
		super.show();

	}

	@Override
	public void onClick(View v) {
		// This listener is registered only on the cross button, so any click here closes the
		// dialog.
		dismiss();

	}
}
