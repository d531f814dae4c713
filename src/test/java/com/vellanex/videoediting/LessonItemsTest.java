package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Video lesson, quiz, report card, tutorial, flashcards; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonItemsTest {
	/**
	 * The signed-in user stored under user_key; every per-user preference key ends with it.
	 */
	private static final String ANN = "ann@example.com";
	private static final String HTML = "file:///android_asset/HTML/";
	/**
	 * Built anew in each test by chapter1 and closed by tearDown.
	 */
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
		// videoMs is static, and the host's media player reads it each time a video opens, so a
		// raised value would carry over into later tests.
		AppHost.videoMs = 1500;
	}

	/**
	 * The preferences file the app keeps its user and progress keys in.
	 */
	private SharedPreferences prefs() {
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	/** From the launch as ANN (or a guest, user null) to chapter 1 of course 1. */
	private void chapter1(boolean tablet, String user) throws Exception {
		host = new AppHost(tablet);
		if (user != null)
			prefs().edit().putString("user_key", user).commit();
		host.launch();
		// With the default videoMs this waits 1300 + 1500 + 200 = 3000 ms.
		host.waitMs(1300 + AppHost.videoMs + 200);
		if (user == null) {
			host.click("next_imageView");
			host.click("guest");
		}
		host.click("firstImage_ll");
		// A digit-only name makes AppHost.find look for a clickable view whose numeric id is that
		// number, here the first chapter.
		host.click("1");
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
	}

	/** The chapter screen's row at a position, scrolled into view. */
	private MyView row(int position) {
		ListView list = (ListView) host.find("mylist");
		// Selecting the position makes the list draw that row, which find needs because it
		// searches only drawn views.
		list.setSelection(position);
		host.pump();
		// Rows carry their list position as a numeric id, so position 2 is found as "2".
		return (MyView) host.find(String.valueOf(position));
	}

	private void open(int position, Class<?> screen) {
		// The pump that follows makes the host follow the activity the click started, before the
		// top screen is checked.
		row(position).performClick();
		host.pump();
		assertEquals(screen, host.top().getClass());
	}

	/** The green ring ScrollAdapter draws round a done item's icon. */
	private boolean ringed(int position) {
		Bitmap b = row(position).getBt();
		// Samples the pixel at the horizontal centre, 4 px below the top of the row's icon bitmap;
		// only an opaque pixel of the ring's green counts.
		return b.getPixel(b.getWidth() / 2, 4) == 0xFF9EBF16;
	}

	private String key(String name, int item) {
		return name + "_1_1_" + item + "_" + prefs().getString("user_key", "");
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	private VideoView video() {
		// The full-screen activity and the normal video screen give their VideoView different ids.
		return (VideoView) host.find(host.top() instanceof MaxScreenVideoActivity ? "maxVideoView" : "videoviewid");
	}

	private static String url(View w) {
		return shadowOf((WebView) w).getLastLoadedUrl();
	}

	/** A finger pressed on the view at fraction fromX of its width and lifted at toX. */
	private void touch(View v, float fromX, float toX) {
		// y = 1 keeps the finger just inside the top edge of the view.
		host.drag(v, v.getWidth() * fromX, v.getWidth() * toX, 1);
	}

	/** Answers the question on screen, checks the dialog and its description page, and continues. */
	private void answer(String option, String dialogText, int question) throws Exception {
		// Calls the page bridge's question_result as the quiz page would; js then lets 100 ms
		// pass.
		host.js("question_result", option);
		assertTrue(host.texts().contains(dialogText));
		// The description dialog's first child is the WebView that shows the explanation page for
		// this question number.
		assertEquals(HTML + "basics100que" + question + "_desc_1.html", url(((android.view.ViewGroup) host.find("descdialog")).getChildAt(0)));
		host.click("dialog_continue_button");
	}

	@Test
	public void videoPlaysPausesSeeksGoesFullScreenAndBackThenIsDone() throws Exception {
		chapter1(false, ANN);
		// Set after chapter1, so the launch still used 1500 ms; only videos opened from here on
		// last 4000 ms.
		AppHost.videoMs = 4000;
		open(0, VideoViewActivity.class);
		// VideoView keeps its source in the private field mUri, read by reflection; row 0 plays
		// basics1_1.
		assertTrue(ReflectionHelpers.<Uri>getField(video(), "mUri").toString().endsWith("/video/basics1_1.mp4"));
		host.waitMs(700);
		assertTrue(video().isPlaying());
		host.click("btnPlay");
		int paused = video().getCurrentPosition();
		host.waitMs(300);
		assertFalse(video().isPlaying());
		assertEquals(paused, video().getCurrentPosition());
		// The drag ends at 60% of the bar, so 0.6 × 4000 = 2400 ms, inside the 2100–2700 window.
		touch(host.find("songProgressBar"), 0.1f, 0.6f); // dragged past the middle
		int at = video().getCurrentPosition();
		assertTrue(at > 2100 && at < 2700);
		host.click("btnMax");
		host.waitMs(200);
		assertEquals(MaxScreenVideoActivity.class, host.top().getClass());
		assertEquals(at, video().getCurrentPosition());
		// About 2400 ms shows as 0:02.
		assertEquals("0:02", text("maxCurrentDurationLabel"));
		host.click("btnMinScreen");
		host.waitMs(200);
		assertEquals(VideoViewActivity.class, host.top().getClass());
		assertEquals(at, video().getCurrentPosition());
		assertFalse(video().isPlaying());
		host.click("btnPlay");
		// 4000 − 2400 = 1600 ms remain, so 2300 ms lets the video end and the screen close.
		host.waitMs(2300);
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertTrue(prefs().getBoolean("InnerCircleVideoDoneOrNot_1_1_1_1_" + ANN, false));
		assertTrue(ringed(0));
		assertFalse(ringed(1));
	}

	@Test
	public void fullScreenKeepsPlayingAtItsPlaceEndsThereAsDoneAndTheNextVideoStartsAtZero() throws Exception {
		chapter1(false, ANN);
		// A shorter video, so the one waitMs of 2500 in full screen passes its end.
		AppHost.videoMs = 3000;
		open(1, VideoViewActivity.class);
		assertTrue(ReflectionHelpers.<Uri>getField(video(), "mUri").toString().endsWith("/video/basics1_2.mp4"));
		host.waitMs(1000);
		host.click("btnMax");
		int there = video().getCurrentPosition();
		// After 1000 ms of waiting, playback must have reached at least 400 ms.
		assertTrue(there >= 400 && video().isPlaying());
		host.click("btnMinScreen");
		host.waitMs(700);
		assertEquals(VideoViewActivity.class, host.top().getClass());
		assertTrue(video().isPlaying());
		assertTrue(video().getCurrentPosition() >= there);
		host.click("btnMax");
		host.waitMs(2500); // the video ends in full screen
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertTrue(prefs().getBoolean("InnerCircleVideoDoneOrNot_2_1_1_2_" + ANN, false));
		assertTrue(ringed(1));
		assertFalse(ringed(0));
		open(0, VideoViewActivity.class);
		host.waitMs(700);
		assertTrue(video().isPlaying());
		// Only 700 ms have passed since the next video opened, so a position below 1000 means it
		// started near zero rather than at the previous video's place.
		assertTrue(video().getCurrentPosition() < 1000);
	}

	@Test
	public void quizShowsEachQuestionCountsDownAndAnswersThroughThePageBridge() throws Exception {
		chapter1(false, ANN);
		open(2, NewQuiz.class);
		assertEquals("Question 1 of 2", text("pagecount"));
		// After a little over two seconds the 60-second countdown must have gone down at least
		// once.
		host.waitMs(2100);
		assertTrue(Integer.parseInt(text("timeText")) <= 59);
		answer("B", "Correct!", 1);
		assertEquals("Question 2 of 2", text("pagecount"));
		answer("C", "Wrong", 2);
		assertEquals(RepordCardActivity.class, host.top().getClass());
		assertEquals("Score (Correct/Total)   1/2", text("textView_answer_currect"));
	}

	/** A user with an account on the server (the sync is not sent for guests or unknown users). */
	private void registerOnServer(String email) throws Exception {
		String ns = "www.XMLWebServiceSoapHeaderAuth.net";
		String payload = "<UserRegistration><FirstName>Ann</FirstName><LastName>Lee</LastName><Platform>Android</Platform><UUID></UUID><EmailId>"
				+ email + "</EmailId><Password>pw</Password><Photo></Photo><OrganiztionName></OrganiztionName><Location></Location><querytype>register</querytype></UserRegistration>";
		String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthSoapHd xmlns=\"" + ns
				+ "\"><ServerUserName>" + host.app.getString(R.string.secured_login_string) + "</ServerUserName><ServerPassword>"
				+ host.app.getString(R.string.secured_password_string) + "</ServerPassword></AuthSoapHd></soap:Header><soap:Body><UserRegistration xmlns=\""
				+ ns + "\"><UserRegistrationXml>" + payload.replace("<", "&#60;").replace(">", "&#62;") + "</UserRegistrationXml></UserRegistration></soap:Body></soap:Envelope>";
		HttpURLConnection c = (HttpURLConnection) new URL(host.app.getString(R.string.web_service_secured_link)).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("SOAPAction", ns + "/UserRegistration");
		c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		c.getOutputStream().write(env.getBytes(StandardCharsets.UTF_8));
		// Reading the whole response waits until the server has handled the request.
		c.getInputStream().readAllBytes();
	}

	@Test
	public void passedQuizReportCardMarksItDoneSyncsAndSharesTheResultImage() throws Exception {
		chapter1(false, ANN);
		// Only a registered user's progress is synced, so without this the server would record
		// nothing.
		registerOnServer(ANN);
		open(2, NewQuiz.class);
		answer("B", "Correct!", 1);
		answer("A", "Correct!", 2);
		assertEquals(RepordCardActivity.class, host.top().getClass());
		assertEquals("Score (Correct/Total)   2/2", text("textView_answer_currect"));
		assertEquals("Percentage Correct  100%", text("textView_per_currect"));
		assertEquals(host.app.getString(R.string.pass_report_text), text("textView_per_currect1"));
		assertEquals(View.GONE, host.find("btnContinue").getVisibility());
		assertTrue(prefs().getBoolean(key("InnerCircleQuizDoneOrNot", 3), false));
		// Gives the app's background sync time to reach the server before its first progress
		// record is read.
		host.waitMs(500);
		Map<String, String> sent = host.server.progress(ANN).get(0);
		assertEquals("Quiz", sent.get("kind"));
		assertEquals("1", sent.get("status"));
		assertEquals("2", sent.get("totalquestioncount"));
		assertEquals("2", sent.get("correctquestioncount"));
		assertEquals(prefs().getString(key("startTime", 3), null), sent.get("starttime"));
		assertNotEquals("0000-00-00 00:00:00", sent.get("starttime"));

		host.click("btnSharePass");
		// The share goes out as a chooser, whose EXTRA_INTENT holds the mail intent.
		Intent chooser = host.sentOut.get(host.sentOut.size() - 1);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("image/png", mail.getType());
		assertEquals("Report Card for Introduction to Selling Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri image = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		// Reads the attached image from disk and decodes it, so a file that is not a valid PNG
		// fails the test.
		byte[] written = java.nio.file.Files.readAllBytes(new File(image.getPath()).toPath());
		Bitmap png = BitmapFactory.decodeByteArray(written, 0, written.length);
		assertNotNull(png);
		assertTrue(png.getWidth() > 0 && png.getHeight() > 0);

		host.back();
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertTrue(ringed(2));
	}

	@Test
	public void countdownTimesOutAQuestionAsWrongAndHalfRightFailsWithContinue() throws Exception {
		chapter1(false, ANN);
		open(2, NewQuiz.class);
		// Only one second is left on question 1, so within 2500 ms it times out, shows no dialog
		// and moves on.
		NewQuiz.timeVartoShow = 1; // as if the 60 seconds were nearly over
		host.waitMs(2500);
		assertNull(host.topDialog());
		assertEquals("Question 2 of 2", text("pagecount"));
		// The countdown restarts for question 2, and after at most about a second it still shows
		// 57 or more.
		assertTrue(Integer.parseInt(text("timeText")) >= 57);
		answer("A", "Correct!", 2);
		// The timed-out question counts as wrong, so one right out of two gives 50%, below the
		// pass mark.
		assertEquals("Score (Correct/Total)   1/2", text("textView_answer_currect"));
		assertEquals("Percentage Correct  50%", text("textView_per_currect"));
		assertEquals(host.app.getString(R.string.fail_report_text), text("textView_per_currect1"));
		assertEquals(View.GONE, host.find("btnSharePass").getVisibility());
		assertFalse(prefs().getBoolean(key("InnerCircleQuizDoneOrNot", 3), false));
		host.click("btnContinue");
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertFalse(ringed(2));
	}

	/** Rule: the exit dialog over a question holds its countdown; No lets it run on. */
	@Test
	public void quizExitDialogHoldsTheCountdown() throws Exception {
		chapter1(false, ANN);
		open(2, NewQuiz.class);
		NewQuiz.timeVartoShow = 1; // as if the 60 seconds were nearly over
		// Opens the exit dialog; question 1 stays on screen through the 2500 ms wait although only
		// one second was left.
		host.click("outerheader");
		host.waitMs(2500);
		assertEquals("Question 1 of 2", text("pagecount"));
		host.button("negative"); // No
		host.waitMs(2500);
		assertEquals("Question 2 of 2", text("pagecount"));
	}

	/** Rule: No in the exit dialog before the question's page has loaded leaves one countdown, a second a second. */
	@Test
	public void quizExitDialogBeforeThePageLoadsLeavesOneCountdown() throws Exception {
		chapter1(false, ANN);
		// Holds the WebView's page-loaded callbacks, so the exit dialog and its No come before the
		// page finishes loading.
		host.pagesLoading = true;
		open(2, NewQuiz.class);
		host.click("outerheader");
		long start = System.currentTimeMillis();
		host.button("negative"); // No
		host.pagesLoading = false;
		host.pump(); // the page finishes loading
		host.waitMs(3000);
		// Ticks counted so far, from the 60 the countdown starts at.
		int counted = 60 - Integer.parseInt(text("timeText"));
		// a tick a second, and one more from the countdown that No started before the page loaded
		assertTrue(counted <= (System.currentTimeMillis() - start) / 1000 + 2);
	}

	private void reportCard(int correct, int total) {
		// Sets the totals the report card reads on the application object, then opens the report
		// card directly by its action instead of finishing a quiz.
		GlobalApplicationClass gas = (GlobalApplicationClass) host.app;
		gas.setTotalCurrectQuiz(correct);
		gas.setTotalNumberOfQuiz(total);
		host.start(new Intent("com.vellanex.videoediting.repordCardActivity_slab"));
		assertEquals(RepordCardActivity.class, host.top().getClass());
	}

	@Test
	public void passMarkIsEightyPercentAndALaterFailKeepsThePass() throws Exception {
		chapter1(false, ANN);
		open(2, NewQuiz.class); // the quiz the report card closes
		reportCard(7, 9);
		// 7 / 9 is about 77.8%, shown as 78%, which is below the pass mark: Continue shows and the
		// item is not done.
		assertEquals("Percentage Correct  78%", text("textView_per_currect"));
		assertEquals(View.VISIBLE, host.find("btnContinue").getVisibility());
		assertFalse(prefs().getBoolean(key("InnerCircleQuizDoneOrNot", 3), false));
		reportCard(4, 5);
		assertEquals("Score (Correct/Total)   4/5", text("textView_answer_currect"));
		// 4 / 5 is exactly 80%, which passes.
		assertEquals("Percentage Correct  80%", text("textView_per_currect"));
		assertEquals(host.app.getString(R.string.pass_report_text), text("textView_per_currect1"));
		assertEquals(View.GONE, host.find("btnContinue").getVisibility());
		assertTrue(prefs().getBoolean(key("InnerCircleQuizDoneOrNot", 3), false));
		assertEquals(4, prefs().getInt(key("correctquestioncount", 3), 0));
		// 3 / 5 = 60% fails, but the done flag set by the earlier pass stays true.
		reportCard(3, 5);
		assertEquals(View.VISIBLE, host.find("btnContinue").getVisibility());
		assertTrue(prefs().getBoolean(key("InnerCircleQuizDoneOrNot", 3), false));
	}

	@Test
	public void tutorialShowsTheChapterPageAndIsDone() throws Exception {
		// Runs as a guest on a tablet, so the keys checked end in "_".
		chapter1(true, null);
		open(3, TutorialActivity.class);
		assertEquals(HTML + "basics1_1.html", url(((android.view.ViewGroup) host.find("webViewPlaceholder")).getChildAt(0)));
		assertTrue(prefs().getBoolean(key("InnerCircleTutorialDoneOrNot", 4), false));
		host.back();
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertTrue(ringed(3));
	}

	@Test
	public void flashcardsFlipSwipeInBothModesAndAreDone() throws Exception {
		chapter1(true, ANN);
		open(4, Flashcard.class);
		View front = host.find("refimagenormal"), back = host.find("refimagereverse");
		assertEquals("Card 1 of 2", text("page"));
		assertEquals(HTML + "basics100qc1_1.html", url(front));
		assertTrue(front.isShown() && !back.isShown());
		// A press and lift at the same spot flips the card to its answer side.
		touch(front, 0.5f, 0.5f);
		assertTrue(back.isShown() && !front.isShown());
		assertEquals(HTML + "basics100ac1_1.html", url(back));
		// The finger moves from x = 300 to x = 60, leftward, which goes to the next card.
		host.swipe(300, 60, 400);
		assertEquals("Card 2 of 2", text("page"));
		host.swipe(60, 300, 400);
		assertEquals("Card 1 of 2", text("page"));
		// checkbox2 shows the question and answer pages side by side.
		host.click("checkbox2");
		assertTrue(host.find("webview11").isShown() && host.find("webview22").isShown() && !back.isShown());
		host.swipe(300, 60, 400);
		assertEquals("Card 2 of 2", text("page"));
		assertEquals(HTML + "basics100qc2_1.html", url(host.find("webview11")));
		assertEquals(HTML + "basics100ac2_1.html", url(host.find("webview22")));
		// checkbox1 returns to one view, which still shows card 2's question.
		host.click("checkbox1");
		assertFalse(host.find("webview11").isShown());
		assertEquals(HTML + "basics100qc2_1.html", url(front.isShown() ? front : back));
		assertTrue(prefs().getBoolean(key("InnerCircleFlashcardDoneOrNot", 5), false));
		host.back();
		assertTrue(ringed(4));
	}

	@Test
	public void flashcardSwipesStopAtTheFirstAndLastCard() throws Exception {
		chapter1(false, ANN);
		open(4, Flashcard.class);
		// A rightward swipe on the first card leaves it there.
		host.swipe(60, 300, 400);
		assertEquals("Card 1 of 2", text("page"));
		host.swipe(300, 60, 400);
		// A second leftward swipe on the last card stays on card 2.
		host.swipe(300, 60, 400);
		assertEquals("Card 2 of 2", text("page"));
		assertEquals(HTML + "basics100qc2_1.html", url(host.find("refimagenormal")));
	}
}
