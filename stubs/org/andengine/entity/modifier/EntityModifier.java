// Stand-in for the AndEngine GLES2 engine: a modifier that runs for a duration, setting values by ease(progress).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			// The stub always passes exactly 1 here and skips the ease function, while AndEngine
			// takes the last percentage from the ease function.
			onSetValues(pItem, 1);
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		} else if (mEaseFunction != null) {
			onSetValues(pItem, mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		} else {
			onSetValues(pItem, mSecondsElapsed / mDuration);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	/** pPercentage is exactly 1 at the finish. */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	protected static float getValue(final float pFrom, final float pTo, final float pPercentage) {
		return pPercentage == 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}
}
