// Stand-in for the AndEngine GLES2 engine: texture filtering options (ignored, nothing is drawn).
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
