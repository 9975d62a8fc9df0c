/*
 * Holds hard-coded walkthrough data keyed by level number. getWalkThroughMoves returns the moves
 * as rows of four ints for levels 1 to 100, and getWalkThroughMovesDur returns per-move durations
 * for only some of those levels. Wherever a duration array exists, its length equals the number of
 * move rows for the same level, so a caller can index both with the same move position. Levels
 * without durations get null from getWalkThroughMovesDur, while any level outside 1 to 100 makes
 * getWalkThroughMoves throw.
 */
package com.melnozo.ap.utils;

import com.melnozo.ap.bo.exception.LevelDetailsNotDefinedException;

/**
 * All members are static, so the tables are read straight from the class.
 */
public class WalkThroughConstants
{
	
	public final static float MOVE_TIME_DIFFERENCE_FOR_FIRST = 1f;
	/**
	 * Every duration array below starts with DUR and builds its later entries by adding to it, so
	 * changing DUR shifts every entry of every level at once.
	 */
	public final static float DUR =2f;
	public final static float SCALE_UP = 1.3f;
	public final static float SCALE_DUR = 0.2f;

	/**
	 * Picks a duration array by level through the switch. Each entry is the duration for the move
	 * row at the same index in getWalkThroughMoves. For level 56 this gives {2, 3, 4.5}.
	 */
	public static float[] getWalkThroughMovesDur(int actualLevel)
	{
		// Stays null for any level without a case below, which includes most levels from 1 to 100.
		// Callers must check for null before indexing.
		float[] times = null;
		switch (actualLevel)
		{
		// Level 22 has three move rows, so it gets three entries: {2, 2, 3}.
		case 22:
			times = new float[] { DUR, DUR, DUR+1 };
			break;
		case 24:
			times = new float[] { DUR, DUR, DUR+1 };
			break;
		case 26:
			times = new float[] { DUR, DUR, DUR+1 };
			break;

		case 27:
			times = new float[] { DUR, DUR, DUR+1.5f };
			break;
		case 28:
			times = new float[] { DUR, DUR, DUR+1.5f };
			break;

		case 29:
			times = new float[] { DUR, DUR, DUR+1.5f };
			break;
		case 30:
			times = new float[] { DUR, DUR, DUR+1.5f };
			break;

		// Level 48 has only two move rows, so its array has two entries: {2, 2.5}.
		case 48:
			times = new float[] { DUR, DUR+0.5f };
			break;
		case 50:
			times = new float[] { DUR, DUR+1 };
			break;

		case 51:
			times = new float[] { DUR, DUR+0.5f, DUR+1 };
			break;
		case 52:
			times = new float[] { DUR, DUR+0.5f, DUR+1 };
			break;

		case 53:
			times = new float[] { DUR, DUR+1, DUR+1 };
			break;
		case 54:
			times = new float[] { DUR, DUR+1, DUR+1 };
			break;

		case 55:
			times = new float[] { DUR, DUR+1, DUR+1 };
			break;
		// DUR+2.5 gives 4.5, the longest single entry in this table.
		case 56:
			times = new float[] { DUR, DUR+1, DUR+2.5f };
			break;
		case 57:
			times = new float[] { DUR, DUR+1, DUR+1 };
			break;
		case 58:
			times = new float[] { DUR, DUR+1, DUR+1 };
			break;
		case 78:
			times = new float[] { DUR, DUR+1 };
			break;

		case 83:
			times = new float[] { DUR, DUR, DUR+1 };
			break;

		case 95:
			times = new float[] { DUR, DUR+1, DUR+1.5f };
			break;

		case 96:
			times = new float[] { DUR, DUR, DUR+1 };
			break;

		}

		// A new array is built on every call, so a caller that alters the result does not change
		// later lookups.
		return times;

	}

	/**
	 * Returns one int[4] per move for the given level, with one to four rows depending on the
	 * level. Unlike the duration lookup, an undefined level throws instead of returning null. A
	 * fresh array is built on each call.
	 */
	public static int[][] getWalkThroughMoves(int actualLevel)
			throws LevelDetailsNotDefinedException
	{
		switch (actualLevel)
		{
		// Levels 1 to 10 each have a single move row.
		case 1:
			return new int[][] { { 5, 5, 5, 4 } };

		case 2:

			return new int[][] { { 4, 3, 4, 4 } };

		case 3:
			return new int[][] { { 4, 4, 5, 4 } };

		case 4:
			return new int[][] { { 4, 4, 4, 5 } };

		case 5:
			return new int[][] { { 4, 4, 4, 3 } };

		case 6:
			return new int[][] { { 4, 4, 5, 4 } };

		case 7:
			return new int[][] { { 3, 3, 3, 2 } };

		case 8:
			return new int[][] { { 4, 3, 4, 4 } };

		case 9:
			return new int[][] { { 4, 4, 4, 5 } };

		case 10:
			return new int[][] { { 4, 4, 4, 3 } };
		case 11:
			// Row counts vary by level. For example, levels 11 to 20 have two rows each and levels
			// 21 to 30 have three.
			return new int[][] { { 5, 2, 5, 3 }, { 5, 6, 5, 5 } };
		case 12:
			return new int[][] { { 5, 4, 4, 4 }, { 1, 4, 2, 4 } };
		case 13:
			return new int[][] { { 4, 5, 5, 5 }, { 4, 4, 5, 4 } };
		case 14:
			return new int[][] { { 3, 3, 3, 4 }, { 3, 4, 3, 5 } };
		case 15:
			return new int[][] { { 4, 2, 4, 1 }, { 4, 5, 4, 4 } };
		case 16:
			return new int[][] { { 4, 4, 4, 3 }, { 3, 5, 3, 6 } };
		case 17:
			return new int[][] { { 3, 3, 2, 3 }, { 3, 4, 3, 5 } };
		case 18:
			return new int[][] { { 4, 3, 4, 4 }, { 5, 3, 5, 4 } };
		case 19:
			return new int[][] { { 4, 3, 4, 4 }, { 5, 3, 5, 2 } };
		case 20:
			return new int[][] { { 3, 4, 3, 3 }, { 3, 3, 3, 2 } };
		case 21:
			return new int[][] { { 5, 2, 5, 3 }, { 5, 6, 5, 5 }, { 4, 4, 5, 4 } };
		case 22:
			return new int[][] { { 4, 3, 4, 4 }, { 3, 4, 3, 3 }, { 4, 5, 4, 6 } };
		case 23:
			return new int[][] { { 5, 2, 5, 3 }, { 4, 6, 5, 6 }, { 4, 4, 5, 4 } };
		case 24:
			return new int[][] { { 4, 5, 5, 5 }, { 2, 6, 2, 5 }, { 4, 6, 4, 5 } };
		case 25:
			return new int[][] { { 5, 4, 5, 3 }, { 5, 4, 5, 5 }, { 5, 5, 5, 6 } };
		case 26:
			return new int[][] { { 4, 1, 5, 1 }, { 3, 5, 3, 4 }, { 4, 3, 4, 4 } };
		case 27:
			return new int[][] { { 4, 3, 4, 4 }, { 4, 4, 5, 4 }, { 4, 5, 4, 6 } };
		case 28:
			return new int[][] { { 4, 2, 4, 1 }, { 4, 2, 5, 2 }, { 4, 4, 4, 3 } };
		case 29:
			return new int[][] { { 2, 3, 2, 2 }, { 4, 2, 5, 2 }, { 4, 4, 4, 5 } };
		case 30:
			return new int[][] { { 2, 4, 2, 3 }, { 3, 5, 3, 6 }, { 4, 2, 4, 3 } };
		case 31:
			return new int[][] { { 2, 3, 2, 2 } };
		case 32:
			return new int[][] { { 2, 4, 3, 4 } };
		case 33:
			return new int[][] { { 4, 5, 4, 6 } };
		case 34:
			return new int[][] { { 2, 3, 3, 3 } };
		case 35:
			return new int[][] { { 2, 4, 3, 4 } };
		case 36:
			return new int[][] { { 3, 3, 4, 3 } };
		case 37:
			return new int[][] { { 4, 4, 5, 4 } };
		case 38:
			return new int[][] { { 3, 4, 4, 4 } };
		case 39:
			return new int[][] { { 5, 3, 5, 4 } };
		case 40:
			return new int[][] { { 4, 6, 5, 6 } };
		case 41:
			return new int[][] { { 4, 4, 4, 5 }, { 4, 5, 5, 5 } };
		case 42:
			return new int[][] { { 5, 3, 5, 4 }, { 5, 4, 5, 5 } };
		case 43:
			return new int[][] { { 4, 3, 4, 4 }, { 4, 3, 5, 3 } };
		case 44:
			return new int[][] { { 4, 4, 5, 4 }, { 5, 6, 5, 5 } };
		case 45:
			return new int[][] { { 2, 4, 3, 4 }, { 4, 4, 5, 4 } };
		case 46:
			return new int[][] { { 4, 5, 4, 4 }, { 4, 4, 4, 3 } };
		case 47:
			return new int[][] { { 2, 4, 2, 5 }, { 3, 3, 3, 4 } };
		case 48:
			return new int[][] { { 5, 5, 5, 6 }, { 5, 6, 5, 5 } };
		case 49:
			return new int[][] { { 3, 3, 3, 4 }, { 3, 4, 3, 5 } };
		case 50:
			return new int[][] { { 4, 2, 4, 1 }, { 4, 6, 4, 5 } };
		case 51:
			return new int[][] { { 4, 3, 3, 3 }, { 2, 3, 3, 3 }, { 4, 5, 4, 6 } };
		case 52:
			return new int[][] { { 2, 2, 2, 1 }, { 5, 3, 4, 3 }, { 5, 5, 5, 4 } };
		case 53:
			return new int[][] { { 5, 3, 5, 2 }, { 4, 4, 5, 4 }, { 5, 3, 5, 4 } };
		case 54:
			return new int[][] { { 3, 3, 3, 4 }, { 4, 1, 5, 1 }, { 3, 6, 3, 7 } };
		case 55:
			return new int[][] { { 3, 2, 3, 3 }, { 2, 2, 2, 1 }, { 3, 4, 2, 4 } };
		case 56:
			return new int[][] { { 5, 5, 5, 6 }, { 5, 5, 4, 5 }, { 4, 3, 4, 4 } };
		case 57:
			return new int[][] { { 4, 4, 5, 4 }, { 3, 3, 2, 3 }, { 4, 4, 5, 4 } };
		case 58:
			return new int[][] { { 2, 3, 2, 4 }, { 5, 5, 4, 5 }, { 3, 5, 3, 6 } };
		case 59:
			return new int[][] { { 3, 3, 3, 2 }, { 3, 4, 3, 5 }, { 4, 5, 4, 6 } };
		case 60:
			return new int[][] { { 3, 5, 3, 6 }, { 1, 5, 1, 6 }, { 4, 4, 5, 4 } };
		case 61:
			return new int[][] { { 5, 4, 5, 5 } };
		case 62:
			return new int[][] { { 4, 3, 4, 4 } };
		case 63:
			return new int[][] { { 4, 2, 4, 3 } };
		case 64:
			return new int[][] { { 4, 4, 5, 4 } };
		case 65:
			return new int[][] { { 2, 4, 3, 4 } };
		case 66:
			return new int[][] { { 1, 6, 1, 7 } };
		case 67:
			return new int[][] { { 4, 4, 5, 4 } };
		case 68:
			return new int[][] { { 5, 3, 5, 4 } };
		case 69:
			return new int[][] { { 5, 1, 5, 2 } };
		case 70:
			return new int[][] { { 1, 4, 1, 3 } };
		case 71:
			return new int[][] { { 2, 3, 2, 2 }, { 4, 2, 5, 2 } };
		case 72:
			return new int[][] { { 4, 2, 5, 2 }, { 5, 2, 5, 3 } };
		case 73:
			return new int[][] { { 2, 2, 2, 3 }, { 4, 5, 4, 6 } };
		case 74:
			return new int[][] { { 4, 4, 4, 3 }, { 4, 4, 4, 5 } };
		case 75:
			return new int[][] { { 3, 6, 3, 5 }, { 5, 4, 4, 4 } };
		case 76:
			return new int[][] { { 2, 2, 2, 1 }, { 4, 1, 5, 1 } };
		case 77:
			return new int[][] { { 5, 4, 5, 3 }, { 4, 5, 4, 4 } };
		case 78:
			return new int[][] { { 4, 2, 4, 1 }, { 4, 6, 4, 5 } };
		case 79:
			return new int[][] { { 3, 4, 3, 5 }, { 4, 4, 5, 4 } };
		case 80:
			return new int[][] { { 3, 2, 3, 3 }, { 5, 2, 5, 1 } };
		case 81:
			return new int[][] { { 2, 4, 2, 5 }, { 5, 4, 5, 5 }, { 4, 6, 4, 7 } };
		case 82:
			return new int[][] { { 3, 2, 3, 3 }, { 3, 6, 3, 5 }, { 4, 4, 5, 4 } };
		case 83:
			return new int[][] { { 3, 2, 3, 3 }, { 3, 5, 3, 6 }, { 4, 3, 4, 2 } };
		case 84:
			return new int[][] { { 5, 2, 5, 3 }, { 4, 4, 4, 5 }, { 3, 4, 3, 5 } };
		case 85:
			return new int[][] { { 4, 5, 4, 6 }, { 3, 4, 3, 3 }, { 5, 6, 4, 6 } };
		case 86:
			return new int[][] { { 5, 4, 5, 5 }, { 3, 3, 3, 4 }, { 4, 4, 5, 4 } };
		case 87:
			return new int[][] { { 5, 5, 5, 4 }, { 5, 4, 5, 3 }, { 4, 5, 4, 4 } };
		case 88:
			// Values across the whole table range from 0 to 7. Level 88 is one of the few with a
			// 0.
			return new int[][] { { 0, 4, 0, 5 }, { 4, 4, 5, 4 }, { 1, 5, 1, 6 } };
		case 89:
			return new int[][] { { 4, 4, 3, 4 }, { 4, 3, 5, 3 }, { 3, 3, 3, 2 } };
		case 90:
			return new int[][] { { 4, 5, 4, 4 }, { 4, 6, 4, 5 }, { 5, 5, 5, 4 } };
		case 91:
			return new int[][] { { 4, 4, 4, 5 }, { 5, 3, 5, 2 } };
		case 92:
			return new int[][] { { 3, 4, 3, 5 }, { 5, 6, 5, 7 } };
		case 93:
			return new int[][] { { 5, 4, 5, 3 }, { 5, 4, 5, 5 } };
		case 94:
			return new int[][] { { 4, 3, 3, 3 }, { 4, 4, 4, 3 } };
		case 95:
			return new int[][] { { 4, 5, 4, 6 }, { 5, 1, 5, 2 }, { 4, 3, 4, 4 } };
		case 96:
			return new int[][] { { 1, 4, 1, 5 }, { 5, 5, 5, 6 }, { 4, 4, 5, 4 } };
		case 97:
			return new int[][] { { 0, 3, 1, 3 }, { 2, 2, 2, 3 }, { 2, 2, 2, 1 } };
		case 98:
			// Levels 98 to 100 are the only ones with four move rows. Code that handles at most
			// three rows would drop their last move.
			return new int[][] { { 0, 4, 0, 5 }, { 2, 2, 2, 3 }, { 5, 2, 4, 2 },
					{ 5, 5, 5, 4 } };
		case 99:
			return new int[][] { { 4, 2, 5, 2 }, { 3, 3, 4, 3 }, { 5, 5, 5, 4 },
					{ 3, 5, 3, 4 } };
		case 100:
			return new int[][] { { 1, 4, 1, 5 }, { 4, 3, 4, 4 }, { 4, 4, 5, 4 },
					{ 3, 3, 3, 4 } };
		// Any level outside 1 to 100, including 0 and negative numbers, ends up here. The caller
		// has to catch LevelDetailsNotDefinedException rather than test for null.
		default:
			throw new LevelDetailsNotDefinedException(
					"Level " + actualLevel
							+ " walkthrough details are not defined");
		}
	}
}
