package com.melnozo.ap.model;

import org.andengine.entity.IEntity;

/**
 * This interface should be implemented by every entity in the game.
 * 
 */
public interface IGameEntity extends IEntity {

}
