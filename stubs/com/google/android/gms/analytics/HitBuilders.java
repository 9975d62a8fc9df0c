// Stand-in for the Google Analytics (gms) hit builders: each builds a plain map of fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	/**
	 * These plain key names differ from the real Analytics builders, which use parameter keys such
	 * as &t.
	 */
	private static final String KEY_HIT_TYPE = "hitType";
	private static final String KEY_CATEGORY = "category";
	private static final String KEY_ACTION = "action";
	private static final String KEY_LABEL = "label";

	public static class AppViewBuilder {

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put(KEY_HIT_TYPE, "screenview");
			return hit;
		}
	}

	public static class EventBuilder {

		private final Map<String, String> mHit = new HashMap<String, String>();

		public EventBuilder() {
			mHit.put(KEY_HIT_TYPE, "event");
		}

		public EventBuilder setCategory(String category) {
			mHit.put(KEY_CATEGORY, category);
			return this;
		}

		public EventBuilder setAction(String action) {
			mHit.put(KEY_ACTION, action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			mHit.put(KEY_LABEL, label);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(mHit);
		}
	}
}
