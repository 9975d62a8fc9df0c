// Stand-in for the Google Analytics (gms) logger: only the log level can be set.
package com.google.android.gms.analytics;

public interface Logger {

	void setLogLevel(int level);
}
