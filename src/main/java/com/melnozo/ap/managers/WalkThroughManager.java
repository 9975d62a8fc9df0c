/*
 * Replays a level's scripted walkthrough by moving or swapping blocks on the board.
 * startWalkThrough reads the move list from WalkThroughConstants and schedules one delayed scene
 * modifier per move. When a delay ends, it calls moveOrSwapBlock. moveOrSwapBlock looks up tiles
 * in the first TMX layer and blocks in MapMatrixManager, counts a user move, and plays a
 * pulse-then-slide animation. Its finish listener then writes the new positions into the matrix
 * and into the blocks, with scene touch switched off while the slide runs.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.bo.exception.InvalidMovesData;
import com.melnozo.ap.bo.exception.LevelDetailsNotDefinedException;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.utils.WalkThroughConstants;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class WalkThroughManager {
	private MainGameActivity mMain;
	private TMXLayer mapLayer;
	private MapMatrixManager mapMatrixManager;

	public WalkThroughManager(MainGameActivity pMain) {
		mMain = pMain;
		// Tile coordinates from this layer are relative to the layer, so every screen position
		// below adds mapLayer's x and y.
		mapLayer = mMain.getMapPlacementManager().getTMXTiledMap().getTMXLayers().get(0);
		mapMatrixManager = mMain.getMapMatrixmanager();
	}


	public boolean isRowNotValid(int row) {
		return false;
	}

	public boolean isColNotValid(int col) {
		return false;
	}

	private void moveOrSwapBlock(final int srcRow,final int srcCol,final int destRow,final int destCol) {
		
		if(isRowNotValid(srcRow) || isColNotValid(srcCol) || isRowNotValid(destRow) || isColNotValid(destCol)) {
			
		}
		
		// getTMXTile takes the column first and the row second.
		final TMXTile srcTMXTile = mapLayer.getTMXTile(srcCol, srcRow);
		final TMXTile destTMXTile = mapLayer.getTMXTile(destCol, destRow);
		// There must be a block on the source tile, or registering a modifier on it below throws a
		// NullPointerException.
		final Block srcBlock = mapMatrixManager.getBlockOnTile(srcRow, srcCol);
		final Block blockOnDestTile =  mapMatrixManager.getBlockOnTile(destRow, destCol);
		// The move is counted when the walkthrough move starts, before any animation finishes.
		mMain.getLevelDataManager().doIncrementInUserNoOfMoves();
		
		// Empty destination: the block grows to SCALE_UP and back over two SCALE_DUR steps, then
		// slides for 0.2 s. Only x is animated, so a move to another row jumps to the destination
		// y when the slide ends.
		if(blockOnDestTile == null) {
			//No block on dest
			srcBlock.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(WalkThroughConstants.SCALE_DUR, 1, WalkThroughConstants.SCALE_UP), new ScaleModifier(WalkThroughConstants.SCALE_DUR, WalkThroughConstants.SCALE_UP, 1),new MoveXModifier(
					0.2f,
					srcTMXTile.getTileX() +mapLayer.getX(),
					destTMXTile.getTileX() +mapLayer.getX(),
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModi,
								IEntity pEntity) {
							// Touch turns off only when the slide starts, after the scale pulse,
							// because this listener belongs to the move step.
							mMain.getScene().setEnableTouch(false);
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModi,
								IEntity pEntity) {
							srcBlock.setPosition(
									destTMXTile.getTileX()+mapLayer.getX(),
									destTMXTile.getTileY()+mapLayer.getY());
							// The matrix is updated only after the animation, so lookups made
							// during the slide still find the block on its source tile.
							mapMatrixManager.moveBlock(srcBlock, destTMXTile);
							srcBlock.setRowsColumns(destTMXTile.getTileRow(), destTMXTile.getTileColumn());
							mMain.getScene().setEnableTouch(true);
							srcBlock.setModifierReg(false);
						}}, EaseExponentialInOut.getInstance())));
		} else {
			// Both blocks use the same pulse and 0.2 s move so they cross in step. Only the source
			// block's listener finishes the swap for both.
			blockOnDestTile.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(WalkThroughConstants.SCALE_DUR, 1, WalkThroughConstants.SCALE_UP), new ScaleModifier(WalkThroughConstants.SCALE_DUR, WalkThroughConstants.SCALE_UP, 1),new MoveModifier(
					0.2f,
					destTMXTile.getTileX() +mapLayer.getX(),
					srcTMXTile.getTileX() +mapLayer.getX(),
					destTMXTile.getTileY() +mapLayer.getY(),
					srcTMXTile.getTileY() +mapLayer.getY(),
					 EaseExponentialInOut.getInstance())));

			srcBlock.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(WalkThroughConstants.SCALE_DUR, 1, WalkThroughConstants.SCALE_UP), new ScaleModifier(WalkThroughConstants.SCALE_DUR, WalkThroughConstants.SCALE_UP, 1),new MoveModifier(
					0.2f,
					srcTMXTile.getTileX() +mapLayer.getX(),
					destTMXTile.getTileX() +mapLayer.getX(),
					srcTMXTile.getTileY() +mapLayer.getY(),
					destTMXTile.getTileY() +mapLayer.getY(),
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModi,
								IEntity pEntity) {
							mMain.getScene().setEnableTouch(false);
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModi,
								IEntity pEntity) {
							// Stops any remaining modifiers on both blocks before snapping them
							// exactly onto the swapped tiles.
							srcBlock.clearEntityModifiers();
							blockOnDestTile.clearEntityModifiers();
							srcBlock.setPosition(
									destTMXTile.getTileX()+mapLayer.getX(),
									destTMXTile.getTileY()+mapLayer.getY());
							blockOnDestTile.setPosition(
									srcTMXTile.getTileX()+mapLayer.getX(),
									srcTMXTile.getTileY()+mapLayer.getY());
							mapMatrixManager.swapBlocks(srcBlock, blockOnDestTile);
							// Must run before srcBlock's row and column are set to the destination
							// tile on the next line, so the displaced block takes srcBlock's
							// current coordinates.
							blockOnDestTile.setRowsColumns( srcBlock.getRow(),srcBlock.getColumn());
							srcBlock.setRowsColumns(destTMXTile.getTileRow(), destTMXTile.getTileColumn());
							mMain.getScene().setEnableTouch(true);
							srcBlock.setModifierReg(false);
						}}, EaseExponentialInOut.getInstance())));
		}
	}
	/**
	 * Moves are scheduled all at once, and each one waits its total delay on its own. If a gap is
	 * shorter than a move's animation, which is two SCALE_DUR steps plus 0.2 s, the next move
	 * starts while the previous one is still animating.
	 */
	public void startWalkThrough() throws LevelDetailsNotDefinedException, InvalidMovesData {
		int levelNo = mMain.getLevelNo();
		int[][] walkThroughMoves = WalkThroughConstants.getWalkThroughMoves(levelNo);
		float[] walkThroughMovesDur = WalkThroughConstants.getWalkThroughMovesDur(levelNo);
		float delay = 0;
		for (int i = 0; i < walkThroughMoves.length; i++) {
			int[] move = walkThroughMoves[i]; 
			// These are final so the anonymous listener below can capture them; any entries after
			// the fourth in a move are ignored.
			final int srcRow, srcCol, destRow, destCol;
			try {
				srcRow = move[0]; 
				srcCol = move[1];
				destRow = move[2]; 
				destCol = move[3];
			} catch (IndexOutOfBoundsException e) {
				// A move with fewer than four values stops scheduling, but moves already
				// registered before it still run.
				throw new InvalidMovesData("Level "+levelNo+", Move "+i+" walkthrough details have invalid moves data - Index Problem");
			}
			// Move 0 always waits 1 s. Later moves wait the duration at their own index, or 2 s
			// when there is no duration array, after the move before them, so a non-null array
			// must have an entry for every move, and entry 0 is never read. With the default,
			// move 1 runs at 3 s and move 2 at 5 s.
			final float timeDur;
			if(i==0) {
				timeDur = WalkThroughConstants.MOVE_TIME_DIFFERENCE_FOR_FIRST;
			} else if(walkThroughMovesDur == null) {
				timeDur = WalkThroughConstants.DUR;
			} else {
				timeDur = walkThroughMovesDur[i];
			}
			
			// Each move is scheduled on the scene after the waits of all moves up to it
			delay += timeDur;
			mMain.getScene().registerEntityModifier(
					
					new DelayModifier(delay, new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							 
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							// Runs in the scene's update when this move's total delay has elapsed.
							moveOrSwapBlock(srcRow,srcCol,destRow,destCol);

						}
					}));
		}
	}


}
