/*
 * Holds a player's progress totals: the last level, the number of levels completed, and coins from
 * three sources. All values go through plain getters and setters with no checks. Level coins can
 * also be added to step by step, and getNetCoins works out the spendable total on demand instead
 * of storing it.
 */
package com.melnozo.ap.bo;

public class GameDataDTO {

	private int lastLevel;

	private int totalNoOfCoinsEarnedByUserFromLevels;
	private int totalNoOfLevelsWalkthroughed;
	private int totalNoOfCoinsBoughtFromInApps;
	private float totalNoOfCoinsRewardedFree;

	public int getLastLevel() {
		return lastLevel;
	}

	public void setLastLevel(int lastLevel) {
		this.lastLevel = lastLevel;
	}

	/**
	 * Sums the three coin sources. The two int counts widen to float because the free reward is a
	 * float, so 120 from levels + 50 bought + 2.5 free gives 172.5.
	 */
	public float getNetCoins() {
		return getTotalNoOfCoinsEarnedByUserFromLevels() + totalNoOfCoinsBoughtFromInApps + totalNoOfCoinsRewardedFree;
	}

	public int getTotalNoOfCoinsEarnedByUserFromLevels() {
		return totalNoOfCoinsEarnedByUserFromLevels;
	}

	public void setTotalNoOfCoinsEarnedByUserFromLevels(int totalNoOfUserCoins) {
		this.totalNoOfCoinsEarnedByUserFromLevels = totalNoOfUserCoins;
	}

	/**
	 * Adds to the running level total. A negative argument lowers it, and nothing clamps the
	 * result.
	 */
	public void increaseTotalNoOfCoinsEarnedByUserFromLevels(int pTotalNoOfUserCoinsToAdd) {
		this.totalNoOfCoinsEarnedByUserFromLevels += pTotalNoOfUserCoinsToAdd;
	}

	public int getTotalNoOfLevelsWalkthroughed() {
		return totalNoOfLevelsWalkthroughed;
	}

	public void setTotalNoOfLevelsWalkthroughed(int totalNoOfLevelsWalkthroughed) {
		this.totalNoOfLevelsWalkthroughed = totalNoOfLevelsWalkthroughed;
	}

	public int getTotalNoOfCoinsBoughtFromInApps() {
		return totalNoOfCoinsBoughtFromInApps;
	}

	public void setTotalNoOfCoinsBoughtFromInApps(int totalNoOfCoinsBoughtFromInApps) {
		this.totalNoOfCoinsBoughtFromInApps = totalNoOfCoinsBoughtFromInApps;
	}

	public float getTotalNoOfCoinsRewardedFree() {
		return totalNoOfCoinsRewardedFree;
	}

	public void setTotalNoOfCoinsRewardedFree(float totalNoOfCoinsRewardedFree) {
		this.totalNoOfCoinsRewardedFree = totalNoOfCoinsRewardedFree;
	}
}
