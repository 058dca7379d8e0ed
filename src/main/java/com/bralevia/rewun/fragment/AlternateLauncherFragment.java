/*
 * Lists every launcher in the resource array, installed or not, and a tap opens the Play Store
 * page for the package in field 1.
 */
package com.bralevia.rewun.fragment;

import android.content.Intent;
import android.net.Uri;
import com.bralevia.rewun.util.LauncherUtils;
import java.util.ArrayList;

public class AlternateLauncherFragment extends LauncherFragment {

	@Override
	ArrayList<String[]> launchers() {
		return LauncherUtils.getLaunchers(getActivity(), false);
	}

	@Override
	Intent intent(String[] launcher) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + launcher[1]));
	}
}
