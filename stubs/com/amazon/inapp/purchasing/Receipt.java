/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.Receipt), which no registry here serves:
 * a bought sku and its item type.
 */
package com.amazon.inapp.purchasing;

public class Receipt {

	private final String mSku;
	private final Item.ItemType mItemType;

	Receipt(String sku, Item.ItemType itemType) {
		mSku = sku;
		mItemType = itemType;
	}

	public String getSku() {
		return mSku;
	}

	public Item.ItemType getItemType() {
		return mItemType;
	}
}
