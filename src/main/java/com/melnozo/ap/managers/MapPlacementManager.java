/*
 * Loads the board from a TMX asset, keeps its first layer, places that layer in a 1728 by 1080
 * scene and attaches it to the scene's first child. getTileX and getTileY read that layer, so
 * loadAndAttachMap must run before them.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.model.IMapPlacementManager;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;

public class MapPlacementManager implements IMapPlacementManager{

	private final MainGameActivity mMain;
	private TMXTiledMap mTMXTiledMap;
	private TMXLayer mTMXLayer;

	public MapPlacementManager(final MainGameActivity pContext) {
		this.mMain = pContext;
	}

	@Override
	public float getTileX(int pColumn, int pRow) {
		// Adds the layer's offset to the tile's coordinate inside the layer, giving a scene
		// coordinate.
		return mTMXLayer.getTMXTile(pColumn, pRow).getTileX() + mTMXLayer.getX();
	}

	@Override
	public float getTileY(int pColumn, int pRow) { 
		return mTMXLayer.getTMXTile(pColumn, pRow).getTileY() + mTMXLayer.getY();
	}

	public TMXTiledMap getTMXTiledMap(){
		return mTMXTiledMap;
	}
	
	@Override
	public void loadAndAttachMap() throws TMXLoadException{
		// load tmxfile. 
		final TMXLoader mapLoader = new TMXLoader(mMain.getAssets(),
				mMain.getTextureManager(),
				mMain.getVertexBufferObjectManager());
		mTMXTiledMap = mapLoader.loadFromAsset("tmx/board_1728_1080.tmx");

		// Getting first layer
		mTMXLayer = mTMXTiledMap.getTMXLayers().get(0);
		// Centre the board horizontally and align it to the bottom.
		mTMXLayer.setPosition(864-0.5f *mTMXLayer.getWidth() , 1080-mTMXLayer.getHeight());
		mMain.getScene().getChildByIndex(0).attachChild(mTMXLayer);
	}
}
