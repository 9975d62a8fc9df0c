// Stand-in for the AndEngine GLES2 engine: an Activity that owns an Engine and runs the game life cycle.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreationPosted;
	private boolean mGameCreated;
	private boolean mResumed;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	protected abstract void onSetContentView();

	@Override
	protected synchronized void onResume() {
		super.onResume();
		mResumed = true;
		if (!mGameCreationPosted) {
			// The surface counts as ready once onCreate has returned and the activity resumed.
			mGameCreationPosted = true;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					onCreateGame();
				}
			});
		} else if (mGameCreated) {
			resumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		if (mGameCreated) {
			onPauseGame();
		}
		mEngine.stop();
	}

	private void resumeGame() {
		mEngine.start();
		onResumeGame();
	}

	private void onCreateGame() {
		call(() -> onCreateResources(() -> call(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			call(() -> onPopulateScene(pScene, () -> {
				mGameCreated = true;
				if (mResumed) {
					resumeGame();
				}
			}));
		}))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void call(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Empty in this stub; AndEngine's own onResumeGame starts the engine, which resumeGame does
	 * here instead.
	 */
	@Override
	public void onResumeGame() {
	}

	/**
	 * Empty too; in AndEngine this stops the engine, which onPause does here whether or not it is
	 * overridden.
	 */
	@Override
	public void onPauseGame() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}
}
