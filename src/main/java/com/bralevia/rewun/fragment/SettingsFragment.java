/*
 * Shows the settings screen from R.xml.settings, stored in the preferences file named by
 * R.string.theme_title, the same file ThemeUtils reads.
 */
package com.bralevia.rewun.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import com.bralevia.rewun.R;

public class SettingsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(getString(R.string.theme_title));
		addPreferencesFromResource(R.xml.settings);
	}
}
