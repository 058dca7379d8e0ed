/*
 * Fills a grid with the icon list without blocking the main thread: it loads the list in the
 * background if it is still null, then sets the adapter on the main thread.
 */
package com.bralevia.rewun.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.GridView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralevia.rewun.core.icon.*;
import java.util.ArrayList;

public class ChangelogIconTask extends AsyncTask<Void, Void, ArrayList<Integer>> {

	/**
	 * Must be set before execute, because it is the context both for loading and for the adapter.
	 */
	public Activity activity;
	private final GridView iconGrid;

	public ChangelogIconTask(GridView iconGrid, MaterialDialog dialog) {
		this.iconGrid = iconGrid;
	}

	@Override
	protected ArrayList<Integer> doInBackground(Void... params) {
		if (IconLibrary.icons == null)
			IconLibrary.load(activity);
		return IconLibrary.icons;
	}

	@Override
	protected void onPostExecute(ArrayList<Integer> icons) {
		iconGrid.setAdapter(new IconAdapter(activity, icons));
	}
}
