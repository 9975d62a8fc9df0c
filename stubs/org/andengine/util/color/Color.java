// Stand-in for the AndEngine GLES2 engine: an RGB colour with components from 0 to 1 (nothing is drawn, so it is not kept).
package org.andengine.util.color;

public class Color {

	public static final Color RED = new Color(1, 0, 0);

	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
