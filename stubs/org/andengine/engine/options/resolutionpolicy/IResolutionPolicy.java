// Stand-in for the AndEngine GLES2 engine: how the scene is fitted to the view (nothing is drawn here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
