/*
 * Stores and reads the light or dark choice in the preferences file named by R.string.theme_title,
 * and sets the activity theme from it.
 */
package com.bralevia.rewun.util;

import android.app.Activity;
import android.content.*;
import com.bralevia.rewun.R;

// The theme type, 0 light or 1 dark, is kept as the settings page's "dark" preference.
public class ThemeUtils {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(context.getString(R.string.theme_title), Context.MODE_PRIVATE);
	}

	public static void setThemeType(Context context, int type) {
		preferences(context).edit().putBoolean("dark", type == 1).apply();
	}

	public static int getCurrentTheme(Context context) {
		return preferences(context).getBoolean("dark", false) ? 1 : 0;
	}

	/**
	 * This method and applySettingsTheme only forward, so the main and settings screens share one
	 * theme choice.
	 */
	public static int getThemeMode(Context context) {
		return getCurrentTheme(context);
	}

	public static void applyMainTheme(Activity activity) {
		// Takes effect only if called before the activity's views are made.
		activity.setTheme(getCurrentTheme(activity) == 1 ? R.style.DarkTheme : R.style.LightTheme);
	}

	public static void applySettingsTheme(Activity activity) {
		applyMainTheme(activity);
	}
}
