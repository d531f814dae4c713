/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.PurchasingManager), which no registry here serves:
 * the members InAppActivity calls, written from its call sites. There is no
 * Amazon store here, so it answers UNPAID: a purchase request ends FAILED. Only a test's own
 * call to setPaidForTesting(true) makes it answer paid: then a request ends SUCCESSFUL with a
 * receipt for the sku, and a second request for the same sku ends ALREADY_ENTITLED.
 * Answers go to the registered observer on the main looper; request ids are strings.
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class PurchasingManager {

	/** The stand-in user id, the same on every device; nothing secret. */
	static final String USER_ID = "local-user";

	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
	private static volatile BasePurchasingObserver sObserver;
	private static boolean sPaid;
	private static final Set<String> sEntitled = new HashSet<String>();
	private static int sNextRequestId;

	private PurchasingManager() {
	}

	/** Test hook: true makes purchases succeed; false (the default) forgets what was bought. */
	public static synchronized void setPaidForTesting(boolean paid) {
		sPaid = paid;
		if (!paid) {
			sEntitled.clear();
		}
	}

	/** Registers the observer that gets every answer; tells it the SDK is there (sandbox). */
	public static void registerObserver(final BasePurchasingObserver observer) {
		sObserver = observer;
		sMainHandler.post(new Runnable() {
			@Override
			public void run() {
				observer.onSdkAvailable(true);
			}
		});
	}

	public static String initiatePurchaseRequest(String sku) {
		final String requestId = nextRequestId();
		final PurchaseResponse response;
		synchronized (PurchasingManager.class) {
			if (!sPaid) {
				response = new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.FAILED, null);
			} else if (sEntitled.contains(sku)) {
				response = new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED, null);
			} else {
				sEntitled.add(sku);
				response = new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL,
						new Receipt(sku, Item.ItemType.ENTITLED));
			}
		}
		final BasePurchasingObserver observer = sObserver;
		if (observer != null) {
			sMainHandler.post(new Runnable() {
				@Override
				public void run() {
					observer.onPurchaseResponse(response);
				}
			});
		}
		return requestId;
	}

	public static String initiateGetUserIdRequest() {
		final String requestId = nextRequestId();
		final BasePurchasingObserver observer = sObserver;
		if (observer != null) {
			sMainHandler.post(new Runnable() {
				@Override
				public void run() {
					observer.onGetUserIdResponse(new GetUserIdResponse(requestId, USER_ID));
				}
			});
		}
		return requestId;
	}

	private static synchronized String nextRequestId() {
		return "request-" + (++sNextRequestId);
	}
}
