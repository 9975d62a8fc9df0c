/*
 * Loads the main game font into a 256 by 256 texture atlas and registers both with the engine.
 * mFontGame can be used once initializeAndLoadFonts has returned.
 */
package com.melnozo.ap.managers;

import android.graphics.Color;

import com.melnozo.ap.MainGameActivity;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TFAFontManager {

	// ===========================================================
	// Fields
	// ===========================================================

	public Font mFontGame;

	private MainGameActivity mMain;

	private BitmapTextureAtlas mFontGameTA;

	public static final String FONTS_PATH = "font/";
	public static final String MAIN_GAME_FONT = "animeace.ttf";
	public static final String MAIN_GAME_FONT_BOLD = "animeace_bold.ttf";

	public static float FONT_SIZE = 35f;

	public TFAFontManager(final MainGameActivity pMain){
		mMain = pMain;
	}

	public void initializeAndLoadFonts() throws Exception{
		// Sets the asset base path, so MAIN_GAME_FONT is read from "font/animeace.ttf".
		FontFactory.setAssetBasePath(FONTS_PATH);

		mFontGameTA = new BitmapTextureAtlas(mMain.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Creates the font at size 35 with antialiasing on and white as its color.
		mFontGame = FontFactory.createFromAsset(mMain.getFontManager(), mFontGameTA, mMain.getAssets(), MAIN_GAME_FONT, FONT_SIZE, true,Color.WHITE);

		// load Font to memory.
		mMain.getEngine().getTextureManager().loadTexture(mFontGameTA);
		mMain.getEngine().getFontManager().loadFont(mFontGame);
	}
}
