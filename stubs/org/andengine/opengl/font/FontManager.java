// Stand-in for the AndEngine GLES2 engine: loading a font needs nothing here.
package org.andengine.opengl.font;

public class FontManager {

	public void loadFont(final IFont pFont) {
	}
}
