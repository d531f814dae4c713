/*
 * Exercises the ways into the app through AppHost: guest entry, account creation, email sign-in,
 * Google+ with a device account set on PlusClient, and sign-out. It also covers the settings
 * screen's name, password and photo changes. toSignIn must run first, since it alone creates the
 * host, and toSettings extends it with an account and opens settings from course 1. Assertions
 * read the preferences, the latest toast, and the server's stored users and recorded actions.
 * soap() and registeredWithProgress seed that server directly before the app acts.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.plus.PlusClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Guest, create account, sign in, Google+, sign out and the guest's sign-in, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
	/**
	 * Per-user preference keys end with these emails, for example user_last_name_ plus ANN.
	 */
	private static final String ANN = "ann@x.example", BOB = "bob@x.example";
	private AppHost host;

	@After
	public void tearDown() {
		// The device account is static on PlusClient, so it is cleared here or the next test would
		// start with Bob's account.
		PlusClient.setDeviceAccount(null, null, null);
		host.close();
	}

	private SharedPreferences prefs() {
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Counts a recorded action by name; a zero proves a refused step sent nothing.
	 */
	private long requests(String action) {
		return host.server.actions().stream().filter(action::equals).count();
	}

	/** Launch, intro video, carousel, next: the sign-in screen. */
	private void toSignIn(boolean tablet) throws Exception {
		// Every test here begins with this call, directly or through toSettings.
		host = new AppHost(tablet);
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 200);
		host.click("next_imageView");
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
	}

	/**
	 * Also used for input that must be refused, so it only submits and waits 500 ms for a reply,
	 * and asserts nothing.
	 */
	private void fillRegistration(String first, String last, String email, String password) {
		host.type("userfirstnameText", first);
		host.type("userlastnameText", last);
		host.type("emailText", email);
		host.type("passwordText", password);
		host.type("organizationText", "Acme");
		host.click("goNext");
		host.waitMs(500);
	}

	private void login(String email, String password) {
		host.click("signInImage");
		assertEquals(LoginActivity.class, host.top().getClass());
		host.type("emailText_login", email);
		host.type("passwordText_login", password);
		host.click("goNext_login");
		host.waitMs(500);
	}

	/** The avatar of home, Module or Settings: the view that got the menu's listener. */
	private void clickAvatar() {
		// The menu's listener sits on a different view per screen: home's avatar, then Module's
		// circle, else the settings screen's.
		host.click(host.find("user_imageView").hasOnClickListeners() ? "user_imageView"
				: host.find("bigImageCirclell_module").hasOnClickListeners() ? "bigImageCirclell_module" : "bigImageCirclell");
	}

	/** A SOAP call to the web service as the app makes it: the payload escaped inside the holder element. */
	private String soap(String action, String holder, String payload, String extra) throws Exception {
		String ns = "www.XMLWebServiceSoapHeaderAuth.net";
		String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthSoapHd xmlns=\""
				+ ns + "\"><ServerUserName>" + host.app.getString(R.string.secured_login_string) + "</ServerUserName><ServerPassword>"
				+ host.app.getString(R.string.secured_password_string) + "</ServerPassword></AuthSoapHd></soap:Header><soap:Body><"
				+ action + " xmlns=\"" + ns + "\"><" + holder + ">" + payload.replace("<", "&#60;").replace(">", "&#62;") + "</"
				+ holder + ">" + extra + "</" + action + "></soap:Body></soap:Envelope>";
		HttpURLConnection c = (HttpURLConnection) new URL(host.app.getString(R.string.web_service_secured_link)).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("SOAPAction", ns + "/" + action);
		c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		c.getOutputStream().write(env.getBytes(StandardCharsets.UTF_8));
		// The server's reply body, decoded as UTF-8.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** A user registered earlier (another device), with chapter 1's first video and quiz done. */
	private void registeredWithProgress(String first, String last, String email, String password) throws Exception {
		// Registers through UserRegistration, then sends chapter 1's video 1 and quiz 1 with
		// status 1 under the email carried in the extra elements.
		soap("UserRegistration", "UserRegistrationXml", "<UserRegistration><FirstName>" + first + "</FirstName><LastName>" + last
				+ "</LastName><Platform>Android</Platform><UUID></UUID><EmailId>" + email + "</EmailId><Password>" + password
				+ "</Password><Photo></Photo><OrganiztionName>Acme</OrganiztionName><Location>US</Location><querytype>register</querytype></UserRegistration>", "");
		for (String done : new String[] {"<Video><id>1</id><status>1</status></Video>", "<Quiz><id>1</id><status>1</status></Quiz>"})
			soap("setuserProgress", "Progressxml", "<item><id>1</id><subid>1</subid><appId>7</appId><containerId>10</containerId>"
					+ "<starttime>2024-01-01 10:00:00</starttime><endtime>2024-01-01 10:05:00</endtime>" + done
					+ "<totalquestioncount>0</totalquestioncount><correctquestioncount>0</correctquestioncount><querytype>update</querytype></item>",
					"<EmailId>" + email + "</EmailId><PlatformName>Android</PlatformName>");
	}

	/** Create account (Ann Lee), home, course 1, the avatar's settings. */
	private void toSettings() throws Exception {
		toSignIn(false);
		host.click("createAccountImage");
		fillRegistration("Ann", "Lee", ANN, "secret1");
		openSettings();
	}

	/** From home: course 1, the avatar's settings. */
	private void openSettings() {
		host.click("firstImage_ll");
		assertEquals(Module.class, host.top().getClass());
		clickAvatar();
		host.click("user_setting");
		assertEquals(SettingActivity.class, host.top().getClass());
		// bottomll visible marks the settings screen's save bar as shown before any edit.
		assertEquals(View.VISIBLE, host.find("bottomll").getVisibility());
	}

	/** Settings: a new first name saved, online; the server holds it. */
	private void saveFirstName(String name) {
		host.type("usernameEditText", name);
		host.click("save_text");
		host.waitMs(500);
		assertEquals("Changes successfully saved", toast());
		// The save must reach the server within the 500 ms wait; FirstName is read back from the
		// stored user.
		assertEquals(name, host.server.user(ANN).get("FirstName"));
	}

	// ---- the jobs ----

	@Test
	public void guestGoesHomeAsGuestAndSignsInFromTheAvatarMenu() throws Exception {
		toSignIn(false);
		host.click("guest");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		// The guest greeting comes from the GuestLogin flag, which is set on entry and cleared by
		// the avatar's button below.
		assertEquals("Hi Guest", text("user_text"));
		assertTrue(prefs().getBoolean("GuestLogin", false));
		clickAvatar();
		host.click("signout"); // a guest's icon here is "sign in"
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
		// The default "?" means the key must be present and empty, not merely absent.
		assertEquals("", prefs().getString("user_key", "?"));
		assertFalse(prefs().getBoolean("GuestLogin", true));
	}

	@Test
	public void createAccountOnTabletRegistersOnServerAndGoesHome() throws Exception {
		toSignIn(true);
		host.click("createAccountImage");
		assertEquals(RegistrationActivity.class, host.top().getClass());
		fillRegistration("Ann", "Lee", ANN, "secret1");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		assertEquals("Hi Ann", text("user_text"));
		// The server stores the password and organization exactly as typed.
		assertEquals("secret1", host.server.user(ANN).get("Password"));
		assertEquals("Acme", host.server.user(ANN).get("OrganiztionName"));
		assertEquals(ANN, prefs().getString("user_key", ""));
		assertFalse(prefs().getBoolean("GooglePlusLogin", true));
	}

	@Test
	public void signInRestoresTheServersProgressForTheChosenCourse() throws Exception {
		toSignIn(false);
		registeredWithProgress("Ann", "Lee", ANN, "secret1");
		host.click("guest");
		// Without a chosen course the restore has no course's keys to fill.
		host.click("firstImage_ll"); // a course is chosen: the restore fills that course's keys
		clickAvatar();
		host.click("signout");
		// A guest's sign-out lands on the sign-in screen, so login can click signInImage directly.
		login(ANN, "secret1");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		assertEquals("Hi Ann", text("user_text"));
		assertEquals("Lee", prefs().getString("user_last_name_" + ANN, ""));
		// String.format(k, 1) gives _1_1_1_ plus the email; the video key adds its own _1, and the
		// quiz is item 3.
		String k = "_1_1_%d_" + ANN; // course 1, chapter 1, item y
		assertTrue(prefs().getBoolean("InnerCircleVideoDoneOrNot_1" + String.format(k, 1), false));
		assertTrue(prefs().getBoolean("InnerCircleQuizDoneOrNot" + String.format(k, 3), false));
		// The tutorial, item 4, was never sent, so it stays false after the restore.
		assertFalse(prefs().getBoolean("InnerCircleTutorialDoneOrNot" + String.format(k, 4), false));
	}

	@Test
	public void googlePlusRegistersTheDeviceAccountAndGoesHome() throws Exception {
		toSignIn(false);
		// Name, email and a photo URL the server serves; the last name comes from splitting the
		// name.
		PlusClient.setDeviceAccount("Bob Stone", BOB, host.server.photoUrl());
		host.click("loginGoogleImage");
		host.waitMs(1000);
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		assertEquals("Hi Bob", text("user_text"));
		assertEquals("Stone", host.server.user(BOB).get("LastName"));
		assertEquals("google user", host.server.user(BOB).get("Password"));
		// The photo saved on the device and the one sent on registration match once line breaks
		// are ignored.
		assertEquals(prefs().getString("image_data_" + BOB, "").replace("\n", ""), host.server.user(BOB).get("Photo").replace("\n", ""));
		assertTrue(prefs().getBoolean("GooglePlusLogin", false));
		// A newly registered Google+ account has no progress to fetch.
		assertEquals(0, requests("getuserProgress"));
	}

	@Test
	public void googlePlusOfAnAlreadyRegisteredAccountFetchesItsProgress() throws Exception {
		toSignIn(false);
		registeredWithProgress("Bob", "Stone", BOB, "google user");
		PlusClient.setDeviceAccount("Bob Stone", BOB, host.server.photoUrl());
		host.click("loginGoogleImage");
		host.waitMs(1000);
		// An email the server already holds makes the app fetch its progress once and keep the
		// reply under ResultProgressString_.
		assertEquals(1, requests("getuserProgress"));
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		assertEquals("Hi Bob", text("user_text"));
		assertEquals(BOB, prefs().getString("user_key", ""));
		assertTrue(prefs().getString("ResultProgressString_" + BOB, "").contains("<containerId>10</containerId>"));
	}

	@Test
	public void googlePlusWithoutADeviceAccountShowsTheError() throws Exception {
		toSignIn(false);
		host.click("loginGoogleImage");
		host.waitMs(500);
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
		// With no device account the toast shows the plus error, the progress dialog closes, and
		// nothing is registered or stored.
		assertEquals(host.app.getString(R.string.plus_generic_error), toast());
		assertEquals(null, host.topDialog()); // the progress dialog is closed
		assertEquals("", prefs().getString("user_key", ""));
		assertEquals(0, requests("UserRegistration"));
	}

	@Test
	public void signOutFromTheAvatarMenuGoesToTheCarousel() throws Exception {
		toSignIn(false);
		host.click("createAccountImage");
		fillRegistration("Ann", "Lee", ANN, "secret1");
		clickAvatar();
		host.click("signout");
		// A registered user's sign-out goes to the carousel, unlike a guest's, which goes to the
		// sign-in screen.
		assertEquals(HowToUseActivity.class, host.top().getClass());
		assertEquals("", prefs().getString("user_key", "?"));
	}

	@Test
	public void settingsSaveNamesOnlineThenKeepTheChangeOffline() throws Exception {
		toSettings();
		host.click("bigImageCirclell_upper"); // no photo yet: the header's circle opens the avatar menu
		assertNotNull(host.find("user_setting"));
		host.back();
		saveFirstName("Jo");
		// Saving a name keeps the stored password unchanged.
		assertEquals("secret1", host.server.user(ANN).get("Password"));
		assertEquals("Hi Jo", text("user_text"));

		// Offline the save still reports success, but only the device changes.
		host.setOnline(false);
		host.type("userlastnameEditText", "Lane");
		host.click("save_text");
		host.waitMs(300);
		assertEquals("Changes successfully saved", toast());
		assertEquals("Lee", host.server.user(ANN).get("LastName"));
		assertEquals("Lane", prefs().getString("user_last_name_" + ANN, ""));
		// The pending request is kept with its XML escaped, and the two flags mark it as changed
		// in settings and not yet sent.
		assertTrue(prefs().getString("dataSendToServer_" + ANN, "").contains("&#60;LastName&#62;Lane&#60;/LastName&#62;"));
		assertTrue(prefs().getBoolean("changeFromSetting_" + ANN, false));
		assertFalse(prefs().getBoolean("isRegDataSendToServer_" + ANN, true));
	}

	@Test
	public void settingsPhotoPickedIsSavedToTheServer() throws Exception {
		toSettings();
		host.click("bigImageCircle_setting");
		assertEquals(View.VISIBLE, host.find("chooseImage").getVisibility());
		host.click("chooseImage");
		// The last intent sent out is the gallery picker for images.
		Intent pick = host.sentOut.get(host.sentOut.size() - 1);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// A content URI whose bytes are not an image must be refused with a toast.
		Uri notImage = Uri.parse("content://gallery/notes.txt");
		shadowOf(host.app.getContentResolver()).registerInputStream(notImage, new ByteArrayInputStream("text".getBytes()));
		shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(notImage));
		host.pump();
		assertEquals("Please Select Only Image", toast());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 40x40 PNG makes a decodable photo, which hides chooseImage.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri photo = Uri.parse("content://gallery/photo.png");
		shadowOf(host.app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		host.pump();
		assertEquals(View.GONE, host.find("chooseImage").getVisibility());
		host.click("save_text");
		host.waitMs(500);
		String stored = prefs().getString("image_data_" + ANN, "");
		assertNotEquals("", stored);
		// The photo stored on the device is what the save sent, ignoring line breaks.
		assertEquals(stored.replace("\n", ""), host.server.user(ANN).get("Photo").replace("\n", ""));
	}

	// ---- rules and error paths ----

	@Test
	public void settingsNameAndPasswordRules() throws Exception {
		toSettings();
		host.click("save_text");
		// Saving with nothing changed sends nothing.
		assertEquals("No update found", toast());
		// A digit in the first name or a leading space in the last name is refused.
		host.type("usernameEditText", "Jo3");
		host.click("save_text");
		assertEquals("Invalid first name", toast());
		host.type("usernameEditText", "Ann");
		host.type("userlastnameEditText", " Lee");
		host.click("save_text");
		assertEquals("Invalid last name", toast());
		host.type("userlastnameEditText", "Lee");

		host.click("change_password_text");
		assertEquals(View.VISIBLE, host.find("tableRow4").getVisibility());
		// Each case is old password, new password, expected toast. SECRET1 counts as the same as
		// secret1, and Secret1 is a wrong old password.
		String[][] cases = {{"", "", "Please enter the information"}, {"secret1", "", "Please enter new password"},
				{"", "better1", "Please enter old password"}, {"secret1", "SECRET1", "New password must be different from old password."},
				{"secret1", "abc", "Password should be of at least four characters!"}, {"Secret1", "better1", "Invalid password"}};
		for (String[] c : cases) {
			host.type("oldpasswordEditText", c[0]);
			host.type("newpasswordEditText", c[1]);
			host.click("save_text");
			assertEquals(c[2], toast());
		}
		assertEquals(1, requests("UserRegistration")); // the create-account one: no rule above sent anything
		host.type("oldpasswordEditText", "secret1");
		host.type("newpasswordEditText", "better1");
		host.click("save_text");
		host.waitMs(500);
		// Only the valid change reaches the server; the device copy updates and the password row
		// hides again.
		assertEquals("better1", host.server.user(ANN).get("Password"));
		assertEquals("better1", prefs().getString("user_password_" + ANN, ""));
		assertEquals(View.GONE, host.find("tableRow4").getVisibility());
	}

	/** Rule: a password with & or < is sent as text, by the registration, the sign-in and the settings' save alike. */
	@Test
	public void aPasswordWithAnAmpersandRegistersSignsInAndStaysThroughASettingsSave() throws Exception {
		toSignIn(false);
		host.click("createAccountImage");
		fillRegistration("Ann", "Lee", ANN, "salt&pepper<3");
		// Stored as typed, with no escaping left in it.
		assertEquals("salt&pepper<3", host.server.user(ANN).get("Password"));
		clickAvatar();
		host.click("signout");
		host.click("next_imageView");
		login(ANN, "salt&pepper<3");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		openSettings();
		saveFirstName("Jo");
		// A later save must not alter the password with & and <.
		assertEquals("salt&pepper<3", host.server.user(ANN).get("Password"));
	}

	@Test
	public void registrationChecksNamesAndPasswordBeforeSending() throws Exception {
		toSignIn(false);
		host.click("createAccountImage");
		// Each case is first name, last name, email, password, expected toast; a leading space and
		// a hyphen are both refused.
		String[][] cases = {{"Ann1", "Lee", ANN, "secret1", "Invalid first name"}, {" Ann", "Lee", ANN, "secret1", "Invalid first name"},
				{"Ann", "L-e", ANN, "secret1", "Invalid last name"}, {"", "Lee", ANN, "secret1", "Please enter your first name"},
				{"Ann", "", ANN, "secret1", "Please enter your last name"}, {"Ann", "Lee", "", "secret1", "Please enter your Email Id"},
				{"Ann", "Lee", ANN, "abc", "Password should be of at least four characters!"}};
		for (String[] c : cases) {
			fillRegistration(c[0], c[1], c[2], c[3]);
			assertEquals(c[4], toast());
		}
		assertEquals(RegistrationActivity.class, host.top().getClass());
		assertEquals(0, requests("UserRegistration"));
	}

	@Test
	public void serverRefusalsAreShownAndNobodyIsSignedIn() throws Exception {
		toSignIn(false);
		registeredWithProgress("Ann", "Lee", ANN, "secret1");
		host.click("createAccountImage");
		// A second registration of a known email is refused, and the server keeps the first
		// password.
		fillRegistration("Ann", "Lee", ANN, "other12");
		assertEquals("Email Id is already registered", toast());
		assertEquals(RegistrationActivity.class, host.top().getClass());
		assertEquals("secret1", host.server.user(ANN).get("Password"));
		host.back();
		login(ANN, "wrong12");
		// A wrong password keeps the login screen open and signs nobody in.
		assertEquals("Please check your Email Id and Password", toast());
		assertEquals(LoginActivity.class, host.top().getClass());
		assertEquals("", prefs().getString("user_key", ""));
	}

	@Test
	public void offlineEverySignInShowsTheNetworkErrorAndSendsNothing() throws Exception {
		toSignIn(false);
		PlusClient.setDeviceAccount("Bob Stone", BOB, host.server.photoUrl());
		// With the device account set, only being offline can stop the Google+ path here.
		host.setOnline(false);
		String error = host.app.getString(R.string.network_error);
		host.click("loginGoogleImage");
		host.waitMs(300);
		assertEquals(error, toast());
		host.click("createAccountImage");
		fillRegistration("Ann", "Lee", ANN, "secret1");
		assertEquals(error, toast());
		host.back();
		login(ANN, "secret1");
		assertEquals(error, toast());
		assertEquals(LoginActivity.class, host.top().getClass());
		// Not one of the three paths reached the server.
		assertEquals(0, requests("UserRegistration"));
		assertEquals("", prefs().getString("user_key", ""));
	}
}
