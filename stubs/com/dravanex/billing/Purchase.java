/*
 * Stand-in for the in-app billing helper's Purchase (com.dravanex.billing), which no registry
 * here serves: a bought sku and the developer payload given with it.
 */
package com.dravanex.billing;

public class Purchase {

	private final String mSku;
	private final String mDeveloperPayload;

	Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	@Override
	public String toString() {
		return "Purchase{sku=" + mSku + ", payload=" + mDeveloperPayload + "}";
	}
}
