// Stand-in for the AndEngine GLES2 engine: screen orientation of the game.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
