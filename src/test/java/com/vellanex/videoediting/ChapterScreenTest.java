/*
 * Drives the chapter screen (HalfCircleOuterActivity) from a host started at home by
 * CoursePathTest.home. It checks which screen each row opens, which rows get a done ring, what the
 * subscription flag blocks, and when the last row opens Congratulation. Each test builds its own
 * host through openChapter, and tearDown closes it. Progress is set by writing done flags into
 * shared preferences with CoursePathTest.done and then calling reopen, because the rows take in
 * the flags only when the screen is started again.
 */
package com.vellanex.videoediting;

import static com.vellanex.videoediting.CoursePathTest.USER;
import static com.vellanex.videoediting.CoursePathTest.done;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The chapter screen and the congratulation, and the done-ring, subscription-gate and completion rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterScreenTest {
	/**
	 * Set by openChapter at the start of each test and closed after it.
	 */
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	SharedPreferences prefs() {
		// The store that holds both the user key and the done flags; mode 0 is MODE_PRIVATE.
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	/** From the start as USER (or a guest), course 1, chapter n. */
	private void openChapter(boolean tablet, String user, int n) throws Exception {
		host = CoursePathTest.home(tablet, user);
		host.click("firstImage_ll");
		// The course path's chapter icons carry their chapter number as view id, which click takes
		// as a string.
		host.click(String.valueOf(n));
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
	}

	/** The chapter's row at a position, scrolled into view as a user would. */
	private MyView row(int position) {
		ListView list = (ListView) host.find("mylist");
		// setSelection makes the ListView lay out the row at that position, and pump lets the
		// layout run; without it, rows off screen have no child view.
		list.setSelection(position);
		host.pump();
		// Only visible rows exist as children, and each row's id is its adapter position, so the
		// match is by id and not by child index.
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i).getId() == position)
				return (MyView) list.getChildAt(i);
		throw new AssertionError("no row " + position);
	}

	private void tap(int position) {
		row(position).performClick();
		host.pump();
	}

	private List<String> labels() {
		ListView list = (ListView) host.find("mylist");
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			out.add(row(i).getText());
		return out;
	}

	/** The colour at the top of the row's icon, where a done ring is drawn. */
	private static int ringColour(MyView row) {
		Bitmap b = row.getBt();
		// Samples the pixel at the horizontal centre, 4 pixels below the top edge, where a ring
		// would cross.
		return b.getPixel(b.getWidth() / 2, 4);
	}

	/** Opens the chapter screen again, as returning to it does, for the chapter chosen last. */
	private void reopen(boolean tablet) {
		// The tablet action has no suffix and the phone action ends in "_slab"; for example,
		// reopen(false) starts "...halfCircleOuterActivity_slab".
		host.start(new Intent("com.vellanex.videoediting.halfCircleOuterActivity" + (tablet ? "" : "_slab")));
		host.pump();
	}

	@Test
	public void chapterRowsOpenTheirItemsAndTrackerReturns() throws Exception {
		openChapter(false, USER, 1);
		assertEquals("Introduction to Sell...", ((TextView) host.find("headerTextOuter")).getText().toString());
		// Six rows: five items, then the Congratulation slot at position 5, which tap(5) uses in
		// the completion test.
		assertEquals(List.of("Video", "Design Video", "Quiz", "Tutorial", "Flashcard", "Congratulation"), labels());
		host.click("tracking_module");
		assertEquals(ModuleTracker.class, host.top().getClass());
		host.back();
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		// each kind once; the quiz (whose countdown runs on) last
		int[] rows = {3, 4, 0, 1, 2};
		// screens[i] is the activity that row rows[i] must open; both video rows open
		// VideoViewActivity.
		Class<?>[] screens = {TutorialActivity.class, Flashcard.class, VideoViewActivity.class, VideoViewActivity.class, NewQuiz.class};
		for (int i = 0; i < rows.length; i++) {
			if (i > 0) {
				// Each item screen is finished and the chapter screen started again, so every tap
				// starts from the same list.
				host.top().finish();
				reopen(false);
			}
			tap(rows[i]);
			assertEquals(screens[i], host.top().getClass());
			// The tag id is 1-based while positions are 0-based, so tapping row 3 must leave 4.
			assertEquals(rows[i] + 1, ((GlobalApplicationClass) host.app).getClickInnerCircleTagId());
		}
	}

	@Test
	public void doneItemsGetAGreenRing() throws Exception {
		openChapter(false, null, 1); // a guest: the flags are kept under the guest's key
		SharedPreferences p = prefs();
		// done takes 1-based rows, so this flag rings row(1), the second item.
		done(p, "Video", 1, 2);
		done(p, "Tutorial", 1, 4);
		done(p, "Flashcard", 1, 5);
		done(p, "Quiz", 2, 3); // another chapter's row 3
		// Reopening makes the list read the flags written above.
		reopen(false);
		int green = 0xff9ebf16;
		// Row 0 was never marked, and row 2 stays unringed because only chapter 2's quiz was
		// marked.
		assertNotEquals(green, ringColour(row(0)));
		assertEquals(green, ringColour(row(1)));
		assertNotEquals(green, ringColour(row(2)));
		assertEquals(green, ringColour(row(3)));
		assertEquals(green, ringColour(row(4)));
	}

	@Test
	public void withoutSubscriptionOnlyTheFirstItemOfTheFirstChapterIsFree() throws Exception {
		openChapter(false, USER, 1);
		// The flag is turned off after the chapter is open, and reopen makes the screen read it
		// afresh.
		host.app.getSharedPreferences("subscription", 0).edit().putBoolean("goslaes_subcription", false).commit();
		reopen(false);
		tap(0);
		assertEquals(VideoViewActivity.class, host.top().getClass());
		reopen(false);
		tap(1);
		// Row 1 is past the single free item, so it leads to the purchase screen.
		assertEquals(MasterInAppClass.class, host.top().getClass());
		host.start(new Intent("com.vellanex.videoediting.module_slab"));
		host.click("2");
		// Chapter 2's first row is gated as well, because only chapter 1 has a free item.
		tap(0);
		assertEquals(MasterInAppClass.class, host.top().getClass());
	}

	@Test
	public void completionSlotOpensCongratulationOnceTheChapterIsDone() throws Exception {
		openChapter(true, USER, 1);
		// Nothing is done yet, so the slot at row 5 stays on this screen and shows a toast.
		tap(5);
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertEquals("Please complete all the levels", ShadowToast.getTextOfLatestToast());
		SharedPreferences p = prefs();
		done(p, "Video", 1, 1);
		done(p, "Video", 1, 2);
		done(p, "Quiz", 1, 3);
		done(p, "Tutorial", 1, 4); // flashcards are not counted
		reopen(true);
		tap(5);
		assertEquals(Congratulation.class, host.top().getClass());
		assertEquals("1. Introduction to Selling", ((TextView) host.find("headerTextInner")).getText().toString());
		// The figure is course-wide: chapter 1 has 4 of 4 counted items and chapters 2 and 3 have
		// none, so (100 + 0 + 0) / 3 = 33.3 shows as 33%.
		assertEquals("33%", ((TextView) host.find("txvSeekBarValue")).getText().toString());
	}
}
