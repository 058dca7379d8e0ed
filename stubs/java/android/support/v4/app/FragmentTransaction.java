// Stand-in for the support library's FragmentTransaction: b() replaces the page, a() no back stack, d() commits, e() allows state loss.
package android.support.v4.app;

public class FragmentTransaction {
	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public FragmentTransaction a() {
		transaction.disallowAddToBackStack();
		return this;
	}

	public FragmentTransaction b(Fragment fragment, String tag) {
		transaction.replace(com.bralevia.rewun.R.id.content_frame, fragment, tag);
		return this;
	}

	public int d() {
		return transaction.commit();
	}

	public int e() {
		return transaction.commitAllowingStateLoss();
	}
}
