// Stand-in for the AndEngine GLES2 engine: owner of the game's sounds.
package org.andengine.audio.sound;

public class SoundManager {
}
