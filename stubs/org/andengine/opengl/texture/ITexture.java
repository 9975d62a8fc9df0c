// Stand-in for the AndEngine GLES2 engine: a texture (nothing is uploaded).
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
