/*
 * Holds one analytics tracker, made once when the class loads, and returns that same tracker for
 * whatever target is asked for.
 */
package com.bralevia.rewun;

import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTrackers {

	public enum Target {
		APP
	}

	private static final AnalyticsTrackers instance = new AnalyticsTrackers();
	private final Tracker appTracker = new Tracker();

	public static AnalyticsTrackers getInstance() {
		return instance;
	}

	public Tracker get(Target target) {
		return appTracker;
	}
}
