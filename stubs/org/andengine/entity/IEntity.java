// Stand-in for the AndEngine GLES2 engine: a node of the scene tree.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pChild);

	boolean detachChild(IEntity pChild);

	IEntity getChildByIndex(int pIndex);

	void sortChildren();

	int getZIndex();

	void setZIndex(int pZIndex);

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void setColor(Color pColor);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void onUpdate(float pSecondsElapsed);
}
