/*
 * Lists launchers by name and starts one on tap; two package-private hooks decide the list and the
 * intent, and AlternateLauncherFragment overrides both.
 */
package com.bralevia.rewun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;
import com.bralevia.rewun.util.LauncherUtils;
import java.util.ArrayList;

public class LauncherFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Kept from onCreateView so that a tapped position maps back to its fields.
	 */
	private ArrayList<String[]> launchers;

	ArrayList<String[]> launchers() {
		return LauncherUtils.getLaunchers(getActivity(), true);
	}

	Intent intent(String[] launcher) {
		// The fields are name, package, action and extra key, so the launcher gets this app's
		// package name under its own key.
		return new Intent(launcher[2]).setPackage(launcher[1]).putExtra(launcher[3], getActivity().getPackageName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		launchers = launchers();
		ArrayList<String> names = new ArrayList<>();
		for (String[] launcher : launchers)
			names.add(launcher[0]);
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(intent(launchers.get(position)));
	}
}
