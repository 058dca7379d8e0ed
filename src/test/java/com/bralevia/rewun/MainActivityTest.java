/*
 * Drives MainActivity under Robolectric through its drawer, pages, intents and dialogs, checking
 * titles, started intents, toasts, logs and results. A local HTTP server provides the wallpaper
 * list. Static state in IconLibrary, WallpaperCache and the pick flags carries over between tests,
 * so setup waits for App's loading thread and resets the icon pick flag. Most actions are followed
 * by idling the main looper, so that posted work runs before the asserts.
 */
package com.bralevia.rewun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import com.bralevia.rewun.core.icon.*;
import com.bralevia.rewun.core.wallpaper.WallpaperCache;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	ActivityController<MainActivity> controller;
	MainActivity activity;

	// The wallpaper server: stubs/wallpapers on R.string.wallpaper_url's port.
	@BeforeClass
	public static void serveWallpapers() throws Exception {
		// Bound once for the whole class; each request path is read from stubs/wallpapers,
		// relative to the working directory.
		HttpServer server = HttpServer.create(new InetSocketAddress(8642), 0);
		server.createContext("/", exchange -> {
			// A request for /a/b reads the file stubs/wallpapers/a/b.
			byte[] body = Files.readAllBytes(Paths.get("stubs/wallpapers" + exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Before
	public void launch() throws Exception {
		// Waiting here means the icon and wallpaper lists exist before the activity is built.
		App.loading.join();
		// The flag is static and outlives each test, so it is reset before every launch.
		IconPickState.active = false;
		launch(new Intent());
	}

	void launch(Intent intent) {
		// setup runs create, start, post-create, resume and visible; the idle then runs whatever
		// those steps posted to the main looper.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		shadowOf(getMainLooper()).idle();
	}

	boolean checked(int position) {
		return activity.navigationView.getMenu().getItem(position).isChecked();
	}

	// Drawer rows: 0 home, 1 apply, 2 wallpapers, 3 icons, 4 request, 5 settings, 6 contact, 7 rate, 8 share.
	void tap(int position) {
		activity.navigationView.getChildAt(position).performClick();
		shadowOf(getMainLooper()).idle();
	}

	<T extends View> T page() {
		// The current page is the first child of the content frame.
		return (T) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
	}

	void click(int position) {
		this.<AdapterView<?>>page().performItemClick(null, position, 0);
		shadowOf(getMainLooper()).idle();
	}

	String title() {
		return activity.actionBar.getTitle().toString();
	}

	Intent started() {
		// Takes the next started intent off the queue, so each call sees a newer one.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls at most 100 rounds of 50 ms, about 5 seconds, idling the main looper each round so
		// that callbacks posted from background threads can run.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void launchShowsHomeAndTracksIt() {
		assertEquals("Home", title());
		assertTrue(checked(0));
		assertEquals(View.GONE, activity.requestFab.getVisibility());
		assertEquals(View.GONE, activity.contactFab.getVisibility());
		assertEquals("{&cd=MainActivity, &ea=open, &ec=UX, &el=MainActivity}", ShadowLog.getLogsForTag("Tracker").get(0).msg);
	}

	@Test
	public void drawerEntriesShowTheirPages() {
		// Visits rows 1, 3, 4 and 6, then returns to 0, opening the drawer with the home button
		// before each tap.
		for (int position : new int[]{1, 3, 4, 6, 0}) {
			shadowOf(activity).clickMenuItem(android.R.id.home);
			assertTrue(activity.drawerLayout.isDrawerOpen());
			tap(position);
			assertFalse(activity.drawerLayout.isDrawerOpen());
			assertEquals(activity.navigationView.getMenu().getItem(position).getTitle(), title());
			// The contact row, 6, is expected to leave selectedIndex at 99 rather than at its
			// position.
			assertEquals(position == 6 ? 99 : position, activity.selectedIndex);
		}
	}

	@Test
	public void backReturnsHomeThenLeaves() {
		shadowOf(activity).clickMenuItem(android.R.id.home);
		// With the drawer open, back only closes it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		tap(3);
		// From a page other than home, back returns home instead of finishing.
		activity.onBackPressed();
		assertTrue(checked(0));
		assertEquals("Home", title());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAndShare() {
		tap(7);
		assertTrue(started().getDataString().endsWith("details?id=com.bralevia.rewun"));
		tap(8);
		assertTrue(started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Rewun"));
		// From here on, an intent that no activity resolves fails to start, so rate shows a toast.
		shadowOf(app).checkActivities(true);
		tap(7);
		assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpensAndUpCloses() {
		tap(5);
		// The started settings intent is built into a SettingsActivity to check its toolbar title
		// and up button.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started()).setup().get();
		assertEquals("Settings", settings.toolbar.getTitle());
		shadowOf(settings).clickMenuItem(android.R.id.home);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void licensedExtraShowsToast() {
		assertEquals(0, ShadowToast.shownToastCount());
		launch(new Intent().putExtra("LICENSED", 1));
		assertEquals("Licensed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rotationKeepsThePage() {
		tap(3);
		activity = controller.recreate().get();
		assertEquals("Icons", title());
		assertTrue(checked(3));
		// Scroll flags 5 are SCROLL (1) plus ENTER_ALWAYS (4), expected on the icons page after
		// recreation.
		assertEquals(5, ((AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams()).getScrollFlags());
		tap(6);
		activity = controller.recreate().get();
		assertEquals(View.VISIBLE, activity.contactFab.getVisibility());
	}

	@Test
	public void commitAfterSavedStateIsReported() {
		// After the state is saved, the page change is a commit after onSaveInstanceState; the
		// page must still change and exactly one Crash log be written.
		controller.pause().stop().saveInstanceState(new Bundle());
		tap(3);
		assertEquals("Icons", title());
		assertEquals(1, ShadowLog.getLogsForTag("Crash").size());
	}

	@Test
	public void iconsPageShowsEveryIcon() {
		tap(3);
		// Four is the expected size of the icon list loaded at startup.
		assertEquals(4, this.<GridView>page().getCount());
	}

	void assertTapReturnsIcon() {
		// In pick mode, tapping position 1 must set RESULT_OK with an icon bitmap and finish.
		click(1);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertNotNull(shadowOf(activity).getResultIntent().getParcelableExtra("icon"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pickReturnsTheTappedIcon() {
		// The first pick uses the launcher icon pick action; the second uses GET_CONTENT with the
		// list cleared, which shows the Loading page first.
		launch(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
		assertTapReturnsIcon();
		IconLibrary.icons = null;
		launch(new Intent(Intent.ACTION_GET_CONTENT));
		assertEquals("Loading", title());
		IconLibrary.load(app);
		// Advances the main looper clock by 3 seconds, so delayed main-thread tasks in that span
		// run before the tap.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTapReturnsIcon();
	}

	@Test
	public void searchSuggestionOpensIconDialog() {
		android.database.Cursor suggestion = app.getContentResolver().query(
				Uri.parse("content://com.bralevia.rewun.icons/search_suggest_query/clo"), null, null, null, null);
		// Column 3 is suggest_intent_data, the content URI of the first icon whose name contains
		// clo.
		suggestion.moveToFirst();
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse(suggestion.getString(3))));
		assertEquals("clock", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.icon_name)).getText());
		// An exact name with no matching icon gives an empty cursor, and the activity must show
		// the not-found toast.
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.bralevia.rewun.icons/icon/none")));
		assertEquals("Icon not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperEntryShowsServedListAndSetsOne() throws Exception {
		tap(2);
		GridView grid = page();
		assertEquals(3, grid.getCount());
		// Thumbnails load off the main thread, so the test polls until the first one has a
		// drawable.
		waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null);
		click(0);
		// The wallpaper is set inside a loader callback, so the test polls for the system bitmap.
		waitFor(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
	}

	@Test
	public void noConnectionShowsDialog() {
		// With no active network, NetworkCheck reports false; the wallpaper row must then show a
		// dialog and leave home checked.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(checked(0));
	}

	@Test
	public void noListGivesRetryWhichLoadsIt() throws Exception {
		// A null list, as after a failed download, must give the Retry page, whose button loads
		// the list on a new thread, hence the polling.
		WallpaperCache.collections = null;
		tap(2);
		assertEquals("Retry", title());
		page().performClick();
		waitFor(() -> WallpaperCache.collections != null);
	}

	@Test
	public void setWallpaperIntentEndsWithResultOk() throws Exception {
		launch(new Intent(Intent.ACTION_SET_WALLPAPER));
		// Lets the delayed main-thread tasks run, so the wallpaper page shows with its row
		// checked.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTrue(checked(2));
		// Finishing after the tap requires WallpaperPickState.active, so this launch must have set
		// it.
		click(1);
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void applySendsInstalledLaunchersIntent() {
		PackageInfo launcher = new PackageInfo();
		launcher.packageName = "org.adw.launcher";
		// Installing this package makes it the only installed launcher in the list, so the apply
		// page has one row.
		shadowOf(app.getPackageManager()).installPackage(launcher);
		tap(1);
		assertEquals(1, this.<ListView>page().getCount());
		click(0);
		// The launcher's extra key, field 3, must carry this app's package name.
		assertEquals("com.bralevia.rewun", started().getStringExtra("org.adw.launcher.theme.NAME"));
	}

	@Test
	public void applyWithoutLauncherOpensStorePage() {
		tap(1);
		// With no launcher installed, the alternate page lists all launchers, and row 0 links to
		// its store page.
		click(0);
		assertTrue(started().getDataString().endsWith("details?id=com.teslacoilsw.launcher"));
	}

	// Picks every app on the request page, this one among them, and sends.
	void request() {
		tap(4);
		// Each click checks one row, and once any row is checked the request button is visible.
		for (int i = 0; i < this.<ListView>page().getCount(); i++)
			click(i);
		// The button posts the zip work to the main looper, which the next idle runs.
		activity.requestFab.performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void requestMailsZipAndText() throws Exception {
		ResolveInfo other = new ResolveInfo();
		other.activityInfo = new ActivityInfo();
		// Package and class share one name, giving the component ComponentInfo{org.app/org.app}.
		other.activityInfo.packageName = other.activityInfo.name = "org.app";
		other.activityInfo.applicationInfo = new ApplicationInfo();
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), other);
		request();
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("ComponentInfo{org.app/org.app}"));
		// The stream extra is a file URI whose path opens the zip the request wrote.
		try (ZipFile zip = new ZipFile(mail.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath())) {
			String lines = new String(zip.getInputStream(zip.getEntry("appfilter.xml")).readAllBytes());
			assertTrue(lines.contains("{org.app/org.app}") && lines.contains("{com.bralevia.rewun/com.bralevia.rewun.MainActivity}"));
		}
	}

	@Test
	public void requestWithoutMailAppShowsSnackbar() {
		// With no mail app to resolve, sending must show a toast and write exactly one Crash log.
		shadowOf(app).checkActivities(true);
		request();
		assertEquals("No mail app", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowLog.getLogsForTag("Crash").size());
	}

	@Test
	public void contactButtonMailsTheApp() {
		tap(6);
		activity.contactFab.performClick();
		assertEquals("mailto:rewun@example.com", started().getDataString());
	}

	String changelogPage() {
		// The changelog dialog's WebView reports which page it loaded.
		return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void firstLaunchOnlyShowsChangelog() throws Exception {
		// A first launch shows the changelog, light by default, with an icon grid that a
		// background task fills.
		assertTrue(changelogPage().endsWith("changelog_light.html"));
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.icon_grid);
		waitFor(() -> grid.getCount() == 4);
		launch(new Intent());
		// A second launch must add no dialog, leaving one shown in total.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void darkChoiceThemesNextMainActivity() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((ListView) settings.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		// Removing the stored version makes the next launch count as a first run, so the changelog
		// shows again.
		app.getSharedPreferences("Theme", Context.MODE_PRIVATE).edit().remove("version").commit();
		launch(new Intent());
		// The dark choice must give DarkTheme, the dark changelog page and a dark dialog.
		assertEquals(R.style.DarkTheme, (int) shadowOf(activity).callGetThemeResId());
		assertTrue(changelogPage().endsWith("changelog_dark.html"));
		assertEquals(com.afollestad.materialdialogs.Theme.DARK,
				((ContextThemeWrapper) ShadowDialog.getLatestDialog().getContext()).getThemeResId());
	}
}
