/*
 * A static flag; when it is set, the wallpaper page ends the activity after setting a wallpaper.
 */
package com.bralevia.rewun.core.wallpaper;

public class WallpaperPickState {

	public static boolean active;
}
