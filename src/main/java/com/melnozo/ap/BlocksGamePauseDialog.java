/*
 * Pause dialog over MainGameActivity offering sound and music toggles, restart, main menu, store
 * and close. Each toggle reads the current state from the activity's sound manager. It then writes
 * the opposite value to both shared preferences and the sound manager, pauses or resumes playback
 * and swaps its icon, so saved and live settings stay in step. Restart reloads the current level
 * and main menu finishes the activity, both dismissing the dialog; the store opens a new activity
 * and leaves the dialog showing.
 */
package com.melnozo.ap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarolin.candyboom.R;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.KAppsAnimations;

public class BlocksGamePauseDialog extends Dialog {

	private MainGameActivity mMain;
	/**
	 * Held as fields so the click handlers can swap these buttons' backgrounds after construction.
	 */
	private Button btnSound, btnMusic;

	public BlocksGamePauseDialog(MainGameActivity pMain) {
		super(pMain, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mMain = pMain;
		setContentView(R.layout.blocks_game_pause);
		// The back key does not dismiss this dialog; close, restart or main menu does.
		setCancelable(false);
		Button btnRestart = (Button) findViewById(R.id.btn_restart);
		Button btnMainMenu = (Button) findViewById(R.id.btn_main_menu);
		Button btnStore = (Button) findViewById(R.id.btn_store);
		Button btnClose = (Button) findViewById(R.id.btn_cross);
		btnSound = (Button) findViewById(R.id.btn_sound);
		btnMusic = (Button) findViewById(R.id.btn_music);

		btnSound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Sound manager state, not the icon, decides the direction: e.g. enabled sound
				// becomes disabled, is saved as false, and all sounds are paused.
				if (mMain.getKAppsSoundManager().isSoundEnabled()) {
					mMain.getSharedPreferencesManager().setSFXSoundsStatus(false);
					mMain.getKAppsSoundManager().setSoundEnabled(false);
					mMain.getKAppsSoundManager().pauseAllSounds();
					btnSound.setBackgroundResource(R.drawable.sound_off);
					KAppsKPI.logClickEvent("GamePauseDialog-Keep Sound Off");

				} else {
					mMain.getSharedPreferencesManager().setSFXSoundsStatus(true);
					mMain.getKAppsSoundManager().setSoundEnabled(true);
					mMain.getKAppsSoundManager().resumeAllSounds();
					btnSound.setBackgroundResource(R.drawable.sound_on);
					KAppsKPI.logClickEvent("GamePauseDialog-Keep Sound On");
				}
			}
		});

		btnMusic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Music mirrors the sound toggle, using the music preference and music playback.
				if (mMain.getKAppsSoundManager().isMusicEnabled()) {
					mMain.getSharedPreferencesManager().setBackGroundMusicStatus(false);
					mMain.getKAppsSoundManager().setMusicEnabled(false);
					mMain.getKAppsSoundManager().pauseAllMusic();
					btnMusic.setBackgroundResource(R.drawable.music_off);
					KAppsKPI.logClickEvent("GamePauseDialog-Keep Music Off");
				} else {
					mMain.getSharedPreferencesManager().setBackGroundMusicStatus(true);
					mMain.getKAppsSoundManager().setMusicEnabled(true);
					mMain.getKAppsSoundManager().resumeAllMusic();
					btnMusic.setBackgroundResource(R.drawable.music_on);
					KAppsKPI.logClickEvent("GamePauseDialog-Keep Music On");
				}

			}
		});

		btnRestart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Walkthrough mode is switched off before the same level number is reloaded.
				mMain.setWalkThroughModeAndShowInView(false);
				mMain.loadLevel(mMain.getLevelNo());
				dismiss();
				KAppsKPI.logClickEvent("Game Pause Dialog -> Restart Button");
				KAppsKPI.logEvent("Level", "Restart", "Level - " + mMain.getLevelNo());

			}
		});

		btnMainMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				KAppsKPI.logClickEvent("Game Pause Dialog -> Main Menu Button");
				mMain.finish();

			}
		});

		btnStore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Store is launched without dismissing, so the pause dialog remains open beneath
				// it.
				mMain.startActivity(new Intent(mMain, Store.class));

				KAppsKPI.logClickEvent("Game Pause Dialog -> Candy Shop Button");

			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Close only dismisses; no level or sound state changes.
				dismiss();

			}
		});

		btnRestart.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));
		btnClose.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.cross_on,
				R.drawable.cross_off));
		btnMainMenu.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));
		btnStore.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain,
				R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));

		Typeface font = Typeface.createFromAsset(mMain.getAssets(), "font/animeace.ttf");
		Typeface fontBold = Typeface.createFromAsset(mMain.getAssets(), "font/animeace_bold.ttf");

		btnMainMenu.setTypeface(font);
		btnRestart.setTypeface(font);
		btnStore.setTypeface(font);

		TextView tvGamePauseText = (TextView) findViewById(R.id.tv_game_pause_text);
		tvGamePauseText.setTypeface(fontBold);

		// Initial icons come from the sound manager, so they match the game's state when the
		// dialog is built.
		btnSound.setBackgroundResource(mMain.getKAppsSoundManager().isSoundEnabled() ? R.drawable.sound_on
				: R.drawable.sound_off);
		btnMusic.setBackgroundResource(mMain.getKAppsSoundManager().isMusicEnabled() ? R.drawable.music_on
				: R.drawable.music_off);

	}

	@Override
	public void show() {
		// View logging happens on each show, not once per construction.
		super.show();

		KAppsKPI.logView("Dialog Game Pause");
	}
}
