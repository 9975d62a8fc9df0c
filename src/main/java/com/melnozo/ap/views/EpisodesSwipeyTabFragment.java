/*
 * Builds one page of an episode picker: a header with the episode name, side labels hidden on the
 * first and last pages, and a rows-by-cols grid of level buttons filled from the level list. If
 * the host activity reports the episode as locked, the grid is hidden and a lock panel opens a
 * dialog that leads to the free-coins screen. Each level button shows icons chosen by the level's
 * status. Unless the level is locked, the button starts the game at that level and closes the
 * picker. The fields are set only in newInstance, so that factory must be used before onCreateView
 * reads them.
 */
package com.melnozo.ap.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortemex.GetFreeCoinsActivity;
import com.quarolin.candyboom.R;
import com.melnozo.ap.EpisodesActivity;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.AppLevelConstants;
import com.melnozo.ap.utils.IGameConstants;
import com.melnozo.ap.utils.KAppsAnimations;
import com.melnozo.ap.utils.TFAPopUps;

import java.util.List;

public class EpisodesSwipeyTabFragment extends Fragment  {
	
	/**
	 * Read in row-major order, so it must hold at least rows*cols entries or the grid loop throws
	 * an IndexOutOfBoundsException.
	 */
	private List<LevelInfo> listLevels; 
	private EpisodesActivity activity;
	/**
	 * Zero-based page index that picks the episode name and unlock text from their arrays;
	 * isEpisodeUnlocked receives it plus one.
	 */
	private int tabIndex;
	private Typeface font;
	private int rows;
	private int cols;
	
	public static Fragment newInstance(List<LevelInfo> listLevels, EpisodesActivity pActivity, int pTabIndex, int pRows, int pCols) {
		EpisodesSwipeyTabFragment f = new EpisodesSwipeyTabFragment();
		f.listLevels = listLevels;
		f.activity = pActivity;
		f.tabIndex = pTabIndex;
		f.rows = pRows;
		f.cols = pCols;
		// Loaded once per fragment from the activity's assets and shared by every text view on the
		// page.
		f.font = Typeface.createFromAsset(pActivity.getAssets(), "font/animeace.ttf");
	
		return f;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		
		// Inflated with a null parent, so the layout params of the root XML element are not
		// resolved against the container.
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.episodes_tab, null);

		LinearLayout linTable = (LinearLayout) root.findViewById(R.id.lin_table);
		linTable.setOrientation(LinearLayout.VERTICAL);
		
		
		TextView tvEpisodeHeader = (TextView) root.findViewById(R.id.tv_episode_header);
		tvEpisodeHeader.setText(IGameConstants.EPISODES_NAMES_LIST[tabIndex]+"");
		tvEpisodeHeader.setTypeface(font);
		
		TextView tvEpisodeHeaderLeft = (TextView) root.findViewById(R.id.tv_left);
		TextView tvEpisodeHeaderRight = (TextView) root.findViewById(R.id.tv_right);
		
		
		// The side labels are optional in the layout and are null-checked. The left label is
		// hidden on page 0 and the right on the last page, so with five episode names, index 4
		// hides the right label.
		if(tvEpisodeHeaderLeft != null){
			tvEpisodeHeaderLeft.setTypeface(font);
			if(tabIndex == 0){
				tvEpisodeHeaderLeft.setVisibility(View.GONE);
			}
		}
		
		if(tvEpisodeHeaderRight != null){
			tvEpisodeHeaderRight.setTypeface(font);
			if(tabIndex == IGameConstants.EPISODES_NAMES_LIST.length-1){
				tvEpisodeHeaderRight.setVisibility(View.GONE);
			}
		}
		
		
		// isEpisodeUnlocked takes a one-based episode number, so page 0 asks about episode 1.
		if(activity.isEpisodeUnlocked(tabIndex+1)){
			linTable.setVisibility(View.VISIBLE);
			root.findViewById(R.id.lock_bg).setVisibility(View.GONE);
		}else{
			// On a locked page the grid is only hidden and is still built by the loop below, so
			// its buttons exist but cannot be seen.
			linTable.setVisibility(View.GONE);
			root.findViewById(R.id.lock_bg).setVisibility(View.VISIBLE);
			
			TextView tvCoinsReqToUnlock = (TextView) root.findViewById(R.id.tv_coins_required_to_unlock);
			tvCoinsReqToUnlock.setText(IGameConstants.EPISODES_UNLOCKING_TEXT_LIST[tabIndex]);
			tvCoinsReqToUnlock.setTypeface(font);
			root.findViewById(R.id.lock_bg).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only the confirm button has a listener; it opens the free-coins screen and
					// logs that view, and cancel just dismisses the dialog.
					TFAPopUps.showMsgDialogWithCancelButton(activity, "Do you want free "+AppLevelConstants.CHOCOLATES+" ?",  new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							activity.startActivity(new Intent(activity, GetFreeCoinsActivity.class));
							KAppsKPI.logView("GetFreeCoinsActivity-Episodes");
						}
					} , null);
		            
				}
			});
		}
		
		
		// Every row and every cell uses MATCH_PARENT with weight 100, so rows split the height
		// evenly and cells split each row's width evenly.
		for(int r = 0; r < rows; r++){
			LinearLayout linRow = new LinearLayout(activity);
			linRow.setOrientation(LinearLayout.HORIZONTAL);
			linTable.addView(linRow,  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.MATCH_PARENT, 100.0f));
		
			for(int c = 0; c < cols; c++) {
				
				FrameLayout rltLevel = new FrameLayout(activity);
				linRow.addView(rltLevel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT, 100.0f));
				
				View viewLevelItem = inflater.inflate(R.layout.level_item_2, null);
				TextView tvLevelNo = (TextView) viewLevelItem.findViewById(R.id.tv_level_no);
				ImageView ivCoin = (ImageView) viewLevelItem.findViewById(R.id.iv_perfect_img);
				ImageView ivWalkthroughed = (ImageView) viewLevelItem.findViewById(R.id.iv_walkthroughed);
				ImageView rltLvlLocked = (ImageView)viewLevelItem.findViewById(R.id.rlt_level_locked);
				FrameLayout rltLevelBG = (FrameLayout) viewLevelItem.findViewById(R.id.rlt_level);
				
				rltLevelBG.setBackgroundDrawable(KAppsAnimations.getPressedUnPressedDrawable(activity, R.drawable.level_item_bg, R.drawable.level_item_bg_off));
				tvLevelNo.setTypeface(font);
				// Row-major lookup: with cols 4, row 2 and column 1 read entry 4*2+1 = 9. The
				// variable is final so the click listener can capture it.
				final LevelInfo level = listLevels.get(cols*r + c);
				
				tvLevelNo.setText(""+ level.getLevelNo());
				// A status other than these four leaves the visibilities as the inflated layout
				// set them.
				if(level.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED){
					rltLvlLocked.setVisibility(View.VISIBLE);
					tvLevelNo.setVisibility(View.GONE);
					ivCoin.setVisibility(View.GONE);
					ivWalkthroughed.setVisibility(View.GONE);
				}else if(level.getStatus() == LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS){
					tvLevelNo.setVisibility(View.VISIBLE);
					rltLvlLocked.setVisibility(View.GONE);
					ivCoin.setVisibility(View.GONE);
					ivWalkthroughed.setVisibility(View.GONE);
				}else if(level.getStatus() == LevelInfo.LEVEL_STATUS.UNLOCKED_WITH_COINS){
					tvLevelNo.setVisibility(View.VISIBLE);
					rltLvlLocked.setVisibility(View.GONE);
					ivCoin.setVisibility(View.VISIBLE);
					ivWalkthroughed.setVisibility(View.GONE);
				}else if(level.getStatus() == LevelInfo.LEVEL_STATUS.WALK_THROUGHED){
					tvLevelNo.setVisibility(View.VISIBLE);
					rltLvlLocked.setVisibility(View.GONE);
					ivCoin.setVisibility(View.GONE);
					ivWalkthroughed.setVisibility(View.VISIBLE);
				}
				
				// The item keeps its natural size and is centered inside its weighted cell.
				FrameLayout.LayoutParams rltLevelItemParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				rltLevelItemParams.gravity = Gravity.CENTER;
				
				rltLevel.addView(viewLevelItem, rltLevelItemParams);
				
				rltLevelBG.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// The status is read when the button is clicked, not when it is built.
						if(level.getStatus() == LevelInfo.LEVEL_STATUS.LOCKED)
							Toast.makeText(activity, "Level " + level.getLevelNo() + " is locked", Toast.LENGTH_SHORT).show();
						else{
							Intent intent = new Intent(activity, MainGameActivity.class);
							intent.putExtra("EXTRA_LEVEL_NO", level.getLevelNo());
							intent.putExtra("EXTRA_IS_WALKTHROUGH", false);
							activity.startActivity(intent);
							// Finishing removes the picker from the back stack, so the game screen
							// replaces it rather than sitting on top of it.
							activity.finish();
							KAppsKPI.logEvent("Level", "Start", "Level - " + level.getLevelNo());
						}
						
					}
				});
			}
		}
		
        return root;
    }
	
}
