// Stand-in for the AndEngine GLES2 engine: (TMX extension) a .tmx map could not be loaded.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
