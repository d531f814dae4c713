/*
 * Stand-in for the in-app billing helper (com.dravanex.billing, a copy of Google Play's IAB v3
 * sample helper), which no registry here serves: the members MasterInAppClass calls, written
 * from its call sites. There is no Play store here, so it answers UNPAID: setup succeeds, the
 * inventory is empty and every purchase flow ends in failure ("User canceled", response 1)
 * with a null Purchase. Only a test's own call to setPaidForTesting(true) makes it answer paid:
 * then a purchase succeeds with a Purchase for the asked sku and payload, the inventory holds
 * it, and buying it again fails with "Item Already Owned" (response 7) until it is consumed.
 * Listeners are called on the main looper.
 */
package com.dravanex.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class IabHelper {

	private static final String TAG = "IabHelper";

	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	private static boolean sPaid;
	/** Purchases owned while paid, by sku. */
	private static final Map<String, Purchase> sOwned = new LinkedHashMap<String, Purchase>();

	/** Test hook: true makes purchases succeed; false (the default) empties what was bought. */
	public static synchronized void setPaidForTesting(boolean paid) {
		sPaid = paid;
		if (!paid) {
			sOwned.clear();
		}
	}

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private boolean mDebugLog;

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Setup (stand-in): billing available.");
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Inventory inv = new Inventory();
		synchronized (IabHelper.class) {
			for (Purchase p : sOwned.values()) {
				inv.addPurchase(p);
			}
		}
		logDebug("Inventory query (stand-in): " + inv);
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		final IabResult result;
		synchronized (IabHelper.class) {
			if (purchase != null && sOwned.remove(purchase.getSku()) != null) {
				result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
			} else {
				result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned");
			}
		}
		logDebug("Consume (stand-in): " + result);
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData) {
		final IabResult result;
		Purchase bought = null;
		synchronized (IabHelper.class) {
			if (!sPaid) {
				result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled.");
			} else if (sOwned.containsKey(sku)) {
				result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item Already Owned");
			} else {
				bought = new Purchase(sku, extraData);
				sOwned.put(sku, bought);
				result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
			}
		}
		logDebug("Purchase flow (stand-in) for " + sku + ": " + result);
		final Purchase purchase = bought;
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onIabPurchaseFinished(result, purchase);
			}
		});
	}

	private void logDebug(String msg) {
		if (mDebugLog) {
			Log.d(TAG, msg);
		}
	}
}
