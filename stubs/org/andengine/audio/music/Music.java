// Stand-in for the AndEngine GLES2 engine: a music asset's play state (no sound is made).
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

	Music() {
	}

	/** Starts the music whether or not it played before. */
	@Override
	public void resume() {
		play();
	}
}
