/*
 * Covers the home screen, the course path (Module), the progress tracker and the certificate,
 * reading views and drawables back through Robolectric shadows. The static helpers home and done
 * are shared: other test classes use home to reach GoSalesTrainActivity as a signed-in user or a
 * guest, and done writes the same done flags the item screens write. Progress tests visit the
 * course path once before marking items, because that visit stores each chapter's item counts.
 * They then leave and re-enter the path so the percentages are computed again from the flags.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.dravanex.billing.IabHelper;

/** Home, the course path, the progress tracker and the certificate, and the lock and percentage rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursePathTest {
	/**
	 * The signed-in user's key; per-user preference entries end with it.
	 */
	static final String USER = "ann@example.com";
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
		// IabHelper's paid flag is static and outlives the host, so it is cleared after every
		// test.
		IabHelper.setPaidForTesting(false);
	}

	SharedPreferences prefs() {
		return host.app.getSharedPreferences("m3learning_sharedPreferences", 0);
	}

	/** Launches as the signed-in USER (or, with user null, through the carousel and "Guest") to the home screen. */
	static AppHost home(boolean tablet, String user) throws Exception {
		AppHost host = new AppHost(tablet);
		// A signed-in user is seeded before launch: the key, plus first and last name entries
		// keyed by it, which the greeting and the certificate read.
		if (user != null)
			host.app.getSharedPreferences("m3learning_sharedPreferences", 0).edit().putString("user_key", user)
					.putString("user_name_" + user, "ann").putString("user_last_name_" + user, "lee").commit();
		host.launch();
		// Waits out the 1300 ms before the intro video screen, the video's length, and a margin,
		// matching the steps LaunchTest checks.
		host.waitMs(1300 + AppHost.videoMs + 200);
		if (user == null) {
			// A guest passes the carousel and picks Guest; a signed-in user arrives home directly.
			host.click("next_imageView");
			host.click("guest");
		}
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
		return host;
	}

	/** Marks items of course 1 done as the item screens do: {chapter, row} pairs, 1-based. */
	static void done(SharedPreferences p, String kind, int chapter, int row) {
		// Video keys hold the row twice, as InnerCircleVideoDoneOrNot_<row>_1_<chapter>_<row>;
		// other kinds use InnerCircle<kind>DoneOrNot_1_<chapter>_<row>. For example, done(p,
		// "Quiz", 2, 3) writes InnerCircleQuizDoneOrNot_1_2_3_ followed by the user key.
		String key = kind.equals("Video") ? "InnerCircleVideoDoneOrNot_" + row + "_1_" + chapter + "_" + row
				: "InnerCircle" + kind + "DoneOrNot_1_" + chapter + "_" + row;
		// The stored user_key is appended, so one user's flags do not count for another.
		p.edit().putBoolean(key + "_" + p.getString("user_key", ""), true).commit();
	}

	private int lockOf(int chapter) {
		// The lock is the ImageView with the chapter's id and no click listener, which tells it
		// apart from the clickable chapter icon with the same id.
		for (View v : AppHost.views(host.top().getWindow().getDecorView(), ImageView.class, new ArrayList<>()))
			if (v.getId() == chapter && !v.hasOnClickListeners())
				return ((ImageView) v).getDrawable() == null ? 0 : shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
		throw new AssertionError("no lock for chapter " + chapter);
	}

	private List<String> texts(String idName) {
		// The id is resolved from its name at run time, and every TextView with it is collected,
		// because the tracker repeats the same id for each chapter.
		int id = host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName());
		List<String> out = new ArrayList<>();
		for (TextView t : AppHost.views(host.top().getWindow().getDecorView(), TextView.class, new ArrayList<>()))
			if (t.getId() == id)
				out.add(t.getText().toString());
		return out;
	}

	private void clickTrophy() {
		for (ImageView v : AppHost.views(host.top().getWindow().getDecorView(), ImageView.class, new ArrayList<>()))
			if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == R.drawable.gold_trophy_slab) {
				v.performClick();
				host.pump();
				return;
			}
		throw new AssertionError("no trophy");
	}

	private String text(String idName) {
		return ((TextView) host.find(idName)).getText().toString();
	}

	@Test
	public void homeGreetsUserWithAvatarAndTileOpensItsCoursePath() throws Exception {
		// A solid-colour PNG is stored as Base64 under the user's image key; the avatar's centre
		// pixel must come back as the same colour.
		Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff3366cc);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		// This host only serves to write the photo into preferences; home then builds a fresh host
		// that reads it at launch.
		host = new AppHost(true);
		prefs().edit().putString("image_data_" + USER, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();
		host.close();
		host = home(true, USER);
		assertEquals("Hi Ann", text("user_text"));
		Bitmap avatar = ((BitmapDrawable) ((ImageView) host.find("user_imageView")).getDrawable()).getBitmap();
		assertEquals(0xff3366cc, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
		// The leading spaces in the first two titles are part of the expected text.
		assertEquals(" Sales Basics", text("firstImageText"));
		assertEquals(" Negotiation Skills", text("secondImageText"));
		assertEquals("Account Management", text("thirdImageText"));
		host.click("secondImage_ll");
		assertEquals(Module.class, host.top().getClass());
		assertEquals(" Negotiation Skills", text("communicationheader"));
		assertTrue(host.texts().containsAll(List.of("Preparing to Negotiate", "Handling Objections", "Reaching Agreement")));
	}

	@Test
	public void guestHomeAndCoursePathLocks() throws Exception {
		host = home(false, null);
		assertEquals("Hi Guest", text("user_text"));
		assertEquals(R.drawable.user_circlepic, shadowOf(host.find("bigImageCirclell_module").getBackground()).getCreatedFromResId());
		host.click("firstImage_ll");
		// A guest gets chapter 1 open, a yellow lock on chapter 2 (sign in) and a red lock on
		// chapter 3 (sign in and buy).
		assertEquals(0, lockOf(1));
		assertEquals(R.drawable.yellowlock, lockOf(2));
		assertEquals(R.drawable.redlock, lockOf(3));
		host.click("2");
		assertEquals("You need to login for further access!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		host.button("negative");
		host.click("3");
		assertEquals("Please login and purchase for further access!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		host.button("positive");
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
		// The default "x" is not returned, so the login choice stores an empty user key rather
		// than removing it.
		assertEquals("", prefs().getString("user_key", "x"));
	}

	@Test
	public void signedInLocksPurchaseScreenAndOpenChapters() throws Exception {
		host = home(false, USER);
		host.click("firstImage_ll");
		// Signed in, chapter 2 opens, but chapter 3 still needs a purchase.
		assertEquals(0, lockOf(1));
		assertEquals(0, lockOf(2));
		assertEquals(R.drawable.redlock, lockOf(3));
		host.click("3");
		assertEquals(MasterInAppClass.class, host.top().getClass());
		host.back();
		assertEquals(Module.class, host.top().getClass());
		assertEquals(R.drawable.redlock, lockOf(3));
		host.click("2");
		assertEquals(HalfCircleOuterActivity.class, host.top().getClass());
		assertEquals("Prospecting", text("headerTextOuter"));
		host.back();
		// bought: paid through the purchase screen, the path is rebuilt with chapter 3 open
		host.click("3");
		// The paid flag is set after the purchase screen opens and before OK, so this purchase
		// succeeds.
		IabHelper.setPaidForTesting(true);
		host.click("checkbox1");
		host.click("okbtn");
		// The purchase result and the rebuilt path arrive only after a delay.
		host.waitMs(300);
		assertEquals(Module.class, host.top().getClass());
		assertEquals(0, lockOf(3));
		host.click("3");
		assertEquals("Closing the Sale", text("headerTextOuter"));
	}

	@Test
	public void percentagesCountDoneItemsButNotFlashcards() throws Exception {
		host = home(false, USER);
		host.click("firstImage_ll"); // the course path stores each chapter's item counts
		SharedPreferences p = prefs();
		done(p, "Video", 1, 1);
		done(p, "Video", 1, 2);
		done(p, "Quiz", 1, 3);
		done(p, "Flashcard", 1, 5); // not counted
		done(p, "Tutorial", 2, 3);
		done(p, "Video", 3, 1);
		done(p, "Quiz", 3, 2);
		// Leaving and re-entering the path recomputes the percentages from the flags written
		// above.
		host.back();
		host.click("firstImage_ll");
		// chapter 1: 3 of 4 (videos, quiz, tutorial), chapter 2: 1 of 3, chapter 3: 2 of 2 => (75 + 33.3 + 100) / 3
		assertEquals("69%", text("txvSeekBarValue"));
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // a comma decimal separator: the tracker's 33.33 reads the same
		try {
			// Only the tracker's start runs under the German locale; finally restores the default
			// even if the click throws, so later tests keep their locale.
			host.click("tracking_module");
		} finally {
			Locale.setDefault(before);
		}
		assertEquals(ModuleTracker.class, host.top().getClass());
		// Each chapter's percentage goes in either a bottom or an upper text: chapters 1 and 3 use
		// the bottom, chapter 2 the upper.
		assertEquals(List.of("75%", "100%"), texts("percentage_bottomText"));
		assertEquals(List.of("33%"), texts("percentage_upperText"));
		assertEquals("69%", text("txvSeekBarValue"));
		host.back();
		assertEquals(Module.class, host.top().getClass());
	}

	@Test
	public void trophyOpensCertificateOnlyAtExactly100() throws Exception {
		host = home(false, USER);
		host.click("firstImage_ll");
		SharedPreferences p = prefs();
		done(p, "Video", 1, 1);
		done(p, "Video", 1, 2);
		done(p, "Quiz", 1, 3);
		done(p, "Tutorial", 1, 4);
		done(p, "Video", 2, 1);
		done(p, "Quiz", 2, 2);
		done(p, "Tutorial", 2, 3);
		done(p, "Video", 3, 1);
		host.back();
		host.click("firstImage_ll");
		// Chapter 1 has 4 of 4, chapter 2 has 3 of 3 and chapter 3 has 1 of 2, so (100 + 100 + 50)
		// / 3 = 83.3 shows as 83%.
		assertEquals("83%", text("txvSeekBarValue"));
		// Below 100 the trophy only shows a toast and stays on the path.
		clickTrophy();
		assertEquals(Module.class, host.top().getClass());
		assertEquals("Please complete all the levels", ShadowToast.getTextOfLatestToast());
		// The last item brings chapter 3 to 2 of 2 and the course to exactly 100.
		done(p, "Quiz", 3, 2);
		host.back();
		host.click("firstImage_ll");
		assertEquals("100%", text("txvSeekBarValue"));
		clickTrophy();
		assertEquals(Certificate.class, host.top().getClass());
		assertEquals("Ann Lee", text("userNameOnCertificate"));
		assertEquals("has successfully completed all the modules of  Sales Basics", text("userdataCertificate"));
		// Compared against today's date formatted as MM/dd/yyyy.
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), text("userDateOnCertificate"));
		assertEquals("100%", text("txvSeekBarValue"));
	}
}
