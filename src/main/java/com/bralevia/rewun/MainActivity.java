/*
 * Hosts the app's main screen: a drawer of pages, each a fragment swapped into the content area,
 * with the toolbar title, drawer check, FAB visibility and toolbar scroll behavior kept in step.
 * Drawer taps go through showFragment. Intents from search, wallpaper pickers and launcher
 * icon-pick requests go through handleIntent, which uses replaceFragment and may wait 3000 ms for
 * the wallpaper or icon caches. The title, drawer index and collapsed flag are saved with the
 * instance state and restored together. It also shows a changelog dialog on some launches and
 * builds the icon-request email for IconRequestFragment.
 */
package com.bralevia.rewun;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.bralevia.rewun.core.icon.IconLibrary;
import com.bralevia.rewun.core.icon.IconPickState;
import com.bralevia.rewun.core.icon.IconResult;
import com.bralevia.rewun.core.wallpaper.NetworkCheck;
import com.bralevia.rewun.core.wallpaper.WallpaperCache;
import com.bralevia.rewun.core.wallpaper.WallpaperCollection;
import com.bralevia.rewun.core.wallpaper.WallpaperPickState;
import com.bralevia.rewun.fragment.AlternateLauncherFragment;
import com.bralevia.rewun.fragment.ContactFragment;
import com.bralevia.rewun.fragment.HomeFragment;
import com.bralevia.rewun.fragment.IconRequestFragment;
import com.bralevia.rewun.fragment.IconsFragment;
import com.bralevia.rewun.fragment.LauncherFragment;
import com.bralevia.rewun.fragment.LoadingFragment;
import com.bralevia.rewun.fragment.RetryFragment;
import com.bralevia.rewun.fragment.WallpaperFragment;
import com.bralevia.rewun.util.LauncherUtils;
import com.bralevia.rewun.util.ThemeUtils;
import com.bralevia.rewun.util.VersionChecker;

import java.util.ArrayList;

@SuppressWarnings({"MissingPermission", "deprecation"})
public class MainActivity extends AppCompatActivity
		implements IconRequestFragment.Callback {

	// Screen name reported to analytics, and the event label sent in onStart.
	private final String tag = "MainActivity";
	public ActionBar actionBar;
	// Static reference set in onCreate; the wallpaper drawer case and showNoConnectionDialog use
	// it as their Context.
	public static Activity activeActivity;
	// Collection whose items the wallpaper page shows. When set in this class it is always the
	// first of WallpaperCache.collections, and it is saved across recreation under listCacheKey.
	public static WallpaperCollection currentWallpaper;
	private FragmentManager fragmentManager = getSupportFragmentManager();
	private ProgressBar progressSpinner;
	private final String listCacheKey = "list_cache";
	private Handler handler = new Handler();
	private String stateSelectedKey = "state_selected";
	private String stateSelectedTitleKey = "state_selected_title";
	private String stateSelectedCollapseKey = "state_selected_collapse";
	public NavigationView navigationView;
	// Drawer position of the page on screen (0 home, 1 launcher, 2 wallpaper, 3 icons, 4 request);
	// 99 is used for pages with no entry.
	int selectedIndex;
	public DrawerLayout drawerLayout;
	public Toolbar toolbar;
    public ArrayList<WallpaperCollection> wallpapers;
	FloatingActionButton requestFab;
	FloatingActionButton contactFab;
	CoordinatorLayout coordinatorLayout;
	AppBarLayout appBarLayout;
	// True when the current page lets the toolbar scroll away; it is saved and restored so the
	// scroll flags match after recreation.
	boolean collapsed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme type comes from a resource and must be stored and applied before
		// super.onCreate, so the inflated views pick it up.
		if (getResources().getInteger(R.integer.themetype) == 0)
			ThemeUtils.setThemeType(this, 0);
		else if (getResources().getInteger(R.integer.themetype) == 1)
			ThemeUtils.setThemeType(this, 1);

		ThemeUtils.applyMainTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Sets the analytics screen name parameter, so later hits from this tracker carry this
		// screen.
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP)
				.set("&cd", tag);


		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.app_ic_drawer_menu);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// On API 19 and below, SystemBarTintManager makes the status bar translucent and tints it
		// with the primary color, since those versions have no status bar color setting.
		if (Build.VERSION.SDK_INT <= 19) {
			Window w = getWindow(); // in Activity's onCreate() for instance
			WindowManager.LayoutParams attrs = w.getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			w.setAttributes(attrs);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.primary);
		}

		drawerLayout = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.navigation_view);
		ColorStateList cSL;

		// Checked drawer items take the primary color; the rest use the secondary text color for
		// light (theme 1) or dark backgrounds.
		if (ThemeUtils.getCurrentTheme(MainActivity.this) == 1) {
			cSL = new ColorStateList(new int[][]{
					new int[]{android.R.attr.state_checked},
					new int[0]
			}, new int[]{
					getResources().getColor(R.color.primary),
					getResources().getColor(R.color.mat_text_secondary_light)
			}
			);
		} else {
			cSL = new ColorStateList(new int[][]{
					new int[]{android.R.attr.state_checked},
					new int[0]
			}, new int[]{
					getResources().getColor(R.color.primary),
					getResources().getColor(R.color.mat_text_secondary_dark)
			}
			);
		}
		navigationView.setItemTextColor(cSL);
		navigationView.setItemIconTintList(cSL);
		final NavigationView drawerNavigation = navigationView;
		navigationView.setNavigationItemSelectedListener
				(
						new NavigationView.OnNavigationItemSelectedListener() {
							@Override
							public final boolean onNavigationItemSelected(
									MenuItem menuItem) {
								if (drawerLayout.isDrawerOpen())
									drawerLayout.closeDrawers();
								// Stays false only for ids not in the switch, which tells the view
								// the selection was not handled.
								boolean res = false;
								switch (menuItem.getItemId()) {
									case R.id.navigation_home:
										menuItem.setChecked(true);
										showFragment
												(
														new HomeFragment(), "home", false, 0, getString(R.string.drawer_home)
												);
										res = true;
										break;
									case R.id.navigation_apply:
										menuItem.setChecked(true);
										if (LauncherUtils.useAlternateFragment(MainActivity.this)) {
											showFragment(new AlternateLauncherFragment(), "launcher", true, 1, getString(R.string.drawer_launcher));
										} else {
											showFragment(new LauncherFragment(), "launcher", true, 1, getString(R.string.drawer_launcher));
										}
										res = true;
										break;
									case R.id.navigation_wallpaper:
										// Without a connection a dialog shows and the item is not
										// checked. With no cached collections the retry page opens
										// under index 99. Otherwise the first collection's items
										// go to WallpaperFragment as an argument.
										if (!NetworkCheck.isConnected(activeActivity)) {
											showNoConnectionDialog();
										} else if (WallpaperCache.collections == null) {
											showFragment(new RetryFragment(), "retry", false, 99, getString(R.string.retry));
										} else {
											menuItem.setChecked(true);

											Fragment fragment = new WallpaperFragment();
											Bundle args = new Bundle();
											wallpapers = WallpaperCache.collections;
											currentWallpaper = wallpapers.get(0);

											args.putSerializable("WallpaperFrag_data", currentWallpaper.items);
											fragment.setArguments(args);
											showFragment(fragment, "wallpaper", true, 2, getString(R.string.drawer_wallpaper));
										}
										res = true;
										break;
									case R.id.navigation_icons:
										menuItem.setChecked(true);
										showFragment(new IconsFragment(), "icons" ,true, 3, getString(R.string.drawer_icons));
										res = true;
										break;
									case R.id.navigation_request:
										menuItem.setChecked(true);
										showFragment(new IconRequestFragment(), "icon_request", true, 4, getString(R.string.drawer_request));
										res = true;
										break;
									case R.id.navigation_sub_settings:
										// Settings, rate and share leave this screen, so the
										// drawer check and selectedIndex go back to home instead
										// of marking these entries.
										selectedIndex = 0;
										drawerNavigation.setCheckedItem(R.id.navigation_home);
										Intent i = new Intent(MainActivity.this, SettingsActivity.class);
										startActivity(i);
										res = true;
										break;
									case R.id.navigation_sub_contact:
										// Contact has no numbered drawer position, so it uses 99.
										showFragment(new ContactFragment(), "contact", false, 99, getString(R.string.drawer_social));
										res = true;
										break;
									case R.id.navigation_sub_rate:
										selectedIndex = 0;
										drawerNavigation.setCheckedItem(R.id.navigation_home);
										final Intent rate = new Intent(Intent.ACTION_VIEW)
												.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
										try {
											startActivity(rate);
										} catch (ActivityNotFoundException e) {
											Snackbar
													.make(findViewById(android.R.id.content),
															getString(R.string.playstore),
															Snackbar.LENGTH_SHORT)
													.show();
										}
										res = true;
										break;
									case R.id.navigation_sub_share:
										selectedIndex = 0;
										drawerNavigation.setCheckedItem(R.id.navigation_home);
										final Intent share = new Intent(Intent.ACTION_SEND);
										share.setType("text/plain");
										share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
										share.putExtra(Intent.EXTRA_TEXT,
												"Check out " + getString(R.string.app_name) +
														" on Google Play Store " +
														"https://play.google.com/store/apps/details?id=" + getPackageName());
										startActivity(Intent.createChooser(share, "Share to..."));
										res = true;
										break;
								}

								return res;
							}
						}

				);

		progressSpinner = findViewById(R.id.base_progressSpinner);
		requestFab = findViewById(R.id.fab_request);
		contactFab = findViewById(R.id.fab_contact);
		coordinatorLayout = findViewById(R.id.main_content);
		appBarLayout = findViewById(R.id.appbar);
		collapsed = false;
		activeActivity = this;
		// On a fresh start only, home opens with a pinned toolbar and VersionChecker is asked
		// about the stored version. On recreation the saved collection and index are read back
		// instead.
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction().replace(new HomeFragment(), "home").commit();
			actionBar.setTitle(getString(R.string.drawer_home));
			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
			params.setScrollFlags(0);
			int prevVersion = VersionChecker.check(this, getSharedPreferences(getResources().getString(R.string.theme_title), Context.MODE_PRIVATE));

			// When the check returns 0, the image loader's memory and disk caches are cleared and
			// the changelog dialog shows. It uses light or dark HTML by theme mode and a grid of
			// icons filled by ChangelogIconTask.
			if (prevVersion == 0) {
				ImageLoader imageLoader = ImageLoader.getInstance();

				imageLoader.clearMemoryCache();
				imageLoader.clearDiskCache();

				MaterialDialog changeLogDialog = new MaterialDialog.Builder(this)
						.title(R.string.changelog)
						.customView(R.layout.dialog_changelog)
						.positiveText(getResources().getString(R.string.close))
						.theme(getDialogThemeRes())
						.build();

				WebView changeLog = changeLogDialog.getCustomView().findViewById(R.id.webview);
				changeLog.getSettings();

				int mode = ThemeUtils.getThemeMode(this);

				changeLog.setBackgroundColor(getResources().getColor(R.color.transparent));

				if (mode == 0) {
					changeLog.loadUrl("file:///android_asset/changelog_light.html");
				} else {
					changeLog.loadUrl("file:///android_asset/changelog_dark.html");
				}

				GridView iconGridView = changeLogDialog.getCustomView().findViewById(R.id.icon_grid);
				iconGridView.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
				iconGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

				com.bralevia.rewun.dialog.ChangelogIconTask iconLoader = new com.bralevia.rewun.dialog.ChangelogIconTask(iconGridView, changeLogDialog);
				iconLoader.activity = this;
				iconLoader.execute();
				changeLogDialog.show();
			}
		} else {
			currentWallpaper = (WallpaperCollection) savedInstanceState.get(listCacheKey);
			selectedIndex = savedInstanceState.getInt(stateSelectedKey);
		}

		// An extra of 1 under LICENSED shows a long toast; a missing extra reads as 0.
		if (getIntent().getIntExtra("LICENSED", 0) == 1) {
			Toast.makeText(MainActivity.this, getString(R.string.licensed), Toast.LENGTH_LONG).show();
		}
		// Launch intents go through the same handling as ones that arrive later in onNewIntent.
		handleIntent(getIntent());
	}

	@Override
	public void onStart() {
		super.onStart();

		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP)
				.send(
						new HitBuilders.EventBuilder("UX", "open").setLabel(tag).build()
				);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The collection is saved only once set; the title, index and collapsed flag are always
		// saved.
		if (currentWallpaper != null) {
			outState.putSerializable(listCacheKey, currentWallpaper);
		}
		outState.putString(stateSelectedTitleKey, String.valueOf(actionBar.getTitle()));
		outState.putInt(stateSelectedKey, selectedIndex);
		outState.putBoolean(stateSelectedCollapseKey, collapsed);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		selectedIndex = savedInstanceState.getInt(stateSelectedKey, 0);
		// The title defaults to "Home" when none was saved, which also sets the FABs for home.
		actionBar.setTitle(savedInstanceState.getString(stateSelectedTitleKey, "Home"));
		updateFabVisibility(savedInstanceState.getString(stateSelectedTitleKey, "Home"));
		Menu navigationMenu = navigationView.getMenu();
		// 99 marks a page without a drawer entry
		if (selectedIndex != 99)
			navigationMenu.getItem(selectedIndex).setChecked(true);
		// 5 combines the AppBarLayout scroll (1) and enter-always (4) flags, so the toolbar hides
		// on scroll and returns on any upward scroll; 0 keeps it fixed.
		collapsed = savedInstanceState.getBoolean(stateSelectedCollapseKey);
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		if (collapsed) {
			params.setScrollFlags(5);
		} else {
			params.setScrollFlags(0);
		}
	}

	// Respond to push back button
	@Override
	public void onBackPressed() {
		if (drawerLayout.isDrawerOpen())
			drawerLayout.closeDrawers();
		// Otherwise, on any page whose title is not "Home", back returns to the home page instead of leaving
		// the activity. Only from home does the system back run.
		else if (!actionBar.getTitle()
				.toString().equalsIgnoreCase("Home")) {
			showFragment
					(
							new HomeFragment(), "home", false, 0, getString(R.string.drawer_home)
					);
			// The home page is drawer item 0, so that item is checked to match.
			Menu navigationMenu = navigationView.getMenu();
            navigationMenu.getItem(0).setChecked(true);
		} else super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// Swaps in the page from a drawer tap and brings the shared UI in line: collapsed,
	// selectedIndex, title and FABs. If commit throws, for example once state has been saved, the
	// exception is logged and the rest still runs. Example: the icons entry passes collapse true,
	// index 3 and the icons title, so the toolbar gets scroll flags 5, the app bar is flung open
	// and the FABs are hidden.
	public final void showFragment(Fragment fragment, String tag,
							  boolean collapse, int selectedIndex, String title) {
		// Begin a new FragmentTransaction using the support library fragment manager
		FragmentManager fragmentManager = super.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		this.collapsed = collapse;
		fragmentTransaction.replace(fragment, tag);
		try {
			fragmentTransaction.commit();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		CoordinatorLayout.LayoutParams params =
				(CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		AppBarLayout.LayoutParams params2 =
				(AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior)params.getBehavior();
		// A fling with negative y velocity makes the app bar behavior expand it, so each new page
		// opens with the toolbar fully shown.
		appBarLayoutBehaviour.onNestedFling(coordinatorLayout, appBarLayout,
				null, 0.0f, -1000.0f, true);

		if (collapse) {
			params2.setScrollFlags(5);
		} else {
			params2.setScrollFlags(0);
		}

		this.selectedIndex = selectedIndex;
		actionBar.setTitle(title);
		updateFabVisibility(title);
	}

	// Used from intent handling and delayed runnables, which may run after state is saved;
	// commitAllowingStateLoss avoids the exception a plain commit throws then. Unlike
	// showFragment, it leaves the toolbar's scroll flags and expansion as they are.
	public final void replaceFragment(Fragment fragment, String tag,
							  boolean collapse, int selectedIndex, String title) {
		// Begin a new FragmentTransaction using the support library fragment manager
		FragmentManager fragmentManager = super.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		this.collapsed = collapse;
		fragmentTransaction.disallowAddToBackStack();
		fragmentTransaction.replace(fragment, tag);
		try {
			fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception ignored) {
		}
		this.selectedIndex = selectedIndex;
		actionBar.setTitle(title);
		updateFabVisibility(title);
	}

	// Matches the page title against the drawer strings. On the request page the contact FAB is
	// hidden and the request FAB is left as it is. On the social page only the contact FAB shows.
	// On home and every other page both are hidden.
	private void updateFabVisibility(String title) {
		if(!title.equals(getString(R.string.drawer_home))) {
			if(title.equals(getString(R.string.drawer_request))) {
				contactFab.setVisibility(View.GONE);
				return;
			}
			if (title.equals(getString(R.string.drawer_social))) {
				requestFab.setVisibility(View.GONE);
				contactFab.setVisibility(View.VISIBLE);
				contactFab.setImageResource(R.drawable.contact_fab_icon);
				return;
			}
		}
		requestFab.setVisibility(View.GONE);
		contactFab.setVisibility(View.GONE);
	}


	// Uses the current light or dark dialog theme; the positive button only dismisses.
	final void showNoConnectionDialog() {
		new MaterialDialog.Builder(activeActivity)
				.title(getString(R.string.noconnection))
				.content(getString(R.string.noconnection_msg))
				.positiveText(R.string.okay)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public final void onPositive(MaterialDialog dialog) {
						dialog.dismiss();
					}
				})
				.theme(getDialogThemeRes())
				.build().show();

	}

	// Theme 0 gives the light dialog theme; any other value gives dark.
	private int getDialogThemeRes() {
		return ThemeUtils.getCurrentTheme(this) == 0 ?
				Theme.LIGHT : Theme.DARK;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	// Handles three kinds of intent in turn: a VIEW from a search suggestion, a set-wallpaper
	// request and icon-pick requests. An intent with a null action passes through all checks
	// without effect.
	private void handleIntent(Intent intent) {
		final String action = intent.getAction();

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// The intent's data URI is queried for the suggestion row, whose suggest_icon_1 column
			// holds a drawable id.
			Cursor cursor = this.managedQuery(intent.getData(),
					null, null, null, null);


			// While an icon pick is active, the id is handed to IconResult. Otherwise the icon and
			// its suggest_text_1 name show in a dialog, and any failure, such as a missing row,
			// gives a snackbar.
			if (IconPickState.active) {
				if (cursor != null && cursor.moveToFirst()) {
					Integer drawableId = cursor.getInt(cursor.getColumnIndexOrThrow(
							"suggest_icon_1"));
					IconResult.deliver(MainActivity.this, drawableId);
				}
			} else {
				try {
					cursor.moveToFirst();
					Integer drawableId = cursor.getInt(cursor.getColumnIndexOrThrow("suggest_icon_1"));
					String iconName = cursor.getString(cursor.getColumnIndex("suggest_text_1"));

					MaterialDialog iconNameDialog =
							new MaterialDialog.Builder(this)
									.customView(R.layout.dialog_icon)
									.theme(getDialogThemeRes())
									.positiveText(R.string.close)
									.callback(new MaterialDialog.ButtonCallback() {
										@Override
										public void onPositive(MaterialDialog dialog) {
											dialog.dismiss();
										}
									})
									.build();

					View v = iconNameDialog.getCustomView();
					TextView name = v.findViewById(R.id.icon_name);
					ImageView icon = v.findViewById(R.id.icon);

					name.setText(iconName);
					icon.setImageResource(drawableId);
					iconNameDialog.show();

				} catch (Exception e) {
					Snackbar
							.make(findViewById(android.R.id.content),
									getString(R.string.icon_dialog_not_found),
									Snackbar.LENGTH_SHORT)
							.show();
				}
			}
		}

		// Cleared on every intent, so only a set-wallpaper request that reaches the wallpaper page
		// leaves it true.
		WallpaperPickState.active = false;

		if (action != null && action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {
			if (!NetworkCheck.isConnected(this)) {
				showNoConnectionDialog();
			} else {
				// Shows a loading page and checks the wallpaper cache after 3000 ms. A cache that
				// is still null gives the retry page; otherwise the first collection opens as it
				// does from the drawer.
				replaceFragment(new LoadingFragment(), "loading", false, 0, "Loading");
				handler.postDelayed(new Runnable() {
					@Override
					public final void run() {
						if (WallpaperCache.collections == null) {
							progressSpinner.setVisibility(View.INVISIBLE);
							replaceFragment(new RetryFragment(), "retry", false, 0, getString(R.string.retry));
						} else {
							WallpaperPickState.active = true;
							Fragment fragment = new WallpaperFragment();
							Bundle args = new Bundle();
							wallpapers = WallpaperCache.collections;
							currentWallpaper = wallpapers.get(0);
							args.putSerializable("WallpaperFrag_data", currentWallpaper.items);
							fragment.setArguments(args);
							replaceFragment(fragment, "wallpaper", true, 2, getString(R.string.drawer_wallpaper));
							// replaceFragment has just set selectedIndex to 2, so the wallpaper
							// drawer item is checked.
							navigationView.getMenu().getItem(selectedIndex).setChecked(true);
						}
					}
				}, 3000);
			}
		}
		if (action != null && (action.equalsIgnoreCase("android.intent.action.GET_CONTENT") ||
				action.equalsIgnoreCase("android.intent.action.PICK") ||
				action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON") ||
				action.equalsIgnoreCase("com.novalauncher.THEME"))) {
			// With icons not yet loaded, the loading page shows and the icons page opens after
			// 3000 ms. Either way, pick mode is turned on after the page is swapped in.
			if (IconLibrary.icons == null) {
				replaceFragment(new LoadingFragment(), "loading", false, 0, "Loading");
				handler.postDelayed(new Runnable() {
					@Override
					public final void run() {
						replaceFragment(new IconsFragment(), "icons", true, 3, getString(R.string.drawer_icons));
						navigationView.getMenu().getItem(selectedIndex).setChecked(true);
						IconPickState.setActive(true);
					}
				}, 3000);
			} else {
				replaceFragment(new IconsFragment(), "icons", true, 3, getString(R.string.drawer_icons));
				navigationView.getMenu().getItem(selectedIndex).setChecked(true);
				IconPickState.setActive(true);
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is emptied on each preparation, so this activity shows no options menu items.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		final int itemId = item.getItemId();
		switch (itemId) {
			// The toolbar's home button, set up as the drawer icon in onCreate, opens the drawer.
			case android.R.id.home:
				drawerLayout.openDrawer();
				res = true;
				break;
			default:
				res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	@Override
	public final void showIconDialog() {
		com.bralevia.rewun.dialog.IconRequestDialog dialogFragment = new com.bralevia.rewun.dialog.IconRequestDialog();
		dialogFragment.show(fragmentManager, "DIALOG_ICON");
		// show commits its transaction later, so the dialog may not exist yet; when it does, taps
		// outside no longer cancel it.
		if((dialogFragment.getDialog() != null)) {
			dialogFragment.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public final void sendIconRequestEmail(StringBuilder requestText) {
		com.bralevia.rewun.dialog.IconRequestDialog iconDialog =
				(com.bralevia.rewun.dialog.IconRequestDialog) fragmentManager.findFragmentByTag("DIALOG_ICON");
		if(iconDialog != null) {
			iconDialog.dialog.dismiss();
		}
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		Uri uri = Uri.parse("file://"
				+ IconRequestFragment.requestPath
				+ "/"
				+ Build.DEVICE
				+ "-"
				+ Build.VERSION.RELEASE + ".zip");
		String[] intentEmail = new String[]{getString(R.string.app_email)};
		emailIntent.setType("application/zip");
		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, intentEmail);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Icon Request for " + getString(R.string.app_name));
		emailIntent.putExtra(Intent.EXTRA_TEXT, requestText.toString());
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (android.content.ActivityNotFoundException ex) {
			Crashlytics.getInstance().core.logException(ex);
			Snackbar
					.make(findViewById(android.R.id.content),
							getString(R.string.system_no_email_client),
							Snackbar.LENGTH_SHORT)
					.show();
		}
	}
}
