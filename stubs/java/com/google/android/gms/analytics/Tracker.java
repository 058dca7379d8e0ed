// Stand-in for the analytics service's Tracker: a(String, String) sets a field, a(Map) logs a hit.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.*;

public class Tracker {
	private final Map<String, String> fields = new TreeMap<>();

	public void a(String key, String value) {
		fields.put(key, value);
	}

	public void a(Map<String, String> hit) {
		Map<String, String> sent = new TreeMap<>(fields);
		sent.putAll(hit);
		Log.i("Tracker", sent.toString());
	}
}
