// Stand-in for the AndEngine GLES2 engine: keeps the given width/height ratio (nothing is drawn).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
