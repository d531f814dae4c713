/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.Item), which no registry here serves:
 * the item type and its kinds (ItemType), as InAppObserver names them.
 */
package com.amazon.inapp.purchasing;

public class Item {

	public enum ItemType {
		CONSUMABLE, ENTITLED, SUBSCRIPTION
	}

	private Item() {
	}
}
