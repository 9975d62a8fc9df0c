/*
 * Reads and writes typed values in one Android SharedPreferences file named by
 * SharedPreferencesSettings.NAME. It has named getters and setters for the background music and
 * sound effect switches, and generic setters, getters and an increment keyed by any preference
 * name. Every write is made with Editor.commit. A missing key reads as false, 0 or null, except
 * the two sound switches, which default to true.
 */
package com.melnozo.ap.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class TFASharedPreferencesManager {

	/**
	 * Values used by the getters and setters shown here are only MODE_PRIVATE, 0.
	 */
	public static class SharedPrefencesModes{
		public static final int MODE_PRIVATE = 0;
		public static final int MODE_WORLD_WRITEABLE = 1;
		public static final int MODE_WORLD_READABLE = 2;
	}
	
	/**
	 * NAME is the preferences file name shared by every method. The DEFAULT_VALUE constants are
	 * returned for missing keys by the generic getters.
	 */
	public static class SharedPreferencesSettings{
		public static final int MODE = SharedPrefencesModes.MODE_PRIVATE;
		public static final String NAME = "ACS";
		public static final String DEFAULT_VALUE_STRING = null;
		public static final int DEFAULT_VALUE_INT = 0;
		public static final boolean DEFAULT_VALUE_BOOLEAN = false;
		public static final float DEFAULT_VALUE_FLOAT = 0f;
		public static final long DEFAULT_VALUE_LONG = 0L;
	}
	
	/**
	 * Keys stored in the preferences file; the coin keys are read and written through the generic
	 * int methods.
	 */
	public static class SharedPreferencesNames{
		public static final String BACKGROUND_MUSIC_STATUS = "BGMusic";
		public static final String SOUND_EFFECTS = "sfx";
		public static final String NO_OF_COINS_PURCHASED_VIA_IN_APP = "NO_OF_COINS_PURCHASED_VIA_IN_APP"; 
		public static final String NO_OF_COINS_REWARDED_FREE = "NO_OF_COINS_REWARDED_FREE";
	}
	
	private Context mContext;

	public TFASharedPreferencesManager(Context pContext) {
		mContext = pContext;
		// A missing key also reads as 0, so this writes 0 and the key is then present in the file.
		if(getSharedPreferenceInt(SharedPreferencesNames.NO_OF_COINS_PURCHASED_VIA_IN_APP) == 0){
			setSharedPreference(SharedPreferencesNames.NO_OF_COINS_PURCHASED_VIA_IN_APP, 0);
		}
	}

	public boolean getBackGroundMusicStatus() {
		// Uses SharedPrefencesModes.MODE_PRIVATE directly, the same value 0 as
		// SharedPreferencesSettings.MODE, so it opens the same file as the other methods.
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
		// Defaults to true, so music is on until the player turns it off.
		return settings.getBoolean(SharedPreferencesNames.BACKGROUND_MUSIC_STATUS, true);
	}

	public void setBackGroundMusicStatus(Boolean pBGMusicStatus) {
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(SharedPreferencesNames.BACKGROUND_MUSIC_STATUS, pBGMusicStatus);
		// commit writes synchronously before returning, so a following read sees the new value.
		editor.commit();
	}

	public boolean getSFXSoundsStatus() {
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
		// Defaults to true, like the music switch.
		return settings.getBoolean(SharedPreferencesNames.SOUND_EFFECTS, true);
	}

	public void setSFXSoundsStatus(Boolean pSFXSoundsStatus) {
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(SharedPreferencesNames.SOUND_EFFECTS, pSFXSoundsStatus);
		editor.commit();
	}


	/**
	 * Overloads differ only by value type; each writes the value under the key with its matching
	 * put method and commits.
	 */
	public void setSharedPreference(String pSharedPreferenceName, int pValue){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(pSharedPreferenceName, pValue);
		editor.commit();
	}

	/**
	 * Reads the current int, with 0 when missing, adds the amount, writes and returns the sum. A
	 * stored 5 plus 3 gives 8, and a missing key plus 10 gives 10. A negative amount lowers the
	 * value.
	 */
	public int incrementSharedPreference(String pSharedPreferenceName, int pAmounToIncrease) {
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		int updatedValue = settings.getInt(pSharedPreferenceName, SharedPreferencesSettings.DEFAULT_VALUE_INT)+pAmounToIncrease;
		editor.putInt(pSharedPreferenceName, updatedValue);
		editor.commit();
		return updatedValue;
	}
	
	public void setSharedPreference(String pSharedPreferenceName, boolean pValue){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pSharedPreferenceName, pValue);
		editor.commit();
	}

	public void setSharedPreference(String pSharedPreferenceName, String pValue){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(pSharedPreferenceName, pValue);
		editor.commit();
	}

	public void setSharedPreference(String pSharedPreferenceName, float pValue){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(pSharedPreferenceName, pValue);
		editor.commit();
	}

	public void setSharedPreference(String pSharedPreferenceName, long pValue){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(pSharedPreferenceName, pValue);
		editor.commit();
	}

	/**
	 * Generic getters return the SharedPreferencesSettings defaults for missing keys: false, 0,
	 * 0f, 0L or null.
	 */
	public boolean getSharedPreferenceBoolean(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getBoolean(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
	}

	public int getSharedPreferenceInt(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getInt(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_INT);
	}

	public float getSharedPreferenceFloat(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getFloat(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_FLOAT);
	}

	public long getSharedPreferenceLong(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getLong(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_LONG);
	}

	public String getSharedPreferenceString(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getString(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_STRING);
	}

	@SuppressWarnings("unused")
	private int getSharedPreferencesIntCustom(String pSharedPreferenceName){
		SharedPreferences settings = mContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPreferencesSettings.MODE);
		return settings.getInt(pSharedPreferenceName , SharedPreferencesSettings.DEFAULT_VALUE_INT);
	}

}
