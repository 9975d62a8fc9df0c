/*
 * Implements ISoundManager with only a final context field set to null.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.model.ISoundManager;

public class SoundManager implements ISoundManager{

	private final MainGameActivity mContext = null;
	
}
