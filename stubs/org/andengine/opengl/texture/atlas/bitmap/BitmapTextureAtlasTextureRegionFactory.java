// Stand-in for the AndEngine GLES2 engine: makes regions from image assets, sized from the image.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * Only the image size is read; AndEngine also places the image on the atlas at these texture
	 * coordinates.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TiledTextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** Width and height from the PNG header, or from the decoder's bounds for other formats. */
	private static int[] readImageSize(final Context pContext, final String pAssetPath) {
		try (InputStream in = new BufferedInputStream(pContext.getAssets().open(pAssetPath))) {
			in.mark(32);
			final byte[] header = new byte[24];
			if (in.readNBytes(header, 0, 24) == 24 && (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
				return new int[] { readInt(header, 16), readInt(header, 20) };
			}
			in.reset();
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			return new int[] { options.outWidth, options.outHeight };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Unable to read image asset " + pAssetPath, e);
		}
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return (pBytes[pOffset] & 0xFF) << 24 | (pBytes[pOffset + 1] & 0xFF) << 16 | (pBytes[pOffset + 2] & 0xFF) << 8 | pBytes[pOffset + 3] & 0xFF;
	}
}
