package com.melnozo.ap.bo.exception;

/**
 * If this exception is raised, means MovesData provided is in wrong format
 * 
 */
public class InvalidMovesData extends Exception {

	/**
	 * Fixed so serialized instances stay readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidMovesData(String msg) {
		super(msg);
	}
}
