// Stand-in for the analytics service's hit builders: an event's category, action and label.
package com.google.android.gms.analytics;

import java.util.*;

public class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> hit = new TreeMap<>();

		public EventBuilder(String category, String action) {
			hit.put("&ec", category);
			hit.put("&ea", action);
		}

		public EventBuilder setLabel(String label) {
			hit.put("&el", label);
			return this;
		}

		public Map<String, String> build() {
			return hit;
		}
	}
}
