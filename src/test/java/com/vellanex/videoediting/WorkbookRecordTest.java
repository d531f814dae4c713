/*
 * Robolectric tests of the workbook screen (page shown, done flag stored, progress synced,
 * workbook mailed) and of the record screen reached from it. Each test assigns host itself and
 * tearDown closes it. The static members (ANN, launch, openChapterRow, count) are also used by
 * UnopenedScreensTest. Server-side effects are read from host.server, as the list of SOAP actions
 * received and the list of workbooks sent. App-side effects are read from the shared preferences,
 * whose per-user keys end in the user's email.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The workbook (page, done and synced, mailed through ksoap2) and the record screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkbookRecordTest {
	/**
	 * The signed-in email: it is stored under user_key and also ends the per-user preference keys,
	 * such as "finalStringToBeSend_" + ANN.
	 */
	static final String ANN = "ann@example.com";
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	/**
	 * The same preferences file and name the app uses, read through the host's application, so
	 * these are the values the app wrote.
	 */
	private SharedPreferences prefs() {
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	/**
	 * Waits a fixed 1300 ms plus one video length plus a 200 ms margin after launch, so callers
	 * can tap on the home screen at once.
	 */
	static void launch(AppHost host) {
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 200);
	}

	/** From home: open course 1, the chapter's screen, and tap that row (which sets the chosen item). */
	static void openChapterRow(AppHost host, int chapter, String row) {
		host.click("firstImage_ll");
		host.click(String.valueOf(chapter));
		// Checks that the chapter screen is on top before the row tap, so a failed chapter tap
		// fails here and not at a later step.
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		// Callers use row "0" for the first video, "1" for chapter 2's quiz and "2" for chapter
		// 1's quiz.
		host.click(row);
	}

	@Test
	public void workbookFromInnerShowsPageMarksDoneSyncsAndMailsIt() throws Exception {
		host = new AppHost(false);
		launch(host);
		// Signs up through the app's screens, so the server knows ANN and later accepts the sync
		// and the mail for that user.
		host.click("next_imageView");
		host.click("createAccountImage");
		host.type("userfirstnameText", "Ann");
		host.type("userlastnameText", "Lee");
		host.type("emailText", ANN);
		host.type("passwordText", "secret");
		host.click("goNext");
		host.waitMs(300);
		openChapterRow(host, 1, "0"); // the first video, watched to the end
		host.waitMs(AppHost.videoMs + 500);
		host.start(new Intent("com.vellanex.videoediting.halfCircleInnerActivity_slab"));
		// Counts earlier syncs (the watched video already sent one), so the check below proves the
		// workbook tap adds exactly one.
		int syncs = count(host.server.actions(), "setuserProgress");
		host.click("tableRow5");
		host.waitMs(300);

		assertEquals(WorkbookActivity.class, host.top().getClass());
		assertTrue(host.texts().contains("1. Introdu..."));
		// Collects every WebView in the top window; the first one holds the workbook page.
		List<WebView> pages = AppHost.views(host.top().getWindow().getDecorView(), WebView.class, new ArrayList<>());
		assertEquals("file:///android_asset/HTML/basics1wbook.html", shadowOf(pages.get(0)).getLastLoadedUrl());
		// The done flag for this workbook and user is stored as 1.
		assertEquals(1, prefs().getInt("InnerCircleWorkbookDoneOrNotNumeric_1_1_1_" + ANN, 0));
		// The pending sync text holds the XML escaped with numeric references (&#60; for '<',
		// &#62; for '>'), so the check looks for the Workbook element with id 1 and status 1 in
		// that form.
		assertTrue(prefs().getString("finalStringToBeSend_" + ANN, "")
				.contains("&#60;Workbook&#62;&#60;id&#62;1&#60;/id&#62;&#60;status&#62;1&#60;/status&#62;"));
		assertEquals(syncs + 1, count(host.server.actions(), "setuserProgress"));

		// The request toast comes at once. The server's reply arrives later, so the checks after
		// the 500 ms wait see one sent workbook, named like the page file without its extension.
		host.click("mail_imageView_tutorial");
		assertEquals(host.app.getString(R.string.workbook_request), ShadowToast.getTextOfLatestToast());
		host.waitMs(500);
		assertEquals(1, host.server.workbooksSent().size());
		assertEquals(ANN, host.server.workbooksSent().get(0)[0]);
		assertEquals("basics1wbook", host.server.workbooksSent().get(0)[1]);
		assertEquals("Workbook sent to your Email", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordScreenRecordsStopsPlaysAndGoesBackToTheWorkbook() throws Exception {
		host = new AppHost(false);
		// Signed in through preferences only, with no sign-up, because the record screen needs no
		// server.
		prefs().edit().putString("user_key", ANN).commit();
		launch(host);
		openChapterRow(host, 1, "0");
		host.waitMs(AppHost.videoMs + 500);
		host.start(new Intent("com.vellanex.videoediting.workbookActivity_slab"));
		host.click("mike");
		assertEquals(RecordActivity.class, host.top().getClass());

		// The same button starts and stops recording; while recording, its image is the stop
		// drawable.
		host.click("record");
		assertTrue(host.texts().contains("Recording... tap Stop"));
		assertEquals(R.drawable.stopbtn, shadowOf(((ImageView) host.find("record")).getDrawable()).getCreatedFromResId());
		host.waitMs(500);
		host.click("record");
		assertTrue(host.texts().contains("Tap to play"));
		// Playback shows its own text until the recording ends, and then the button's image goes
		// back to the play drawable.
		host.click("play");
		assertTrue(host.texts().contains("Playing... tap Stop"));
		host.waitMs(AppHost.videoMs + 300); // played to its end
		assertTrue(host.texts().contains("Tap to play"));
		assertEquals(R.drawable.play, shadowOf(((ImageView) host.find("play")).getDrawable()).getCreatedFromResId());

		// Back leaves the record screen and returns to the workbook that opened it.
		host.back();
		assertEquals(WorkbookActivity.class, host.top().getClass());
	}

	/** Rules: the workbook's sync names itself even when no screen set the item type before, and the server's refusal of the mail is shown. */
	@Test
	public void workbookSyncNamesItselfAndServerRefusalIsShown() throws Exception {
		host = new AppHost(false);
		prefs().edit().putString("user_key", "nobody@example.com").commit(); // signed in here, unknown to the server
		launch(host);
		openChapterRow(host, 1, "2"); // the quiz: it sets no item type for the sync
		assertEquals(NewQuiz.class, host.top().getClass());
		host.start(new Intent("com.vellanex.videoediting.halfCircleInnerActivity_slab"));
		host.click("tableRow5");

		assertEquals(WorkbookActivity.class, host.top().getClass());
		// Even with no item type set earlier, the pending text holds the Workbook element.
		assertTrue(prefs().getString("finalStringToBeSend_nobody@example.com", "").contains("&#60;Workbook&#62;&#60;id&#62;1&#60;/id&#62;&#60;status&#62;1&#60;/status&#62;"));
		host.click("mail_imageView_tutorial");
		host.waitMs(500);
		// The server received the mail action but recorded no workbook for the unknown user. The
		// app shows the refusal toast and keeps the workbook screen open.
		assertTrue(host.server.actions().contains("sendWorkbooktouser"));
		assertTrue(host.server.workbooksSent().isEmpty());
		assertEquals("Server is not available at the Moment. Please try later or Re-check your login details.",
				ShadowToast.getTextOfLatestToast());
		assertFalse(host.top().isFinishing());
	}

	/**
	 * Counts the entries exactly equal to s. The tests use it on the server's action list to count
	 * the calls of one action.
	 */
	static int count(List<String> l, String s) {
		int n = 0;
		for (String x : l)
			if (x.equals(s))
				n++;
		return n;
	}
}
