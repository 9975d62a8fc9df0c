/*
 * Tracks one level's move budget, the moves the player has made, a completion flag and the level's
 * block list. Each move goes through doIncrementInUserNoOfMoves, which also empties one candy in
 * the moves display and runs the failure steps once the count reaches the budget. The block list
 * is used to write visible blocks back into the MapMatrixManager grid and to test whether every
 * block is gone.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.bo.LevelInfo;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.thirdparty.KAppsKPI;
import com.melnozo.ap.utils.IGameConstants;

import java.util.ArrayList;

public class LevelDataManager implements IGameConstants{

	private int noOfMovesAllowed;
	private int userNoOfMoves;
	private boolean isLevelCompleted;
	private ArrayList<Block> listBlocks;
	private MainGameActivity mMain;

	public LevelDataManager(MainGameActivity pMain) {
		mMain = pMain;
	}

	public void initOrReset(){
		listBlocks = null;
		isLevelCompleted = false;
		setNoOfMovesAllowed(0);
		setUserNoOfMoves(0);
	}
	/**
	 * Compares moves used with the budget: with 10 allowed, 11 used gives LOCKED, 10 gives
	 * UNLOCKED_WITHOUT_COINS and 7 gives UNLOCKED_WITH_COINS.
	 */
	public LevelInfo.LEVEL_STATUS getCurrentLevelStatus(){
		LevelInfo.LEVEL_STATUS levelStatus;
		if(userNoOfMoves > noOfMovesAllowed){
			levelStatus = LevelInfo.LEVEL_STATUS.LOCKED;
		}else if(userNoOfMoves == noOfMovesAllowed){
			levelStatus = LevelInfo.LEVEL_STATUS.UNLOCKED_WITHOUT_COINS;
		}else{
			levelStatus = LevelInfo.LEVEL_STATUS.UNLOCKED_WITH_COINS;
		}
		return levelStatus;
	}
	public int getNoOfMovesAllowed() {
		return noOfMovesAllowed;
	}
	public void setNoOfMovesAllowed(int noOfMovesAllowed) {
		this.noOfMovesAllowed = noOfMovesAllowed;
	}
	public void setLevelBlocksList(ArrayList<Block> pListBlocks){
		listBlocks = pListBlocks;
	}
	public ArrayList<Block> getLevelBlocksList(){
		return listBlocks;
	}
	public int getUserNoOfMoves() {
		return userNoOfMoves;
	}
	public void doIncrementInUserNoOfMoves() {

		setUserNoOfMoves(userNoOfMoves + 1 );

		mMain.getEntityManager().mMovesCandiesManager.blowCandy();

		// Equality, not greater-than, so the failure sound, message and log run only on the move
		// that uses up the last allowed one.
		if(userNoOfMoves == noOfMovesAllowed){
			mMain.getKAppsSoundManager().playSound("level_fail_final.mp3");
			mMain.getEntityManager().showOutOfMovesMsg();
			KAppsKPI.logClickEvent("LEVEL_FAILED", mMain.getLevelNo()+" Failed");
		}
	}

	public void setUserNoOfMoves(int pUserNoOfMoves) {
		userNoOfMoves = pUserNoOfMoves;
		// A zero count, as passed by initOrReset, leaves the reset button's tile unchanged; any
		// other count sets it to tile 1.
		if(userNoOfMoves != 0){
			mMain.getEntityManager().btnResetLevel.setCurrentTileIndex(1);
		}
	}

	public boolean isLevelCompleted() {
		return isLevelCompleted;
	}
	public void setLevelCompleted(boolean isLevelCompleted) {
		this.isLevelCompleted = isLevelCompleted;
	}

	public void placeBlockOnMapIfGotMissed(){
		MapMatrixManager mapMatrixMngr = mMain.getMapMatrixmanager();
		if(listBlocks != null){
			for (Block block : listBlocks) {
				// Only visible blocks whose isModifierReg is false are written, each into the cell
				// given by its own row and column.
				if(block.isVisible() && !block.isModifierReg())
					mapMatrixMngr.setBlockIntoMatrix(block, block.getRow(), block.getColumn());
			}
		}
	}

	/**
	 * Returns false when the list is null or any block is still visible, and true when every block
	 * is invisible, including for an empty list.
	 */
	public boolean checkIsAllBlocksGotExplode(){
		boolean result = false;
		if(listBlocks != null){
			for (Block block : listBlocks) {
				if(block.isVisible())
					return result; 
			}
			result = true;
		}
		return result;
	}
}
