/*
 * Stores each level's progress in a SQLite table, created on first open with levels 1 to 100,
 * level 1 unlocked and the rest locked. Single levels are read and written through
 * getLevelInfoByLevelNo and updateRow. A full ordered scan groups the levels into episodes and
 * totals progress into a GameDataDTO. onUpgrade does nothing, so raising DB_VERSION leaves an
 * existing table as it is.
 */
package com.melnozo.ap.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnozo.ap.bo.GameDataDTO;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;

import java.util.ArrayList;

/**
 * One row per level 1..100, its status stored as the LEVEL_STATUS index (see LevelInfo.getEnumOfIndex).
 */
public class DBManager extends SQLiteOpenHelper {

	private static final String DB_NAME = "levels.db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_LEVELS = "LEVELS";
	private static final String COL_LEVEL_NO = "LEVEL_NO";
	private static final String COL_LEVEL_STATUS = "LEVEL_STATUS";

	private static final int NO_OF_LEVELS = 100;
	/**
	 * 100 / 20 gives the 5 episode lists. Level n goes to list (n - 1) / 20, so level 20 lands in
	 * list 0 and level 21 in list 1.
	 */
	private static final int LEVELS_PER_EPISODE = 20;
	private static final int COINS_PER_PERFECT_LEVEL = 2;

	private final Context mContext;

	public DBManager(Context pContext) {
		super(pContext, DB_NAME, null, DB_VERSION);
		mContext = pContext;
	}

	@Override
	public void onCreate(SQLiteDatabase pDB) {
		pDB.execSQL("CREATE TABLE " + TABLE_LEVELS + " (" + COL_LEVEL_NO + " INTEGER PRIMARY KEY, " + COL_LEVEL_STATUS + " INTEGER NOT NULL)");
		// One ContentValues is reused; each pass puts both keys again before the insert,
		// overwriting the previous row's values.
		ContentValues values = new ContentValues();
		for (int levelNo = 1; levelNo <= NO_OF_LEVELS; levelNo++) {
			values.put(COL_LEVEL_NO, levelNo);
			// The status is stored as the enum ordinal, so reordering the LEVEL_STATUS constants
			// would change what existing rows mean.
			values.put(COL_LEVEL_STATUS, (levelNo == 1 ? LEVEL_STATUS.UNLOCKED_WITHOUT_COINS : LEVEL_STATUS.LOCKED).ordinal());
			pDB.insert(TABLE_LEVELS, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase pDB, int pOldVersion, int pNewVersion) {
	}

	/** A level outside the table (e.g. 101) reads as LOCKED. */
	public LevelInfo getLevelInfoByLevelNo(int pLevelNo) {
		LevelInfo levelInfo = new LevelInfo(pLevelNo, LEVEL_STATUS.LOCKED);
		Cursor cursor = getReadableDatabase().query(TABLE_LEVELS, new String[] { COL_LEVEL_STATUS }, COL_LEVEL_NO + " = ?",
			new String[] { String.valueOf(pLevelNo) }, null, null, null);
		try {
			// LEVEL_NO is the primary key, so at most one row matches.
			if (cursor.moveToFirst()) {
				levelInfo.setStatus(levelInfo.getEnumOfIndex(cursor.getInt(0)));
			}
		} finally {
			// Closed in finally so the cursor is released even if reading the status throws.
			cursor.close();
		}
		return levelInfo;
	}

	/** A level outside the table is left alone. */
	public void updateRow(int pLevelNo, LEVEL_STATUS pStatus) {
		ContentValues values = new ContentValues();
		values.put(COL_LEVEL_STATUS, pStatus.ordinal());
		getWritableDatabase().update(TABLE_LEVELS, values, COL_LEVEL_NO + " = ?", new String[] { String.valueOf(pLevelNo) });
	}

	/**
	 * Five lists of 20 levels (1-20, 21-40, ...). Fills the DTO: last level not LOCKED, 2 coins per perfect level,
	 * walked-through count, and the free coins kept in preferences.
	 */
	public ArrayList<ArrayList<LevelInfo>> getAllLevelsListUnderEpisodesListAndFillOtherGameData(GameDataDTO pGameData) {
		ArrayList<ArrayList<LevelInfo>> episodes = new ArrayList<ArrayList<LevelInfo>>();
		for (int i = 0; i < NO_OF_LEVELS / LEVELS_PER_EPISODE; i++) {
			episodes.add(new ArrayList<LevelInfo>());
		}
		// lastLevel starts at 0, so a table whose rows are all LOCKED reports 0 as the last level.
		int lastLevel = 0;
		int coins = 0;
		int walkThroughs = 0;
		// Ascending order keeps each episode list sorted by level number.
		Cursor cursor = getReadableDatabase().query(TABLE_LEVELS, new String[] { COL_LEVEL_NO, COL_LEVEL_STATUS }, null, null, null, null,
			COL_LEVEL_NO + " ASC");
		try {
			while (cursor.moveToNext()) {
				LevelInfo levelInfo = new LevelInfo();
				levelInfo.setLevelNo(cursor.getInt(0));
				levelInfo.setStatus(levelInfo.getEnumOfIndex(cursor.getInt(1)));
				episodes.get((levelInfo.getLevelNo() - 1) / LEVELS_PER_EPISODE).add(levelInfo);

				if (levelInfo.getStatus() != LEVEL_STATUS.LOCKED) {
					lastLevel = Math.max(lastLevel, levelInfo.getLevelNo());
				}
				// Only UNLOCKED_WITH_COINS earns coins. For example, level 1 with coins and level
				// 2 walked through give coins 2 and walkThroughs 1.
				if (levelInfo.getStatus() == LEVEL_STATUS.UNLOCKED_WITH_COINS) {
					coins += COINS_PER_PERFECT_LEVEL;
				} else if (levelInfo.getStatus() == LEVEL_STATUS.WALK_THROUGHED) {
					walkThroughs++;
				}
			}
		} finally {
			cursor.close();
		}
		pGameData.setLastLevel(lastLevel);
		pGameData.setTotalNoOfCoinsEarnedByUserFromLevels(coins);
		pGameData.setTotalNoOfLevelsWalkthroughed(walkThroughs);
		// Free coins are read from preferences as a float, unlike the int totals counted from the
		// table.
		pGameData.setTotalNoOfCoinsRewardedFree(new TFASharedPreferencesManager(mContext)
			.getSharedPreferenceFloat(TFASharedPreferencesManager.SharedPreferencesNames.NO_OF_COINS_REWARDED_FREE));
		return episodes;
	}
}
