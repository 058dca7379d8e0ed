// Stand-in for the crash reporting service: nothing leaves the machine, a report is logged.
package com.crashlytics.android;

public class Crashlytics {
	public final Crashlytics core = this;

	public static Crashlytics getInstance() {
		return new Crashlytics();
	}

	public static void logException(Throwable throwable) {
		android.util.Log.e("Crash", "reported", throwable);
	}
}
