// Stand-in for the AndEngine GLES2 engine: whether the game wants sound and music (no sound is made).
package org.andengine.engine.options;

public class AudioOptions {

	public void setNeedsSound(final boolean pNeedsSound) {
	}

	public void setNeedsMusic(final boolean pNeedsMusic) {
	}
}
