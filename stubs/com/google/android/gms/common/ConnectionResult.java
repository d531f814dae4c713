/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which no
 * registry here serves: the members this app calls, written from its call sites. The stand-in
 * sign-in client (plus.PlusClient) makes these results and gives each its resolution.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

	public static final int SUCCESS = 0;
	/** The account has not authorised the app yet; the result has a resolution. */
	public static final int SIGN_IN_REQUIRED = 4;

	/** What startResolutionForResult does; supplied by the client that failed. */
	public interface Resolution {
		void start(Activity activity, int requestCode) throws IntentSender.SendIntentException;
	}

	private final int mStatusCode;
	private final Resolution mResolution;

	public ConnectionResult(int statusCode, Resolution resolution) {
		mStatusCode = statusCode;
		mResolution = resolution;
	}

	public boolean isSuccess() {
		return mStatusCode == SUCCESS;
	}

	/**
	 * Starts the resolution; its outcome comes back to the activity's onActivityResult with
	 * the given request code (see PlusClient). Does nothing when there is no resolution.
	 */
	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		if (mResolution != null) {
			mResolution.start(activity, requestCode);
		}
	}

	@Override
	public String toString() {
		return "ConnectionResult{statusCode=" + (mStatusCode == SUCCESS ? "SUCCESS"
				: mStatusCode == SIGN_IN_REQUIRED ? "SIGN_IN_REQUIRED" : String.valueOf(mStatusCode))
				+ ", hasResolution=" + (mResolution != null) + "}";
	}
}
