/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.ItemDataResponse), which no registry here serves:
 * the item-data answer type InAppObserver handles (this stand-in never
 * sends one, since the app makes no item-data request).
 */
package com.amazon.inapp.purchasing;

import java.util.Map;

public class ItemDataResponse {

	public enum ItemDataRequestStatus {
		SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED
	}

	private final ItemDataRequestStatus mStatus;
	private final Map<String, Item> mItemData;

	ItemDataResponse(ItemDataRequestStatus status, Map<String, Item> itemData) {
		mStatus = status;
		mItemData = itemData;
	}

	public ItemDataRequestStatus getItemDataRequestStatus() {
		return mStatus;
	}

	public Map<String, Item> getItemData() {
		return mItemData;
	}
}
