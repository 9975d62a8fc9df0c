package com.melnozo.ap.model;

import org.andengine.extension.tmx.util.exception.TMXLoadException;

/**
 * Manager that places game objects on top of a map.
 * 
 */
public interface IMapPlacementManager {

	/**
	 * This method is responsible of just loading and attaching
	 * the map you intend to work with to the scene.
	 * 
	 * @throws TMXLoadException
	 */
	void loadAndAttachMap() throws TMXLoadException;
	
	/**
	 * Geting a tiles position placement you must pass the X and Y 
	 * 
	 * @param pXID tiles column
	 * @param pYID tiles row
	 * @return the tile's position
	 */
    float getTileX(int pXID,int pYID);
    /**
     * Takes the same column and row as getTileX, but returns the tile's Y position.
     */
    float getTileY(int pXID,int pYID);
}
