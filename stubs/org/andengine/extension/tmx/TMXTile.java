// Stand-in for the AndEngine GLES2 engine: (TMX extension) one cell of a layer; X and Y are layer-local pixels.
package org.andengine.extension.tmx;

public class TMXTile {

	private final int mTileColumn;
	private final int mTileRow;
	private final int mTileWidth;
	private final int mTileHeight;

	public TMXTile(final int pTileColumn, final int pTileRow, final int pTileWidth, final int pTileHeight) {
		mTileColumn = pTileColumn;
		mTileRow = pTileRow;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	public int getTileColumn() {
		return mTileColumn;
	}

	public int getTileRow() {
		return mTileRow;
	}

	public int getTileX() {
		return mTileColumn * mTileWidth;
	}

	public int getTileY() {
		return mTileRow * mTileHeight;
	}

	public int getTileWidth() {
		return mTileWidth;
	}

	public int getTileHeight() {
		return mTileHeight;
	}
}
