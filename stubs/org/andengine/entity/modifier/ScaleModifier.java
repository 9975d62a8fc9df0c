// Stand-in for the AndEngine GLES2 engine: scales an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {

	private final float mFrom;
	private final float mTo;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null, null);
		mFrom = pFromScale;
		mTo = pToScale;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setScale(getValue(mFrom, mTo, pPercentage));
	}
}
