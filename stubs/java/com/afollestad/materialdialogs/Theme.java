// Stand-in for the material dialogs library's themes.
package com.afollestad.materialdialogs;

public class Theme {
	public static final int LIGHT = android.R.style.Theme_Material_Light_Dialog_Alert;
	public static final int DARK = android.R.style.Theme_Material_Dialog_Alert;
}
