/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.BasePurchasingObserver), which no registry here serves:
 * the observer base class that InAppObserver extends, with the callbacks it
 * overrides (each does nothing here). PurchasingManager calls them on the main looper.
 */
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {

	public BasePurchasingObserver(Context context) {
	}

	public void onSdkAvailable(boolean isSandboxMode) {
	}

	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
	}

	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
	}

	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
	}
}
