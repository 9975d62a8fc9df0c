/*
 * End-of-level dialog shown over MainGameActivity with next, restart and main-menu actions. The
 * constructor wires each button to the activity (walkthrough mode off, level reload or finish). It
 * hides Next when the next level is not unlocked, shows the perfect badge for coin-unlocked levels
 * and logs the outcome as KPI events. show() then decides from the level number whether to trigger
 * full-screen ads, before logging the view.
 */
package com.melnozo.ap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarolin.candyboom.R;
import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.thirdparty.KAppsStartAppAdds;
import com.melnozo.ap.utils.KAppsAnimations;

public class BlocksGameOverDialog extends Dialog {

	private MainGameActivity mMain;

	@SuppressWarnings("unused")
	private boolean isNextLevelUnlocked;

	public BlocksGameOverDialog(MainGameActivity pMain, boolean pIsNextLevelUnlocked,
			LEVEL_STATUS pLevelStatus) {
		super(pMain, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mMain = pMain;
		isNextLevelUnlocked = pIsNextLevelUnlocked;

		setContentView(R.layout.blocks_game_over);
		setCancelable(false);
		Button btnNext = (Button) findViewById(R.id.btn_next_level);
		Button btnMainMenu = (Button) findViewById(R.id.btn_main_menu);
		Button btnRestart = (Button) findViewById(R.id.btn_restart);

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mMain.setWalkThroughModeAndShowInView(false);
				// At levels 20, 40, 60, 80 and 100, Next opens the episodes screen and finishes
				// this activity instead of loading a level; otherwise level n loads n + 1.
				if (isLastLevelOfEpisode(mMain.getLevelNo())) {

					mMain.startActivity(new Intent(mMain, EpisodesActivity.class));
					dismiss();
					mMain.finish();
				} else {
					mMain.loadLevel(mMain.getLevelNo() + 1);
					dismiss();

					KAppsKPI.logClickEvent("Episode Complete Dialog -> Next Level Button");
					KAppsKPI.logEvent("Level", "Start", "Level - " + mMain.getLevelNo());

				}
			}
		});

		btnRestart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				mMain.setWalkThroughModeAndShowInView(false);
				mMain.loadLevel(mMain.getLevelNo());
				dismiss();
				KAppsKPI.logClickEvent("Episode Complete Dialog -> Restart Button");
				KAppsKPI.logEvent("Level", "Restart", "Level - " + mMain.getLevelNo());

			}
		});

		btnMainMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				KAppsKPI.logClickEvent("Episode Complete Dialog -> Main Menu Button");
				mMain.finish();

			}
		});

		btnNext.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));
		btnMainMenu.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));
		btnRestart.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));

		Typeface font = Typeface.createFromAsset(mMain.getAssets(), "font/animeace.ttf");
		Typeface fontBold = Typeface.createFromAsset(mMain.getAssets(), "font/animeace_bold.ttf");

		btnNext.setTypeface(font);
		btnMainMenu.setTypeface(font);
		btnRestart.setTypeface(font);

		TextView tvGameOverText = (TextView) findViewById(R.id.tv_level_complete_text);
		tvGameOverText.setTypeface(fontBold);

		// Next is hidden, not disabled, so a failed level leaves only restart and main menu.
		if (!isNextLevelUnlocked) {
			btnNext.setVisibility(View.GONE);
			KAppsKPI.logEvent("Level", "Failed", "Level - " + mMain.getLevelNo());
		} else {
			KAppsKPI.logEvent("Level", "Success", "Level - " + mMain.getLevelNo());

		}

		// Only UNLOCKED_WITH_COINS counts as perfect; UNLOCKED_WITHOUT_COINS logs a separate
		// event, and any other status logs neither.
		if (pLevelStatus == LEVEL_STATUS.UNLOCKED_WITH_COINS) {
			findViewById(R.id.img_perfect).setVisibility(View.VISIBLE);
			KAppsKPI.logEvent("Level", "Perfectly Solved", "Level - " + mMain.getLevelNo());
		} else {
			findViewById(R.id.img_perfect).setVisibility(View.GONE);
		}
		if (pLevelStatus == LEVEL_STATUS.UNLOCKED_WITHOUT_COINS) {
			KAppsKPI.logEvent("Level", "Not Perfectly Solved", "Level - " + mMain.getLevelNo());
		}

	}

	@Override
	public void show() {
		super.show();

		int levelNo = mMain.getLevelNo();
		// The two checks are independent and can both fire. Level 72 shows a full-screen ad and
		// loads another in the first block, then shows again in the second. Level 52 does the same
		// through the even-above-50 branch. Level 71 passes only the first block and level 12 only
		// the second, while 51 and levels up to 11 trigger none.
		if (levelNo > 70) {
			KAppsStartAppAdds.showFullScreenAdd();
			KAppsStartAppAdds.loadAutomaticAdd();

		} else if (levelNo > 50 && levelNo % 2 == 0) {
			KAppsStartAppAdds.showFullScreenAdd();
			KAppsStartAppAdds.loadAutomaticAdd();

		}

		if (levelNo > 11) {
			if (levelNo % 2 == 0) {

				KAppsStartAppAdds.showFullScreenAdd();
			}
		}
		KAppsKPI.logView("Dialog Level Complete");
	}

	/**
	 * Episode boundaries are hard-coded at every twentieth level up to 100; any other number,
	 * including 0 or anything above 100, returns false.
	 */
	public static boolean isLastLevelOfEpisode(int pLevelNo) {
		if (pLevelNo == 20 || pLevelNo == 40 || pLevelNo == 60 || pLevelNo == 80 || pLevelNo == 100)
			return true;
		else
			return false;
	}
}
