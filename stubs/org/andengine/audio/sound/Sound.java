// Stand-in for the AndEngine GLES2 engine: a sound asset's play state (no sound is made).
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {

	Sound() {
	}
}
