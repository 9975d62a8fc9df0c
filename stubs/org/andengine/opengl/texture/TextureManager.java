// Stand-in for the AndEngine GLES2 engine: records the loaded textures.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	/** Returns true when the texture was not loaded yet. */
	public boolean loadTexture(final ITexture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
