// Stand-in for the AndEngine GLES2 engine: owner of the game's musics.
package org.andengine.audio.music;

public class MusicManager {
}
