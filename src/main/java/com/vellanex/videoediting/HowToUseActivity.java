/*
 * Shows a three-image intro carousel: onCreate picks a layout from the shared isTablet flag, sets
 * a font and, when Global.senddata is 1, runs the sync calls once and clears the flag.
 * onTouchEvent detects horizontal swipes by comparing x at ACTION_DOWN and ACTION_UP, and two
 * booleans record which image is shown; each matching branch swaps the image, plays a slide-in
 * animation and moves the enabled dot. Tapping the next image opens the sign-in screen by action
 * string and finishes this one, and finish always applies a custom transition.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivity extends Activity {
	/**
	 * x1 is captured on ACTION_DOWN and x2 on ACTION_UP; their difference gives the swipe
	 * direction and length.
	 */
	private float x1, x2;
	private TextView howText;
	private ImageView next_imageView;
	private ImageButton leftPointImage, centerPointImage, rightPointImage;
	Context mContext;
	/**
	 * The shown image is encoded as: first = center false, left false; center = center true, left
	 * false; last = center true, left true.
	 */
	private boolean isLeftImageShown, isCenterImageShown, isRightImageShown;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas=(GlobalApplicationClass)getApplicationContext();
		if(gas.isTablet()){
			setContentView(R.layout.how_to_use);
		}
		else
		{
			setContentView(R.layout.how_to_use_slab);
		}
		howText = (TextView) findViewById(R.id.howText);
		Typeface font_name = Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf");
		howText.setTypeface(font_name);
		mContext = this;
		// Sets the "update" tag before building the sync XML and sending the updated string, then
		// resets senddata to 0 so reopening this screen does not repeat the calls.
		if (Global.senddata == 1) {
			// Refers to the same Application object as the gas field, because
			// getApplicationContext returns the single Application instance.
			GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
			gas.setUpdateOrReset("update");
			PercentageCalculation percentageCalculation = new PercentageCalculation(
					HowToUseActivity.this.mContext);
			percentageCalculation.createSynkXML();
			UpdatedSynkString updatedSynkString = new UpdatedSynkString(
					HowToUseActivity.this.mContext);
			updatedSynkString.UpdatedSynkStringCall();
			Global.senddata = 0;
		}
		leftPointImage = (ImageButton) findViewById(R.id.leftPointImage);
		centerPointImage = (ImageButton) findViewById(R.id.centerPointImage);
		rightPointImage = (ImageButton) findViewById(R.id.rightPointImage);
		next_imageView = (ImageView) findViewById(R.id.next_imageView);
		next_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent;
				// Only the tablet path adds CLEAR_TOP and SINGLE_TOP, which reuse an existing
				// sign-in activity in the task and clear activities above it; the slab path starts
				// its action with no flags.
				if(gas.isTablet())
				{
					intent = new Intent(
							"com.vellanex.videoediting.createAccountAndSignInActivity");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				else
				{
					intent = new Intent(
						"com.vellanex.videoediting.createAccountAndSignInActivity_slab");
				}
				startActivity(intent);
				// Removing this screen means back from sign-in does not return here; it also
				// triggers the overridden finish transition.
				finish();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {

		// A swipe needs more than 180 pixels of horizontal travel, e.g. down at x=600 and up at
		// x=400 gives x1 - x2 = 200, a left swipe.
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			x1 = touchevent.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			x2 = touchevent.getX();
			{
				if ((x1 - x2) > 180 && isCenterImageShown) {
					
				}

				// swipe left from the center image: show the last image
				if ((x1 - x2) > 180 && isCenterImageShown
						&& !isLeftImageShown) {
					isCenterImageShown = true;
					isLeftImageShown = true;
					ImageView Image1 = (ImageView) findViewById(R.id.ImageView01);
					// Starts the image 1000 pixels to the right and 50 pixels down and slides it
					// to rest in 200 ms; fillAfter keeps it at the end position.
					TranslateAnimation anim1 = new TranslateAnimation(1000, 0,
							50, 0);
					anim1.setDuration(200);
					anim1.setFillAfter(true);
					Image1.startAnimation(anim1);
					if(gas.isTablet())
					{
						Image1.setImageResource(R.drawable.splash_landscape_3);
					}
					else
					{
						Image1.setImageResource(R.drawable.splash_landscape_3_slab);
					}
					leftPointImage
							.setImageResource(R.drawable.point_desable);
					centerPointImage
							.setImageResource(R.drawable.point_desable);
					rightPointImage.setImageResource(R.drawable.point_enable);
				}

				// swipe left from the first image: show the center image
				if ((x1 - x2) > 180 && !isCenterImageShown
						&& !isLeftImageShown) {
					Log.e("", "center shown");
					isCenterImageShown = true;
					isLeftImageShown = false;
					ImageView Image1 = (ImageView) findViewById(R.id.ImageView01);
					TranslateAnimation anim1 = new TranslateAnimation(1000, 0,
							50, 0);
					anim1.setDuration(200);
					anim1.setFillAfter(true);
					Image1.startAnimation(anim1);
					if(gas.isTablet())
					{
						Image1.setImageResource(R.drawable.splash_landscape_2);
					}
					else
					{
						Image1.setImageResource(R.drawable.splash_landscape_2_slab);
					}
					leftPointImage
							.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_enable);
					rightPointImage
							.setImageResource(R.drawable.point_desable);
				}

				// swipe right from the center image: show the first image
				if ((x2 - x1) > 180 && isCenterImageShown && !isLeftImageShown) {
					isLeftImageShown = false;
					isCenterImageShown = false;
					ImageView Image1 = (ImageView) findViewById(R.id.ImageView01);
					// A negative start x makes the image slide in from the left, matching a right
					// swipe.
					TranslateAnimation anim1 = new TranslateAnimation(-1000, 0,
							50, 0);
					anim1.setDuration(200);
					anim1.setFillAfter(true);
					Image1.startAnimation(anim1);
					if(gas.isTablet())
					{
						Image1.setImageResource(R.drawable.splash_landscape_1);
					}
					else
					{
						Image1.setImageResource(R.drawable.splash_landscape_1_slab);
					}
					leftPointImage.setImageResource(R.drawable.point_enable);
					centerPointImage
							.setImageResource(R.drawable.point_desable);
					rightPointImage
							.setImageResource(R.drawable.point_desable);
				}

				// swipe right from the last image: show the center image
				if ((x2 - x1) > 180 && isCenterImageShown && isLeftImageShown) {
					isLeftImageShown = false;
					isCenterImageShown = true;
					ImageView Image1 = (ImageView) findViewById(R.id.ImageView01);
					TranslateAnimation anim1 = new TranslateAnimation(-1000, 0,
							50, 0);
					anim1.setDuration(200);
					anim1.setFillAfter(true);
					Image1.startAnimation(anim1);
					if(gas.isTablet())
					{
						Image1.setImageResource(R.drawable.splash_landscape_2);
					}
					else
					{
						Image1.setImageResource(R.drawable.splash_landscape_2_slab);
					}
					leftPointImage
							.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_enable);
					rightPointImage
							.setImageResource(R.drawable.point_desable);
				}
			}

			break;
		}
		}
		// The superclass result is returned whatever branch ran, so this handler never marks the
		// event as consumed itself.
		return super.onTouchEvent(touchevent);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void finish() {
		// overridePendingTransition must run right after finish to apply to this exit, using
		// animation for the incoming screen and animation2 for this one.
		super.finish();
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
}
