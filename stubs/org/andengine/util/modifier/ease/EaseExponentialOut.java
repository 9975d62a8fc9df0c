// Stand-in for the AndEngine GLES2 engine: exponential-out easing.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {

	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t >= 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
