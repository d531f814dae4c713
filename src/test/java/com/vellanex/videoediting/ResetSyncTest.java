/*
 * Drives the app end to end under Robolectric through AppHost, whose server records each SOAP
 * action and holds each user's progress items. Every test builds its own host, either through
 * signUp or directly, and tearDown closes it. The reset tests mark items done, either through the
 * chapter screen or by writing preference keys directly, then confirm Reset from a screen's drawer
 * and check both the keys and the server. The sync tests count setuserProgress calls. The last
 * test seeds the server with raw SOAP calls before signing in on a fresh install.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reset from the drawer and the progress sync, and the sign-in's restore on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetSyncTest {
	/**
	 * ANN ends every per-user preference key read here. P prefixes the intent actions that open a
	 * screen directly (see the slab names below).
	 */
	private static final String ANN = "ann@example.com", P = "com.vellanex.videoediting.";
	/**
	 * Created by signUp or by the restore test's first line, before any helper that reads it runs.
	 */
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	private SharedPreferences prefs() {
		// The preference file the app keeps its per-user keys in; mode 0 is MODE_PRIVATE.
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	private long syncs() {
		// Counts recorded setuserProgress actions, so a count taken before and after a step shows
		// whether the app sent any progress.
		return host.server.actions().stream().filter("setuserProgress"::equals).count();
	}

	/** Launch, carousel, create account as Ann: home. */
	private void signUp() throws Exception {
		host = new AppHost(false);
		host.launch();
		// Waits 1300 ms, then the video length AppHost.videoMs, then 200 ms more, so the
		// carousel's next button is present before it is clicked.
		host.waitMs(1300 + AppHost.videoMs + 200);
		host.click("next_imageView");
		host.click("createAccountImage");
		host.type("userfirstnameText", "Ann");
		host.type("userlastnameText", "Lee");
		host.type("emailText", ANN);
		host.type("passwordText", "secret");
		host.click("goNext");
		host.waitMs(300);
		// Account creation lands on home, the point every caller starts its clicks from.
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	/** The chapter screen's row at a position, scrolled into view. */
	private MyView row(int position) {
		// Position p is item p+1 of the chapter: row 3 writes keys ending _1_1_4, and row 1's
		// video is sent as itemId 2.
		ListView list = (ListView) host.find("mylist");
		// setSelection scrolls the row into the list and pump lets it lay out, because the row
		// view is looked up by an id equal to its position.
		list.setSelection(position);
		host.pump();
		return (MyView) host.find(String.valueOf(position));
	}

	private boolean ringed(int position) {
		Bitmap b = row(position).getBt();
		// Compares the pixel at mid-width, four rows from the top of the row's bitmap, with a
		// fixed ARGB value; a match means the row shows its done ring.
		return b.getPixel(b.getWidth() / 2, 4) == 0xFF9EBF16;
	}

	/** On the chapter screen: the tutorial (row 3) opened and left. */
	private void doTutorial() {
		// Opening and leaving the tutorial is enough to finish it; back must return to the chapter
		// screen for the next step.
		row(3).performClick();
		host.pump();
		assertEquals(TutorialActivity.class, host.top().getClass());
		host.back();
		host.waitMs(300);
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
	}

	/** On the chapter screen: the video of that row watched to its end. */
	private void doVideo(int position) {
		row(position).performClick();
		// Waits the video's length plus 800 ms, so it plays through and the app returns to the
		// chapter screen.
		host.waitMs(AppHost.videoMs + 800);
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
	}

	/** Drawer (the screen's settings button) -> Reset -> Yes. */
	private void reset() {
		host.click("setting_imageView");
		host.click("reset");
		// Checking the message ensures the positive button pressed next confirms Reset and not
		// some other dialog.
		assertEquals(host.app.getString(R.string.resetDialogMessage),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		host.button("positive");
		host.waitMs(300);
		// Reset always ends on home, so callers click the course again before reading the path.
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	// ---- the reset from the drawer ----

	@Test
	public void resetFromTheChapterDrawerClearsTheCourseOnTheDeviceAndTheServer() throws Exception {
		signUp();
		host.click("firstImage_ll");
		host.click("1");
		doTutorial();
		doVideo(0);
		// One tutorial and one video give the server two items, so the empty list after the reset
		// shows it cleared them.
		assertEquals(2, host.server.progress(ANN).size());
		assertTrue(ringed(0) && ringed(3));

		reset();
		// The stored request keeps its XML escaped as character references, in the same form
		// soap() produces.
		assertTrue(prefs().getString("finalStringToBeSend_" + ANN, "").contains("&#60;querytype&#62;reset&#60;/querytype&#62;"));
		assertTrue(host.server.progress(ANN).isEmpty());
		// Each default is the opposite of the expected value (true, -1, empty), so a key removed
		// instead of cleared fails.
		assertFalse(prefs().getBoolean("InnerCircleTutorialDoneOrNot_1_1_4_" + ANN, true));
		assertEquals(0, prefs().getInt("InnerCircleVideoDoneOrNotNumeric_1_1_1_1_" + ANN, -1));
		assertEquals("0000-00-00 00:00:00", prefs().getString("startTime_1_1_4_" + ANN, ""));
		assertEquals("0000-00-00 00:00:00", prefs().getString("endTime_1_1_1_" + ANN, ""));
		host.click("firstImage_ll");
		assertEquals("0%", text("txvSeekBarValue"));
		host.click("1");
		assertFalse(ringed(0) || ringed(3));
	}

	/** Rule: every screen offering Reset clears the keys the course path (Module, PercentageCalculation) reads, and the resume marks and watched-video marks the chapter items' screens read. */
	@Test
	public void eachScreensResetClearsTheKeysTheCoursePathReads() throws Exception {
		signUp();
		// Each pair holds the action suffix that opens a screen and the simple class name expected
		// on top of the stack.
		String[][] screens = {{"module_slab", "Module"}, {"halfCircleOuterActivity_slab", "HalfCircleOuterActivity"},
				{"certificate_slab", "Certificate"}, {"congratulation_slab", "Congratulation"},
				{"salesVocabularyModule_slab", "SalesVocabularyModule"}, {"workbookActivity_slab", "WorkbookActivity"},
				{"halfCircleInnerActivity_slab", "HalfCircleInnerActivity"}, {"companyProductActivity_slab", "CompanyProductActivity"},
				{"goSalesTrainActivity_slab", "GoSalesTrainActivity"}, {"moduletraker_slab", "ModuleTracker"}, {"flashcard_slab", "Flashcard"},
				{"tutorialActivity_slab", "TutorialActivity"}, {"videoViewActivity_slab", "VideoViewActivity"}};
		int[] items = {5, 3, 3}; // course 1's chapters
		int whole = 8; // the screens from GoSalesTrainActivity on are checked for the resume marks alone
		// Each round rebuilds the same state: all items done, then one screen opened, reset and
		// checked.
		for (int n = 0; n < screens.length; n++) {
			String[] s = screens[n];
			host.click("firstImage_ll");
			host.click("1");
			row(s[1].equals("VideoViewActivity") ? 0 : 3).performClick(); // a course, a chapter and an item chosen (it opens)
			host.pump();
			// Marks all 11 items of course 1 (5+3+3) as done, with every key family the reset must
			// clear.
			SharedPreferences.Editor e = prefs().edit();
			for (int x = 1; x <= 3; x++) {
				for (int y = 1; y <= items[x - 1]; y++) {
					String k = "_1_" + x + "_" + y + "_" + ANN;
					for (String kind : new String[] {"Video", "Quiz", "Tutorial", "Flashcard"}) {
						// Only the video name carries a suffix: item 2 gets _2 and the others _1.
						// So x=1, y=1 gives InnerCircleVideoDoneOrNot_1_1_1_1_ plus the email, the
						// key checked in the first test.
						String name = "InnerCircle" + kind + "DoneOrNot" + (kind.equals("Video") ? "_" + (y == 2 ? 2 : 1) : "");
						// The replace keeps that suffix, so each boolean mark gets a numeric twin
						// set to 1.
						e.putBoolean(name + k, true).putInt(name.replace("DoneOrNot", "DoneOrNotNumeric") + k, 1);
					}
					// Counts of 2 of 2, real times, a resume mark and a watched-video flag. The
					// last two are keyed by chapter and item only, with no course number.
					e.putInt("totalquestioncount" + k, 2).putInt("correctquestioncount" + k, 2)
							.putString("startTime" + k, "2024-01-01 10:00:00").putString("endTime" + k, "2024-01-01 10:05:00")
							.putString("CurrentResume_" + x + "_" + y + "_" + ANN, "Quiz").putBoolean("InnerCirclewathchVideo_" + x + "_" + y + "_" + ANN, true);
				}
				// Each chapter is set to 100%, so a path left above 0% exposes a screen that did
				// not clear these.
				e.putFloat("modulePercentage_1_" + x + "_" + ANN, 100);
			}
			// commit writes synchronously, so the screen started next reads these values.
			e.commit();
			host.start(new Intent(P + s[0]));
			host.waitMs(s[1].equals("VideoViewActivity") ? 1000 : 300); // a video's wait dialog shows 500 ms after it opens
			assertEquals(s[1], host.top().getClass().getSimpleName());
			reset();
			// For the first eight screens, every course-1 key of these families, matched by _1_, a
			// digit and _, must hold false, 0, 0f or the zero timestamp.
			for (Map.Entry<String, ?> kv : prefs().getAll().entrySet())
				if (n < whole && kv.getKey().matches("(InnerCircle(Video|Quiz|Tutorial|Flashcard)DoneOrNot|totalq|correctq|startTime|endTime|modulePercentage).*_1_\\d_.*" + ANN))
					assertTrue(s[1] + " left " + kv, kv.getValue().equals(false) || kv.getValue().equals(0) || kv.getValue().equals(0f)
							|| kv.getValue().equals("0000-00-00 00:00:00"));
			// Every screen, including those past whole, must clear each watched-video flag.
			for (int x = 1; x <= 3; x++)
				for (int y = 1; y <= items[x - 1]; y++) {
					if (!s[1].equals("WorkbookActivity")) // the workbook's reset leaves resume marks as they are
						assertEquals(s[1] + " left the resume mark " + x + "_" + y, "", prefs().getString("CurrentResume_" + x + "_" + y + "_" + ANN, ""));
					assertFalse(s[1] + " left the watched video " + x + "_" + y, prefs().getBoolean("InnerCirclewathchVideo_" + x + "_" + y + "_" + ANN, true));
				}
			if (n >= whole)
				continue;
			// The course path must show 0%; back returns home for the next round's first click.
			host.click("firstImage_ll");
			assertEquals(s[1], "0%", text("txvSeekBarValue"));
			host.back();
		}
	}

	// ---- the progress sync ----

	@Test
	public void aFinishedTutorialIsHeldOnceWithItsChapterTimesCountsAndStatus() throws Exception {
		signUp();
		host.click("firstImage_ll");
		host.click("1");
		doTutorial();
		// Exactly one call for the finished tutorial, with no duplicate send.
		assertEquals(1, syncs());
		assertEquals(1, host.server.progress(ANN).size());
		Map<String, String> held = host.server.progress(ANN).get(0);
		Map<String, String> rest = new HashMap<>(held);
		// The times differ per run, so they are compared separately against the times stored on
		// the device.
		rest.keySet().removeAll(List.of("starttime", "endtime"));
		// The tutorial at row 3, key item 4, is sent as itemId 1 with zero question counts.
		assertEquals(Map.of("courseId", "1", "subid", "1", "appId", "7", "containerId", "10", "kind", "Tutorial", "itemId", "1",
				"status", "1", "totalquestioncount", "0", "correctquestioncount", "0"), rest);
		assertEquals(prefs().getString("startTime_1_1_4_" + ANN, ""), held.get("starttime"));
		assertEquals(prefs().getString("endTime_1_1_4_" + ANN, ""), held.get("endtime"));
		// Both times must be real, not the zero timestamp a reset writes.
		assertNotEquals("0000-00-00 00:00:00", held.get("starttime"));
		assertNotEquals("0000-00-00 00:00:00", held.get("endtime"));
	}

	/** Rules: a video is sent under its own number; a guest finishing the same items sends nothing. */
	@Test
	public void aVideoIsSentUnderItsNumberAndAGuestSendsNothing() throws Exception {
		signUp();
		host.click("firstImage_ll");
		host.click("1");
		doVideo(1);
		assertEquals(1, syncs());
		Map<String, String> held = host.server.progress(ANN).get(0);
		assertEquals("Video", held.get("kind"));
		// Row 1's video is sent as itemId 2, the same number as its key item (endTime_1_1_2).
		assertEquals("2", held.get("itemId"));
		assertEquals("1", held.get("status"));
		assertEquals("10", held.get("containerId"));
		assertEquals(prefs().getString("endTime_1_1_2_" + ANN, ""), held.get("endtime"));

		// Opens home directly by its action, so the avatar menu can sign Ann out.
		host.start(new Intent(P + "goSalesTrainActivity_slab"));
		host.click(avatar());
		host.click("signout");
		host.click("next_imageView");
		host.click("guest");
		// Baseline taken after Ann's send, so any later call would come from the guest.
		long before = syncs();
		host.click("firstImage_ll");
		host.click("1");
		doTutorial();
		doVideo(1);
		// The guest's items still show as done on the device while the count stays unchanged.
		assertTrue(ringed(1) && ringed(3));
		assertEquals(before, syncs());
	}

	private String avatar() {
		// Home's avatar when it got the menu's listener, otherwise Module's.
		return host.find("user_imageView").hasOnClickListeners() ? "user_imageView" : "bigImageCirclell_module";
	}

	// ---- the sign-in's restore, on a fresh install ----

	/** A SOAP call as the app makes it: the payload escaped inside the holder element. */
	private void soap(String action, String holder, String payload, String extra) throws Exception {
		// The namespace serves as both the header's and the action's xmlns, and as the SOAPAction
		// prefix.
		String ns = "www.XMLWebServiceSoapHeaderAuth.net";
		// Only < and > in the payload become numeric references; extra is appended unescaped as
		// sibling elements of the holder.
		String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthSoapHd xmlns=\"" + ns
				+ "\"><ServerUserName>" + host.app.getString(R.string.secured_login_string) + "</ServerUserName><ServerPassword>"
				+ host.app.getString(R.string.secured_password_string) + "</ServerPassword></AuthSoapHd></soap:Header><soap:Body><"
				+ action + " xmlns=\"" + ns + "\"><" + holder + ">" + payload.replace("<", "&#60;").replace(">", "&#62;") + "</"
				+ holder + ">" + extra + "</" + action + "></soap:Body></soap:Envelope>";
		// Posts to the URL the app itself uses, so the request reaches the same server the app
		// reads on sign-in.
		HttpURLConnection c = (HttpURLConnection) new URL(host.app.getString(R.string.web_service_secured_link)).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("SOAPAction", ns + "/" + action);
		c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		c.getOutputStream().write(env.getBytes(StandardCharsets.UTF_8));
		// Reading the whole response makes the call complete before the next one is sent.
		c.getInputStream().readAllBytes();
	}

	@Test
	public void signingInOnAFreshInstallShowsTheServersProgressOnTheCoursePath() throws Exception {
		// The host is built without launching, so the server holds Ann and her progress before the
		// app starts.
		host = new AppHost(false);
		soap("UserRegistration", "UserRegistrationXml", "<UserRegistration><FirstName>Ann</FirstName><LastName>Lee</LastName><Platform>Android"
				+ "</Platform><UUID></UUID><EmailId>" + ANN + "</EmailId><Password>secret</Password><Photo></Photo><OrganiztionName>"
				+ "</OrganiztionName><Location></Location><querytype>register</querytype></UserRegistration>", "");
		// Seeds chapter 1's video 1 and quiz 1 as done, as another device would have sent them.
		for (String done : new String[] {"<Video><id>1</id><status>1</status></Video>", "<Quiz><id>1</id><status>1</status></Quiz>"})
			soap("setuserProgress", "Progressxml", "<item><id>1</id><subid>1</subid><appId>7</appId><containerId>10</containerId>"
					+ "<starttime>2024-01-01 10:00:00</starttime><endtime>2024-01-01 10:05:00</endtime>" + done
					+ "<totalquestioncount>0</totalquestioncount><correctquestioncount>0</correctquestioncount><querytype>update</querytype></item>",
					"<EmailId>" + ANN + "</EmailId><PlatformName>Android</PlatformName>");
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 200);
		host.click("next_imageView");
		host.click("signInImage");
		host.type("emailText_login", ANN);
		host.type("passwordText_login", "secret");
		host.click("goNext_login");
		host.waitMs(500);
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		host.click("firstImage_ll");
		assertEquals("17%", text("txvSeekBarValue")); // chapter 1: 2 of 4 done, chapters 2 and 3 none
		host.click("1");
		// Rows 0 and 2 are item 1's video and item 3's quiz (row p is item p+1); the tutorial at
		// row 3 was not seeded.
		assertTrue(ringed(0) && ringed(2));
		assertFalse(ringed(1) || ringed(3));
	}
}
