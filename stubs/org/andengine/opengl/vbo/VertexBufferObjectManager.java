// Stand-in for the AndEngine GLES2 engine: vertex buffers are not needed, since nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
