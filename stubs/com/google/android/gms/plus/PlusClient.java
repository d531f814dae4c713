/*
 * Stand-in for Google Play services' PlusClient (com.google.android.gms.plus, the old Google+
 * sign-in client), which no registry here serves: the members this app calls, written from its
 * call sites, behaving as the real client does towards them.
 *
 * The device has no Google account unless a test or the launcher sets one with
 * setDeviceAccount(displayName, accountEmail, photoUrl). An account starts out not authorised.
 * - connect() answers on the main looper: onConnected(null) when the account is authorised,
 *   otherwise onConnectionFailed with SIGN_IN_REQUIRED and a resolution.
 * - ConnectionResult.startResolutionForResult(activity, requestCode) plays the account chooser:
 *   on the main looper it authorises the account if there is one, then calls the activity's
 *   onActivityResult(requestCode, RESULT_OK, null); with no account it calls it with
 *   RESULT_CANCELED. No activity is started. onActivityResult is protected in Activity, so it is
 *   called through reflection (a screen's own override is the one that runs).
 * - clearDefaultAccount() forgets the authorisation; disconnect() disconnects without callbacks.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PlusClient implements GooglePlayServicesClient {

	private static final String TAG = "PlusClient";

	public interface OnAccessRevokedListener {
		void onAccessRevoked(ConnectionResult status);
	}

	public static class Builder {
		private final ConnectionCallbacks mCallbacks;
		private final OnConnectionFailedListener mFailedListener;

		public Builder(Context context, ConnectionCallbacks callbacks,
				OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		/** The app-activity types to write; kept by the real client, unused here. */
		public Builder setActions(String... actions) {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(mCallbacks, mFailedListener);
		}
	}

	// The device account (test hook) and whether it has authorised the app.
	private static String sDisplayName;
	private static String sAccountEmail;
	private static String sPhotoUrl;
	private static boolean sAuthorised;

	/**
	 * Test and launcher hook: puts a Google account on the device, not yet authorised.
	 * A null accountEmail removes the account. The photo URL should end in two characters that
	 * may be replaced (the app swaps the last two for "400"), e.g. "...?sz=50".
	 */
	public static synchronized void setDeviceAccount(String displayName, String accountEmail,
			String photoUrl) {
		sDisplayName = accountEmail == null ? null : displayName;
		sAccountEmail = accountEmail;
		sPhotoUrl = accountEmail == null ? null : photoUrl;
		sAuthorised = false;
	}

	private static final int DISCONNECTED = 0;
	private static final int CONNECTING = 1;
	private static final int CONNECTED = 2;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private volatile int mState = DISCONNECTED;
	/** Bumped by connect() and disconnect(), so that a stale answer is dropped. */
	private volatile int mGeneration;
	private volatile Person mPerson;
	private volatile String mAccountName;

	private PlusClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	@Override
	public void connect() {
		if (mState != DISCONNECTED) {
			return;
		}
		mState = CONNECTING;
		final int generation = ++mGeneration;
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (generation != mGeneration || mState != CONNECTING) {
					return;
				}
				String name, email, photo;
				boolean authorised;
				synchronized (PlusClient.class) {
					name = sDisplayName;
					email = sAccountEmail;
					photo = sPhotoUrl;
					authorised = sAuthorised;
				}
				if (email != null && authorised) {
					mPerson = new Person(name, photo);
					mAccountName = email;
					mState = CONNECTED;
					Log.i(TAG, "connected as " + email);
					if (mCallbacks != null) {
						mCallbacks.onConnected(null);
					}
				} else {
					mState = DISCONNECTED;
					Log.i(TAG, "connection failed: sign-in required (account " + email + ")");
					if (mFailedListener != null) {
						mFailedListener.onConnectionFailed(new ConnectionResult(
								ConnectionResult.SIGN_IN_REQUIRED, new AccountChooser()));
					}
				}
			}
		});
	}

	@Override
	public void disconnect() {
		mGeneration++;
		mState = DISCONNECTED;
		mPerson = null;
		mAccountName = null;
	}

	@Override
	public boolean isConnected() {
		return mState == CONNECTED;
	}

	@Override
	public boolean isConnecting() {
		return mState == CONNECTING;
	}

	/** Forgets the account's authorisation: the next connect() needs sign-in again. */
	public void clearDefaultAccount() {
		synchronized (PlusClient.class) {
			sAuthorised = false;
		}
	}

	/** The signed-in account's person, or null when not connected. */
	public Person getCurrentPerson() {
		return mState == CONNECTED ? mPerson : null;
	}

	/** The signed-in account's e-mail address, or null when not connected. */
	public String getAccountName() {
		return mState == CONNECTED ? mAccountName : null;
	}

	/** The resolution of SIGN_IN_REQUIRED: the account chooser's round trip, described above. */
	private static class AccountChooser implements ConnectionResult.Resolution {
		@Override
		public void start(final Activity activity, final int requestCode) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					int resultCode;
					synchronized (PlusClient.class) {
						if (sAccountEmail != null) {
							sAuthorised = true;
							resultCode = Activity.RESULT_OK;
						} else {
							resultCode = Activity.RESULT_CANCELED;
						}
					}
					if (activity.isFinishing() || activity.isDestroyed()) {
						return;
					}
					deliverActivityResult(activity, requestCode, resultCode);
				}
			});
		}
	}

	private static void deliverActivityResult(Activity activity, int requestCode, int resultCode) {
		try {
			Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class,
					Intent.class);
			m.setAccessible(true);
			m.invoke(activity, requestCode, resultCode, null);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new IllegalStateException(cause);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot deliver the sign-in result", e);
		}
	}
}
