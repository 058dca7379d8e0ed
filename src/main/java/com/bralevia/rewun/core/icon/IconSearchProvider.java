/*
 * Answers queries with icon names from the icon list, loading the list on the spot if the
 * background load has not finished yet; insert, delete and update change nothing.
 */
package com.bralevia.rewun.core.icon;

import android.content.*;
import android.database.*;
import android.net.Uri;

// Icon names for search_suggest_query/QUERY, each pointing back here at icon/NAME.
public class IconSearchProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "suggest_text_1", "suggest_icon_1", "suggest_intent_data"});
		// The first path segment picks the mode: search_suggest_query matches names that contain
		// the last segment, and any other path needs an exact name, so search_suggest_query/clo
		// finds clock while icon/clock finds only clock.
		boolean suggest = uri.getPathSegments().get(0).equals("search_suggest_query");
		if (IconLibrary.icons == null)
			IconLibrary.load(getContext());
		for (int id : IconLibrary.icons) {
			String name = getContext().getResources().getResourceEntryName(id);
			if (suggest ? name.contains(uri.getLastPathSegment()) : name.equals(uri.getLastPathSegment()))
				cursor.addRow(new Object[]{id, name, id, "content://" + uri.getAuthority() + "/icon/" + name});
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
