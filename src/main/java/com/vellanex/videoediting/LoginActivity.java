/*
 * Signs an existing user in. onCreate picks a layout for the device and wires the next button. The
 * button's click checks the fields and connectivity, builds the UserRegistration XML with
 * querytype login, escapes it and starts regAsynk1. regAsynk1 posts the XML on a background thread
 * through sendUserRegistration, which RegistrationActivity also uses. Back on the main thread it
 * either writes the account into the shared preferences, sets statemanage to 1 and opens the home
 * screen, or shows the server's message.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Sign-in screen, opened by CreateAccountAndSignInActivity (actions loginActivity and
 * loginActivity_slab). Checks the e-mail and password with the web service (UserRegistration,
 * querytype login), stores the account keys from the answer's User element, restores the progress
 * the answer carries (SetSyncDataIntoSP) and opens the home screen.
 */
public class LoginActivity extends Activity {

	/**
	 * Opened as m3learning_sharedPreferences, the same file RegistrationActivity writes; editor is
	 * kept for the activity's life and committed in onPostExecute.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private GlobalApplicationClass gas;
	Context context;
	EditText emailText_login, passwordText_login;
	ImageButton goNext_login;
	String email, password;
	/**
	 * Shared between the click handler and regAsynk1: UserRegStringFinal must be set before the
	 * task is executed, and responseText keeps its previous value when a request throws.
	 */
	String UserRegString, UserRegStringFinal, progress1, responseText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = ((GlobalApplicationClass) getApplicationContext());
		// Tablets under 9 inches get the small-tablet layout, with an hd variant for high density;
		// larger tablets get login_activity, and phones get a slab layout chosen by resolution.
		// For example, an 8-inch tablet at DENSITY_HIGH loads login_activity_small_tab_hd.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9.0) {
				if (gas.getDensity() == DisplayMetrics.DENSITY_HIGH) {
					setContentView(R.layout.login_activity_small_tab_hd);
				} else {
					setContentView(R.layout.login_activity_small_tab);
				}
			} else
				setContentView(R.layout.login_activity);
		} else {
			if (gas.isSlabWithHighResolution())
				setContentView(R.layout.login_activity_slab);
			else
				setContentView(R.layout.login_activity_slab_lowdensity);
		}
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", MODE_PRIVATE);
		editor = sharedPreferences.edit();
		context = LoginActivity.this;

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf");
		emailText_login = (EditText) findViewById(R.id.emailText_login);
		emailText_login.setTypeface(tf);
		passwordText_login = (EditText) findViewById(R.id.passwordText_login);

		goNext_login = (ImageButton) findViewById(R.id.goNext_login);
		goNext_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				email = emailText_login.getText().toString().trim();
				password = passwordText_login.getText().toString();
				// The e-mail is trimmed but the password is not, so a password made only of spaces
				// passes this check.
				if (email.equalsIgnoreCase("") || password.equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(), "Please enter your Email Id and Password",
							Toast.LENGTH_LONG).show();
					return;
				}
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
					Toast.makeText(getBaseContext(), getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
					return;
				}
				// Only the e-mail and password come from this screen; name, photo and organization
				// stay empty, in the same element layout RegistrationActivity sends. User text is
				// htmlEncoded here, and the whole document is escaped again below.
				UserRegString = "<UserRegistration><FirstName></FirstName>" +
						"\n\t<LastName></LastName>" +
						"\n\t<Platform>Android</Platform>" +
						"\n\t<UUID>" + (gas.getDeviceId_2() == null ? "" : gas.getDeviceId_2()) + "</UUID>" +
						"\n\t<EmailId>" + TextUtils.htmlEncode(email) + "</EmailId>" +
						"\n\t<Password>" + TextUtils.htmlEncode(password) + "</Password>" +
						"\n\t<Photo></Photo>" +
						"\n\t<OrganiztionName></OrganiztionName>" +
						"\n\t<Location>" + gas.getCountryName() + "</Location>" +
						"\n  <querytype>login</querytype>" +
						"\t</UserRegistration>";
				// Escapes the XML so it travels as text inside the UserRegistrationXml element.
				// The & must be replaced first, because replacing < first would turn its &#60;
				// into &#38;#60;. For example, a password a&b becomes a&amp;b from htmlEncode,
				// then a&#38;amp;b here.
				progress1 = UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
				UserRegStringFinal = progress1.replaceAll(">", "&#62;");
				new regAsynk1().execute();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the chooser screen is then started
		// by action name, the _slab one on phones.
		super.onBackPressed();
		if (gas.isTablet()) {
			startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
		} else {
			startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// state 1 marks that this screen started the home screen, which would otherwise close itself
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	/** Sends the escaped UserRegistration XML (querytype login or register) to the web service; returns its result text. */
	static String sendUserRegistration(Context c, String userRegStringFinal) throws Exception {
		// Blocks on network I/O, so it must run off the main thread; both regAsynk1 tasks call it
		// from doInBackground. Any connection or read failure is thrown to the caller.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(c.getString(R.string.web_service_secured_link));
		// SOAP 1.1 envelope: the header carries the server user name and password from string
		// resources, and the body carries the already escaped registration XML.
		String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
				+ "  <soap:Header>\n"
				+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
				+ "      <ServerUserName>" + c.getString(R.string.secured_login_string) + "</ServerUserName>\n"
				+ "      <ServerPassword>" + c.getString(R.string.secured_password_string) + "</ServerPassword>\n"
				+ "    </AuthSoapHd>\n"
				+ "  </soap:Header>\n"
				+ "  <soap:Body>\n"
				+ "    <UserRegistration xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
				+ "      <UserRegistrationXml>" + userRegStringFinal + "</UserRegistrationXml>\n"
				+ "    </UserRegistration>\n"
				+ "  </soap:Body>\n" + "</soap:Envelope>";
		StringEntity se = new StringEntity(bodyOut, "UTF-8");
		se.setContentType("text/xml");
		httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UserRegistration");
		httpPost.setEntity(se);
		HttpResponse httpResponse = httpClient.execute(httpPost);
		HttpEntity resEntity = httpResponse.getEntity();
		String response = EntityUtils.toString(resEntity);
		return new XmlParser().getResult(response, "UserRegistrationResult");
	}

	public class regAsynk1 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			try {
				responseText = LoginActivity.sendUserRegistration(context, UserRegStringFinal);
				Log.i("response from server login ", " " + responseText);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Any exception from parsing or storing is caught below and only printed, which
				// leaves the user on this screen.
				String response = new XmlParserNew(context).getResultSuccessOrFail(result).getResponse();
				if (response.equalsIgnoreCase("success")) {
					XmlParser xmlParser = new XmlParser();
					// user_key names the signed-in account; every other value is stored under a
					// key suffixed with the e-mail, so several accounts keep separate entries.
					// Name, last name, organization and photo come from the server's answer, and
					// the whole answer is kept as ResultProgressString.
					editor.putString("user_key", email);
					editor.putString("user_email_" + email, email);
					editor.putString("user_password_" + email, password);
					editor.putString("user_name_" + email, xmlParser.getResult(result, "FirstName"));
					editor.putString("user_last_name_" + email, xmlParser.getResult(result, "LastName"));
					editor.putString("user_organization_" + email, xmlParser.getResult(result, "OrganiztionName"));
					editor.putString("image_data_" + email, xmlParser.getResult(result, "Photo"));
					editor.putBoolean("GuestLogin", false);
					editor.putBoolean("GooglePlusLogin", false);
					editor.putString("ResultProgressString_" + email, result);
					// commit writes synchronously, so the values are stored before
					// SetSyncDataIntoSP is called on the next line.
					editor.commit();
					new SetSyncDataIntoSP(context).SetSyncDataIntoSPCall();
					// Set before the home screen starts, so this activity's onPause sees 1 and
					// resets it.
					gas.setStatemanage(1);
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					finish();
				} else {
					// "Please check your Email Id and Password" and any other answer are shown as sent
					// (no answer at all, e.g. the server unreachable, gives "")
					Toast.makeText(getBaseContext(), response.length() > 0 ? response
							: getString(R.string.networak_slow_msg), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
