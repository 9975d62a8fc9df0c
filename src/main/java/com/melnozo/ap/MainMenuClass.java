/*
 * Wires the main menu buttons of a host activity to their targets and styles them, then plays the
 * menu's entrance animation. doOnCreate must run first, after the host has set a content view
 * holding these IDs, because it fills the view fields that startButtonsSlideInAnimation later
 * animates. Each button either starts another activity or opens a view or share intent, and most
 * also log the action through KAppsKPI.
 */
package com.melnozo.ap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tortemex.GetFreeCoinsActivity;
import com.quarolin.candyboom.R;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.KAppsAnimations;
import com.melnozo.ap.utils.TFAPopUps;

public class MainMenuClass{

	/**
	 * The host activity supplies every view lookup, asset, drawable and startActivity call in this
	 * class.
	 */
	private Activity mMain;
	
	private Button btnStartGame;
	private Button btnMoreGames;
	private Button btnRateUs;
	private Button btnStore;
	private Button btnFreeChocs;
	private Button btnShare;
	private LinearLayout linRight;
	private View containerBottom;
	
	
	public MainMenuClass(Activity pMain) {
		mMain = pMain;
	}

	public void doOnCreate() {
		
		btnStartGame = (Button) mMain.findViewById(R.id.btn_start_game);
		btnMoreGames = (Button) mMain.findViewById(R.id.btn_more_games);
		btnRateUs = (Button) mMain.findViewById(R.id.btn_rate_us);
		btnStore = (Button) mMain.findViewById(R.id.btn_store);
		btnFreeChocs = (Button) mMain.findViewById(R.id.btn_free_chocs);
		btnShare = (Button) mMain.findViewById(R.id.btn_share);
		
		linRight = (LinearLayout)mMain.findViewById(R.id.lin_right);
		containerBottom = mMain.findViewById(R.id.rlt_bottom);
		btnStartGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMain.startActivity(new Intent(mMain, EpisodesActivity.class));
			}
		});

		btnMoreGames.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A market URI opens the store app's publisher search; this needs an app that
				// handles the market scheme, otherwise startActivity throws.
				Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio"));
				mMain.startActivity(browser);
				KAppsKPI.logView("More Games");
			}
		});

		btnRateUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TFAPopUps.showToastLong(mMain, "Please, Rate us positively :)");
				
				// The target URL is built by AppLevelConstants from the host activity.
				mMain.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLevelConstants.getGooglePlayURL(mMain))));
				
				KAppsKPI.logView("Rate us");
			}
		});

		btnStore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMain.startActivity(new Intent(mMain, Store.class));
				KAppsKPI.logView("Store");
			}
		});

		btnFreeChocs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMain.startActivity(new Intent(mMain, GetFreeCoinsActivity.class));
				KAppsKPI.logView("GetFreeCoinsActivity-Main Menu");			
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// The store link is built from the running package name, so it follows whichever
				// package this code ships in.
				String URL = "https://play.google.com/store/apps/details?id=" + mMain.getPackageName();
				
			    Intent intent = new Intent();
			    intent.setAction(Intent.ACTION_SEND);
			    intent.putExtra(Intent.EXTRA_TEXT, "Recommended Game. Give it try.\n" + URL);
			    intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT, "Recommended Game!");	
			    
			    // The chooser lets the user pick the app that receives the plain text message and
			    // subject.
			    mMain.startActivity(Intent.createChooser(intent, "Lets Share With Friends!"));
			    KAppsKPI.logClickEvent("Main Menu-Share Button Clicked");
				
			}
		});
		
		// The font loads from the assets folder and is applied to three of the six buttons only.
		Typeface font = Typeface.createFromAsset(mMain.getAssets(), "font/animeace.ttf");
		
		btnMoreGames.setTypeface(font);
		btnStore.setTypeface(font);
		btnFreeChocs.setTypeface(font);

		// Each button gets a drawable built from an "on" image and an "off" image; More Games and
		// Store share the pause button images.
		btnStartGame.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.btn_start_game, R.drawable.btn_start_game_off));

		btnMoreGames.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));

		btnRateUs.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.btn_rate_us, R.drawable.btn_rate_us_off));
		btnStore.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.game_pause_button_on, R.drawable.game_pause_button_off));
		btnFreeChocs.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.btn_buy_more, R.drawable.btn_buy_more_off));
		btnShare.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(mMain, R.drawable.btn_share, R.drawable.btn_share_off));
	
	}
	
	
	public void startButtonsSlideInAnimation()
	{
		// The splash view is removed before the two containers slide in from the bottom and from
		// the right.
		mMain.findViewById(R.id.rlt_splash).setVisibility(View.GONE);
		Animation animPullFromBottom = AnimationUtils.loadAnimation(mMain, R.anim.pull_up_from_bottom);
		containerBottom.startAnimation(animPullFromBottom);
		
		
		Animation animPullFromRight = AnimationUtils.loadAnimation(mMain, R.anim.pull_left_from_right_side);
		linRight.startAnimation(animPullFromRight);
	}
}
