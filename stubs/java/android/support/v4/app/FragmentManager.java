// Stand-in for the support library's FragmentManager: a() begins a transaction, a(String) finds by tag.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
	final Activity activity;

	public FragmentManager(Activity activity) {
		this.activity = activity;
	}

	public FragmentTransaction a() {
		return new FragmentTransaction(activity.getFragmentManager().beginTransaction());
	}

	public android.app.Fragment a(String tag) {
		return activity.getFragmentManager().findFragmentByTag(tag);
	}
}
