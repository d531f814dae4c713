/*
 * Checks buying courses on the Google market (MasterInAppClass with IabHelper) and the Amazon
 * market (InAppActivity with PurchasingManager, chosen by Global.market = "kindle"). It also
 * checks the home screen's restore of earlier purchases from the server. A bought course is read
 * back as the preference Global.inappkey plus the course number, and what the app reported is read
 * from host.server.subscriptions(). Both billing classes keep a static paid flag, so tearDown
 * clears them. serverHolds posts straight to the SOAP service to record a purchase as an earlier
 * install would.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.dravanex.billing.IabHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Buying chapters on the Google and Amazon markets; the subscription restore on home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
	/**
	 * The app's signed-in user and the device's Google account; a purchase report carries one or
	 * both.
	 */
	private static final String USER = "ann@example.com", ACCOUNT = "ann.phone@gmail.com";
	/**
	 * Product ids are this prefix plus an option suffix, such as 1, 2, 12 or .both.
	 */
	private static final String SKU = "com.vellanex.videoediting.manage";
	private AppHost host;
	private SharedPreferences prefs;

	@After
	public void tearDown() {
		IabHelper.setPaidForTesting(false);
		PurchasingManager.setPaidForTesting(false);
		host.close();
	}

	/** A signed-in user on a device whose first Google account is ACCOUNT. */
	private void device(boolean tablet) throws Exception {
		host = new AppHost(tablet);
		// The account is added before launch, so the purchase and restore flows can find it.
		shadowOf(AccountManager.get(host.app)).addAccount(new Account(ACCOUNT, "com.google"));
		prefs = host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
		prefs.edit().putString("user_key", USER).commit();
	}

	private void launchHome() {
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 400);
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	private boolean unlocked(int course) {
		// A course counts as bought only when its flag is true; an absent flag means locked.
		return prefs.getBoolean(Global.inappkey + course, false);
	}

	/** The lock drawn over chapter icon n of the course path (null when open). */
	private Object lockOf(int n) {
		for (ImageView v : AppHost.views(host.top().getWindow().getDecorView(), ImageView.class, new ArrayList<>()))
			if (v.getId() == n && !v.hasOnClickListeners())
				return v.getDrawable();
		throw new AssertionError("no lock for chapter " + n);
	}

	private Map<String, String> lastSubscription() {
		List<Map<String, String>> subs = host.server.subscriptions();
		// Null when the app has reported nothing yet.
		return subs.isEmpty() ? null : subs.get(subs.size() - 1);
	}

	/** What an earlier install sent: the server holds a purchase of sku for that Google account. */
	private void serverHolds(String account, String sku) throws Exception {
		// The inner XML is escaped with numeric character references, so it travels as text inside
		// GcminfoXml.
		String xml = ("<SubscriptioninfoXml><emailId>" + USER + "</emailId><PackageId>" + sku + "</PackageId><PrimaryEmailId>"
				+ account + "</PrimaryEmailId></SubscriptioninfoXml>").replace("<", "&#60;").replace(">", "&#62;");
		String ns = "www.XMLWebServiceSoapHeaderAuth.net";
		// The SOAP header carries the app's own server credentials, read from its string
		// resources.
		String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthSoapHd xmlns=\"" + ns
				+ "\"><ServerUserName>" + host.app.getString(R.string.secured_login_string) + "</ServerUserName><ServerPassword>"
				+ host.app.getString(R.string.secured_password_string) + "</ServerPassword></AuthSoapHd></soap:Header><soap:Body>"
				+ "<InsertSubscriptionInfoUser xmlns=\"" + ns + "\"><GcminfoXml>" + xml + "</GcminfoXml></InsertSubscriptionInfoUser>"
				+ "</soap:Body></soap:Envelope>";
		HttpURLConnection c = (HttpURLConnection) new URL(host.app.getString(R.string.web_service_secured_link)).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("SOAPAction", ns + "/InsertSubscriptionInfoUser");
		c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		c.getOutputStream().write(env.getBytes(StandardCharsets.UTF_8));
		// A 200 response confirms the server stored the purchase before the app launches.
		assertEquals(200, c.getResponseCode());
	}

	@Test
	public void googlePurchaseUnpaidShowsErrorPaidUnlocksChapter3() throws Exception {
		device(false);
		launchHome();
		host.click("firstImage_ll");
		assertNotNull(lockOf(3));
		host.click("3");
		assertEquals(MasterInAppClass.class, host.top().getClass());
		// OK stays disabled until an option is ticked.
		assertFalse(host.find("okbtn").isEnabled());
		host.click("checkbox1");
		assertTrue(host.find("okbtn").isEnabled());
		host.click("okbtn");
		// Unpaid, the purchase fails with an error text and nothing is unlocked.
		assertTrue(host.texts().toString(), host.texts().toString().contains("Error purchasing"));
		assertFalse(unlocked(1));
		host.button("neutral");

		// With the paid flag on, the same OK now succeeds.
		IabHelper.setPaidForTesting(true);
		host.click("okbtn");
		host.waitMs(500);
		assertTrue(unlocked(1));
		assertFalse(unlocked(2));
		// The report pairs the device account as primary id with the signed-in user, and option
		// 1's product id ends in 1.
		assertEquals(ACCOUNT, lastSubscription().get("PrimaryEmailId"));
		assertEquals(SKU + "1", lastSubscription().get("PackageId"));
		assertEquals(USER, lastSubscription().get("emailId"));
		assertEquals(Module.class, host.top().getClass());
		assertNull(lockOf(3)); // the path was redrawn with the result
		host.click("3");
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		// The tag id is 0-based, so chapter 3 gives 2.
		assertEquals(2, ((GlobalApplicationClass) host.app).getTagIdModule());
	}

	@Test
	public void amazonPurchaseUnpaidFailsPaidUnlocksAndOpensChapter3() throws Exception {
		device(true);
		Global.market = "kindle";
		launchHome();
		host.click("secondImage_ll");
		host.click("3");
		// On the kindle market, the same lock leads to InAppActivity instead.
		assertEquals(InAppActivity.class, host.top().getClass());
		host.click("checkbox1");
		host.click("okbtn");
		// Amazon asks for confirmation first; positive goes on to the purchase.
		assertTrue(host.texts().contains(host.app.getString(R.string.PURCHASE_MESSAGE)));
		host.button("positive");
		assertTrue(host.texts().contains("Failed..."));
		assertFalse(unlocked(2));
		// The failure dialog is closed by cancelling it.
		host.topDialog().cancel();

		PurchasingManager.setPaidForTesting(true);
		host.click("okbtn");
		host.button("positive");
		host.waitMs(500);
		// The course bought is the one open, course 2 from the second tile.
		assertTrue(unlocked(2));
		assertFalse(unlocked(1));
		// Amazon reports the product id ending in 12, with the signed-in user as primary id rather
		// than a device account.
		assertEquals(SKU + "12", lastSubscription().get("PackageId"));
		assertEquals(USER, lastSubscription().get("PrimaryEmailId"));
		// After an Amazon purchase the chapter opens directly instead of the path.
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertEquals(2, ((GlobalApplicationClass) host.app).getTagIdModule());
		host.start(new Intent("com.vellanex.videoediting.module"));
		host.click("3");
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
	}

	@Test
	public void homeRestoresTheDevicesGoogleAccountSubscriptionTheFirstTime() throws Exception {
		device(false);
		// The server already holds option 1 for this device's account.
		serverHolds(ACCOUNT, SKU + "1");
		launchHome();
		host.waitMs(500);
		assertTrue(host.server.actions().contains("GetSubscriptionInfoUser"));
		assertTrue(unlocked(1));
		assertFalse(unlocked(2));
		// inappcheck marks the restore as done; other tests clear it to make home restore again.
		assertTrue(prefs.getBoolean("inappcheck", false));
	}

	@Test
	public void eachOptionUnlocksItsCourses() throws Exception {
		device(false);
		launchHome();
		IabHelper.setPaidForTesting(true);
		Global.appid = 3;
		int[][] unlocks = {{1}, {2}, {1, 2}, {1, 2, 3}}; // checkbox1..4 on the Google market
		for (int option = 1; option <= 4; option++) {
			// The flags are cleared each round, so each option's result is seen on its own.
			prefs.edit().remove(Global.inappkey + 1).remove(Global.inappkey + 2).remove(Global.inappkey + 3).commit();
			host.start(new Intent(host.app, MasterInAppClass.class));
			host.click("checkbox" + option);
			host.click("okbtn");
			host.waitMs(300);
			List<Integer> got = new ArrayList<>();
			for (int course = 1; course <= 3; course++)
				if (unlocked(course))
					got.add(course);
			// Arrays.toString and List.toString both give text like "[1, 2]", so the comparison is
			// by text.
			assertEquals("option " + option, java.util.Arrays.toString(unlocks[option - 1]), got.toString());
		}
		host.start(new Intent("com.vellanex.videoediting.module_slab"));
		host.click("3"); // course 3, bought with option 4
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());

		// Amazon: the first two options buy the current course, the third courses 1 and 2.
		Global.market = "kindle";
		PurchasingManager.setPaidForTesting(true);
		// With appid 2, the first two Amazon options buy course 2.
		Global.appid = 2;
		prefs.edit().remove(Global.inappkey + 1).remove(Global.inappkey + 2).remove(Global.inappkey + 3).commit();
		host.start(new Intent(host.app, InAppActivity.class));
		host.click("checkbox2");
		host.click("okbtn");
		host.button("positive");
		host.waitMs(300);
		assertTrue(unlocked(2));
		assertFalse(unlocked(1) || unlocked(3));
		Global.inapp2 = false;
		host.start(new Intent(host.app, InAppActivity.class));
		host.click("checkbox3");
		host.click("okbtn");
		host.button("positive");
		host.waitMs(300);
		assertTrue(unlocked(1) && unlocked(2));
		assertFalse(unlocked(3));
	}

	@Test
	public void restoreTakesOnlyThisAccountsPurchases() throws Exception {
		device(false);
		shadowOf(AccountManager.get(host.app)).addAccount(new Account("ann.work@gmail.com", "com.google"));
		// The restore considers only the device's first account, ACCOUNT, so a purchase held for
		// the second account unlocks nothing.
		serverHolds("ann.work@gmail.com", SKU + ".both"); // the device's second account: not restored
		launchHome();
		host.waitMs(500);
		assertTrue(host.server.actions().contains("GetSubscriptionInfoUser"));
		assertFalse(unlocked(1) || unlocked(2));

		serverHolds(ACCOUNT, SKU + "2");
		// Clearing inappcheck and starting home again makes it run the restore once more.
		prefs.edit().putBoolean("inappcheck", false).commit();
		host.start(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
		host.waitMs(500);
		assertTrue(unlocked(2));
		assertFalse(unlocked(1));

		// The .both product restores courses 1 and 2 together.
		serverHolds(ACCOUNT, SKU + ".both");
		prefs.edit().putBoolean("inappcheck", false).commit();
		host.start(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
		host.waitMs(500);
		assertTrue(unlocked(1) && unlocked(2));
	}

	@Test
	public void cancelClosesThePickerWithItsToast() throws Exception {
		device(false);
		launchHome();
		host.click("firstImage_ll");
		host.click("3");
		host.click("checkbox2");
		host.click("checkbox2"); // unticked: OK off again
		assertFalse(host.find("okbtn").isEnabled());
		// Cancel closes the picker with a toast and returns to the path.
		host.click("canclebtn");
		assertEquals("Purchase cancel", ShadowToast.getTextOfLatestToast());
		assertEquals(Module.class, host.top().getClass());

		Global.market = "kindle";
		PurchasingManager.setPaidForTesting(true);
		host.start(new Intent(host.app, InAppActivity.class));
		host.click("checkbox1");
		host.click("okbtn");
		host.button("negative"); // "No" on the confirm dialog
		assertEquals(Module.class, host.top().getClass());
		host.start(new Intent(host.app, InAppActivity.class));
		host.click("canclebtn");
		assertEquals("Purchase cancel", ShadowToast.getTextOfLatestToast());
		assertEquals(Module.class, host.top().getClass());
		assertFalse(unlocked(1));
		// No purchase was reported on either market.
		assertTrue(host.server.subscriptions().isEmpty());
	}
}
