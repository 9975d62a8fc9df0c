package com.melnozo.ap.managers;

import android.graphics.BitmapFactory;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Caches tiled regions by image name only. Only getTiledTextureRegion reads or fills the cache;
 * loadITextureRegionFromAssets builds a new atlas on every call.
 */
public class TFATextureManager {
	private MainGameActivity mMain ;
	private ConcurrentHashMap<String, TiledTextureRegion> mTiledImagesHashMap;
	public ITextureRegion mParallaxBackground;
	public ITextureRegion mParallaxBackgroundClouds;
	
	public TFATextureManager(MainGameActivity pMain) {
		mMain = pMain;
		mTiledImagesHashMap = new ConcurrentHashMap<String, TiledTextureRegion>();
	}
	public void initializeAndLoadTextures() {
		 
	}
	 

	/**
	 * Loads the image as a single 1x1 tile. Any exception is logged and gives null, so callers
	 * must handle a null region.
	 */
	public TiledTextureRegion getTiledTextureRegion(String pTiledImageName) {  
		TiledTextureRegion tiledTextureRegion = null;
		try {
			tiledTextureRegion = getTiledTextureRegion(pTiledImageName, 1, 1); 
		} catch (Exception e) {
			Util.Logger.logException("Unable to load texture region of image name = "+pTiledImageName);
		}
		return tiledTextureRegion;
	}
	/**
	 * The cache key ignores rows and cols. Once a name is cached, later calls get the first grid
	 * no matter what they pass. A failed load logs and returns null.
	 */
	public TiledTextureRegion getTiledTextureRegion(String pTiledImageName, int rows, int cols) {
		TiledTextureRegion tileTextureRegion = mTiledImagesHashMap.get(pTiledImageName);
		if (tileTextureRegion == null) {
			try {
				tileTextureRegion = loadTileImageFromAssets(pTiledImageName, rows,cols);
			} catch (IOException e) {
				Util.Logger.logException("Unable to load texture region with image name = "+pTiledImageName);
				e.printStackTrace();
			}
		}
	
		return tileTextureRegion;
	}
	/**
	 * The atlas is sized exactly to the image bounds, so the region placed at 0,0 fills it with no
	 * padding. The asset path is IMAGES_PATH plus the name, e.g. "gfx/hand.png".
	 */
	private TiledTextureRegion loadTileImageFromAssets(String pTiledImageName, int rows, int cols) throws IOException {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		
		//Only decode the bounds so we can gather information about the image height and width
		opt.inJustDecodeBounds = true;
		
		InputStream in = mMain.getAssets().open(ImagesName.IMAGES_PATH + pTiledImageName);
		BitmapFactory.decodeStream(in, null, opt);
		in.close();
				
		//opt still has our height and width inside. Use these to create the texture, but its not yet loaded into memory.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(mMain.getTextureManager(),
				opt.outWidth, opt.outHeight);
 			
		//This should be the typical loading calls to the engine now.
		TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, mMain,
				ImagesName.IMAGES_PATH + pTiledImageName, 0, 0, cols, rows); 
		mMain.getTextureManager().loadTexture(texture);
		
		// The region is cached only after a successful load, so a failed image is retried on the
		// next request.
		mTiledImagesHashMap.put(pTiledImageName, textureRegion);
		
		return textureRegion;
	}
	/**
	 * The result is not cached, so repeated calls for the same name each create and load another
	 * atlas.
	 */
	public ITextureRegion loadITextureRegionFromAssets(String pTiledImageName) throws IOException {

		BitmapFactory.Options opt = new BitmapFactory.Options();

		//Only decode the bounds so we can gather information about the image height and width
		opt.inJustDecodeBounds = true;

		InputStream in = mMain.getAssets().open(ImagesName.IMAGES_PATH + pTiledImageName);
		BitmapFactory.decodeStream(in, null, opt);
		in.close();

		//opt still has our height and width inside. Use these to create the texture, but its not yet loaded into memory.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(mMain.getTextureManager(),
				opt.outWidth, opt.outHeight);

		//This should be the typical loading calls to the engine now.
		ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, mMain,
				ImagesName.IMAGES_PATH + pTiledImageName, 0, 0); 
		 texture.load(); 

		return textureRegion;
	}
	/**
	 * Asset names with their tile grid. Each ROWS/COLS pair must match how the image is laid out,
	 * because tile size is the image size divided by the grid. BG_MOVE_CANDIES has no grid
	 * constants.
	 */
	public static class ImagesName {
		//Images Path
		public static final String IMAGES_PATH = "gfx/";

		//Blocks
		public static String BLOCKS = "candies_1728_1080.png";
		public static int BLOCKS_ROWS = 1;
		public static int BLOCKS_COLS = 5;
		
		public static String RAN_OUT_OF_MOVES = "ran_out_of_moves.png";
		public static int RAN_OUT_OF_MOVES_ROWS = 1;
		public static int RAN_OUT_OF_MOVES_COLS = 1;

		
		public static String BLOCKS_BLAST = "blast_anim.png";
		public static int BLOCKS_BLAST_ROWS = 1;
		public static int BLOCKS_BLAST_COLS = 3;
		
		
		
		public static String BG_MOVE_CANDIES = "bg_move_candies.png";
		
		public static String BTN_WALKTHROUGH = "walkthrough.png";
		public static int BTN_WALKTHROUGH_ROWS = 1;
		public static int BTN_WALKTHROUGH_COLS = 1;
		
		public static String BTN_RESET_LEVEL = "btn_restart_level.png";
		public static int BTN_RESET_LEVEL_ROWS = 1;
		public static int BTN_RESET_LEVEL_COLS = 2;
		
		public static String HAND = "hand.png";
		/**
		 * Two frames stacked vertically. TutorialManager switches between tile 0 and tile 1.
		 */
		public static int HAND_ROWS = 2;
		public static int HAND_COLS = 1;
		
		public static String HELP_TEXT_BG = "help_text.png";
		public static int HELP_TEXT_BG_ROWS = 1;
		public static int HELP_TEXT_BG_COLS = 1;
		
		public static String MOVES_CANDY_SPRITE = "moves_candies_sprite.png";
		public static int MOVES_CANDY_SPRITE_ROWS = 1;
		public static int MOVES_CANDY_SPRITE_COLS = 4;
	}


}
