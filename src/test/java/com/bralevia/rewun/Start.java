/*
 * Boots the launcher activity under Robolectric with native rendering, lets system properties
 * override the intent action and add one integer extra, runs queued main-looper work for four
 * seconds, then prints the action bar title and saves the drawn window to target/start.png.
 */
package com.bralevia.rewun;

import android.content.Intent;
import android.graphics.*;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

// The start (README), not a test: MainActivity from the manifest's launcher entry.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bralevia.rewun");
		// A property such as page=2 adds extra page with value 2; when unset, none=0 is added; a
		// value lacking = throws on extra[1].
		String[] extra = System.getProperty("extra", "none=0").split("=");
		intent.setAction(System.getProperty("action", intent.getAction())).putExtra(extra[0], Integer.parseInt(extra[1]));
		MainActivity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(MainActivity.class), intent).setup().get();
		org.robolectric.Shadows.shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(4));
		System.out.println("Title: " + activity.actionBar.getTitle());
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
	}
}
