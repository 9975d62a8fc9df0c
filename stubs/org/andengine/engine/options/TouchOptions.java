// Stand-in for the AndEngine GLES2 engine: touch settings (single and multi touch are handled alike).
package org.andengine.engine.options;

public class TouchOptions {

	public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
	}
}
