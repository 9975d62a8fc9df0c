/*
 * Callbacks marking the start and end of texture, scene and sound loading, the game start, and
 * progress updates.
 */
package com.melnozo.ap.model;

public interface IGameStateListener {

	void onStartLoadingTextures();

	void onFinishedLoadingTextures();

	void onStartLoadingScene();

	void onFinishedLoadingScene();

	void onStartLoadingSound();

	void onFinishedLoadingSound();

	void onGameStarted();

	void publishProgress(int progress);
}
