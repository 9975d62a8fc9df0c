// Stand-in for the AndEngine GLES2 engine: a plain view that hands its touches to the engine (nothing is drawn).
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setEngine(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mEngine != null) {
			return mEngine.onTouch(this, pEvent);
		}
		return super.onTouchEvent(pEvent);
	}
}
