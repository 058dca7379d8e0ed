// Stand-in for the design library's AppBarLayout: a bar that stays expanded; children keep scroll flags.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
	public AppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends LinearLayout.LayoutParams {
		private int scrollFlags;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public void setScrollFlags(int flags) {
			scrollFlags = flags;
		}

		public int getScrollFlags() {
			return scrollFlags;
		}
	}

	public static class Behavior {
		public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
				View target, float velocityX, float velocityY, boolean consumed) {
			// Always reports the fling as not handled, whereas the library's behaviour can animate
			// the bar and return true.
			return false;
		}
	}
}
