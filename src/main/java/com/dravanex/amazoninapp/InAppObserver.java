/*
 * Handles in-app purchasing SDK callbacks for an InAppActivity and records a completed purchase
 * both in shared preferences and with a remote SOAP service. A successful or already-entitled
 * purchase calls SetPurchasedState. That method sets the product flags in preferences, builds a
 * subscription XML string, escapes its angle brackets into the progress2 field and starts
 * regAsynk1. The task posts progress2 inside a SOAP envelope on a background thread, then opens
 * one of two activities, chosen by whether the device is a tablet. The purchase screen is finished
 * as soon as the task is started, and the task later opens the next activity on its own.
 */
package com.dravanex.amazoninapp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.vellanex.videoediting.Global;
import com.vellanex.videoediting.GlobalApplicationClass;
import com.vellanex.videoediting.InAppActivity;
import com.vellanex.videoediting.R;
import com.vellanex.videoediting.XmlParser;

import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class InAppObserver extends BasePurchasingObserver {

	private InAppActivity baseActivity;
	SharedPreferences.Editor editor;
	String InAppxml;

	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	private String userKey;
	String progress1, progress2, progress11, progress22;
	String textResult;

	/**
	 * Leaves baseActivity, the preferences, editor and gas unset, so the purchase and item-data
	 * callbacks, which use them, need the InAppActivity constructor instead.
	 */
	public InAppObserver(Context context) {
		super(context);
	}

	/**
	 * Constructor: callState saved as baseActivity, sharedPreferences
	 * initialized and userKey read from them.
	 * 
	 * @param callState
	 */
	public InAppObserver(InAppActivity callState) {
		super(callState);

		baseActivity = callState;

		// Mode 0 is Context.MODE_PRIVATE. userKey is read only once here, so a later change to the
		// stored value is not seen by this observer; it fills both email elements of every
		// payload.
		sharedPreferences = baseActivity.getSharedPreferences(
				"m3learning_sharedPreferences", 0);
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "hi");

		// The cast throws ClassCastException unless the application object is a
		// GlobalApplicationClass; gas is used only for the isTablet check in onPostExecute.
		gas = (GlobalApplicationClass) callState.getApplicationContext();

		Log.e("call state", "call state");

	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		/*
		 * SDKAvailable notification informs Application whether SDK is
		 * available
		 */

	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
		// Only the unavailable-SKU status reaches the user, as a dialog shown on baseActivity; the
		// other statuses do nothing visible.
		switch (itemDataResponse.getItemDataRequestStatus()) {
		case SUCCESSFUL_WITH_UNAVAILABLE_SKUS: {
			final AlertDialog.Builder productOrderNA = new AlertDialog.Builder(
					baseActivity);
			productOrderNA.setMessage("Invalid Product SKU").setTitle(
					"Purchase could not be completed");
			AlertDialog alert = productOrderNA.create();
			alert.show();

			break;
		}
		case SUCCESSFUL: {
			Map<String, Item> ItemsMap = itemDataResponse.getItemData();

			break;
		}
		case FAILED: {
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		
		// The checks are separate ifs, but status holds one value, so at most one branch runs; any
		// status not tested here is ignored without notice.
		PurchaseResponse.PurchaseRequestStatus status = purchaseResponse
				.getPurchaseRequestStatus();

		if (status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {

			SetPurchasedState();
			// finish runs right after SetPurchasedState has only started the upload, so the screen
			// closes while the request may still be in progress.
			baseActivity.finish();

		}

		if (status == PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED) {
			SetPurchasedState();
			baseActivity.finish();
		}

		if (status == PurchaseResponse.PurchaseRequestStatus.INVALID_SKU) {

			final AlertDialog.Builder productOrderNA = new AlertDialog.Builder(
					baseActivity);
			productOrderNA.setMessage("Invalid Product sdfsf").setTitle(
					"Purchase could not be completed");
			AlertDialog alert = productOrderNA.create();
			alert.show();
		}
		if (status == PurchaseResponse.PurchaseRequestStatus.FAILED) {
			final AlertDialog.Builder productOrderNA = new AlertDialog.Builder(
					baseActivity);
			productOrderNA.setMessage("Failed...").setTitle(
					"Purchase could not be completed");
			AlertDialog alert = productOrderNA.create();
			alert.show();

		}

	}

	@Override
	public void onPurchaseUpdatesResponse(
			PurchaseUpdatesResponse purchaseUpdatesResponse) {
		// Only SUCCESSFUL does any work; FAILED and any other status leave everything unchanged.
		switch (purchaseUpdatesResponse.getPurchaseUpdatesRequestStatus()) {
		case FAILED:
			break;
		case SUCCESSFUL:
			final Set<String> revokedSkus = purchaseUpdatesResponse
					.getRevokedSkus();

			for (String sku : revokedSkus) {
				// Revoked SKUs are only logged
				Log.v("TEd", "Revoked Sku:" + sku);
			}
			for (Receipt r : purchaseUpdatesResponse.getReceipts()) {
				// The receipt's item type is determined but not used further
				int receiptItemType = 0;
				switch (r.getItemType()) {
				case CONSUMABLE:
					receiptItemType = 1;
					break;
				case ENTITLED:
					receiptItemType = 2;
					break;
				case SUBSCRIPTION:
					receiptItemType = 3;
					break;
				}

			}
		}

	}

	/**
	 * Each of the three flags is tested on its own, so every flag that is true saves its keys and
	 * starts its own upload. The first two store the key Global.inappkey + Global.appid, and the
	 * third stores the keys with suffixes "1" and "2".
	 */
	private void SetPurchasedState() {
		Log.e("purchase state", "purchase state");
		if (Global.inapp1) {

			editor.putBoolean(Global.inappkey + Global.appid, true);
			// commit writes synchronously, so the local purchase flag is stored before the upload
			// starts and stays set even if the upload fails.
			editor.commit();


			InAppxml = "<SubscriptioninfoXml><emailId>"
					+ userKey
					+ "</emailId><TransactionId>123456789</TransactionId><PackageId>"
					+ baseActivity.getString(R.string.sku1) + Global.appid
					+ "</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>4.99</PricingPlan><AppId>"
					+ 2
					+ "</AppId><Id>1</Id><PrimaryEmailId>"
					+ userKey + "</PrimaryEmailId></SubscriptioninfoXml>";

			// Turns each < and > into numeric character references so the payload travels inside
			// GcminfoXml as text, not as child elements; for example <Id>1</Id> becomes
			// &#60;Id&#62;1&#60;/Id&#62;.
			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");

			// The task reads progress2 from this object when it runs, not a copy taken now, so a
			// later branch that rewrites the field changes what a pending task sends.
			new regAsynk1().execute();

		}

		if (Global.inapp2) {

			editor.putBoolean(Global.inappkey + Global.appid, true);
			editor.commit();


			InAppxml = "<SubscriptioninfoXml><emailId>"
					+ userKey
					+ "</emailId><TransactionId>123456789</TransactionId><PackageId>"
					+ baseActivity.getString(R.string.sku2) + Global.appid
					+ "</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>4.99</PricingPlan><AppId>"
					+ 2
					+ "</AppId><Id>1</Id><PrimaryEmailId>"
					+ userKey + "</PrimaryEmailId></SubscriptioninfoXml>";

			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");

			new regAsynk1().execute();

		}

		if (Global.inapp3) {
			// This product sets both product keys at once, with fixed suffixes rather than
			// Global.appid.
			editor.putBoolean(Global.inappkey + "1", true);
			editor.putBoolean(Global.inappkey + "2", true);
			editor.commit();

			InAppxml = "<SubscriptioninfoXml><emailId>"
					+ userKey
					+ "</emailId><TransactionId>123456789</TransactionId><PackageId>"
					+ baseActivity.getString(R.string.sku3) + Global.appid
					+ "</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>7.99</PricingPlan><AppId>"
					+ 2
					+ "</AppId><Id>1</Id><PrimaryEmailId>"
					+ userKey + "</PrimaryEmailId></SubscriptioninfoXml>";

			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");

			new regAsynk1().execute();

		}

	}

	/************************************************************************
	 * 
	 * @param context
	 * @return the name of the first Kindle account, or null if there is none
	 */
	static String getEmail(Context context) {
		AccountManager accountManager = AccountManager.get(context);
		Account account = getAccount(accountManager);

		if (account == null) {
			return null;
		} else {
			return account.name;
		}
	}

	private static Account getAccount(AccountManager accountManager) {
		// Only the first account of type com.kindle is used, in whatever order AccountManager
		// returns them; an empty array gives null.
		Account[] accounts = accountManager.getAccountsByType("com.kindle");
		Account account;
		if (accounts.length > 0) {
			account = accounts[0];
		} else {
			account = null;
		}
		return account;
	}

	/**
	 * An inner, non-static class, so it can reach baseActivity, gas and progress2. An AsyncTask
	 * instance runs only once, which is why each upload creates a new one.
	 */
	public class regAsynk1 extends AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/InsertSubscriptionInfoUser";
		private String URL = "";

		@Override
		protected String doInBackground(Void... params) {
			String response = "";
			// The endpoint comes from a string resource and is read again on every run, on the
			// background thread.
			URL = baseActivity.getString(R.string.web_service_secured_link);

			try {
				HttpClient httpclient = new DefaultHttpClient();

				// Prepare a request object
				HttpPost httppost = new HttpPost(URL);

				Log.e("send string", "send string....." + progress2);

				// The login and password strings from resources go into the AuthSoapHd header, and
				// the escaped payload goes into the body inside an InsertSubscriptionInfoUser
				// element.
				String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"
						+ baseActivity
								.getString(R.string.secured_login_string)
						+ "</ServerUserName>\n"
						+ "      <ServerPassword>"
						+ baseActivity
								.getString(R.string.secured_password_string)
						+ "</ServerPassword>\n"
						+ "    </AuthSoapHd>\n"
						+ "  </soap:Header>\n"
						+ "  <soap:Body>\n"
						+ "    <InsertSubscriptionInfoUser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <GcminfoXml>" + progress2
						+ "</GcminfoXml>\n"
						+ "    </InsertSubscriptionInfoUser>\n"
						+ "  </soap:Body>\n" + "</soap:Envelope>";

				StringEntity se = new StringEntity(envelope, "UTF-8");
				se.setContentType("text/xml");
				// The SOAPAction value is the same namespace and operation name that the body
				// uses.
				httppost.addHeader("SOAPAction", SOAP_ACTION);
				httppost.setEntity(se);

				// Execute HTTP Post Request
				HttpResponse httpresponse = httpclient.execute(httppost);

				HttpEntity resEntity = httpresponse.getEntity();

				response = EntityUtils.toString(resEntity);

				XmlParser xmlparse = new XmlParser();

				// The result element is extracted only for logging; the method returns the whole
				// raw response body.
				String textResult = xmlparse.getResult(response,
						"InsertSubscriptionInfoUserResult");

				Log.i("response from server reg ", " response insert  "
						+ response.length() + " " + response + "........."
						+ textResult);

				Log.i("done", "done");
				System.gc();
			} catch (Exception e) {

				e.printStackTrace();
			}

			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			// Runs on the UI thread after doInBackground and ignores result, so the next activity
			// opens whether the upload worked or not; isTablet picks which intent action is used.
			if (gas.isTablet())
				baseActivity
						.startActivity(new Intent(
								"com.vellanex.videoediting.halfCircleOuterActivity"));
			else
				baseActivity
						.startActivity(new Intent(
								"com.vellanex.videoediting.halfCircleOuterActivity_slab"));

		}

	}

}
