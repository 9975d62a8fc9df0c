// Stand-in for the AndEngine GLES2 engine: the play state of a sound or music (no sound is made).
package org.andengine.audio;

public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mPaused;

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	/** Only what was paused plays again. */
	public void resume() {
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public void release() {
		stop();
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
	}
}
