// Stand-in for the material dialogs library's themes: a is the light one, b the dark one.
package com.afollestad.materialdialogs;

public class h {
	public static final int a = android.R.style.Theme_Material_Light_Dialog_Alert;
	public static final int b = android.R.style.Theme_Material_Dialog_Alert;
}
