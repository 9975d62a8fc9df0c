// Stand-in for the AndEngine GLES2 engine: (TMX extension) a grid of tiles placed in the scene.
package org.andengine.extension.tmx;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TMXLayer extends RectangularShape {

	private final TMXTile[][] mTMXTiles;

	public TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight, pVertexBufferObjectManager);
		mTMXTiles = new TMXTile[pTileRows][pTileColumns];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				mTMXTiles[row][column] = new TMXTile(column, row, pTileWidth, pTileHeight);
			}
		}
	}

	public TMXTile getTMXTile(final int pTileColumn, final int pTileRow) {
		return mTMXTiles[pTileRow][pTileColumn];
	}

	/** The tile under a scene point, or null outside the layer. */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		if (!contains(pX, pY)) {
			return null;
		}
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		final TMXTile first = mTMXTiles[0][0];
		return mTMXTiles[(int) (local[1] / first.getTileHeight())][(int) (local[0] / first.getTileWidth())];
	}
}
