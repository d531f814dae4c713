package com.vellanex.videoediting;

import android.util.Log;
import android.view.animation.Animation;
import android.webkit.WebView;

/**
 * Listener of the first half of a flashcard flip: when the shown side has turned edge-on, it
 * posts SwapViews, which shows the other side and turns it in.
 */
public final class DisplayNextView implements Animation.AnimationListener {
	/**
	 * Which side shows when the flip starts. It is passed on unchanged, so SwapViews knows which
	 * side to bring in.
	 */
	private boolean mCurrentView;
	WebView image1;
	WebView image2;

	public DisplayNextView(boolean isFirstImage, WebView image1, WebView image2) {
		mCurrentView = isFirstImage;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		Log.i("DisplayNextView", "onAnimationEnd isFirstImage " + mCurrentView);
		// Posted rather than run here, so the swap happens after this listener callback has
		// returned.
		image1.post(new SwapViews(mCurrentView, image1, image2));
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
