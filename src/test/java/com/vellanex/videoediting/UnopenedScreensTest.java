/*
 * Robolectric tests that open screens the app never opens itself, by starting an Intent whose
 * action is P plus the screen's action name, and then check where each tap leads. Each test first
 * calls signedIn, which builds a fresh AppHost and stores ANN as the signed-in user, and then
 * calls WorkbookRecordTest.launch. Some tests then pick a chapter row, because the inner screen
 * and its quiz read what that choice stored. The checks look at the class of the top activity, the
 * visible texts, the latest toast and the VideoView's playing state. tearDown closes the host
 * after every test, so every test must call signedIn before anything else.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Screens the app never opens itself, opened by their action once a course (and chapter) is chosen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnopenedScreensTest {
	/**
	 * The Intent action for a screen is this package prefix plus its action name, e.g. P +
	 * "halfCircleInnerActivity_slab".
	 */
	private static final String P = "com.vellanex.videoediting.";
	/**
	 * JUnit builds a new instance for each test, so this is null until signedIn assigns it.
	 */
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	/**
	 * Writing user_key before the app launches makes it start signed in as ANN. commit() writes
	 * synchronously, so the value is stored before AppHost launches anything. The flag goes
	 * straight to the AppHost constructor; these tests pass false with the _slab actions and true
	 * with the plain action.
	 */
	private void signedIn(boolean tablet) throws Exception {
		host = new AppHost(tablet);
		host.app.getSharedPreferences("m3learning_sharedPreferences", 0).edit().putString("user_key", WorkbookRecordTest.ANN).commit();
	}

	/**
	 * Starts a fresh instance of the screen before each tap, so one call's navigation does not
	 * affect the next. It returns the class of whatever activity is on top after the tap.
	 */
	private Class<?> open(String action, String click) {
		host.start(new Intent(P + action));
		host.click(click);
		return host.top().getClass();
	}

	@Test
	public void innerScreenShowsTheChosenItemAndEachRowGoesWhereTheCodeSays() throws Exception {
		signedIn(false);
		WorkbookRecordTest.launch(host);
		WorkbookRecordTest.openChapterRow(host, 1, "0"); // the first video, watched to the end
		// Waits one video length plus a 500 ms margin, so the first video has ended before the
		// inner screen reads its progress.
		host.waitMs(AppHost.videoMs + 500);
		host.start(new Intent(P + "halfCircleInnerActivity_slab"));
		// The inner screen cuts long texts, so the title appears as " Introduction...", with its
		// leading space.
		assertTrue(host.texts().containsAll(java.util.List.of(" Introduction...", "Tutorial", "Workbook", "Video", "Quiz")));

		// The quiz row opens NewQuiz here because the item's video was watched, unlike the chapter
		// 2 test, where the same tap is refused.
		host.click("tableRow13");
		assertEquals(NewQuiz.class, host.top().getClass());
		assertEquals(TutorialActivity.class, open("halfCircleInnerActivity_slab", "tableRow1"));
		assertEquals(VideoViewActivity.class, open("halfCircleInnerActivity_slab", "tableRow9"));
		assertEquals(WorkbookActivity.class, open("halfCircleInnerActivity_slab", "tableRow5"));
		assertEquals(HalfCircleOuterActivity.class, open("halfCircleInnerActivity_slab", "outerheader"));
		assertEquals(ModuleTracker.class, open("halfCircleInnerActivity_slab", "tracking_module"));
		assertEquals(GoSalesTrainActivity.class, open("halfCircleInnerActivity_slab", "home"));
	}

	/** Rules: the inner screen reads the chosen chapter (not the item number), and its quiz waits for the item's video. */
	@Test
	public void innerScreenFollowsTheChapterAndItsQuizWaitsForTheVideo() throws Exception {
		// Tablet host: this test uses the plain halfCircleInnerActivity action rather than the
		// _slab one.
		signedIn(true);
		WorkbookRecordTest.launch(host);
		WorkbookRecordTest.openChapterRow(host, 2, "1"); // chapter 2's quiz: item 2
		// Tapping the quiz row on the chapter screen opens the quiz directly, and that tap is what
		// stores the chosen item.
		assertEquals(NewQuiz.class, host.top().getClass());
		host.start(new Intent(P + "halfCircleInnerActivity"));
		assertTrue(host.texts().contains(" Prospecting")); // the chapter's title, "2. Prospecting", cut as the screen cuts it
		assertTrue(host.texts().contains("specting")); // its subtitle, cut likewise
		// This cut text must be absent, which shows the screen took its headings only from chapter
		// 2.
		assertFalse(host.texts().contains("sing the Sale"));

		// Chapter 2's video was never played, so the quiz row only shows a toast and leaves the
		// inner screen on top.
		host.click("tableRow13");
		assertEquals("Please watch video", ShadowToast.getTextOfLatestToast());
		assertEquals(HalfCircleInnerActivity.class, host.top().getClass());
	}

	@Test
	public void salesVocabularyTilesOpenTheirChaptersCardsAndHeaderGoesHome() throws Exception {
		signedIn(false);
		WorkbookRecordTest.launch(host);
		// Opens course 1 first, so that a course is chosen before the vocabulary screen is started
		// by its action.
		host.click("firstImage_ll");
		host.start(new Intent(P + "salesVocabularyModule_slab"));
		assertTrue(host.texts().containsAll(java.util.List.of("English Grammar Voca...", "Chapter 1 Terms", "Chapter 2 Terms", "Chapter 3 Terms")));

		// Tiles are tapped by their chapter number as the view id name, the same way
		// openChapterRow taps chapters.
		host.click("2");
		assertEquals(Flashcard.class, host.top().getClass());
		// Chapter 2 has two cards, and the counter starts at card 1.
		assertTrue(host.texts().containsAll(java.util.List.of("Prospecting", "Card 1 of 2")));
		// One swipe moves to the next card.
		host.swipe(300, 60, 200);
		assertTrue(host.texts().contains("Card 2 of 2"));
		host.swipe(300, 60, 200); // the last card: no further
		assertTrue(host.texts().contains("Card 2 of 2"));

		assertEquals(GoSalesTrainActivity.class, open("salesVocabularyModule_slab", "headerTextModule"));
	}

	@Test
	public void companyProductPlaysPausesGoesFullScreenAndBackAndHome() throws Exception {
		signedIn(false);
		WorkbookRecordTest.launch(host);
		host.start(new Intent(P + "companyProductActivity_slab"));
		// The wait text shows at once, before playback starts.
		assertTrue(host.texts().contains("Please Wait..."));
		// After 500 ms the video plays and no dialog is left open.
		host.waitMs(500);
		VideoView video = (VideoView) host.find("videoviewid");
		assertTrue(video.isPlaying());
		assertNull(host.topDialog());

		// btnPlay toggles: the first tap pauses, the second resumes.
		host.click("btnPlay");
		assertFalse(video.isPlaying());
		host.click("btnPlay");
		assertTrue(video.isPlaying());
		host.click("btnMax");
		assertEquals(MaxScreenVideoActivity.class, host.top().getClass());
		// After back, the screen plays again and shows no dialog; the 200 ms wait lets it resume.
		host.back();
		host.waitMs(200);
		assertEquals(CompanyProductActivity.class, host.top().getClass());
		assertTrue(((VideoView) host.find("videoviewid")).isPlaying());
		assertNull(host.topDialog());

		host.click("home_imageView_tutorial");
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	/** Rule: back from full screen, a paused video waits at its place; a return without a network does not fail. */
	@Test
	public void companyProductComesBackFromFullScreenPausedAndOffline() throws Exception {
		signedIn(false);
		WorkbookRecordTest.launch(host);
		host.start(new Intent(P + "companyProductActivity_slab"));
		// Waits 800 ms so the playback position is past zero before pausing.
		host.waitMs(800);
		host.click("btnPlay");
		int at = ((VideoView) host.find("videoviewid")).getCurrentPosition();
		assertTrue(at > 0);
		host.click("btnMax");
		host.back();
		host.waitMs(200);
		assertEquals(CompanyProductActivity.class, host.top().getClass());
		assertNull(host.topDialog());
		// The paused video keeps the same position after the return: it neither restarts nor plays
		// on.
		assertEquals(at, ((VideoView) host.find("videoviewid")).getCurrentPosition());

		// Second round: the network goes off while full screen is up, so the return meets an
		// offline check. The screen still ends on top, with the error toast and no crash.
		host.click("btnMax");
		host.setOnline(false);
		host.back();
		assertEquals(CompanyProductActivity.class, host.top().getClass());
		assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
	}

	/** Rule: the promotional video needs a network, though it is local. */
	@Test
	public void companyProductOfflineShowsNetworkErrorAndDoesNotPlay() throws Exception {
		signedIn(false);
		WorkbookRecordTest.launch(host);
		// The network is off before the screen starts, so its first check fails at once.
		host.setOnline(false);
		host.start(new Intent(P + "companyProductActivity_slab"));
		assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
		assertFalse(((VideoView) host.find("videoviewid")).isPlaying());
	}
}
