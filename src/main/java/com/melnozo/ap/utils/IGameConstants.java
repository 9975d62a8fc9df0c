package com.melnozo.ap.utils;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public interface IGameConstants {

	IResolutionPolicy GAME_RESOLUTION_POLICY = new RatioResolutionPolicy(1728, 1080);

	/** One name per episode tab; 20 levels each. */
	String[] EPISODES_NAMES_LIST = { "Episode 1", "Episode 2", "Episode 3", "Episode 4", "Episode 5" };

	/** Shown on a locked episode; the amounts are those of EpisodesActivity.isEpisodeUnlocked. */
	String[] EPISODES_UNLOCKING_TEXT_LIST = { "", "Collect 20 Chocolates to unlock", "Collect 50 Chocolates to unlock",
		"Collect 100 Chocolates to unlock", "Collect 160 Chocolates to unlock" };

	interface ILevelConstants {
	}

	interface IGameLayers {
	}
}
