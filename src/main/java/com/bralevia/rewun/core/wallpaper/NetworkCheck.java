/*
 * Reports whether the device has an active network that is connected; having no network at all
 * counts as not connected.
 */
package com.bralevia.rewun.core.wallpaper;

import android.content.Context;
import android.net.*;

public class NetworkCheck {

	public static boolean isConnected(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
