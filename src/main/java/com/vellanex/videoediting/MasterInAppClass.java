/*
 * An activity that lets the user pick one of four in-app products with mutually exclusive
 * checkboxes, buys it through IabHelper, then records the unlock locally and reports it to a web
 * service. In onCreate the billing helper is set up asynchronously; when setup succeeds, the
 * helper queries the inventory. The OK button launches the purchase flow, and its listener calls
 * SetPurchasedState on success or on an already-owned result. SetPurchasedState writes unlock
 * flags to SharedPreferences, builds an escaped subscription XML in the shared progress fields and
 * starts regAsynk1, which posts that XML inside a SOAP envelope. The checkbox listeners set
 * SKU_current_app and the inapp flags, and these carry the user's choice from selection through to
 * recording.
 */
package com.vellanex.videoediting;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravanex.billing.IabHelper;
import com.dravanex.billing.IabResult;
import com.dravanex.billing.Inventory;
import com.dravanex.billing.Purchase;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MasterInAppClass extends Activity{
    // The helper object
    IabHelper mHelper;
    private static final String TAG = "MasterInApp.JAVA";
    CheckBox ch1,ch2,ch3,ch4;
    ImageButton okbtn,canclebtn;
    /**
     * This is a consumable product id: any owned or newly bought purchase with this SKU is
     * consumed at once through consumeAsync rather than kept.
     */
    static final String SKU_GAS = "varun";
    boolean mIsPremium = false;
    boolean mIsPremium1 = false;
    /**
     * Request code handed to launchPurchaseFlow to tag the result of the purchase screen.
     */
    static final int RC_REQUEST = 10001; 
    /**
     * These flags record which checkbox was last checked. Each checkbox listener sets its own flag
     * and clears the other three, so at most one is true. SetPurchasedState reads them to decide
     * which unlock keys to write.
     */
    boolean inapp1 = false,inapp2 = false,inapp3 = false,inapp4 = false;
    /**
     * The field is static, so the last chosen SKU outlives this activity instance and is still set
     * when a later instance queries inventory. It stays null until a checkbox is first checked in
     * the process.
     */
    static String SKU_current_app;
    /**
     * These ids are understood by onCreateDialog; any other id makes it return null.
     */
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 1;
    private static final int DIALOG_DOWNLOADING = 2;
    private static final int PURCHASE_CONFIRM = 3;
    private static String state;
    private Context mContext;
    
    private String mProductId;	
	private ProgressDialog prodialog;
	private Handler mHandler;
	/**
	 * Sent as the developer payload with every purchase request; verifyDeveloperPayload does not
	 * compare it against anything.
	 */
	String payload="checking here";
	
	private GlobalApplicationClass gas;

	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;
    private boolean maintain_purchase;
    
  
	View mylay;
	Dialog dlg;
	String InAppxml;
	String textResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gas = (GlobalApplicationClass)getApplicationContext();
        // Tablets get the inappdialog layout and other devices get inappdialog_slab. Both layouts
        // must define the checkbox, button and mylay ids looked up in this class.
        if (gas.isTablet()){
        	setContentView(R.layout.inappdialog);
        }
        else{
        	setContentView(R.layout.inappdialog_slab);
        }
        mContext =this;
        Resources appR = this.getBaseContext().getResources();
	    Configuration cfg = appR.getConfiguration();
		 int orientation = cfg.orientation;
	        Log.i("VARUN", "VARUN");
		mContext =this;
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
        String base64EncodedPublicKey = getString(R.string.Base64Key);
        // This key is sent as emailId in the reported XML; it falls back to "hi" when the
        // preference was never stored.
        userKey = sharedPreferences.getString("user_key", "hi");
        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
       
        ch1 = (CheckBox)findViewById(R.id.checkbox1);
        ch2 = (CheckBox)findViewById(R.id.checkbox2);
        ch3 = (CheckBox)findViewById(R.id.checkbox3);
        ch4 = (CheckBox)findViewById(R.id.checkbox4);
        
        ch1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
        ch2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
        ch3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
        ch4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
        
        okbtn = (ImageButton)findViewById(R.id.okbtn);
        canclebtn = (ImageButton)findViewById(R.id.canclebtn);
        // OK stays disabled and dimmed to about half opacity (128 of 255) until a checkbox is
        // checked.
        okbtn.setEnabled(false);
        okbtn.setAlpha(128);

        // Checking this box unchecks the other three, enables OK at near-full opacity, takes its
        // SKU from resources and sets only its own inapp flag. Unchecking it just disables OK
        // again and leaves SKU_current_app and the flags as they were. The three listeners below
        // repeat this pattern for their own boxes.
        ch1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ch1.isChecked()==true){
					ch2.setChecked(false);
					ch3.setChecked(false);
					ch4.setChecked(false);
					okbtn.setEnabled(true);
					okbtn.setAlpha(225);
					SKU_current_app = getString(R.string.sku1);
					inapp1=true;
					inapp2=false;
					inapp3=false;
					inapp4=false;
				}else{
					okbtn.setEnabled(false);
					okbtn.setAlpha(128);
					
				}
			}
		});
        ch2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ch2.isChecked()==true){
					ch1.setChecked(false);
					ch3.setChecked(false);
					ch4.setChecked(false);
					okbtn.setEnabled(true);
					okbtn.setAlpha(225);
					SKU_current_app = getString(R.string.sku2);;
					inapp2=true;
					inapp1=false;
					inapp3=false;
					inapp4=false;
				}else{
					okbtn.setEnabled(false);
					okbtn.setAlpha(128);
					
				}
			}
		});
        ch3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ch3.isChecked()==true){
					ch2.setChecked(false);
					ch1.setChecked(false);
					ch4.setChecked(false);
					okbtn.setEnabled(true);
					okbtn.setAlpha(225);
					SKU_current_app = getString(R.string.sku3);;
					inapp3=true;
					inapp1=false;
					inapp2=false;
					inapp4=false;
				}else{
					okbtn.setEnabled(false);
					okbtn.setAlpha(128);
					
				}
			}
		});
        ch4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ch4.isChecked()==true){
					ch2.setChecked(false);
					ch3.setChecked(false);
					ch1.setChecked(false);
					okbtn.setEnabled(true);
					okbtn.setAlpha(225);
					SKU_current_app = getString(R.string.sku4);;
					inapp4=true;
					inapp1=false;
					inapp2=false;
					inapp3=false;
				}else{
					okbtn.setEnabled(false);
					okbtn.setAlpha(128);
					
				}
			}
		});
        
        
        // Starts billing for whichever SKU the checked box selected; the outcome arrives in
        // mPurchaseFinishedListener.
        okbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHelper.launchPurchaseFlow(MasterInAppClass.this, SKU_current_app, RC_REQUEST,
				                       mPurchaseFinishedListener, payload);
			}
		});
        canclebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "Purchase cancel", Toast.LENGTH_LONG).show();
				finish();
			}
		});
    }
   

    /**
     * Runs after setup succeeds, and a failed query is silently ignored. mIsPremium then reflects
     * whether the currently selected SKU is owned, and an owned consumable is consumed right away.
     * Nothing in the visible UI changes here.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase(SKU_current_app);
            mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
            Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

            // Check for gas delivery -- if we own gas, we should fill up the tank immediately
            Purchase gasPurchase = inventory.getPurchase(SKU_GAS);
            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
                Log.d(TAG, "We have gas. Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS), mConsumeFinishedListener);
                return;
            }
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isSuccess()) {
            	Log.i("locking", "open");
            	Log.i("locking", "open");
            	Log.i("locking", "open");
            	Log.i("locking", "open");
            }
            else {
                complain("Error while consuming: " + result);
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failure whose text says the item is already owned is treated as a purchase and
        // recorded. Any other failure shows an alert and returns. A successful consumable purchase
        // starts consumption, and a successful purchase of the selected SKU records it; both
        // success paths end by closing the activity.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
            	// The match is on the result's text, so it depends on the wording the billing
            	// helper puts into IabResult.toString().
            	if (result.toString().contains("Item Already Owned")) {
            		mIsPremium=true;
            		SetPurchasedState();
            		finish();
            		return; 
				}
            	else {
            		complain("Error purchasing: " + result);
				}
                
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d(TAG, "Purchase successful.");

            if (purchase.getSku().equals(SKU_GAS)) {
                // bought 1/4 tank of gas. So consume it.
                Log.d(TAG, "Purchase is gas. Starting gas consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if (purchase.getSku().equals(SKU_current_app)) {
                // bought the premium upgrade!
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                
                mIsPremium = true;
                SetPurchasedState();
               
                finish();
            }
            // Reached after either success branch, so the activity also closes on the consumable
            // path once consumption has only been started.
            finish();
        }
    };

    /** Accepts every purchase; the developer payload is read but not checked. */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
       
        return true;
    }

    /**
     * Logs the message at error level and shows it to the user in a modal alert.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    /**
     * The neutral button has no listener, so tapping OK simply dismisses the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }
    /**
     * Only one inapp flag is expected to be true, because the checkbox listeners clear the others.
     * Higher tiers include the lower ones: inapp3 also sets keys 1 and 2, and inapp4 sets 1, 2 and
     * 3. For example, buying the fourth product writes Global.inappkey+"1", +"2" and +"3" as true.
     * commit() writes synchronously before the report is built.
     */
    private void SetPurchasedState(){
		
		if(inapp1==true)
		{
			editor.putBoolean(Global.inappkey+"1", true);
			editor.commit();
			// getEmail returns null when no matching account exists, and string concatenation then
			// puts the text null into PrimaryEmailId.
			InAppxml="<SubscriptioninfoXml><emailId>"+userKey+"</emailId><TransactionId>123456789</TransactionId><PackageId>"+getString(R.string.sku1)+"</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>1.99</PricingPlan><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+getEmail(getApplicationContext())+"</PrimaryEmailId></SubscriptioninfoXml>";
			// Angle brackets are escaped as numeric character references so the whole document
			// travels as text inside the GcminfoXml element; for example, <Id> becomes
			// &#60;Id&#62;. progress2 must be set before execute, because the background task
			// reads this field.
			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");
			new regAsynk1().execute();
		}
		
		if(inapp2==true)
		{
			editor.putBoolean(Global.inappkey+"2", true);
			editor.commit();
			InAppxml="<SubscriptioninfoXml><emailId>"+userKey+"</emailId><TransactionId>123456789</TransactionId><PackageId>"+getString(R.string.sku2)+"</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>1.99</PricingPlan><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+getEmail(getApplicationContext())+"</PrimaryEmailId></SubscriptioninfoXml>";
			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");
			new regAsynk1().execute();
		}
		
		if(inapp3==true)
		{
			editor.putBoolean(Global.inappkey+"1", true);
			editor.putBoolean(Global.inappkey+"2", true);
			editor.commit();
			InAppxml="<SubscriptioninfoXml><emailId>"+userKey+"</emailId><TransactionId>123456789</TransactionId><PackageId>"+getString(R.string.sku3)+"</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>2.99</PricingPlan><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+getEmail(getApplicationContext())+"</PrimaryEmailId></SubscriptioninfoXml>";
			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");
			new regAsynk1().execute();
		}
				
		if(inapp4==true)
		{
			editor.putBoolean(Global.inappkey+"1", true);
			editor.putBoolean(Global.inappkey+"2", true);
			editor.putBoolean(Global.inappkey+"3", true);
			editor.commit();
			// Unlike the other three branches, this PackageId appends Global.appid to the SKU.
			InAppxml="<SubscriptioninfoXml><emailId>"+userKey+"</emailId><TransactionId>123456789</TransactionId><PackageId>"+getString(R.string.sku4)+Global.appid+"</PackageId><querytype>create</querytype><platformName>Android</platformName><PaymentStatus>success</PaymentStatus><PricingPlan>7.99</PricingPlan><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+getEmail(getApplicationContext())+"</PrimaryEmailId></SubscriptioninfoXml>";
			progress1 = InAppxml.replaceAll("<", "&#60;");
			progress2 = progress1.replaceAll(">", "&#62;");
			new regAsynk1().execute();
		}
		
		// Closes the activity right after starting the upload. The task keeps running on its own
		// thread and still holds a reference to this activity, which it uses for getString.
		finish();
	}
    /**
     * These fields are shared between SetPurchasedState and regAsynk1. progress1 holds the
     * half-escaped XML and progress2 the fully escaped XML that is sent.
     */
    String progress1,progress11;
	 
	String progress2,progress22;

	/**
	 * Posts the escaped subscription XML to the web service as a SOAP request on a background
	 * thread. The server's result is only logged.
	 */
	public class regAsynk1 extends AsyncTask<Void, Void, String>{
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/InsertSubscriptionInfoUser";
		private String URL = "";
		@Override
		protected String doInBackground(Void... params) {
			String response = "";
			// The endpoint comes from a string resource and is read when the task runs, not when
			// it is created.
			URL=getString(R.string.web_service_secured_link);
			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				Log.e("send string", "send string....." + progress2);
				// The SOAP header carries server credentials read from string resources. The body
				// wraps progress2 in GcminfoXml, which is why that XML had to be escaped first.
				String bodyOut="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Header>\n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n      <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n      <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n    </AuthSoapHd>\n  </soap:Header>\n  <soap:Body>\n    <InsertSubscriptionInfoUser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n      <GcminfoXml>"+progress2+"</GcminfoXml>\n    </InsertSubscriptionInfoUser>\n  </soap:Body>\n</soap:Envelope>";
				StringEntity se = new StringEntity(bodyOut,"UTF-8");
				se.setContentType("text/xml");
				// This is the SOAP 1.1 action header, and its literal matches SOAP_ACTION.
				httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/InsertSubscriptionInfoUser");
				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				response = EntityUtils.toString(resEntity);
				 // Extracts the text of the InsertSubscriptionInfoUserResult element, which is
				 // used only in the log line below.
				 String textResult = new XmlParser().getResult(response, "InsertSubscriptionInfoUserResult");
				Log.i("response from server reg ", " response insert  " + response.length() + " " + response+"........."+textResult);
				Log.i("done", "done");
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response;

		}
		@Override
		protected void onPostExecute(String result) {
		}
	}
	/**
	 * Called through showDialog with one of the three ids; the framework caches the returned
	 * dialog per id.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DIALOG_BILLING_NOT_SUPPORTED_ID:
	        String helpUrl = getString(R.string.help_url);
	        final Uri helpUri = Uri.parse(helpUrl);
	        Dialog dlg = new AlertDialog.Builder(mContext)
	            .setTitle(R.string.billing_not_supported_title)
	            .setIcon(android.R.drawable.stat_sys_warning)
	            .setMessage(R.string.billing_not_supported_message)
	            .setCancelable(false)
	            .setPositiveButton(android.R.string.ok, null)
	            .setNegativeButton(R.string.learn_more,
	                    new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                    Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
	                    startActivity(intent);
	                }
	            })
	            .create();
	        return dlg;
	    // This case shows the progress dialog itself before returning it, and the user cannot
	    // cancel it.
	    case DIALOG_DOWNLOADING:
	    	prodialog = new ProgressDialog(this);
			prodialog.setMessage("Downloading Data Please Wait for few seconds .....!");
			prodialog.setCancelable(false);
		    prodialog.show();
		    return prodialog;
		// Yes repeats the purchase launch done by the OK button, and the activity closes if
		// launching throws. No shows a toast and closes the activity.
		case PURCHASE_CONFIRM:
			dlg = new AlertDialog.Builder(mContext)
            .setCancelable(false)
            .setMessage(getString(R.string.PURCHASE_MESSAGE))  
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
						public void onClick(DialogInterface dialog, int id) {
							String payload="checking here";
            				try {
            					mHelper.launchPurchaseFlow(MasterInAppClass.this, SKU_current_app, RC_REQUEST,
						                       mPurchaseFinishedListener, payload);
							} catch (Exception e) {
								finish();
								e.printStackTrace();
							}
						}
					})
            .setNegativeButton("No", new DialogInterface.OnClickListener() {  
						public void onClick(DialogInterface dialog, int id) {
							
							Toast.makeText(mContext, "Purchase Cancelled!", Toast.LENGTH_LONG).show();
							finish();
						}
			}).create();
           
		return dlg;
	    default:
	        // No other dialog IDs exist.
	        return null;
	    }
	}
	
	
	/**
	 * Opens demo.db under external storage, in a folder named after the last segment of the
	 * package name; for example, com.vellanex.videoediting gives videoediting. It reads every
	 * _state row from the Status table. The method returns "yes" only when the in flag is true,
	 * and "no" otherwise, including when the table is empty.
	 */
	public static String getStatus(Context convertView) {
		SQLiteDatabase mDB = null;
		boolean in = false;
		String str;

		// The open uses read-write mode without a create flag, so it fails if the file does not
		// already exist.
		mDB = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory()
				+ "/" +convertView.getApplicationContext().getPackageName().substring(convertView.getApplicationContext().getPackageName().lastIndexOf(".")+1) + "/databases/"
				+ "demo.db", null, SQLiteDatabase.OPEN_READWRITE);

		Cursor cr = mDB.query("Status", new String[] { "_state" }, null,
				null, null, null, null);
		if (cr.getCount() > 0) {
			cr.moveToFirst();
			Log.v("count ", "count :: " + cr.getCount());
			
			for (int i = 0; i < cr.getCount(); i++) {
				cr.getString(0);
               
				cr.moveToNext();
			}
			
			if (in) {
				str = "yes";
			} else {
				str = "no";
			}

		} else {
			str = "no";
		}
		Log.i("the sataic DB value is here", "aaegi" + str);
		return str;
	}
	/**
	 * Returns the name of the account found by getAccount, or null when the device has no account
	 * of that type.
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

	/**
	 * Queries accounts of one fixed type and takes the first in the returned order; an empty array
	 * yields null.
	 */
	private static Account getAccount(AccountManager accountManager) {
		Account[] accounts = accountManager.getAccountsByType("com.google");
		Account account;
		if (accounts.length > 0) {
		  account = accounts[0];
		} else {
		  account = null;
		}
		return account;
	}
	/**
	 * This callback is only delivered for changes the manifest says this activity handles;
	 * otherwise the activity is recreated and onCreate runs again. Landscape gets the tablet
	 * background and portrait the regular one, while any other orientation leaves the background
	 * unchanged.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Resources appR = this.getBaseContext().getResources();
	     Configuration cfg = appR.getConfiguration();
	    
	     int mOrient = cfg.orientation;
	        mylay = (RelativeLayout)findViewById(R.id.mylay);
	        
		if (mOrient==Configuration.ORIENTATION_LANDSCAPE) {
			mylay.setBackgroundResource(R.drawable.inapppurchaseimg_tab);
		}
		
		else if (mOrient==Configuration.ORIENTATION_PORTRAIT) {
			mylay.setBackgroundResource(R.drawable.inapppurchaseimg);
		}
		
	}
}
