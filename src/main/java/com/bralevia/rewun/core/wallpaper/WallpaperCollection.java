/*
 * A collection's image addresses, in list order; the class is Serializable.
 */
package com.bralevia.rewun.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperCollection implements Serializable {

	public ArrayList<String> items = new ArrayList<>();
}
