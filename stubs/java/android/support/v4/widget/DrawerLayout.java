// Stand-in for the support library's DrawerLayout, last child the drawer: a() opens, b() closes, c() is open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private View drawer() {
		return getChildAt(getChildCount() - 1);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		b();
	}

	public void a() {
		drawer().setVisibility(VISIBLE);
	}

	public void b() {
		drawer().setVisibility(GONE);
	}

	public boolean c() {
		return drawer().getVisibility() == VISIBLE;
	}
}
