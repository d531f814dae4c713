/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (com.amazon.inapp.purchasing.GetUserIdResponse), which no registry here serves:
 * the answer to PurchasingManager.initiateGetUserIdRequest().
 */
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {

	private final String mRequestId;
	private final String mUserId;

	GetUserIdResponse(String requestId, String userId) {
		mRequestId = requestId;
		mUserId = userId;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public String getUserId() {
		return mUserId;
	}
}
