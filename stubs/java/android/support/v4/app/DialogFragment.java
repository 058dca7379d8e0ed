// Stand-in for the support library's DialogFragment: a platform dialog fragment.
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {
	public void show(FragmentManager manager, String tag) {
		show(manager.activity.getFragmentManager(), tag);
	}
}
