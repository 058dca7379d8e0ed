package com.bralevia.rewun.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.Button;
import com.bralevia.rewun.R;
import com.bralevia.rewun.core.wallpaper.WallpaperCache;

// Shown while the wallpaper list is not loaded: the button loads it again in the background.
public class RetryFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Button retry = new Button(getActivity());
		retry.setText(R.string.retry);
		retry.setOnClickListener(this);
		return retry;
	}

	@Override
	public void onClick(View view) {
		// Captured before the thread starts, since getActivity() returns null once the fragment is
		// detached.
		final Context context = getActivity();
		new Thread() {
			@Override
			public void run() {
				// Only WallpaperCache.collections changes when this ends. The page itself is not
				// refreshed.
				WallpaperCache.load(context);
			}
		}.start();
	}
}
