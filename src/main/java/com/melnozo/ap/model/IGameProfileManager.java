package com.melnozo.ap.model;

/**
 * This is an interface for a profile managing abstract class that will keep
 * track of the current active profile abstract class in your game.
 * 
 */
public interface IGameProfileManager {
}
