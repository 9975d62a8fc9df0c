package com.melnozo.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.quarolin.candyboom.R;
import com.melnozo.ap.entities.Block;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The board as the engine shows it: a level's blocks on their tiles, drags on the render view, and
 * the rules that run on engine time (falls, runs of three exploding).
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	/** Level 16, columns 4-5 of rows 3-5: 2 4 / 2 2 / 4 4. */
	private static final int[][] LEVEL_16 = { { 3, 4, 2 }, { 3, 5, 4 }, { 4, 4, 2 }, { 4, 5, 2 }, { 5, 4, 4 }, { 5, 5, 4 } };

	static void assertOnTile(Block pBlock, int pRow, int pCol) {
		assertTrue(pBlock.isVisible());
		assertEquals(pRow, pBlock.getRow());
		assertEquals(pCol, pBlock.getColumn());
		assertEquals(GameRun.tileX(pCol), pBlock.getX(), 0.01f);
		assertEquals(GameRun.tileY(pRow), pBlock.getY(), 0.01f);
	}

	static void assertLevel16AtStart(GameRun pGame) {
		assertEquals(LEVEL_16.length, pGame.activity.getLevelDataManager().getLevelBlocksList().size());
		for (int[] cell : LEVEL_16) {
			assertEquals(cell[2], pGame.at(cell[0], cell[1]).getBlockID());
			assertOnTile(pGame.at(cell[0], cell[1]), cell[0], cell[1]);
		}
		assertEquals(0, pGame.moves());
	}

	@Test
	public void levelLoadsOntoItsBoardTiles() {
		GameRun game = new GameRun(16);
		assertEquals("Level 16", game.activity.getEntityManager().tvLevelNo.getText().toString());
		assertLevel16AtStart(game);
		game.idle(1000);
		assertLevel16AtStart(game);
	}

	@Test
	public void levelWithoutFileClosesTheScreen() {
		GameRun game = new GameRun(101);
		assertEquals("Unable to open file 101.xml", ShadowToast.getTextOfLatestToast());
		assertTrue(game.activity.isFinishing());
		// A level without blocks never completes.
		game.idle(2000);
		assertFalse(game.activity.getLevelDataManager().isLevelCompleted());
		assertNull(GameRun.shown(R.id.btn_next_level));
	}

	@Test
	public void sidewaysDragIntoEmptyTileMovesTheBlockAndItFallsToRest() {
		GameRun game = new GameRun(16);
		Block dragged = game.at(4, 4);
		Block above = game.at(3, 4);
		game.drag(4, 4, 4, 3);
		assertOnTile(dragged, 4, 4);
		assertEquals(1, game.moves());
		game.idle(1500);
		// Down to the floor, and the block above drops onto the 4 below: pairs 2 2 and 4 4 stay.
		assertOnTile(dragged, 5, 3);
		assertSame(dragged, game.at(5, 3));
		assertOnTile(above, 4, 4);
		assertSame(above, game.at(4, 4));
		assertNull(game.at(3, 4));
		for (Block block : game.activity.getLevelDataManager().getLevelBlocksList()) {
			assertTrue(block.isVisible());
		}
	}

	@Test
	public void downwardDragIntoEmptyTileMovesTheBlockDown() {
		// The slid block is dragged down onto the empty (5,3) as it lands, before it starts to fall.
		GameRun game = new GameRun(16);
		Block dragged = game.at(4, 4);
		game.drag(4, 4, 4, 3);
		do {
			game.idle(16);
		} while (dragged.isModifierReg());
		game.drag(4, 3, 5, 3);
		game.idle(1500);
		assertOnTile(dragged, 5, 3);
		assertSame(dragged, game.at(5, 3));
		assertEquals(2, game.moves());
	}

	@Test
	public void dragOntoNeighbourSwapsTheTwoAndALaterTapRepeatsNoDrag() {
		// Level 12: column 4 holds 3 1 3 1 3 1 from the top; 3 1 1 3 below row 2 makes no run.
		GameRun game = new GameRun(12);
		Block bottom = game.at(5, 4);
		Block upper = game.at(4, 4);
		game.move(5, 4, 4, 4);
		assertOnTile(bottom, 4, 4);
		assertSame(bottom, game.at(4, 4));
		assertOnTile(upper, 5, 4);
		assertSame(upper, game.at(5, 4));
		assertTrue(game.at(3, 4).isVisible());
		assertEquals(1, game.moves());

		game.move(5, 4, 4, 4);
		assertSame(bottom, game.at(5, 4));
		// Tapping the first dragged block, now back where it started, must not swap it again.
		game.touch(MotionEvent.ACTION_DOWN, GameRun.tileX(4) + 80, GameRun.tileY(5) + 80);
		game.touch(MotionEvent.ACTION_UP, GameRun.tileX(4) + 80, GameRun.tileY(5) + 80);
		game.idle(1000);
		assertOnTile(bottom, 5, 4);
		assertOnTile(upper, 4, 4);
		assertEquals(2, game.moves());
	}

	@Test
	public void dragUpIntoEmptyTileBouncesBackAndDragsThatAreNoMovesDoNothing() {
		GameRun game = new GameRun(16);
		Block top = game.at(3, 4);
		game.drag(3, 4, 2, 4);
		game.idle(100);
		assertTrue(top.getY() < GameRun.tileY(3));
		// Touch is off from the start of the bounce: dragging the rising block onto its neighbour
		// moves neither.
		game.drag(3, 4, 3, 5);
		game.idle(200);
		// Touch waits while it comes back: this swap is refused.
		game.drag(4, 5, 5, 5);
		game.idle(1500);
		// A diagonal target is no move either.
		game.drag(3, 5, 4, 4);
		game.idle(1000);
		assertLevel16AtStart(game);
	}

	@Test
	public void threeInARowAndThreeInAColumnExplodeTogether() {
		// Level 2: the 1 slid to (4,4) drops beside 1 1 on the floor; the 4 4 above drop onto the 4.
		GameRun game = new GameRun(2);
		game.drag(4, 3, 4, 4);
		game.idle(1500);
		for (Block block : game.activity.getLevelDataManager().getLevelBlocksList()) {
			assertFalse(block.isVisible());
		}
		assertTrue(game.activity.getMapMatrixmanager().checkIsAllMatrixGetEmpty());
	}

	@Test
	public void blocksThatFallAfterABlastExplodeInTheirTurn() {
		// Level 6: column 4 holds 0 0 3 3 0 3; the swap makes 3 3 3 explode, then 0 0 fall onto 0.
		GameRun game = new GameRun(6);
		Block[] threes = { game.at(2, 4), game.at(3, 4), game.at(5, 4) };
		Block top = game.at(0, 4);
		game.drag(4, 4, 5, 4);
		game.idle(500);
		for (Block three : threes) {
			assertFalse(three.isVisible());
		}
		assertTrue(top.isVisible());
		game.idle(1500);
		for (Block block : game.activity.getLevelDataManager().getLevelBlocksList()) {
			assertFalse(block.isVisible());
		}
	}
}
