/*
 * Shows the entry screen where the user chooses to create an account, sign in, continue as guest
 * or sign in with Google+, and starts the matching screen. Google+ sign-in is a chain of steps. A
 * click connects the PlusClient and launches the resolution that onConnectionFailed recorded, then
 * onActivityResult reconnects. onConnected reads the person and hands the photo URL to
 * LoadProfileImage, which stores the profile in shared preferences and starts regAsynk1 to
 * register with a SOAP service. If the email is already registered, AgainBeanSetAsynk1 fetches the
 * user's progress instead. The preferences editor, the progress dialog, the timer t1 and the
 * PlusClient kept in the application object are shared across all these steps.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.people.Person;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Acts as its own click listener and as the PlusClient connection, failure and revoke callback, so
 * PlusClient events arrive directly in the methods below.
 */
public class CreateAccountAndSignInActivity extends Activity implements
		View.OnClickListener, GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, PlusClient.OnAccessRevokedListener {

	private SharedPreferences sharedPreferences;
	private ImageButton signInImage;
	private ImageButton createAccountImage;
	private ImageButton loginGoogleImage;
	/**
	 * Set only by onConnectionFailed; the Google button uses it to start account resolution, so it
	 * is null until a connection attempt has failed at least once.
	 */
	private ConnectionResult mConnectionResult;
	private TextView letsText;
	TextView guest;
	/**
	 * One editor is shared by the click handlers and both background tasks; each group of writes
	 * ends with commit, so values are on disk before the next screen starts.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Both request codes come back to onActivityResult, which treats them the same way: on
	 * RESULT_OK it reconnects the PlusClient.
	 */
	private static final int REQUEST_CODE_SIGN_IN = 1;
	private static final int REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES = 2;
	private PlusClient mPlusClient;

	/**
	 * Pixel size appended to the profile photo URL in onConnected.
	 */
	private static final int PROFILE_PIC_SIZE = 400;

	Context context;
	/**
	 * Stays empty for guests; LoadProfileImage fills it before registration, and both registration
	 * tasks save it under "UUID".
	 */
	String getDeviceId = "";
	List<Person.Organizations> organizations;

	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_GET_GOOGLE_PLAY_SERVICES = 1;

	/**
	 * UserRegStringFinal is the escaped registration XML that regAsynk1 places inside its SOAP
	 * body.
	 */
	String UserRegString,UserRegStringFinal;
	String responseText;
	String personName,personEmail;
	String encodedImage;
	private int RegCount;
	private GlobalApplicationClass gas;

	int[] HalfOuterCircleCountArray = { 8, 4, 4, 3, 6, 10, 1 };
	String progress1;
	/**
	 * UserprograssStringFinal is the escaped progress query read by AgainBeanSetAsynk1.
	 */
	String progress11,UserprograssStringFinal;
	/**
	 * Not cancelable by touch or back, so it stays up until one of the sign-in paths or the timer
	 * in t1 calls cancel.
	 */
	private ProgressDialog pdlg;
	/**
	 * Set in onActivityResult; the success paths of both registration tasks cancel it so the
	 * timeout cannot fire after navigation.
	 */
	Timer t1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gas = ((GlobalApplicationClass) getApplicationContext());
		// Picks the layout from device class: tablets under 9 inches get a small-tablet layout,
		// with an hd variant for high density, larger tablets get the default one, and other
		// devices get a slab layout chosen by resolution.
		if (gas.isTablet()) {
			if(gas.getScreenInches()<9.0){
				if (gas.getDensity() == DisplayMetrics.DENSITY_HIGH) {
					setContentView(R.layout.create_account_sign_in_smalltab_hd);
				} else {
					setContentView(R.layout.create_account_sign_in_smalltab);
				}
			}
			else
				setContentView(R.layout.create_account_sign_in);
		} else {
			if (gas.isSlabWithHighResolution())
				setContentView(R.layout.create_account_sign_in_slab);
			else
				setContentView(R.layout.create_account_sign_in_slab_lowdensity);
		}

		// Mode 0 is Context.MODE_PRIVATE; every other screen must use the same file name to see
		// the keys written here.
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences",
				0);
		editor = sharedPreferences.edit();
		context=CreateAccountAndSignInActivity.this;
					

				
		// One dialog instance is reused for the whole Google sign-in chain and is only shown and
		// cancelled, never recreated.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);
		pdlg.setCancelable(false);


		letsText = (TextView) findViewById(R.id.letsText);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf");
		letsText.setTypeface(tf);

		createAccountImage = (ImageButton) findViewById(R.id.createAccountImage);
		signInImage = (ImageButton) findViewById(R.id.signInImage);

		loginGoogleImage=(ImageButton) findViewById(R.id.loginGoogleImage);
		
		guest = (TextView) findViewById(R.id.guest);
		guest.setTypeface(tf);


		guest.setText(Html.fromHtml("<u>Guest</u>"));
		guest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The GuestLogin flag is committed before guestlogin writes the guest profile, so
				// it is set even though the profile keys are written separately.
				editor.putBoolean("GuestLogin", true);
				editor.commit();

				guestlogin() ;
			}
		});


		createAccountImage.setOnClickListener(this);
		signInImage.setOnClickListener(this);
		loginGoogleImage.setOnClickListener(this);


		// Built here so that onStart has a client to connect; a click on the Google button builds
		// and stores a fresh one.
		mPlusClient=new PlusClient.Builder(this, this, this)
		.setActions(MomentUtil.ACTIONS)
		.build();
		gas.setmPlusClient1(mPlusClient);	
		
	}
	/**
	 * Fills the same per-email keys a Google sign-in would write, using a fixed guest address as
	 * the key suffix, then points user_key at it so later screens find a profile.
	 */
	void guestlogin() {
		String  getemail="guest@gmail.com";

		// Keys are formed as prefix plus email, so with the guest address the entry is "userId_"
		// followed by that address.
		editor.putInt("userId_" + getemail, 100);
		editor.putString("UUID", getDeviceId);
		editor.putString("user_email_" + getemail, getemail);
		editor.putString("user_password_" + getemail, "12345");
		editor.putString("user_key", getemail);
		editor.putString("image_data_" + getemail,"");
		editor.putString("user_name_" + getemail, "Guest");
		editor.putString("user_last_name_" + getemail, "Guest");
		editor.putBoolean("GooglePlusLogin", true);
		editor.commit();

		editor.commit();
		System.gc();
		// State 1 tells onPause that navigation was started from here, so it finishes this screen.
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
		} else {
			startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
		}

		finish();
	}


	/**
	 * The create-account and sign-in buttons start tablet or slab versions of their screens by
	 * intent action string; the Google button starts the PlusClient sign-in chain.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.createAccountImage:
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent = new Intent("com.vellanex.videoediting.registrationActivity");
				startActivity(intent);
			} else {
				Intent intent = new Intent("com.vellanex.videoediting.registrationActivity_slab");
				startActivity(intent);
			}
			finish();
			break;

		case R.id.signInImage:
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent1 = new Intent("com.vellanex.videoediting.loginActivity");
				startActivity(intent1);
			} else {
				Intent intent1 = new Intent("com.vellanex.videoediting.loginActivity_slab");
				startActivity(intent1);
			}
			finish();
			break;
		case R.id.loginGoogleImage:
		{
			// The status check stores its result in the application object, which the next line
			// reads back through gas.getNetworkStatus().
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

		if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
							
			//checking gogle play services install or not
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			try
			{
				// A new client replaces both the field and the copy in the application object, so
				// onBackPressed and the failure paths that read gas.getmPlusClient1() act on this
				// instance.
				mPlusClient=new PlusClient.Builder(this, this, this)
				.setActions(MomentUtil.ACTIONS)
				.build();
				gas.setmPlusClient1(mPlusClient);	
				mPlusClient.connect();
				try
				{

					// Shown before the availability check; if Play services are missing it is
					// cancelled again right away.
					pdlg.show();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}

				// The availability value was read before the new client was built; when it is not
				// SUCCESS, onCreateDialog turns it into an update dialog or a generic error.
				if (available != ConnectionResult.SUCCESS) {
					//show error dialog says updte google play services
					pdlg.cancel();
					showDialog(DIALOG_GET_GOOGLE_PLAY_SERVICES);
					return;
				}

                Log.e("mConnectionResult", "mConnectionResult "+mConnectionResult);

				
				// The resolution shows the account chooser or consent screen, and its result comes
				// back to onActivityResult with REQUEST_CODE_SIGN_IN.
				mConnectionResult.startResolutionForResult(this, REQUEST_CODE_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {

				// When the resolution intent cannot be sent, the client is connected again so that
				// a fresh failure result can be recorded.
				mPlusClient.connect();
				Log.i("IntentSender ",e.getMessage()+"");
				e.printStackTrace();
			}
			catch(Exception e) {
				// Any other exception only cancels the dialog and logs it; the user stays on this
				// screen.
				pdlg.cancel();
				Log.i("Exception ",e.getMessage()+"");
				e.printStackTrace();
			}
			
			
			
			
			

		} else {
			Toast.makeText(getBaseContext(), getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		}
		}break;
		default:
			break;
		}
	}
	/**
	 * Every close of this screen, including the ones started from onPause, plays the custom exit
	 * animation.
	 */
	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.animation, R.anim.animation2);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start connects the client built in onCreate or the latest one from a click; the
		// first failure fills mConnectionResult through onConnectionFailed.
		mPlusClient.connect();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
			Log.e("onStop", "onStop gas.getmPlusClient1()"+gas.getmPlusClient1());

}

	/**
	 * Returns null when Play services are available, the platform error dialog when the error is
	 * recoverable (its result returns with REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES), and otherwise a
	 * plain cancelable message.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_GET_GOOGLE_PLAY_SERVICES) {
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (available == ConnectionResult.SUCCESS) {
				return null;
			}
			if (GooglePlayServicesUtil.isUserRecoverableError(available)) {
				return GooglePlayServicesUtil.getErrorDialog(
						available, this, REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES);
			}
			return new AlertDialog.Builder(this).setMessage(R.string.plus_generic_error)
					.setCancelable(true).create();
		}
		return super.onCreateDialog(id);
	}
	/**
	 * Starts a 12-second watchdog for the sign-in chain, then reconnects the client when a
	 * resolution or services update succeeded. A new Timer is assigned to t1 on each call.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {


		Log.e("onActivityResult called", "onActivityResult called "+requestCode+" "+resultCode);

		 t1 = new Timer();
		t1.schedule(new TimerTask() {
			
			@Override
			public void run() {
				

				  // The dialog stays up until registration finishes, so if it is still showing
				  // after 12000 ms the sign-in is treated as stalled.
				  if(pdlg.isShowing())
				{

                    // Still waiting after the timeout: abandon the sign-in on the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Clearing user_key means no profile counts as logged in; clearing the
							// default account makes the next attempt show the account chooser
							// again.
							editor.putString("user_key", "");
							editor.commit();
                            pdlg.cancel();
							PlusClient mPlusClient = gas.getmPlusClient1();
							Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
							if(mPlusClient.isConnected()==true)
							{
								mPlusClient.clearDefaultAccount();
							}
							mPlusClient.disconnect();
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.networak_slow_msg), Toast.LENGTH_LONG).show();

						
						}
					});
				}
			}
		}, 12000);

		
		// A cancelled resolution only hides the dialog and shows an error; the timer started above
		// still runs.
		if(resultCode==RESULT_CANCELED)
		{
			try
			{
				pdlg.cancel();
				
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			Toast.makeText(getBaseContext(), getString(R.string.plus_generic_error), Toast.LENGTH_LONG).show();
		}



		// The guards avoid a second connect while one is open or in progress; a successful connect
		// leads to onConnected.
		if (requestCode == REQUEST_CODE_SIGN_IN || requestCode == REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES) {
			if (resultCode == RESULT_OK && !mPlusClient.isConnected() && !mPlusClient.isConnecting()) {
				// This time, connect should succeed.
				mPlusClient.connect();
			}
		}
		else
		{
			Log.e("onActivityResult called", "Not");
			
		}
	}


	/**
	 * On a failed revoke the client is disconnected first, then it is connected again in both
	 * cases.
	 */
	@Override
	public void onAccessRevoked(ConnectionResult status) {
		if (!status.isSuccess()) {
			mPlusClient.disconnect();
		}
		mPlusClient.connect();
	}

	/**
	 * Only records the failure; the resolution is started later, when the Google button is
	 * clicked.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mConnectionResult = result;
        Log.e("onConnectionFailed called", "onConnectionFailed called "+mConnectionResult);

}

	private void signOutFromGplus() {
		if (mPlusClient.isConnected()) {
			mPlusClient.disconnect();
		}
	}
	/**
	 * Runs after a successful connect and starts the profile steps. Without a current person the
	 * dialog is cancelled and nothing is stored.
	 */
	@Override
	public void onConnected(Bundle result) {
		Log.d("","Oncon");

		// The formatted status string is built but not kept.
		String result1 = ( mPlusClient.getCurrentPerson() != null)
				? mPlusClient.getCurrentPerson().getDisplayName()
						: getString(R.string.unknown_person);
				getString(R.string.signed_in_status, result1);

		Person currentPerson = mPlusClient.getCurrentPerson();
		if (currentPerson == null) {
			pdlg.cancel();
			return;
		}
		personName = currentPerson.getDisplayName();
		personEmail = mPlusClient.getAccountName();
		// Drops the last two characters of the URL and appends PROFILE_PIC_SIZE, so a URL ending
		// in "sz=50" ends in "sz=400". This assumes the URL ends in a two-character size.
		String personPhotoUrl = currentPerson.getImage().getUrl();
		personPhotoUrl = personPhotoUrl.substring(0,
				personPhotoUrl.length() - 2)
				+ PROFILE_PIC_SIZE;
		// The download runs off the UI thread; its onPostExecute continues on the UI thread with
		// storing and registration.
		new LoadProfileImage().execute(personPhotoUrl);
	}


	/**
	 * Any disconnect starts a reconnect, which again goes through onConnected or
	 * onConnectionFailed.
	 */
	@Override
	public void onDisconnected() {

		mPlusClient.connect();
	}


	/**
	 * Leaving with back clears the default account and disconnects the shared client, so the next
	 * Google sign-in asks for an account again.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PlusClient mPlusClient = gas.getmPlusClient1();
		Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
		if(mPlusClient.isConnected()==true)		{
			mPlusClient.clearDefaultAccount();
		}
		mPlusClient.disconnect();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// state 1 marks that this screen started the next one, so close it
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}
	
	
	/**
	 * Downloads the profile photo, stores the profile in preferences, builds the registration XML
	 * and starts regAsynk1.
	 */
	private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
		public LoadProfileImage() {
		}

		/**
		 * Returns null when the URL cannot be opened or decoded; the error is only logged.
		 */
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return mIcon11;
		}

		protected void onPostExecute(Bitmap result) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// With a null bitmap the stream stays empty, so an empty string is Base64-encoded and
			// stored as the photo.
			if (result != null) {
				result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			}
			byte[] b = baos.toByteArray();
			// JPEG at quality 100, Base64 with DEFAULT flags, which inserts line breaks into the
			// stored string.
			encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
			editor.putBoolean("GooglePlusLogin", true);
			editor.putString("user_key", personEmail);
			Log.e("", "personName.. "+personName);
			// Splits on spaces and keeps the first two parts, so a three-word name stores only its
			// first and second words.
			if (personName.contains(" ")) {
				String[] splitName = personName.split(" ");
				editor.putString("user_name_" + personEmail,splitName[0]);
				editor.putString("user_last_name_" + personEmail,
						splitName[1]);
			} else
			{
				editor.putString("user_name_" + personEmail, personName);
				editor.putString("user_last_name_" + personEmail, "");
			}
			editor.putString("image_data_" + personEmail, encodedImage);
			editor.commit();
			//Save the personName,personLastName,personEmail,encodedImage  on the server
			
			TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(
					Context.TELEPHONY_SERVICE));
			// When the telephony id is non-null it is replaced by Settings.Secure.ANDROID_ID; when
			// it is null an empty string is used.
			getDeviceId = telephonyManager.getDeviceId();

			if (getDeviceId != null) {
				getDeviceId = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} else {
				getDeviceId = "";
			}

			// The id is stored in the application object here, and both registration tasks later
			// save it under "UUID" in preferences.
			gas.setDeviceId(getDeviceId);
			try
			{
				// Names and photo are read back from the preferences just committed, so they match
				// the values stored per email.
				UserRegString="<UserRegistration><FirstName>"+sharedPreferences.getString("user_name_" + personEmail, "")+"</FirstName>"+
						"\n\t<LastName>"+sharedPreferences.getString("user_last_name_" + personEmail, "")+"</LastName>"+
						"\n\t<Platform>Android</Platform>"+
						"\n\t<UUID>"+getDeviceId+"</UUID>"+
						"\n\t<EmailId>"+personEmail+"</EmailId>"+
						"\n\t<Password>google user</Password>"+
						"\n\t<Photo>"+sharedPreferences.getString("image_data_" + personEmail, "")+"</Photo>"+
						"\n\t<OrganiztionName></OrganiztionName>"+
						"\n\t<Location>"+gas.getCountryName()+"</Location>"+
						"\n  <querytype>register</querytype>"+
						"\t</UserRegistration>";
				// Escaping both angle brackets lets the inner XML travel as text inside the SOAP
				// element. For example "<EmailId>" becomes "&#60;EmailId&#62;".
				progress1=UserRegString.replaceAll("<", "&#60;");
				UserRegStringFinal=progress1.replaceAll(">", "&#62;");
				// The escaped request is saved per email before sending, so it stays in
				// preferences whatever the server answers.
				editor.putString("dataSendToServer_"+personEmail, UserRegStringFinal);
				editor.commit();
				new regAsynk1().execute();
			}catch(Exception e)
			{
				e.printStackTrace();
			}

					

		}
		
	}	 

	/**
	 * Posts UserRegStringFinal in a SOAP UserRegistration call and acts on the parsed answer:
	 * success logs in, an existing email moves on to the progress fetch, and other answers cancel
	 * the sign-in.
	 */
	public class regAsynk1 extends AsyncTask<Void,Void,String>{
		
		private String URL="";
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UserRegistration";
        @Override
		protected String doInBackground(Void... params) {
        	// The endpoint is a string resource, and the SOAP header uses the login and password
        	// string resources.
        	URL=getString(R.string.web_service_secured_link);
			try
			{
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				
				
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n"
						+ "      <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n"
						+ "    </AuthSoapHd>\n"
						+ "  </soap:Header>\n"
						+ "  <soap:Body>\n"
						+ "    <UserRegistration xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <UserRegistrationXml>"+UserRegStringFinal+"</UserRegistrationXml>\n"
						+ "    </UserRegistration>\n"
						+ "  </soap:Body>\n" + "</soap:Envelope>";

                // Sent as UTF-8 text/xml, with the SOAPAction header naming the operation.
                StringEntity se = new StringEntity(bodyOut, "UTF-8");

				se.setContentType("text/xml");
				httpPost.addHeader("SOAPAction", SOAP_ACTION);
				
				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				String response =EntityUtils.toString(resEntity);
			//	parse	the get result from respose
				
				responseText =  new XmlParser().getResult(response,"UserRegistrationResult");
				// responseText is the UserRegistrationResult element from the reply.
				Log.i("response from server reg "," response.length  "+responseText.length()+" "+responseText);
				Log.i("done","done");   
				System.gc();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// If anything above throws, the field keeps its earlier value, which is null when no
		// earlier request set it.
		return responseText;
	}



	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);

		try
		{
			// Cleared before parsing, so the flag is false on every path, including exceptions.
			gas.setLogin(false);
			
			XmlParserNew xmlParserNew=new XmlParserNew(context);
			XmlParserNew.ResultBean ob=xmlParserNew.getResultSuccessOrFail(result);
			if(ob.getResponse().equalsIgnoreCase("success"))
			{
				editor.putString("ResultProgressString_"+personEmail, result);
				editor.putBoolean("isRegDataSendToServer_"+personEmail,true);
				// Counts registered emails: with reg_count at 2 this stores 3 and writes the email
				// under "user_email_reg_3".
				RegCount=sharedPreferences.getInt("reg_count", 0)+1;
				editor.putInt("reg_count", RegCount);
				editor.putString("user_email_reg_"+String.valueOf(RegCount),personEmail);
				editor.putString("user_key", personEmail);	
				editor.putString("UUID", getDeviceId);	
				editor.commit();
				
				// Called after the commit so that it runs on the stored user_key and progress
				// string.
				SetSyncDataIntoSP setSyncDataIntoSP=new SetSyncDataIntoSP(context);
				setSyncDataIntoSP.SetSyncDataIntoSPCall();
				// Cancelling the timer keeps the 12-second watchdog from clearing user_key after a
				// successful login.
				if (t1 != null) t1.cancel();
				pdlg.cancel();
				System.gc();
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
				} else {
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
				}
				finish();
			}
			else if(ob.getResponse().equalsIgnoreCase("Email Id is already registered"))	//if user name exist
			{
				// Builds the progress query for this email and app id, escaped the same way as the
				// registration XML, for AgainBeanSetAsynk1.
				String getuserProgressInfo="<getuserProgressInfo><EmailId>"+personEmail+"</EmailId><AppId>"+Global.mainappid+"</AppId></getuserProgressInfo>";

				progress11=getuserProgressInfo.replaceAll("<", "&#60;");
				UserprograssStringFinal=progress11.replaceAll(">", "&#62;");

				new AgainBeanSetAsynk1().execute();

			}
			else if(ob.getResponse().equalsIgnoreCase("Some error occured"))
			{
				
				// Each failure branch clears user_key, hides the dialog, shows a message and drops
				// the Google account, so the user can try again from this screen.
				editor.putString("user_key", "");	
				editor.commit();
				
				pdlg.cancel();
				Toast.makeText(getBaseContext(), "Server is not available at the Moment. Please try later or Re-check your login details.", Toast.LENGTH_LONG).show();
				
				PlusClient mPlusClient = gas.getmPlusClient1();
				Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
				if(mPlusClient.isConnected()==true)		{
					mPlusClient.clearDefaultAccount();
				}
				mPlusClient.disconnect();
			}
			else if(ob.getResponse().equalsIgnoreCase("Please check your Email Id and Password"))
			{
				editor.putString("user_key", "");	
				editor.commit();
				pdlg.cancel();
				Toast.makeText(getBaseContext(), "Please check your Email Id and Password", Toast.LENGTH_LONG).show();
                 PlusClient mPlusClient = gas.getmPlusClient1();
                 Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
				if(mPlusClient.isConnected()==true)		{
					mPlusClient.clearDefaultAccount();
				}
				mPlusClient.disconnect();
				
			}
			else
			{
				
				editor.putString("user_key", "");	
				editor.commit();
				pdlg.cancel();
				Toast.makeText(getBaseContext(), "Server is not available at the Moment. Please try later or Re-check your login details.", Toast.LENGTH_LONG).show();
				PlusClient mPlusClient = gas.getmPlusClient1();
				Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
				if(mPlusClient.isConnected()==true)		{
					mPlusClient.clearDefaultAccount();
				}
				mPlusClient.disconnect();
			}
		}catch(Exception e)
		{
			// A parse or UI exception drops the account the same way as a failed reply but does
			// not cancel the dialog, which is left for the timer to cancel.
			editor.putString("user_key", "");	
			editor.commit();

			PlusClient mPlusClient = gas.getmPlusClient1();
			Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
			if(mPlusClient.isConnected()==true)		{
				mPlusClient.clearDefaultAccount();
			}
			mPlusClient.disconnect();
			e.printStackTrace();

		}

	}
}



/**
 * Handles an email the server already knows: it fetches that user's progress with a SOAP
 * getuserProgress call, then logs the user in whatever the parsed answer is.
 */
public class AgainBeanSetAsynk1 extends AsyncTask<Void,Void,String>{
	//for get progress
	private String URL="";
	private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress";
	



	@Override
	protected String doInBackground(Void... params) {
		// Uses the activity's context field for resources; the request body reads
		// UserprograssStringFinal, set just before this task starts.
		URL=context.getString(R.string.web_service_secured_link);

		try
		{
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(URL);
			String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
					+ "  <soap:Header>\n"
					+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
					+ "      <ServerUserName>"+context.getString(R.string.secured_login_string)+"</ServerUserName>\n"
					+ "      <ServerPassword>"+context.getString(R.string.secured_password_string)+"</ServerPassword>\n"
					+ "    </AuthSoapHd>\n"
					+ "  </soap:Header>\n"
					+ "  <soap:Body>\n"
					+ "    <getuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
					+ "      <getuserProgressInfoXml>"+UserprograssStringFinal+"</getuserProgressInfoXml>\n"
					+ "    </getuserProgress>\n"
					+ "  </soap:Body>\n" + "</soap:Envelope>";

			StringEntity se = new StringEntity(bodyOut, "UTF-8");

			se.setContentType("text/xml");
			httpPost.addHeader("SOAPAction", SOAP_ACTION);
			httpPost.setEntity(se);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity resEntity = httpResponse.getEntity();
			String response =EntityUtils.toString(resEntity);
		//	parse	the get result from respose
			responseText =  new XmlParser().getResult(response,"getuserProgressResult");
			Log.i("response from prograss server reg "," response.length  "+responseText.length()+" "+responseText);

			Log.i("done","AgainBeanSetAsynk1 done");   
			System.gc();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}

	// As in regAsynk1, an exception returns the earlier value of responseText.
	return responseText;
}



/**
 * Both branches store the reply, bump reg_count, set user_key and move to the next screen. They
 * differ only in the log tag and in the order the dialog and timer are cancelled. This method does
 * not call finish; with state 1 set, onPause closes this screen once the next one starts.
 */
@Override
protected void onPostExecute(String result) {

	super.onPostExecute(result);

	try
	{
		gas.setLogin(false);
		XmlParserNew xmlParserNew=new XmlParserNew(context);
		XmlParserNew.ResultBean ob=xmlParserNew.getResultSuccessOrFail(result);
		if(ob.getResponse().equalsIgnoreCase("success"))
		{
			Log.i("AgainBeanSetAsynk1","success");

			editor.putString("ResultProgressString_"+personEmail, result);	// store the progress string
			editor.putBoolean("isRegDataSendToServer_"+personEmail,true);
			RegCount=sharedPreferences.getInt("reg_count", 0)+1;
			editor.putInt("reg_count", RegCount);
			editor.putString("user_email_reg_"+String.valueOf(RegCount),personEmail);
			editor.putString("user_key", personEmail);	
			editor.putString("UUID", getDeviceId);	
			editor.commit();

			SetSyncDataIntoSP setSyncDataIntoSP=new SetSyncDataIntoSP(context);
			setSyncDataIntoSP.SetSyncDataIntoSPCall();
			pdlg.cancel();

			System.gc();
			gas.setStatemanage(1);
			if (t1 != null) t1.cancel();
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
			}

		}
		else
		{
			pdlg.cancel();
			Log.i("AgainBeanSetAsynk1","error");
			editor.putString("ResultProgressString_"+personEmail, result);	// store the progress string
			editor.putBoolean("isRegDataSendToServer_"+personEmail,true);
			RegCount=sharedPreferences.getInt("reg_count", 0)+1;
			editor.putInt("reg_count", RegCount);
			editor.putString("user_email_reg_"+String.valueOf(RegCount),personEmail);
			editor.putString("user_key", personEmail);	
			editor.putString("UUID", getDeviceId);	
			editor.commit();
			SetSyncDataIntoSP setSyncDataIntoSP=new SetSyncDataIntoSP(context);
			setSyncDataIntoSP.SetSyncDataIntoSPCall();
			pdlg.cancel();
			if (t1 != null) t1.cancel();
			System.gc();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
			}
		}


	}catch(Exception e)
	{
		// On an exception the dialog is hidden and the Google account is dropped, while the
		// preferences written before the exception stay committed.
		pdlg.cancel();
		e.printStackTrace();

		PlusClient mPlusClient = gas.getmPlusClient1();
		Log.e("", "mPlusClient.isConnected() "+mPlusClient.isConnected());
		if(mPlusClient.isConnected()==true)		{
			mPlusClient.clearDefaultAccount();
		}
		mPlusClient.disconnect();
	}


}
}


}
