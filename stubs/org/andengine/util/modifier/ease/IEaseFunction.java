// Stand-in for the AndEngine GLES2 engine: maps elapsed time to a progress fraction.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
