/*
 * Creates a new account. The next button checks the form in a fixed order and stops at the first
 * rule that fails. It then checks connectivity, builds the UserRegistration XML with querytype
 * register and starts regAsynk1. regAsynk1 sends the XML through
 * LoginActivity.sendUserRegistration on a background thread. On success it writes the account from
 * the form into the shared preferences, sets statemanage to 1 and opens the home screen; any other
 * answer is shown as a toast.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;


/**
 * Create-account screen, opened by CreateAccountAndSignInActivity (actions registrationActivity and
 * registrationActivity_slab). Registers the user with the web service (UserRegistration, querytype
 * register), stores the account keys the other screens read and opens the home screen.
 */
public class RegistrationActivity extends Activity {

	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private GlobalApplicationClass gas;
	Context context;
	EditText userfirstnameText, userlastnameText, emailText, passwordText, organizationText;
	ImageButton goNext;
	String firstName, lastName, email, password, organization;
	/**
	 * UserRegStringFinal is set by the click handler before regAsynk1 runs, and responseText keeps
	 * its last value if a request throws.
	 */
	String UserRegString, UserRegStringFinal, progress1, responseText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = ((GlobalApplicationClass) getApplicationContext());
		if (gas.isTablet()) {
			// Tablets under 9 inches get the small-tablet layout and larger tablets get
			// registration; phones get a slab layout chosen by resolution.
			if (gas.getScreenInches() < 9.0)
				setContentView(R.layout.registration_small_tab);
			else
				setContentView(R.layout.registration);
		} else {
			if (gas.isSlabWithHighResolution())
				setContentView(R.layout.registration_slab);
			else
				setContentView(R.layout.registration_slab_lowdensity);
		}
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", MODE_PRIVATE);
		editor = sharedPreferences.edit();
		context = RegistrationActivity.this;

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf");
		((TextView) findViewById(R.id.textCreateAcnt)).setTypeface(tf);
		userfirstnameText = (EditText) findViewById(R.id.userfirstnameText);
		userfirstnameText.setTypeface(tf);
		userlastnameText = (EditText) findViewById(R.id.userlastnameText);
		userlastnameText.setTypeface(tf);
		emailText = (EditText) findViewById(R.id.emailText);
		emailText.setTypeface(tf);
		passwordText = (EditText) findViewById(R.id.passwordText);
		organizationText = (EditText) findViewById(R.id.organizationText);
		organizationText.setTypeface(tf);

		goNext = (ImageButton) findViewById(R.id.goNext);
		goNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				firstName = userfirstnameText.getText().toString();
				lastName = userlastnameText.getText().toString();
				email = emailText.getText().toString().trim();
				password = passwordText.getText().toString();
				organization = organizationText.getText().toString();
				// the same name and password rules as SettingActivity's save
				if (!firstName.matches("[a-zA-Z ]*") || firstName.startsWith(" ")) {
					Toast.makeText(getBaseContext(), "Invalid first name", Toast.LENGTH_LONG).show();
				} else if (!lastName.matches("[a-zA-Z ]*") || lastName.startsWith(" ")) {
					Toast.makeText(getBaseContext(), "Invalid last name", Toast.LENGTH_LONG).show();
				} else if (firstName.equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(), "Please enter your first name", Toast.LENGTH_LONG).show();
				} else if (lastName.equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(), "Please enter your last name", Toast.LENGTH_LONG).show();
				} else if (email.equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(), "Please enter your Email Id", Toast.LENGTH_LONG).show();
				} else if (password.length() < 4) {
					Toast.makeText(getBaseContext(), "Password should be of at least four characters!",
							Toast.LENGTH_LONG).show();
				} else {
					NetworkStatus ns = new NetworkStatus();
					// Called for its side effect of storing the status in the application object,
					// which the next line reads.
					ns.getConnectivityStatusString(getBaseContext());
					if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
						Toast.makeText(getBaseContext(), getString(R.string.network_error),
								Toast.LENGTH_LONG).show();
						return;
					}
					// First and last names go in unencoded; the letters-and-spaces rule above
					// keeps &, < and > out of them. E-mail, password and organization are
					// htmlEncoded, and the photo starts empty.
					UserRegString = "<UserRegistration><FirstName>" + firstName + "</FirstName>" +
							"\n\t<LastName>" + lastName + "</LastName>" +
							"\n\t<Platform>Android</Platform>" +
							"\n\t<UUID>" + (gas.getDeviceId_2() == null ? "" : gas.getDeviceId_2()) + "</UUID>" +
							"\n\t<EmailId>" + TextUtils.htmlEncode(email) + "</EmailId>" +
							"\n\t<Password>" + TextUtils.htmlEncode(password) + "</Password>" +
							"\n\t<Photo></Photo>" +
							"\n\t<OrganiztionName>" + TextUtils.htmlEncode(organization) + "</OrganiztionName>" +
							"\n\t<Location>" + gas.getCountryName() + "</Location>" +
							"\n  <querytype>register</querytype>" +
							"\t</UserRegistration>";
					// Escapes the whole document for the UserRegistrationXml element, replacing &
					// first so the entities added for < and > are not escaped again. For example,
					// an organization A&B becomes A&amp;B from htmlEncode, then A&#38;amp;B here.
					progress1 = UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
					UserRegStringFinal = progress1.replaceAll(">", "&#62;");
					new regAsynk1().execute();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; the chooser screen is then started by action
		// name, the _slab one on phones.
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

	public class regAsynk1 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			try {
				responseText = LoginActivity.sendUserRegistration(context, UserRegStringFinal);
				Log.i("response from server reg ", " " + responseText);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Any exception from here on is caught below and only printed, leaving the form as
				// it was.
				String response = new XmlParserNew(context).getResultSuccessOrFail(result).getResponse();
				if (response.equalsIgnoreCase("success")) {
					// Uses the same keys LoginActivity writes. Every key except user_key, which
					// names the current account, is suffixed with the e-mail. Names and
					// organization come from the form, and image_data starts empty.
					editor.putString("user_key", email);
					editor.putString("user_email_" + email, email);
					editor.putString("user_password_" + email, password);
					editor.putString("user_name_" + email, firstName);
					editor.putString("user_last_name_" + email, lastName);
					editor.putString("user_organization_" + email, organization);
					editor.putString("image_data_" + email, "");
					editor.putBoolean("GuestLogin", false);
					editor.putBoolean("GooglePlusLogin", false);
					editor.putString("ResultProgressString_" + email, result);
					// commit is synchronous, so the account is stored before the home screen
					// opens.
					editor.commit();
					// Set before the home screen starts, so this activity's onPause sees 1 and
					// resets it to 0.
					gas.setStatemanage(1);
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					finish();
				} else {
					// "Email Id is already registered" and any other answer are shown as sent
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
