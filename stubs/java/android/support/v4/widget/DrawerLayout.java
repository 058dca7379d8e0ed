// Stand-in for the support library's DrawerLayout: its last child is the drawer.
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
		closeDrawers();
	}

	public void openDrawer() {
		// Shows the drawer at once, whereas the library slides it open.
		drawer().setVisibility(VISIBLE);
	}

	public void closeDrawers() {
		drawer().setVisibility(GONE);
	}

	public boolean isDrawerOpen() {
		return drawer().getVisibility() == VISIBLE;
	}
}
