/*
 * Shows the addresses passed under the WallpaperFrag_data argument as a grid of images loaded by
 * the shared ImageLoader that App configures; a tap loads the full image and sets it.
 */
package com.bralevia.rewun.fragment;

import android.app.*;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;
import com.bralevia.rewun.core.wallpaper.WallpaperPickState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import java.io.IOException;
import java.util.ArrayList;

// A tap sets the wallpaper; in pick mode the activity then ends with RESULT_OK.
public class WallpaperFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ArrayList<String> items;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The arguments must hold an ArrayList of address strings under this key.
		items = (ArrayList<String>) getArguments().getSerializable("WallpaperFrag_data");
		GridView grid = new GridView(getActivity());
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = new ImageView(getContext());
				// Each call makes a new ImageView, and displayImage fills it asynchronously.
				ImageLoader.getInstance().displayImage(getItem(position), image);
				return image;
			}
		});
		grid.setOnItemClickListener(this);
		return grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Captured now because the callback runs later, when the fragment may no longer be
		// attached.
		final Activity activity = getActivity();
		ImageLoader.getInstance().loadImage(items.get(position), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap wallpaper) {
				try {
					WallpaperManager.getInstance(activity).setBitmap(wallpaper);
				} catch (IOException e) {
					com.crashlytics.android.Crashlytics.logException(e);
					// Returning here keeps the activity open when the wallpaper could not be set,
					// even in pick mode.
					return;
				}
				if (WallpaperPickState.active) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			}
		});
	}
}
