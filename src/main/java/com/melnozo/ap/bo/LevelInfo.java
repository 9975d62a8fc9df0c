/*
 * Pairs a level number with its lock and progress state, and turns a stored integer index back
 * into that state.
 */
package com.melnozo.ap.bo;

public class LevelInfo {

	public enum LEVEL_STATUS {
		LOCKED, UNLOCKED_WITHOUT_COINS, UNLOCKED_WITH_COINS, WALK_THROUGHED
	}

	private int levelNo;
	private LEVEL_STATUS status;

	/**
	 * Leaves levelNo at 0 and status null until the setters run.
	 */
	public LevelInfo() {
		super();
	}

	public LevelInfo(int pLevelNo, LEVEL_STATUS pStatus) {
		levelNo = pLevelNo;
		status = pStatus;
	}

	public int getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
	}

	public LEVEL_STATUS getStatus() {
		return status;
	}

	public void setStatus(LEVEL_STATUS status) {
		this.status = status;
	}

	/**
	 * Maps 0 to 3 onto the constants in declaration order, so the result equals
	 * LEVEL_STATUS.values()[pIndex]. Any other index, negatives included, throws a
	 * RuntimeException. It reads no instance state.
	 */
	public LEVEL_STATUS getEnumOfIndex(int pIndex) {
		LEVEL_STATUS lStatus;
		switch (pIndex) {
		case 0:
			lStatus = LEVEL_STATUS.LOCKED;
			break;
		case 1:
			lStatus = LEVEL_STATUS.UNLOCKED_WITHOUT_COINS;
			break;
		case 2:
			lStatus = LEVEL_STATUS.UNLOCKED_WITH_COINS;
			break;
		case 3:
			lStatus = LEVEL_STATUS.WALK_THROUGHED;
			break;
		default:
			throw new RuntimeException("Illegel Enum Index");
		}
		return lStatus;
	}
}
