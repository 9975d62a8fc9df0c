package com.melnozo.ap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quarolin.candyboom.R;
import com.melnozo.ap.bo.LevelInfo.LEVEL_STATUS;
import com.melnozo.ap.entities.Block;
import com.melnozo.ap.managers.DBManager;

import java.time.Duration;

import org.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A level of the game screen started as the app starts it, driven by touches on its render view
 * and by engine time.
 */
final class GameRun {

	final MainGameActivity activity;
	private final View mView;

	GameRun(int pLevelNo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainGameActivity.class);
		intent.putExtra(MainGameActivity.EXTRA_LEVEL_NO, pLevelNo);
		intent.putExtra(MainGameActivity.EXTRA_IS_WALKTHROUGH, false);
		activity = Robolectric.buildActivity(MainGameActivity.class, intent).setup().get();
		mView = activity.findViewById(R.id.render_surface_view);
	}

	void idle(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** Sends one touch at camera point (x, y). */
	void touch(int pAction, float pX, float pY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * mView.getWidth() / 1728f, pY * mView.getHeight() / 1080f, 0);
		mView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags the block on tile (row, col) to tile (row2, col2) without letting engine time pass. */
	void drag(int pRow, int pCol, int pRow2, int pCol2) {
		touch(MotionEvent.ACTION_DOWN, tileX(pCol) + 80, tileY(pRow) + 80);
		touch(MotionEvent.ACTION_MOVE, tileX(pCol2) + 80, tileY(pRow2) + 80);
		touch(MotionEvent.ACTION_UP, tileX(pCol2) + 80, tileY(pRow2) + 80);
	}

	/** Drags, then lets the move, falls and blasts finish. */
	void move(int pRow, int pCol, int pRow2, int pCol2) {
		drag(pRow, pCol, pRow2, pCol2);
		idle(2000);
	}

	void tap(RectangularShape pButton) {
		float x = pButton.getX() + pButton.getWidth() / 2;
		float y = pButton.getY() + pButton.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(100);
	}

	Block at(int pRow, int pCol) {
		return activity.getMapMatrixmanager().getBlockOnTile(pRow, pCol);
	}

	int moves() {
		return activity.getLevelDataManager().getUserNoOfMoves();
	}

	static LEVEL_STATUS status(int pLevelNo) {
		DBManager db = new DBManager(RuntimeEnvironment.getApplication());
		try {
			return db.getLevelInfoByLevelNo(pLevelNo).getStatus();
		} finally {
			db.close();
		}
	}

	static void store(int pLevelNo, LEVEL_STATUS pStatus) {
		DBManager db = new DBManager(RuntimeEnvironment.getApplication());
		db.updateRow(pLevelNo, pStatus);
		db.close();
	}

	/** Clicks a button of the dialog shown last. */
	static void click(int pId) {
		shown(pId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static float tileX(int pCol) {
		return 144 + 160 * pCol;
	}

	static float tileY(int pRow) {
		return 120 + 160 * pRow;
	}

	/** A view of the dialog shown last, by id. */
	static View shown(int pId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(pId);
	}
}
