// Stand-in for the Google Mobile Ads SDK banner sizes: named constants only.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize("BANNER");
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String mName;

	private AdSize(String name) {
		mName = name;
	}

	@Override
	public String toString() {
		return mName;
	}
}
