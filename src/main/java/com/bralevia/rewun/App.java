package com.bralevia.rewun;

import android.app.Application;
import com.bralevia.rewun.core.icon.IconLibrary;
import com.bralevia.rewun.core.wallpaper.WallpaperCache;
import com.nostra13.universalimageloader.core.*;

public class App extends Application {

	// Loads the icon and wallpaper lists in the background; until then, both are null.
	public static Thread loading;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// Runs off the main thread because the wallpaper list is fetched over the network. Icons
		// load first, so they never wait on that fetch.
		loading = new Thread() {
			@Override
			public void run() {
				IconLibrary.load(App.this);
				WallpaperCache.load(App.this);
			}
		};
		loading.start();
	}
}
