/*
 * Downloads the wallpaper list from the address in R.string.wallpaper_url and keeps its
 * collections in a static list.
 */
package com.bralevia.rewun.core.wallpaper;

import android.content.Context;
import android.util.Log;
import com.bralevia.rewun.R;
import java.net.URL;
import java.util.*;
import org.json.JSONArray;

public class WallpaperCache {

	public static ArrayList<WallpaperCollection> collections;

	// A JSON array of collections, each with items: image addresses relative to the list.
	public static void load(Context context) {
		try {
			URL list = new URL(context.getString(R.string.wallpaper_url));
			Scanner in = new Scanner(list.openStream(), "UTF-8");
			JSONArray json = new JSONArray(in.useDelimiter("\\A").next());
			in.close();
			ArrayList<WallpaperCollection> loaded = new ArrayList<>();
			for (int i = 0; i < json.length(); i++) {
				WallpaperCollection collection = new WallpaperCollection();
				JSONArray items = json.getJSONObject(i).getJSONArray("items");
				for (int j = 0; j < items.length(); j++)
					collection.items.add(new URL(list, items.getString(j)).toString());
				loaded.add(collection);
			}
			collections = loaded;
		} catch (Exception e) {
			// Any failure, whether network, parsing or a missing items key, leaves collections as
			// it was, which is null if it was never loaded.
			Log.w("WallpaperCache", "wallpaper list not loaded", e);
		}
	}
}
