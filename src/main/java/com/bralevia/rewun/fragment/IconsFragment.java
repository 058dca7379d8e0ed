/*
 * Shows every icon in a four-column grid, loading the list on the main thread if the background
 * load has not finished; in icon pick mode a tap returns the icon to the caller.
 */
package com.bralevia.rewun.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;
import com.bralevia.rewun.core.icon.*;

public class IconsFragment extends Fragment implements AdapterView.OnItemClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (IconLibrary.icons == null)
			IconLibrary.load(getActivity());
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(4);
		grid.setAdapter(new IconAdapter(getActivity(), IconLibrary.icons));
		grid.setOnItemClickListener(this);
		return grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Outside pick mode a tap does nothing.
		if (IconPickState.active)
			IconResult.deliver(getActivity(), IconLibrary.icons.get(position));
	}
}
