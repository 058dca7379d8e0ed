// Stand-in for the analytics service's Tracker: a hit is logged with the fields set before.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.*;

public class Tracker {
	private final Map<String, String> fields = new TreeMap<>();

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new TreeMap<>(fields);
		sent.putAll(hit);
		Log.i("Tracker", sent.toString());
	}
}
