/*
 * Callback contract for reporting an exception raised while inserting data.
 */
package com.melnozo.ap.model;

public interface DBErrorListener {
	void onInsertionError(Exception e);
}
