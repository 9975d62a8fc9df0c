// Stand-in for the AndEngine GLES2 engine: (TMX extension) a loaded map: its layers.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {

	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}
}
