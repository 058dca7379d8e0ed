/*
 * Ends an activity with the chosen drawable decoded as a bitmap in the "icon" extra, clearing the
 * icon pick flag before finishing.
 */
package com.bralevia.rewun.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

public class IconResult {

	public static void deliver(Activity activity, int drawableId) {
		Intent result = new Intent();
		result.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), drawableId));
		activity.setResult(Activity.RESULT_OK, result);
		IconPickState.setActive(false);
		activity.finish();
	}
}
