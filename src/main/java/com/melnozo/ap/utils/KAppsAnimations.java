/*
 * Builds a two-state button background from drawable resources.
 */
package com.melnozo.ap.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class KAppsAnimations {

	/** Pressed state shows pPressedResId, every other state pUnPressedResId. */
	public static Drawable getPressedUnPressedDrawable(Context pContext, int pPressedResId, int pUnPressedResId) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, pContext.getResources().getDrawable(pPressedResId));
		// An empty state set matches every state, and StateListDrawable uses the first match, so
		// this entry must come after the pressed one.
		drawable.addState(new int[] {}, pContext.getResources().getDrawable(pUnPressedResId));
		return drawable;
	}
}
