/*
 * Reads the launcher table from R.array.launchers, where each entry is a set of pipe-separated
 * fields, and checks which launchers' packages are installed.
 */
package com.bralevia.rewun.util;

import android.content.Context;
import android.content.pm.PackageManager;
import com.bralevia.rewun.R;
import java.util.ArrayList;

public class LauncherUtils {

	// R.array.launchers, each split into its fields; with installedOnly, the installed ones.
	public static ArrayList<String[]> getLaunchers(Context context, boolean installedOnly) {
		ArrayList<String[]> launchers = new ArrayList<>();
		for (String launcher : context.getResources().getStringArray(R.array.launchers)) {
			// The pipe is escaped because split takes a regular expression.
			String[] fields = launcher.split("\\|");
			if (!installedOnly || isInstalled(context, fields[1]))
				launchers.add(fields);
		}
		return launchers;
	}

	private static boolean isInstalled(Context context, String packageName) {
		try {
			// A package that is not installed throws NameNotFoundException, which maps to false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean useAlternateFragment(Context context) {
		// True when no launcher in the list is installed.
		return getLaunchers(context, true).isEmpty();
	}
}
