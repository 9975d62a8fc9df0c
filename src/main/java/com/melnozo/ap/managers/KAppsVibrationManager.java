package com.melnozo.ap.managers;

import android.content.Context;
import android.os.Vibrator;

import com.melnozo.ap.MainGameActivity;

public class KAppsVibrationManager
{
	private MainGameActivity mMain;
	private Vibrator mVibrator;

	public KAppsVibrationManager(MainGameActivity pMain)
	{
		this.mMain = pMain;
		// Vibrator calls need the VIBRATE permission in the manifest.
		mVibrator = (Vibrator) mMain.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibrate()
	{
		// short duration by default.
		this.vibrate(300);
	}

	public void vibrate(long milliseconds)
	{
		// Vibrate once for the given duration
		mVibrator.vibrate(milliseconds);
	}

	public void vibrateOnMegaBomb()
	{
		// only vibrate once, this won't repeat
		// three pulses of decreasing length separated by 10 ms gaps.
		mVibrator.vibrate(new long[] { 0, 300, 10, 200, 10, 100 }, -1);
	}

	public void vibrateUsingPattern()
	{
		int dot = 200; // Length of a Morse Code "dot" in milliseconds
		int dash = 500; // Length of a Morse Code "dash" in milliseconds
		int short_gap = 200; // Length of Gap Between dots/dashes
		int medium_gap = 500; // Length of Gap Between Letters
		int long_gap = 1000; // Length of Gap Between Words
		// Even indices are off times, so the final long_gap is 1 s of silence. The whole pattern
		// lasts 5.9 s.
		long[] pattern = {
				0, // Start immediately
				dot, short_gap, dot, short_gap, dot, // s
				medium_gap, dash, short_gap, dash, short_gap, dash, // o
				medium_gap, dot, short_gap, dot, short_gap, dot, // s
				long_gap
		};

		// Only perform this pattern one time (-1 means "do not repeat")
		mVibrator.vibrate(pattern, -1);
	}
}
