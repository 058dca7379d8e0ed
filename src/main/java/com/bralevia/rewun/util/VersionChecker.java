package com.bralevia.rewun.util;

import android.content.*;
import android.content.pm.PackageManager;

public class VersionChecker {

	// Returns the version code the last run stored, 0 on a first run, and stores this one.
	public static int check(Context context, SharedPreferences preferences) {
		// Read before the write below, so the caller gets the old code, or 0 when no code was ever
		// stored.
		int previous = preferences.getInt("version", 0);
		try {
			preferences.edit().putInt("version", context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode).apply();
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return previous;
	}
}
