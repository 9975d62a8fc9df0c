// Stand-in for the AndEngine GLES2 engine: a background made of a sprite over a clear colour.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {

	public SpriteBackground(final float pRed, final float pGreen, final float pBlue, final Sprite pSprite) {
	}
}
