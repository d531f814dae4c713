/*
 * Exercises the drawer reached from home and from the course path. It covers links that hand an
 * intent to another app, pages shown in a dialog from bundled HTML assets, the rating dialog's
 * star branches, and what the same links do with the network off. Outgoing intents are read from
 * AppHost.sentOut, dialogs through topDialog and the latest AlertDialog shadow, and server calls
 * through host.server.actions(). Each test creates its own host, either through
 * CoursePathTest.home or directly, and tearDown closes it.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer links and the offline use, and the rating dialog's branches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
	private static final String ANN = "ann@example.com";
	/**
	 * The store page that every rating branch leading to the store must open.
	 */
	private static final String STORE = "market://details?id=com.vellanex.videoediting";
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	private SharedPreferences prefs() {
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	/** The last intent that left the app; a chooser must carry the title and is opened to the intent it offers. */
	private Intent sent(String chooser) {
		// Reads only the last entry, so it must be called right after the click that sent the
		// intent.
		Intent i = host.sentOut.get(host.sentOut.size() - 1);
		if (chooser == null)
			return i;
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		assertEquals(chooser, i.getStringExtra(Intent.EXTRA_TITLE));
		// A chooser wraps the real intent in EXTRA_INTENT, which is what the caller checks.
		return i.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** A drawer page: its dialog shows the header over a WebView whose asset page is shipped; then closed. */
	private void page(String item, String header, String asset) throws Exception {
		host.click(item);
		Dialog d = host.topDialog();
		assertEquals(header, ((TextView) d.findViewById(R.id.header)).getText().toString());
		// The first WebView under the dialog's decor view; its last loaded URL must be the asset's
		// file URL.
		WebView w = AppHost.views(d.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
		assertEquals("file:///android_asset/" + asset, shadowOf(w).getLastLoadedUrl());
		try (InputStream in = host.app.getAssets().open(asset)) {
			// Opening the asset shows it ships with the app, and the <h2> check shows it holds a
			// page rather than nothing.
			assertTrue(new String(in.readAllBytes()).contains("<h2>"));
		}
		// Dismissing and pumping lets the next click reach the drawer rather than this dialog.
		d.dismiss();
		host.pump();
	}

	/** The rating dialog stays open under the alerts its low stars show. */
	private void tap(Dialog d, String id) {
		// Looks up the id inside the given dialog, not the top one, because alerts may sit over
		// it.
		d.findViewById(host.app.getResources().getIdentifier(id, "id", host.app.getPackageName())).performClick();
		host.pump();
	}

	private String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void homeDrawerLinksSendTheirIntentsShowTheirPagesAndOpenTheCarousel() throws Exception {
		host = CoursePathTest.home(false, ANN);
		host.click("setting_imageView");
		host.click("email");
		Intent mail = sent("FeedBack Us");
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"support@salestraining.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Feedback for Sales Training application", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body begins with app and device details; the model and release come from Build, so
		// the check holds on any runtime.
		assertTrue(body, body.startsWith("Hi,\n\nMy Device Specification\nApplication Name: Sales Training\n"
				+ "Version Code: 1\nVersion Name: 1.0\nCode Base Version: 1.0\nPhone Model " + Build.MODEL + "\n"));
		assertTrue(body.endsWith("Software Version: " + Build.VERSION.RELEASE + "\n"));

		host.click("likeit");
		assertEquals(Intent.ACTION_VIEW, sent(null).getAction());
		assertEquals("https://www.facebook.com/salestraining", sent(null).getDataString());
		host.click("youtube");
		assertEquals("https://www.youtube.com/user/salestraining", sent(null).getDataString());
		host.click("emailtofriend");
		Intent friend = sent("Email to Friend");
		assertEquals("image/png", friend.getType());
		assertEquals("Have a look at Sales Training application.", friend.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(friend.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello Friend ,\n\nI like Sales Training, a Brightleaf application."));
		// Four links so far, each sending exactly one intent: the feedback mail, two web pages and
		// the mail to a friend.
		assertEquals(4, host.sentOut.size());

		page("aboutus", "About us", "vellanex00welcome_1.html");
		page("disclaimer", "Disclaimer", "disclaimer_1.html");
		page("helpandsupport", "Help and Support", "help00and00support_1.html");
		host.click("howtousesetting");
		assertEquals(HowToUseActivityforSetting.class, host.top().getClass());
		host.back();
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	/** Rule: 3-5 stars go to the store page; 1-2 stars ask first, then mail the team (yes) or go to the store (no). */
	@Test
	public void ratingSendsHighStarsToTheStoreAndAsksOnLowStars() throws Exception {
		host = CoursePathTest.home(false, ANN);
		host.click("rate");
		Dialog rating = host.topDialog();
		// Each high star leaves a store intent while the dialog stays open for the next star.
		for (String star : new String[] {"fivestar", "fourstar", "threestar"}) {
			tap(rating, star);
			assertEquals(STORE, sent(null).getDataString());
		}
		tap(rating, "twostar");
		assertEquals("Is it Ok ? \nPlease send us feedback to make it \nbetter.", alertMessage());
		// Yes mails the team through the same chooser title, to a different address from the
		// drawer's feedback mail.
		host.button("positive");
		Intent mail = sent("FeedBack Us");
		assertArrayEquals(new String[] {"team@brightleaf.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version Name: 1.0\n"));
		tap(rating, "onestar");
		assertTrue(alertMessage().startsWith("Sorry to disappoint you."));
		host.button("negative");
		assertEquals(STORE, sent(null).getDataString());
		// Three high stars, the feedback mail and the one-star store link make five intents.
		assertEquals(5, host.sentOut.size());
		tap(rating, "maybelater");
		// Maybe later is the only branch here that closes the rating dialog.
		assertFalse(rating.isShowing());
	}

	/** Offline: the home's restore, the course path's drawer links, its reset and a video lesson go no further. */
	@Test
	public void offlineChecksShowTheNetworkErrorAndReachNothing() throws Exception {
		host = new AppHost(false);
		prefs().edit().putString("user_key", ANN).commit();
		// The network is off before launch, so the home's subscription restore is skipped on its
		// first run.
		host.setOnline(false);
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 200);
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		assertFalse(prefs().getBoolean("inappcheck", false)); // the restore waits for a network
		String error = host.app.getString(R.string.network_error);
		host.click("firstImage_ll");
		for (String item : new String[] {"email", "rate", "likeit", "emailtofriend"}) {
			ShadowToast.reset();
			host.click(item);
			// The item is the failure message, so a failing assertion names the link.
			assertEquals(item, error, ShadowToast.getTextOfLatestToast());
		}
		// None of the links, rate included, opened a dialog.
		assertNull(host.topDialog());
		CoursePathTest.done(prefs(), "Video", 1, 1);
		// Reset works offline: after confirming, it returns home and clears the done flag.
		host.click("reset");
		host.button("positive");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		// With default true, only a stored false passes, so reset must write false rather than
		// remove the key.
		assertFalse(prefs().getBoolean("InnerCircleVideoDoneOrNot_1_1_1_1_" + ANN, true));
		host.click("firstImage_ll");
		host.click("1");
		((ListView) host.find("mylist")).setSelection(0);
		host.pump();
		ShadowToast.reset();
		// Row ids equal positions, so "0" is the first item, a video.
		host.find("0").performClick();
		host.pump();
		assertEquals(VideoViewActivity.class, host.top().getClass());
		// The network toast comes after the video screen opens, hence the wait.
		host.waitMs(700);
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertFalse(((VideoView) host.find("videoviewid")).isPlaying());
		assertTrue(host.sentOut.isEmpty());
		List<String> reached = new ArrayList<>(host.server.actions());
		reached.removeIf("TotalAppDownload"::equals); // the intro's install report has no network check
		// Apart from the install report, no server action was reached.
		assertEquals(List.of(), reached);
	}
}
