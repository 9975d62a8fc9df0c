// Stand-in for the AndEngine GLES2 engine: a texture region cut into columns x rows equal tiles; width and height are a tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		mTileWidth = pWidth / pTileColumns;
		mTileHeight = pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public float getWidth(final int pTileIndex) {
		return mTileWidth;
	}

	@Override
	public float getHeight(final int pTileIndex) {
		return mTileHeight;
	}
}
