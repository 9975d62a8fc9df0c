/*
 * Draggable grid block on a TMX tile map that the player moves one tile at a time. Touch down
 * shows a blur sprite over the block, and moves track the finger to the block's own tile or an
 * adjacent one as the destination. Release or cancel hides the blur and animates the outcome in
 * onActionUp: an empty tile above gets only a bounce, another empty neighbour gets a slide, and an
 * occupied neighbour is swapped. After a slide or swap finishes, the shared MapMatrixManager and
 * mRow/mColumn are updated; scene touch stays disabled while an animation runs.
 */
package com.melnozo.ap.entities;

import com.altetra.gos.AERAnimatedSprite;
import com.melnozo.ap.MainGameActivity;
import com.melnozo.ap.managers.MapMatrixManager;
import com.melnozo.ap.model.IGameEntity;
import com.melnozo.ap.utils.TFALog;
import com.melnozo.ap.utils.Util;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class Block extends AERAnimatedSprite implements IGameEntity {

	private final MainGameActivity mMain;
	private MapMatrixManager mapMatrixManager;
	/**
	 * True while a modifier registered through registerEntityModifier is active. Further
	 * registrations are silently dropped until clearEntityModifiers or a finished listener resets
	 * it.
	 */
	private boolean isModifierReg = false;
	private TMXLayer mapLayer;
	private int mBlockID;
	/**
	 * Grid position used by isValidTile and the map manager; it is -1 after initOrReset.
	 */
	private int mRow;
	private int mColumn;
	/**
	 * Last valid tile under the finger during a drag. It is null after touch down until a move
	 * lands on the block's own tile or an orthogonal neighbour.
	 */
	private TMXTile mDestTMXTile;

	public Block(float pX, float pY, TiledTextureRegion pTiledTextureRegion, MainGameActivity pMain) {
		super(pX, pY, pTiledTextureRegion, pMain.getVertexBufferObjectManager());
		this.mMain = pMain;
		// Only the first TMX layer is used. Tile coordinates are offset by this layer's X/Y to get
		// scene positions throughout the class.
		mapLayer = mMain.getMapPlacementManager().getTMXTiledMap().getTMXLayers().get(0);
		mapMatrixManager = mMain.getMapMatrixmanager();
		// Registers itself for touches at construction, so the activity's scene must already
		// exist.
		mMain.getScene().registerTouchArea(this);

	}

	/**
	 * Returns the block to an unplaced state. setBlockData must run before any touch, because
	 * isValidTile compares against mRow/mColumn.
	 */
	public void initOrReset() {
		isModifierReg = false;
		mDestTMXTile = null;
		mBlockID = -1;
		mRow = -1;
		mColumn = -1;
	}

	public void setBlockData(int pBlockId, int pRow, int pCol) {
		mBlockID = pBlockId;
		// The block id doubles as the sprite frame index.
		setCurrentTileIndex(pBlockId);

		mRow = pRow;
		mColumn = pCol;
	}

	/**
	 * Changes only the grid position, not the frame; the swap uses this to move the other block's
	 * coordinates.
	 */
	public void setRowsColumns(int pRow, int pCol) {
		mRow = pRow;
		mColumn = pCol;
	}

	public int getBlockID() {
		return mBlockID;
	}

	public int getRow() {
		return mRow;
	}

	public int getColumn() {
		return mColumn;
	}

	public void setModifierReg(boolean pValue) {
		isModifierReg = pValue;
	}

	public boolean isModifierReg() {
		return isModifierReg;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean result = false;

		// If Entity is not visible simply return.
		if (mVisible) {

			// Walkthrough mode and disabled scene touch consume the event (returning true) without
			// moving anything.
			if (mMain.isWalkThroughMode()) {

				result = true;

			} else if (!mMain.getScene().isAllowToTouch()) {

				result = true;

			} else {

				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_DOWN:// = 0;

					// Clears any earlier destination, so a tap with no move does nothing on
					// release.
					mDestTMXTile = null;

					//Set this block ID and position to BlurBlock
					mMain.getEntityManager().mBlurBlockSprite.setPosition(getX(), getY());
					mMain.getEntityManager().mBlurBlockSprite.setCurrentTileIndex(getCurrentTileIndex());

					mMain.getEntityManager().mBlurBlockSprite.setVisible(true);

					result = true;

					break;
				case TouchEvent.ACTION_MOVE:// = 2;
					// Passes scene coordinates, which getTMXTileAt expects.
					onActionMove(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());

					result = true;

					break;
				case TouchEvent.ACTION_UP:// = 1;
				// Cancel is handled like release, so an interrupted drag still commits to the last
				// valid tile.
				case TouchEvent.ACTION_CANCEL:// = 3;

					//Now hide the blur block
					mMain.getEntityManager().mBlurBlockSprite.setVisible(false);
					onActionUp();
					TFALog.i("Block->onAreaTouched()->ACTION_UP");

					result = true;

					break;
				default:
					TFALog.i("Block->onAreaTouched()->default");
					break;
				}

			}

		}
		return result;
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {

		// Ignores the modifier when one is already registered, so a block cannot get overlapping
		// animations.
		if (!isModifierReg()) {
			setModifierReg(true);
			super.registerEntityModifier(pEntityModifier);
		}
	}

	public void clearEntityModifiers() {
		super.clearEntityModifiers();
		setModifierReg(false);
	}

	public void onActionUp() {
		// Acts only when a move set a destination and it differs from the block's own tile.
		if (mDestTMXTile != null && !isOnSameTile()) {// If different tiles are touched
			final Block blockOnDestTile = mapMatrixManager.getBlockOnTile(mDestTMXTile.getTileRow(), mDestTMXTile.getTileColumn());

			if (blockOnDestTile == null) {// If Block is not present on that tile.
				// a) Given Tile should be on Top of Source Tile.

				if (mDestTMXTile.getTileRow() == mRow - 1 && mDestTMXTile.getTileColumn() == mColumn) {

					// Bounce case: the block rises to the empty tile above and falls back. The map
					// and mRow/mColumn stay unchanged, and the early return also skips the move
					// count and sound.
					final TMXTile srcTile = mapLayer.getTMXTile(mColumn, mRow);

					// Move up and then bounce back
					registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.2f, srcTile.getTileY() + mapLayer.getY(), mDestTMXTile.getTileY() + mapLayer.getY(),
							EaseExponentialInOut.getInstance()), new MoveYModifier(1.0f, mDestTMXTile.getTileY() + mapLayer.getY(), srcTile.getTileY() + mapLayer.getY(),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									mMain.getScene().setEnableTouch(false);
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									mMain.getScene().setEnableTouch(true);
									setModifierReg(false);
								}

							}, EaseBounceOut.getInstance())));

					return;
				} else {
					final TMXTile srcTile = mapLayer.getTMXTile(mColumn, mRow);
					// Slide into an empty left, right or bottom neighbour; isValidTile rules out
					// any other tile.
					registerEntityModifier(new MoveModifier(0.2f, srcTile.getTileX() + mapLayer.getX(), mDestTMXTile.getTileX() + mapLayer.getX(),
							srcTile.getTileY() + mapLayer.getY(), mDestTMXTile.getTileY() + mapLayer.getY(), new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									mMain.getScene().setEnableTouch(false);
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									Util.Logger.logInfo("OnActionUp -> Block moved from (" + mRow + "," + mColumn + ")to(" + mDestTMXTile.getTileRow() + "," + mDestTMXTile.getTileColumn() + ")");
									// The map is updated while mRow/mColumn still hold the old
									// position; they are reassigned just after.
									mapMatrixManager.moveBlock(Block.this, mDestTMXTile);
									mRow = mDestTMXTile.getTileRow();
									mColumn = mDestTMXTile.getTileColumn();
									mMain.getScene().setEnableTouch(true);
									setModifierReg(false);

								}

							}, EaseExponentialInOut.getInstance()));
				}

			} else {// Swap Blocks

				final TMXTile srcTile = mapLayer.getTMXTile(mColumn, mRow);

				// Set Z-Index
				setZIndex(1);
				// Puts the dragged block above the other while they cross; sorting scene child 1
				// applies the order.
				blockOnDestTile.setZIndex(0);
				mMain.getScene().getChildByIndex(1).sortChildren();

				MoveModifier otherBlockModifier = new MoveModifier(0.2f, mDestTMXTile.getTileX() + mapLayer.getX(), srcTile.getTileX() + mapLayer.getX(),
						mDestTMXTile.getTileY() + mapLayer.getY(), srcTile.getTileY() + mapLayer.getY(), EaseExponentialInOut.getInstance());

				// This modifier has no listener, so the other block's flag stays set until it is
				// cleared in this block's finish listener.
				blockOnDestTile.registerEntityModifier(otherBlockModifier);

				MoveModifier thisBlockModifier = new MoveModifier(0.2f, srcTile.getTileX() + mapLayer.getX(), mDestTMXTile.getTileX() + mapLayer.getX(),
						srcTile.getTileY() + mapLayer.getY(), mDestTMXTile.getTileY() + mapLayer.getY(), new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								mMain.getScene().setEnableTouch(false);
							}

							@SuppressWarnings("unused")
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Clear the modifier of both Blocks
								Block.this.clearEntityModifiers();
								// Clears both blocks so either can animate again, then snaps both
								// to exact tile positions.
								blockOnDestTile.clearEntityModifiers();

								// Set position to this Block
								setPosition(mDestTMXTile.getTileX() + mapLayer.getX(), mDestTMXTile.getTileY() + mapLayer.getY());

								// Set position to another Block
								blockOnDestTile.setPosition(srcTile.getTileX() + mapLayer.getX(), srcTile.getTileY() + mapLayer.getY());

								TFALog.i("New Swapping Blocks Position = " + getX() + ", " + getY() + " - " + blockOnDestTile.getX() + ", " + blockOnDestTile.getY());

								mapMatrixManager.swapBlocks(Block.this, blockOnDestTile);
								// The other block takes this block's old row and column, so this
								// must happen before mRow/mColumn are overwritten.
								blockOnDestTile.setRowsColumns(mRow, mColumn);

								// Set Row col of this block to dest TMX tile
								mRow = mDestTMXTile.getTileRow();
								mColumn = mDestTMXTile.getTileColumn();

								// Check
								if (Block.this == blockOnDestTile) {
									TFALog.i("Blocks are same");
								}

								if (Block.this.equals(blockOnDestTile)) {
									TFALog.i("Blocks are same");
								}

								mMain.getScene().setEnableTouch(true);
								setModifierReg(false);
							}

						}, EaseExponentialInOut.getInstance());

				registerEntityModifier(thisBlockModifier);
			}

			// Counted for slides and swaps only, as soon as the animation starts rather than when
			// it finishes.
			mMain.getLevelDataManager().doIncrementInUserNoOfMoves();
			mMain.getKAppsSoundManager().playSound("candy_move_final.mp3");

		}

	}

	/**
	 * Example: for a block at (3,2), a finger over tile (2,2) becomes the destination. A finger
	 * over (2,3) is ignored, and the earlier destination and blur position are kept.
	 */
	public void onActionMove(final float pSceneX, final float pSceneY) {
		// Here TMX Tile at (x, y) is fetched
		// and Block will be moved accordingly
		TMXTile tmxTile = mapLayer.getTMXTileAt(pSceneX, pSceneY);

		if (tmxTile != null && isValidTile(tmxTile)) {
			mDestTMXTile = tmxTile;

			//Move the Blur Block accordingly
			mMain.getEntityManager().mBlurBlockSprite.setPosition(tmxTile.getTileX() + mapLayer.getX(), tmxTile.getTileY() + mapLayer.getY());
		}

	}

	/**
	 * Needs mDestTMXTile to be non-null; onActionUp checks this before calling.
	 */
	public boolean isOnSameTile() {
		if (mDestTMXTile.getTileRow() == mRow && mDestTMXTile.getTileColumn() == mColumn) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Accepts the block's own tile and its four orthogonal neighbours; diagonals are rejected. For
	 * a block at (3,2), (4,2) passes and (4,3) fails.
	 */
	public boolean isValidTile(TMXTile pTMXTile) {
		int lTileRow = pTMXTile.getTileRow();
		int lTileColumn = pTMXTile.getTileColumn();

		if (lTileRow == mRow && lTileColumn == mColumn) {
			return true;
		} else if (lTileRow == mRow - 1 && lTileColumn == mColumn) {// top
			return true;
		} else if (lTileRow == mRow && lTileColumn == mColumn - 1) {// left
			return true;
		} else if (lTileRow == mRow && lTileColumn == mColumn + 1) {// right
			return true;
		} else if (lTileRow == mRow + 1 && lTileColumn == mColumn) {// bottom
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Same as the base setPosition, with the new coordinates and block id logged.
	 */
	@Override
	public void setPosition(float pX, float pY) {
		super.setPosition(pX, pY);
		TFALog.i("Block new Position = " + pX + ", " + pY + " - " + mBlockID);
	}
}
