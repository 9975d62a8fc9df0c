// Stand-in for the AndEngine GLES2 engine: the play state of a sound or music (no sound is made).
package org.andengine.audio;

public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;
	private boolean mReleased;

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
		mReleased = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
