package com.melnozo.ap.model;

/**
 * This is the manager that handles all sounds requests for the game.
 * 
 */
public interface ISoundManager {

}
