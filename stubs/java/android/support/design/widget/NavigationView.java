// Stand-in for the design library's NavigationView: a row for each item of its app:menu resource.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class NavigationView extends LinearLayout implements View.OnClickListener {
	private final Menu menu;
	private OnNavigationItemSelectedListener listener;

	public interface OnNavigationItemSelectedListener {
		boolean onNavigationItemSelected(MenuItem item);
	}

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		menu = new PopupMenu(context, this).getMenu();
		new MenuInflater(context).inflate(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "menu", 0), menu);
		for (int i = 0; i < menu.size(); i++) {
			CheckedTextView row = new CheckedTextView(context);
			row.setText(menu.getItem(i).getTitle());
			row.setPadding(48, 16, 48, 16);
			row.setOnClickListener(this);
			addView(row);
		}
	}

	public Menu getMenu() {
		return menu;
	}

	public void setItemTextColor(ColorStateList textColor) {
		for (int i = 0; i < getChildCount(); i++)
			((CheckedTextView) getChildAt(i)).setTextColor(textColor);
	}

	/**
	 * An empty body here, whereas the library tints the item icons with this list.
	 */
	public void setItemIconTintList(ColorStateList tint) {
	}

	public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
		this.listener = listener;
	}

	public void setCheckedItem(int id) {
		menu.findItem(id).setChecked(true);
	}

	@Override
	public void onClick(View row) {
		// No null check on the listener, unlike the library, which skips the call when none is
		// set.
		listener.onNavigationItemSelected(menu.getItem(indexOfChild(row)));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (int i = 0; i < getChildCount(); i++)
			((CheckedTextView) getChildAt(i)).setChecked(menu.getItem(i).isChecked());
		super.dispatchDraw(canvas);
	}
}
