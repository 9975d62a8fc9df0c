// Stand-in for the AndEngine GLES2 engine: runs modifiers one after the other; leftover time of a tick passes on to the next one.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private final ISubSequenceShapeModifierListener mSubSequenceListener;
	private final IEntityModifier[] mModifiers;
	private int mIndex;
	private boolean mSubStarted;
	private boolean mStarted;
	private boolean mFinished;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		this(pListener, null, pModifiers);
	}

	public SequenceEntityModifier(final ISubSequenceShapeModifierListener pSubSequenceListener, final IEntityModifier... pModifiers) {
		this(null, pSubSequenceListener, pModifiers);
	}

	private SequenceEntityModifier(final IEntityModifierListener pListener, final ISubSequenceShapeModifierListener pSubSequenceListener, final IEntityModifier... pModifiers) {
		mListener = pListener;
		mSubSequenceListener = pSubSequenceListener;
		// The stub checks for neither an empty array nor null entries, both of which AndEngine
		// rejects; here an empty sequence finishes on its first update.
		mModifiers = pModifiers;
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
		float used = 0;
		while (mIndex < mModifiers.length) {
			final IEntityModifier modifier = mModifiers[mIndex];
			if (!mSubStarted) {
				mSubStarted = true;
				if (mSubSequenceListener != null) {
					mSubSequenceListener.onSubSequenceStarted(modifier, pItem, mIndex);
				}
			}
			used += modifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			if (mSubSequenceListener != null) {
				mSubSequenceListener.onSubSequenceFinished(modifier, pItem, mIndex);
			}
			mIndex++;
			mSubStarted = false;
			if (used >= pSecondsElapsed) {
				break;
			}
		}
		if (mIndex == mModifiers.length) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mIndex = 0;
		mSubStarted = false;
		mStarted = false;
		mFinished = false;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	public interface ISubSequenceShapeModifierListener {
		void onSubSequenceStarted(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);

		void onSubSequenceFinished(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);
	}
}
