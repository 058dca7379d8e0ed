// Stand-in for the design library's Snackbar: the text shows as a toast.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
	public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

	public static Toast make(View view, CharSequence text, int duration) {
		return Toast.makeText(view.getContext(), text, duration);
	}
}
