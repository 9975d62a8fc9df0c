// Stand-in for the StartApp rewarded video listener.
package com.startapp.android.publish.video;

public interface VideoListener {

	void onVideoCompleted();
}
