/*
 * Shows each drawable id of a list as one image in an adapter view.
 */
package com.bralevia.rewun.core.icon;

import android.content.Context;
import android.view.*;
import android.widget.*;
import java.util.List;

public class IconAdapter extends ArrayAdapter<Integer> {

	public IconAdapter(Context context, List<Integer> icons) {
		super(context, 0, icons);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call makes a new view; convertView is never reused.
		ImageView image = new ImageView(getContext());
		image.setImageResource(getItem(position));
		return image;
	}
}
