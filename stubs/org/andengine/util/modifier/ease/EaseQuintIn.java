// Stand-in for the AndEngine GLES2 engine: quintic-in easing.
package org.andengine.util.modifier.ease;

public class EaseQuintIn implements IEaseFunction {

	private static final EaseQuintIn INSTANCE = new EaseQuintIn();

	public static EaseQuintIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t * t * t * t * t;
	}
}
