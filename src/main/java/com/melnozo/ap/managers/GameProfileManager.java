/*
 * Keeps a reference to the main game activity and a User that starts out null, and adds no
 * behaviour of its own beyond implementing IGameProfileManager.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.entities.User;
import com.melnozo.ap.model.IGameProfileManager;

public class GameProfileManager implements IGameProfileManager
{
    private final MainGameActivity mMainGame;
    private User mUser  = null;

    /**
     * Package-private, so only classes in com.melnozo.ap.managers can create it.
     */
    GameProfileManager(MainGameActivity pContext)
    {
           this.mMainGame = pContext;
    }    
}
