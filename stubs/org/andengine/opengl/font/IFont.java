// Stand-in for the AndEngine GLES2 engine: a font.
package org.andengine.opengl.font;

public interface IFont {
}
