// Stand-in for the support library's FragmentManager: the platform one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
	final Activity activity;

	public FragmentManager(Activity activity) {
		this.activity = activity;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(activity.getFragmentManager().beginTransaction());
	}

	/**
	 * Returns a platform Fragment, not the library's type.
	 */
	public android.app.Fragment findFragmentByTag(String tag) {
		return activity.getFragmentManager().findFragmentByTag(tag);
	}
}
