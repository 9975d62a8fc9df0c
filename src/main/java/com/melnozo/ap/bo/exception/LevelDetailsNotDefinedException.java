/*
 * Checked exception that carries only a message string.
 */
package com.melnozo.ap.bo.exception;

public class LevelDetailsNotDefinedException extends Exception {

	private static final long serialVersionUID = 1L;

	public LevelDetailsNotDefinedException(String msg) {
		super(msg);
	}
}
