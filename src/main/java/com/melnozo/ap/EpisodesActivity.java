package com.melnozo.ap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.tortemex.GetFreeCoinsActivity;
import com.quarolin.candyboom.R;
import com.melnozo.ap.bo.GameDataDTO;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.managers.DBManager;
import com.melnozo.ap.managers.TFASharedPreferencesManager;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.IGameConstants;
import com.melnozo.ap.utils.KAppsAnimations;
import com.melnozo.ap.utils.Util;
import com.melnozo.ap.views.EpisodesSwipeyTabFragment;
import com.melnozo.ap.views.SwipeyTabs;
import com.melnozo.ap.views.SwipeyTabsAdapter;

import java.util.ArrayList;

public class EpisodesActivity extends FragmentActivity {

	private ViewPager mViewPager;

	private SwipeyTabs mTabs;

	private int mTabIndex;
	
	/* Data corresponding to each of five different tabs */
	private ArrayList<ArrayList<LevelInfo>> listEpisodes = new ArrayList<ArrayList<LevelInfo>>();

	private TextView tvUserChocolates;
	
	private GameDataDTO gameDataDTO = new GameDataDTO();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The tab pages hold their levels and this activity only in fields that newInstance sets,
		// so they are built again by the adapter rather than restored from the saved state.
		super.onCreate(null);
		setContentView(R.layout.episodes);

		mFont = Typeface.createFromAsset(getAssets(), "font/animeace.ttf");
		
		/* Getting the references to all the buttons and textviews */
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mTabs = (SwipeyTabs) findViewById(R.id.swipeytabs);
		tvUserChocolates=(TextView)findViewById(R.id.tv_user_chocolates);
		final Button btnCandyShop = (Button) findViewById(R.id.btn_candy_shop);
		
		btnCandyShop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EpisodesActivity.this, Store.class));
				KAppsKPI.logClickEvent("Episodes Activity -> Candy Shop Button");
			}
		});
		
		ViewGroup rltChocolateDetails = (ViewGroup)findViewById(R.id.rlt_chocolates_details);
		rltChocolateDetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//get data and show in a dialog
				BlocksChocsStatusDialog dialog = new BlocksChocsStatusDialog(EpisodesActivity.this
					, 	gameDataDTO.getTotalNoOfCoinsEarnedByUserFromLevels(),
					gameDataDTO.getTotalNoOfCoinsBoughtFromInApps(), 
					gameDataDTO.getTotalNoOfCoinsRewardedFree(), 
					gameDataDTO.getTotalNoOfLevelsWalkthroughed());
				dialog.show();
				KAppsKPI.logClickEvent("Episodes Activity -> Chocolate Details Dialog Button");
			}
		});
		
		btnCandyShop.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(EpisodesActivity.this, R.drawable.btn_buy_more, R.drawable.btn_buy_more_off));
		rltChocolateDetails.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(EpisodesActivity.this, R.drawable.btn_chocolate_details, R.drawable.btn_chocolate_details_off));
		
		tvUserChocolates.setTypeface(mFont);
		btnCandyShop.setTypeface(mFont);

		
		/**
		 * Add adapters to set the data to each of the tabs and perform other
		 * related functions.
		 */
		SwipeyTabsPagerAdapter adapter = new SwipeyTabsPagerAdapter(
				EpisodesActivity.this, getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mTabs.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(mTabs);

		// mTabIndex is still 0 here. onResume loads the levels and moves the pager to the right
		// tab.
		mViewPager.setCurrentItem(mTabIndex);

		final Animation animBtnBuy = AnimationUtils.loadAnimation(this, R.anim.scale_in_out);
		// Waits 2 seconds off the UI thread, then starts the animation on the UI thread, where
		// views may be touched. The free-chocolates button below shares the same Animation.
		new Thread(){
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				EpisodesActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						btnCandyShop.startAnimation(animBtnBuy);
					}
				});
			};
		}.start();
		KAppsKPI.logView("Episodes Activity");
		final Button btnFreeChocs = (Button)findViewById(R.id.btn_free_chocs);
		// This button is only present in some layouts, so every use of it is guarded.
		if(btnFreeChocs != null)
		{
			btnFreeChocs.setText("Free " + AppLevelConstants.CHOCS);
			btnFreeChocs.setTypeface(mFont);
			btnFreeChocs.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(EpisodesActivity.this, R.drawable.btn_buy_more, R.drawable.btn_buy_more_off));
			btnFreeChocs.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(EpisodesActivity.this, GetFreeCoinsActivity.class));
					KAppsKPI.logView("GetFreeCoinsActivity-Episodes");
				}
			});
			
			new Thread(){
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
					EpisodesActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							btnFreeChocs.startAnimation(animBtnBuy);
						}
					});
				};
			}.start();
		}
	}

	/**
	 * Gets the levels from the database and populate the arraylist of levels.
	 */
	public void getLevelsFromDatabase() {
		// Refills listEpisodes in place (each page keeps its inner list) and fills gameDataDTO as a
		// side effect, so the pager, the coin label and the details dialog all read what this call
		// loaded.
		DBManager dBManager = new DBManager(EpisodesActivity.this);
		ArrayList<ArrayList<LevelInfo>> loaded = dBManager
				.getAllLevelsListUnderEpisodesListAndFillOtherGameData(gameDataDTO);
		dBManager.close();
		for (int i = 0; i < loaded.size(); i++) {
			if (i == listEpisodes.size()) listEpisodes.add(new ArrayList<LevelInfo>());
			listEpisodes.get(i).clear();
			listEpisodes.get(i).addAll(loaded.get(i));
		}

		/* Getting the appropriate tab index first to be made visible */
		mTabIndex = (gameDataDTO.getLastLevel() - 1) / 20;

		tvUserChocolates.setText(Util.getFormatted(gameDataDTO.getNetCoins()));
	}

	/**
	 * Checks whether the given episode is unlocked by the user's coins and,
	 * if so, unlocks the first level of that episode.
	 */
	public boolean isEpisodeUnlocked(int episodeNo) {
		// Episode numbers start at 1, so episode N uses listEpisodes index N - 1 and needs the
		// levels loaded first, or get() throws. Any number outside 1 to 5 counts as unlocked.
		switch (episodeNo) {
		case 1:
			return true;
		case 2:
			// Net coins are only compared against the thresholds 20, 50, 100 and 160. Nothing is
			// deducted here.
			if (gameDataDTO.getNetCoins() >= 20) {
				/**
				 * ------------------- unlock the level inside this too
				 * -------------------------------------
				 */
				DBManager dBManager = new DBManager(EpisodesActivity.this);
				LevelInfo lvlInfo = dBManager
						.getLevelInfoByLevelNo(listEpisodes.get(1).get(0)
								.getLevelNo());
				// Only a LOCKED first level is changed. The database row and the in-memory
				// LevelInfo are updated together so the open tab shows the unlock without a
				// reload.
				if (lvlInfo.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED) {
					dBManager.updateRow(listEpisodes.get(1).get(0).getLevelNo(), LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
					listEpisodes.get(1).get(0).setStatus(LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
				}
				dBManager.close();

				return true;
			} else
				return false;

		case 3:
			if (gameDataDTO.getNetCoins() >= 50) {
				/**
				 * ------------------- unlock the level inside this too
				 * ------------------------------------
				 */
				DBManager dBManager = new DBManager(EpisodesActivity.this);
				LevelInfo lvlInfo = dBManager
						.getLevelInfoByLevelNo(listEpisodes.get(2).get(0)
								.getLevelNo());
				if (lvlInfo.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED) {
					dBManager.updateRow(listEpisodes.get(2).get(0).getLevelNo(),
							LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
					listEpisodes.get(2).get(0).setStatus(LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
				}
				dBManager.close();

				return true;
			} else
				return false;

		case 4:
			if (gameDataDTO.getNetCoins() >= 100) {
				// do the things same as 2nd
				/**
				 * ------------------- unlock the level inside this too
				 * ------------------------------------
				 */
				DBManager dBManager = new DBManager(EpisodesActivity.this);
				LevelInfo lvlInfo = dBManager
						.getLevelInfoByLevelNo(listEpisodes.get(3).get(0)
								.getLevelNo());
				if (lvlInfo.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED) {
					dBManager.updateRow(listEpisodes.get(3).get(0).getLevelNo(),
							LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
					listEpisodes.get(3).get(0).setStatus(LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
				}
				dBManager.close();

				return true;
			} else
				return false;

		case 5:
			if (gameDataDTO.getNetCoins() >= 160) {
				/**
				 * ------------------- unlock the level inside this too
				 * ------------------------------------
				 */
				DBManager dBManager = new DBManager(EpisodesActivity.this);
				LevelInfo lvlInfo = dBManager
						.getLevelInfoByLevelNo(listEpisodes.get(4).get(0)
								.getLevelNo());
				if (lvlInfo.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED) {
					dBManager.updateRow(listEpisodes.get(4).get(0).getLevelNo(),
							LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
					listEpisodes.get(4).get(0).setStatus(LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS);
				}
				dBManager.close();

				return true;
			} else
				return false;
		}
		return true;
	}

	Typeface mFont;
	
	/**
	 * This adapter is used to add the data to each of the tabs through the
	 * ArrayList<ArrayList<LevelInfo>> listEpisodes which contains all the
	 * levels of each episodes.
	 * 
	 */
	private class SwipeyTabsPagerAdapter extends FragmentPagerAdapter implements
			SwipeyTabsAdapter {
		private final Context mContext;

		public SwipeyTabsPagerAdapter(Context context, FragmentManager fm) {
			super(fm);
			mContext = context;
		}

		@Override
		public Fragment getItem(int position) {

			/**
			 * Getting the fragment for each tab from EpisodesSwipeyTabFragment.
			 */
			return EpisodesSwipeyTabFragment.newInstance(listEpisodes
					.get(position), EpisodesActivity.this, position, 4, 5);
		}

		/** Every page is rebuilt on notifyDataSetChanged, so it shows the levels loaded last. */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// The tab count comes from the names list, so listEpisodes needs at least that many
			// entries or getItem fails.
			return IGameConstants.EPISODES_NAMES_LIST.length;
		}

		/**
		 * To get the custom header view i.e, Text TabHeader view as seen in the
		 * top of this Episodes screen.
		 */
		@Override
		public TextView getTab(final int position, SwipeyTabs root) {
			final TextView textView = (TextView) LayoutInflater.from(mContext)
					.inflate(R.layout.swipey_tab_header, root, false);
			textView.setText(IGameConstants.EPISODES_NAMES_LIST[position]);
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping a header jumps the pager to that tab.
					mViewPager.setCurrentItem(position);
				}
			});
			return textView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each step has its own try so that one failure does not skip the coin refresh or the tab
		// move.
		try
		{
			getLevelsFromDatabase();
		}catch(Exception e){}
		try
		{
			if(tvUserChocolates != null)
			{
				TFASharedPreferencesManager tfaSharedPreferencesManager = new TFASharedPreferencesManager
						(EpisodesActivity.this);
				// The in-app purchase total is kept in shared preferences, not in the database, so
				// it is copied in before net coins are shown.
				int noOfCoinsBoughtFromInApps = tfaSharedPreferencesManager.getSharedPreferenceInt("NO_OF_COINS_PURCHASED_VIA_IN_APP");
				gameDataDTO.setTotalNoOfCoinsBoughtFromInApps(noOfCoinsBoughtFromInApps);
				tvUserChocolates.setText( "" + Util.getFormatted(gameDataDTO.getNetCoins()));
			
			}
		}catch(Exception e){}
		
		try{
			mViewPager.getAdapter().notifyDataSetChanged();
			mViewPager.setCurrentItem(mTabIndex);
		}catch(Exception e ){}
	}
}
