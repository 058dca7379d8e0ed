/*
 * A static flag, shared app-wide, that makes a tap on the icon page return that icon.
 */
package com.bralevia.rewun.core.icon;

public class IconPickState {

	public static boolean active;

	public static void setActive(boolean active) {
		IconPickState.active = active;
	}
}
