/*
 * Gives a true or false network check based on the platform's connectivity service, with no state
 * of its own.
 */
package com.galdavan.accountcenter.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network right now.
 */
public class NetworkUtility {

	/**
	 * False without a context, without a connectivity service, or when the active network is not
	 * connected; the callers then take their offline path.
	 */
	public boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		// Only the active network counts; another network that is connected but not active still
		// gives false.
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
