// Stand-in for the AndEngine GLES2 engine: records the loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<IFont> mFontsLoaded = new ArrayList<IFont>();

	public void loadFont(final IFont pFont) {
		mFontsLoaded.add(pFont);
	}
}
