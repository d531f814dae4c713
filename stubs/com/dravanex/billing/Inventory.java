/*
 * Stand-in for the in-app billing helper's Inventory (com.dravanex.billing), which no registry
 * here serves: the purchases owned, looked up by sku as MasterInAppClass does.
 */
package com.dravanex.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	Inventory() {
	}

	void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}

	/** The purchase of that sku, or null when it is not owned. */
	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	@Override
	public String toString() {
		return "Inventory" + mPurchaseMap.keySet();
	}
}
