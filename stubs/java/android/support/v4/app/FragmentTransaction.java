// Stand-in for the support library's FragmentTransaction: replace() puts the page into content_frame.
package android.support.v4.app;

public class FragmentTransaction {
	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public FragmentTransaction disallowAddToBackStack() {
		transaction.disallowAddToBackStack();
		return this;
	}

	public FragmentTransaction replace(Fragment fragment, String tag) {
		// The container is always content_frame, where the library's replace takes the container
		// id.
		transaction.replace(com.bralevia.rewun.R.id.content_frame, fragment, tag);
		return this;
	}

	public int commit() {
		return transaction.commit();
	}

	public int commitAllowingStateLoss() {
		return transaction.commitAllowingStateLoss();
	}
}
