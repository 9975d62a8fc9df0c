/*
 * Keeps a 6-row by 9-column grid of Block references, with null for an empty cell and row 5 as the
 * bottom row. It answers occupancy questions such as where a block would fall and whether the cell
 * under it is filled, and it moves, swaps and removes blocks in the grid. It also turns every
 * stored block into a list and positions each one on its tile through MapPlacementManager.
 */
package com.melnozo.ap.managers;

import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.utils.IGameConstants;

import java.util.ArrayList;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTiledMap;

public class MapMatrixManager implements IGameConstants{
	
	/**
	 * Indexed [row][column]; rows 0 to 5 and columns 0 to 8.
	 */
	private Block mBlocksMatrix[][];
	private MainGameActivity mMain;

	public MapMatrixManager(MainGameActivity pMain) {
		mBlocksMatrix = new Block[6][9];
		mMain = pMain;
	}

	public Block[][] getBlocksMatrix() {
		return mBlocksMatrix;
	}

	public void initOrReset(){
		for(int row = 0; row < 6; row++){
			for(int col = 0 ; col < 9; col++ ){
				mBlocksMatrix[row][col] = null;
			}
		}
	}
	
	public void setBlockIntoMatrix(Block pBlock, int row, int col){
		mBlocksMatrix[row][col] = pBlock;
	}

	public boolean checkIsAllMatrixGetEmpty(){
		boolean result = true;
		for(int row = 0; row < 6; row++){
			for(int col = 0 ; col < 9; col++ ){
				if(mBlocksMatrix[row][col] != null){
					result = false;
					return result;
				}
			}
		}
		return result;
	}
	
	/**
	 * Walks rows top to bottom and columns left to right, so the list follows that order; each
	 * block's position comes from the tile at its grid cell.
	 */
	public ArrayList<Block> placeAllBlocksOnMapAndReturnLevelBlocksList(){
		MapPlacementManager placementMngr = mMain.getMapPlacementManager();
		ArrayList<Block> listLevelBlocks = new ArrayList<Block>();
		for(int row = 0; row < 6; row++){
			for(int col = 0 ; col < 9; col++ ){
				if(mBlocksMatrix[row][col] != null){
					mBlocksMatrix[row][col].setPosition(placementMngr.getTileX(col, row), placementMngr.getTileY(col, row));
					listLevelBlocks.add(mBlocksMatrix[row][col]);
				}
			}
		}
		return listLevelBlocks;
	}
	
	/**
	 * Scans down the column from the row below the block. Example for a block at row 2: a block at
	 * row 3 gives null, a first block at row 5 gives the tile at row 4, and an empty column gives
	 * the tile at row 5. A block already at row 5 gives null.
	 */
	public TMXTile getDropTargetTile(int blockRow , int blockCol){
		TMXTile tileDest = null;
		if(blockRow == 5){
			return tileDest;
		}
		TMXTiledMap map = mMain.getMapPlacementManager().getTMXTiledMap();
		TMXLayer mapLayer = map.getTMXLayers().get(0); 
		for(int row = blockRow +1; row < 6; row++){
			if(mBlocksMatrix[row][blockCol] != null){
				// Tile directly below is occupied: no drop possible.
				if(row != blockRow + 1){
					tileDest = mapLayer.getTMXTile(blockCol, row-1);
				}
				return tileDest;
			}
		}
		// Nothing below: drop to the bottom row.
		return mapLayer.getTMXTile(blockCol, 5);
	}
	
	public boolean isBlockBaseFilled(Block pBlock){
		// True for a block on the bottom row, otherwise true only when the cell directly below it
		// holds a block.
		return pBlock.getRow() == 5 ? true : (mBlocksMatrix[pBlock.getRow()+1][pBlock.getColumn()] != null ? true : false);
	}
	
	public void removeBlockFromMatrix(Block block){
		setBlockIntoMatrix(null, block.getRow(), block.getColumn());
	}

	/**
	 * Uses the block's current row and column for the old cell, so these must still be its old
	 * position when this is called; only the grid changes here.
	 */
	public void moveBlock(Block block,TMXTile destTile){
		setBlockIntoMatrix(null, block.getRow(), block.getColumn());
		setBlockIntoMatrix(block, destTile.getTileRow(), destTile.getTileColumn());
	}
	
	public void swapBlocks(Block srcBlock , Block destBlock){
		// Each block's own row and column are read to find the cells, so both must hold their
		// positions from before the swap.
		setBlockIntoMatrix(destBlock, srcBlock.getRow(), srcBlock.getColumn());
		setBlockIntoMatrix(srcBlock, destBlock.getRow(), destBlock.getColumn());
	}

	public Block getBlockOnTile(int mapRow, int mapCol){
		return mBlocksMatrix[mapRow][mapCol];
	}
	
}
