/*
 * Stand-in for Google Play services' GooglePlayServicesClient interface
 * (com.google.android.gms.common), which no registry here serves: the client contract and the
 * two callback interfaces this app implements, written from its call sites.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

	void connect();

	void disconnect();

	boolean isConnected();

	boolean isConnecting();

	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
