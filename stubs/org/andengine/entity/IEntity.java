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

	int getChildCount();

	void sortChildren();

	int getZIndex();

	void setZIndex(int pZIndex);

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getAlpha();

	void setAlpha(float pAlpha);

	Color getColor();

	void setColor(float pRed, float pGreen, float pBlue);

	void setColor(Color pColor);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	boolean isIgnoreUpdate();

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void onUpdate(float pSecondsElapsed);
}
