// Stand-in for the crash reporting service: nothing leaves the machine, a report is logged.
package com.a.a;

public class a_2 {
	public final a_2 c_3 = this;

	public static a_2 d() {
		return new a_2();
	}

	public static void a(Throwable throwable) {
		android.util.Log.e("Crash", "reported", throwable);
	}
}
