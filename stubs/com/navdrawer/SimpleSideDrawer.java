/*
 * Stand-in for the SimpleSideDrawer library (com.navdrawer), which no registry here serves: a
 * working left side drawer with the members this app calls, written from the app's call sites.
 *
 * The drawer puts itself between the window's content container (android.R.id.content) and that
 * container's parent. It holds two layers: behind, the menu inflated by setLeftBehindContentView
 * (hidden while closed); above, the content container itself. Because the content container
 * stays the same object, setContentView works before or after the drawer is made, and
 * Activity.findViewById finds both the screen's views and the menu's views.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer extends FrameLayout {

	/** Part of the width the open menu takes; the content slides right by as much. */
	private static final float MENU_WIDTH_FRACTION = 0.8f;

	private final Activity mActivity;
	private final FrameLayout mBehind;
	private final FrameLayout mAbove;
	/** Read from Timer threads by the screens, so it is volatile. */
	private volatile boolean mClosed = true;

	public SimpleSideDrawer(Activity activity) {
		super(activity);
		mActivity = activity;
		mBehind = new FrameLayout(activity);
		mBehind.setVisibility(View.INVISIBLE);
		mAbove = new FrameLayout(activity) {
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev) {
				// While open, a touch on the uncovered strip of content only closes the drawer.
				return !mClosed || super.onInterceptTouchEvent(ev);
			}

			@Override
			public boolean onTouchEvent(MotionEvent ev) {
				if (!mClosed) {
					if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
						closeLeftSide();
					}
					return true;
				}
				return super.onTouchEvent(ev);
			}
		};
		addView(mBehind, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mAbove, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		install();
	}

	/**
	 * Moves the window's content container into the above layer and puts the drawer in its
	 * place. getDecorView() builds the window's decor if setContentView has not run yet.
	 */
	private void install() {
		View content = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (content == null || content.getParent() == mAbove || !(content.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) content.getParent();
		int index = parent.indexOfChild(content);
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		parent.removeViewAt(index);
		mAbove.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		parent.addView(this, index, lp);
	}

	/** Inflates the menu layout into the behind layer (replacing any earlier one) and returns it. */
	public View setLeftBehindContentView(int layoutRes) {
		install();
		View menu = LayoutInflater.from(mActivity).inflate(layoutRes, mBehind, false);
		mBehind.removeAllViews();
		mBehind.addView(menu);
		return menu;
	}

	/** Opens the menu when closed, closes it when open. */
	public void toggleLeftDrawer() {
		if (mClosed) {
			openLeftSide();
		} else {
			closeLeftSide();
		}
	}

	/** True while the menu is closed; safe to call from any thread. */
	public boolean isClosed() {
		return mClosed;
	}

	private void openLeftSide() {
		install();
		mClosed = false;
		mBehind.setVisibility(View.VISIBLE);
		mAbove.setTranslationX(menuWidth(getWidth()));
	}

	private void closeLeftSide() {
		mClosed = true;
		mAbove.setTranslationX(0);
		mBehind.setVisibility(View.INVISIBLE);
	}

	private int menuWidth(int width) {
		if (width <= 0) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		return (int) (width * MENU_WIDTH_FRACTION);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The menu takes the part of the width that the open content leaves uncovered.
		mBehind.measure(MeasureSpec.makeMeasureSpec(menuWidth(getMeasuredWidth()), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!mClosed) {
			mAbove.setTranslationX(menuWidth(w));
		}
	}
}
