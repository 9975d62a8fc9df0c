/*
 * Sets up the start screen: builds the main menu, shows the splash overlay for 1500 ms, then hides
 * it and slides the menu buttons in. It also starts the ad, analytics and Google+ button helpers,
 * and the lifecycle callbacks pass resume, activity results and back presses on to them.
 */
package com.melnozo.ap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quarolin.candyboom.R;
import com.melnozo.ap.thirdparty.KAppsGPlusButton;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.thirdparty.KAppsStartAppAdds;

public class MainActivity extends Activity {

	private MainMenuClass mMainMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		mMainMenu = new MainMenuClass(MainActivity.this);
		mMainMenu.doOnCreate();
		
		// Runs on the main thread, so the splash view can be hidden safely; mMainMenu is already
		// built here.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			
			@Override
			public void run() {
				findViewById(R.id.rlt_splash).setVisibility(View.GONE);
				mMainMenu.startButtonsSlideInAnimation();
			}
		}, 1500);

		
		KAppsStartAppAdds.initSDK(this);
		
		
		// KAppsKPI Initializations and calls
		KAppsKPI.initializeSDK(this);
		KAppsKPI.logView("Splash View");
		
		KAppsGPlusButton.getInstance().onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		KAppsGPlusButton.getInstance().onResume();
		KAppsStartAppAdds.doOnResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands results to the Google+ button singleton that onCreate bound to this activity.
		KAppsGPlusButton.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Runs before super, because super.onBackPressed finishes the activity.
		KAppsStartAppAdds.doOnBackPressedAdds();
		super.onBackPressed();
	}
}
