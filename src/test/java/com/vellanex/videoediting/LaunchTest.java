/*
 * Follows the launch path from the launcher through the intro video to the carousel, and then on
 * to sign-in or straight home, on phone and tablet layouts. launchToCarousel checks the timed
 * steps. After 1300 ms it expects the intro video screen, with the course list already loaded into
 * the application object. After the video it expects the carousel, by which point one install
 * report has reached the server. The carousel test pages through three images with AppHost.swipe
 * and checks that a short drag is ignored.
 */
package com.vellanex.videoediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The launch path, and the intro carousel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	private AppHost host;

	@After
	public void tearDown() {
		host.close();
	}

	private void launchToCarousel(boolean tablet) throws Exception {
		host = new AppHost(tablet);
		host.launch();
		host.waitMs(1300);
		assertEquals(HowToUseVideoActivity.class, host.top().getClass());
		GlobalApplicationClass gas = (GlobalApplicationClass) host.app;
		// Three courses are loaded before the intro ends, the third with three chapters.
		assertEquals(3, gas.getApplist().size());
		assertEquals("1. Sales Basics", gas.getApplist().get(0).getApptitle());
		assertEquals(3, gas.getApplist().get(2).getChepterlist().size());
		host.waitMs(AppHost.videoMs + 200);
		assertEquals(HowToUseActivity.class, host.top().getClass());
		assertTrue(host.server.actions().contains("TotalAppDownload"));
		// A fresh launch counts exactly one install.
		assertEquals(1, host.server.installs());
	}

	@Test
	public void launchOnPhoneShowsIntroThenCarouselThenSignIn() throws Exception {
		launchToCarousel(false);
		host.click("next_imageView");
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
	}

	@Test
	public void launchOnTabletUsesTabletLayouts() throws Exception {
		launchToCarousel(true);
		assertTrue(((GlobalApplicationClass) host.app).isTablet());
		// The tablet's first carousel image lacks the _slab suffix that the phone's images carry.
		assertEquals(R.drawable.splash_landscape_1, shadowOf(((ImageView) host.find("ImageView01")).getDrawable()).getCreatedFromResId());
		host.click("next_imageView");
		assertEquals(CreateAccountAndSignInActivity.class, host.top().getClass());
	}

	@Test
	public void signedInUserGoesFromIntroStraightHome() throws Exception {
		host = new AppHost(false);
		host.app.getSharedPreferences("m3learning_sharedPreferences", 0).edit().putString("user_key", "ann@example.com").commit();
		host.launch();
		host.waitMs(1300 + AppHost.videoMs + 200);
		assertEquals(GoSalesTrainActivity.class, host.top().getClass());
	}

	@Test
	public void carouselSwipesThroughThreePagesAndBack() throws Exception {
		launchToCarousel(false);
		ImageView page = (ImageView) host.find("ImageView01");
		// A long drag from 300 to 60 advances one page; the 100-pixel drag below does not.
		host.swipe(300, 60, 200);
		assertEquals(R.drawable.splash_landscape_2_slab, shadowOf(page.getDrawable()).getCreatedFromResId());
		host.swipe(300, 60, 200);
		assertEquals(R.drawable.splash_landscape_3_slab, shadowOf(page.getDrawable()).getCreatedFromResId());
		host.swipe(300, 200, 200); // too short: stays
		assertEquals(R.drawable.splash_landscape_3_slab, shadowOf(page.getDrawable()).getCreatedFromResId());
		// Dragging the other way goes back one page.
		host.swipe(60, 300, 200);
		assertEquals(R.drawable.splash_landscape_2_slab, shadowOf(page.getDrawable()).getCreatedFromResId());
		// The centre indicator dot shows as enabled on the middle page.
		assertEquals(R.drawable.point_enable, shadowOf(((ImageView) host.find("centerPointImage")).getDrawable()).getCreatedFromResId());
	}
}
