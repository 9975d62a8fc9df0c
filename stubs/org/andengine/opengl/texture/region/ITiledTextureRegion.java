// Stand-in for the AndEngine GLES2 engine: a texture region cut into a grid of equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);
}
