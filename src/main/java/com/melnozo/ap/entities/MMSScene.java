package com.melnozo.ap.entities;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.managers.KAppsSoundManager;
import com.melnozo.ap.managers.LevelDataManager;
import com.melnozo.ap.managers.MapMatrixManager;
import com.melnozo.ap.managers.TFATextureManager;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.util.modifier.IModifier;

/**
 * The level scene. Its update runs the board rules: a block with nothing below falls, three or more
 * blocks of one id in a row or column explode once nothing moves, and the level completes when every
 * level block has exploded.
 */
public class MMSScene extends Scene {

	private static final float FALL_DURATION = 0.15f;
	private static final float BLAST_FRAME_DURATION = 0.1f;

	private final MainGameActivity mMain;
	private boolean mAllowToTouch = true;
	private boolean mBusy = false;
	private final ArrayList<BlockBlast> mBlasts = new ArrayList<BlockBlast>();
	private final ArrayList<Float> mBlastTimes = new ArrayList<Float>();

	public MMSScene(MainGameActivity pMain) {
		mMain = pMain;
	}

	public void setEnableTouch(boolean pEnable) {
		mAllowToTouch = pEnable;
	}

	public boolean isAllowToTouch() {
		return mAllowToTouch;
	}

	/**
	 * Drops what the last level left running: walkthrough moves still waiting, the level-complete
	 * delay and blasts. Touch is enabled again.
	 */
	public void initOrReset() {
		clearEntityModifiers();
		for (BlockBlast blast : mBlasts) {
			blast.makeObjectFreeWithAllModifiers();
		}
		mBlasts.clear();
		mBlastTimes.clear();
		mBusy = false;
		setEnableTouch(true);
	}

	public void setFieldsAndStartManageUpdate() {
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				manageUpdate(pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
	}

	private void manageUpdate(float pSecondsElapsed) {
		LevelDataManager levelDataManager = mMain.getLevelDataManager();
		ArrayList<Block> blocks = levelDataManager.getLevelBlocksList();
		// A level without blocks (no level file) never completes.
		if (blocks == null || blocks.isEmpty()) {
			return;
		}
		updateBlasts(pSecondsElapsed);
		levelDataManager.placeBlockOnMapIfGotMissed();

		boolean moving = dropUnsupportedBlocks(blocks);
		for (Block block : blocks) {
			moving = moving || (block.isVisible() && block.isModifierReg());
		}
		if (!moving) {
			explodeRuns();
		}

		// No touch while any block moves, bounces or falls, or a blast plays.
		if (moving || !mBlasts.isEmpty()) {
			mBusy = true;
			setEnableTouch(false);
		} else if (mBusy) {
			mBusy = false;
			setEnableTouch(true);
		}

		if (!levelDataManager.isLevelCompleted() && levelDataManager.checkIsAllBlocksGotExplode()) {
			mMain.doLevelComplete();
		}
	}

	/**
	 * Starts a fall for each resting block whose base is empty. The matrix cell and the row follow
	 * when it lands. Returns true while any block is falling.
	 */
	private boolean dropUnsupportedBlocks(ArrayList<Block> pBlocks) {
		final MapMatrixManager matrixManager = mMain.getMapMatrixmanager();
		boolean falling = false;
		for (final Block block : pBlocks) {
			if (!block.isVisible()) {
				continue;
			}
			if (block.isModifierReg()) {
				falling = falling || !matrixManager.isBlockBaseFilled(block);
				continue;
			}
			if (matrixManager.isBlockBaseFilled(block)) {
				continue;
			}
			final TMXTile destTile = matrixManager.getDropTargetTile(block.getRow(), block.getColumn());
			if (destTile == null) {
				continue;
			}
			falling = true;
			float destY = mMain.getMapPlacementManager().getTileY(destTile.getTileColumn(), destTile.getTileRow());
			block.registerEntityModifier(new MoveYModifier(FALL_DURATION, block.getY(), destY, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					matrixManager.moveBlock(block, destTile);
					block.setRowsColumns(destTile.getTileRow(), destTile.getTileColumn());
					block.setModifierReg(false);
				}
			}));
		}
		return falling;
	}

	/**
	 * Every block in an unbroken row or column of three or more of one id explodes, all at once.
	 */
	private void explodeRuns() {
		Block[][] matrix = mMain.getMapMatrixmanager().getBlocksMatrix();
		int rows = matrix.length;
		int cols = matrix[0].length;
		boolean[][] marked = new boolean[rows][cols];
		boolean found = false;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				found |= markRun(matrix, marked, row, col, 0, 1);
				found |= markRun(matrix, marked, row, col, 1, 0);
			}
		}
		if (!found) {
			return;
		}
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				if (marked[row][col]) {
					explode(matrix[row][col]);
				}
			}
		}
		mMain.getKAppsSoundManager().playSound(KAppsSoundManager.Sounds.CANDY_BLOW);
	}

	/**
	 * Marks the run that starts at (row, col) in direction (dRow, dCol) when it holds at least three
	 * blocks of the same id.
	 */
	private boolean markRun(Block[][] pMatrix, boolean[][] pMarked, int pRow, int pCol, int pDRow, int pDCol) {
		Block first = pMatrix[pRow][pCol];
		if (first == null) {
			return false;
		}
		int length = 1;
		while (pRow + length * pDRow < pMatrix.length && pCol + length * pDCol < pMatrix[0].length) {
			Block next = pMatrix[pRow + length * pDRow][pCol + length * pDCol];
			if (next == null || next.getBlockID() != first.getBlockID()) {
				break;
			}
			length++;
		}
		if (length < 3) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			pMarked[pRow + i * pDRow][pCol + i * pDCol] = true;
		}
		return true;
	}

	private void explode(Block pBlock) {
		mMain.getMapMatrixmanager().removeBlockFromMatrix(pBlock);
		pBlock.setVisible(false);
		BlockBlast blast = mMain.getEntityManager().getBlocksBlastPool().getNextAvailableObject();
		blast.setPosition(pBlock.getX(), pBlock.getY());
		blast.setCurrentTileIndex(0);
		mBlasts.add(blast);
		mBlastTimes.add(0f);
	}

	/**
	 * Plays each blast's frames in turn and frees it after the last one.
	 */
	private void updateBlasts(float pSecondsElapsed) {
		for (int i = mBlasts.size() - 1; i >= 0; i--) {
			float time = mBlastTimes.get(i) + pSecondsElapsed;
			int frame = (int) (time / BLAST_FRAME_DURATION);
			if (frame >= TFATextureManager.ImagesName.BLOCKS_BLAST_COLS) {
				mBlasts.remove(i).makeObjectFreeWithAllModifiers();
				mBlastTimes.remove(i);
			} else {
				mBlasts.get(i).setCurrentTileIndex(frame);
				mBlastTimes.set(i, time);
			}
		}
	}
}
