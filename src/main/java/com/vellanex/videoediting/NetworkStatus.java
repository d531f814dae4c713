package com.vellanex.videoediting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.plus.PlusClient;

/**
 * Connectivity check shared by the screens, and the Google+ sign-out. The status text is stored
 * in the application object, where the callers read it back with gas.getNetworkStatus().
 */
public class NetworkStatus {

	// Local codes, not the ConnectivityManager type values.
	int TYPE_WIFI = 1;
	int TYPE_MOBILE = 2;
	int TYPE_NOT_CONNECTED = 0;

	public NetworkStatus() {
	}

	/**
	 * Returns "Wifi enabled", "Mobile data enabled" or "Not connected to Internet", and stores the
	 * same text with gas.setNetworkStatus.
	 */
	public String getConnectivityStatusString(Context context) {
		int conn = getConnectivityStatus(context);
		String status;

		// Callers compare this text exactly, e.g. "Not connected to Internet", so changing a
		// string breaks their checks.
		if (conn == TYPE_WIFI) {
			status = "Wifi enabled";
		} else if (conn == TYPE_MOBILE) {
			status = "Mobile data enabled";
		} else {
			status = "Not connected to Internet";
		}
		Log.i("NetworkStatus", "status " + status);
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}

	/**
	 * Returns 1 for Wi-Fi, 2 for mobile and 0 otherwise.
	 */
	int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network, a disconnected one, or a type other than Wi-Fi or mobile is
		// reported as not connected.
		NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
		if (null != activeNetwork && activeNetwork.isConnected()) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return TYPE_WIFI;

			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return TYPE_MOBILE;
		}
		return TYPE_NOT_CONNECTED;
	}

	/**
	 * Ends the Google+ session the application holds, as the sign-in screen does: clears the
	 * default account while connected, then disconnects. Nothing happens when no client was registered.
	 */
	public void signout(Context context) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		// This is the client the sign-in screen stored in gas, or null when none was stored.
		PlusClient mPlusClient = gas.getmPlusClient1();
		Log.e("NetworkStatus", "signout mPlusClient " + mPlusClient);
		if (mPlusClient != null) {
			Log.e("NetworkStatus", "mPlusClient.isConnected() " + mPlusClient.isConnected());
			// clearDefaultAccount needs a live connection; the disconnect below runs either way.
			if (mPlusClient.isConnected()) {
				mPlusClient.clearDefaultAccount();
			}
			mPlusClient.disconnect();
		}
	}
}
