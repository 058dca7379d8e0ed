/*
 * Builds the home page as one TextView: the app name, then an empty line, then the welcome text.
 */
package com.bralevia.rewun.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;
import com.bralevia.rewun.R;

public class HomeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.home_welcome));
		return text;
	}
}
