// Stand-in for the AndEngine GLES2 engine: (TMX extension) reads a .tmx asset: map and tile size, layers, and checks the tileset images exist.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayDeque;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader {

	private final AssetManager mAssetManager;
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	/**
	 * The texture manager is ignored here, unlike AndEngine's TMXLoader, which loads tileset
	 * textures with it.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try {
			final Element map;
			try (InputStream in = mAssetManager.open(pAssetPath)) {
				map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
			final int tileWidth = Integer.parseInt(map.getAttribute("tilewidth"));
			final int tileHeight = Integer.parseInt(map.getAttribute("tileheight"));
			final String folder = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
			final NodeList images = map.getElementsByTagName("image");
			for (int i = 0; i < images.getLength(); i++) {
				mAssetManager.open(resolve(folder + ((Element) images.item(i)).getAttribute("source"))).close();
			}
			final TMXTiledMap tiledMap = new TMXTiledMap();
			final NodeList layers = map.getElementsByTagName("layer");
			for (int i = 0; i < layers.getLength(); i++) {
				final Element layer = (Element) layers.item(i);
				// Layers get only a size; the tile IDs, tileset data, properties and object groups
				// that AndEngine reads are skipped.
				tiledMap.getTMXLayers().add(new TMXLayer(Integer.parseInt(layer.getAttribute("width")), Integer.parseInt(layer.getAttribute("height")), tileWidth, tileHeight, mVertexBufferObjectManager));
			}
			return tiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException("Unable to load TMX asset " + pAssetPath, e);
		}
	}

	/** Drops "." and folds ".." in an asset path. */
	private static String resolve(final String pPath) {
		final ArrayDeque<String> parts = new ArrayDeque<String>();
		for (final String part : pPath.split("/")) {
			if (part.equals("..")) {
				parts.pollLast();
			} else if (!part.isEmpty() && !part.equals(".")) {
				parts.addLast(part);
			}
		}
		return String.join("/", parts);
	}
}
