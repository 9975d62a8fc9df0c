// Stand-in for the AndEngine GLES2 engine: back-out easing.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {

	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		final float u = t - 1;
		return u * u * (2.70158f * u + 1.70158f) + 1;
	}
}
