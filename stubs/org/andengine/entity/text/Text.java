// Stand-in for the AndEngine GLES2 engine: a line of text in a font (nothing is drawn; the size is an estimate from the font size).
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final IFont mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		// The game goes on without its font when the font fails to load.
		final float size = mFont == null ? 0 : mFont.getSize();
		mWidth = 0.6f * size * pText.length();
		mHeight = size;
	}
}
