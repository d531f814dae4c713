/*
 * Runs a three-page swipe tutorial that ends by opening the account and sign-in screen.
 * onTouchEvent compares the touch-down and touch-up x positions and uses two boolean flags as the
 * current page, then slides in the matching image and lights the matching indicator dot. The
 * tablet check from the application object picks every layout, drawable and intent action between
 * a plain and a "_slab" variant. The next button leaves the tutorial at any page.
 */
package com.vellanex.videoediting;

import android.app.Activity;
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

public class HowToUseActivityforSetting extends Activity {
	
	/**
	 * Set on ACTION_DOWN and ACTION_UP respectively; a swipe only counts when they differ by more
	 * than 180 pixels, so x1 = 500 and x2 = 300 (difference 200) is a right-to-left swipe.
	 */
	private float x1, x2;
	private ImageButton leftPointImage;
	private ImageButton centerPointImage;
	private ImageButton rightPointImage;
	/**
	 * Together with isCenterImageShown this encodes the page: both false is page one, center alone
	 * is page two, and center plus left is page three.
	 */
	private boolean isLeftImageShown;
	private boolean isCenterImageShown;
	private boolean isRightImageShown;
	private ImageView next_imageView;
	private TextView howText;
	GlobalApplicationClass gas;
	
	
	 @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The application object is cast to GlobalApplicationClass so that isTablet can choose
         // between tablet and "_slab" resources here and on every swipe.
         gas = (GlobalApplicationClass) getApplicationContext();

         if (gas.isTablet()) {
             setContentView(R.layout.howtouse_setting);
         } else {
             setContentView(R.layout.howtouse_setting_slab);
         }
        
        howText=(TextView)findViewById(R.id.howText);
        howText.setTypeface((Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")));
 		
 		leftPointImage=(ImageButton)findViewById(R.id.leftPointImage);
 		centerPointImage=(ImageButton)findViewById(R.id.centerPointImage);
 		rightPointImage=(ImageButton)findViewById(R.id.rightPointImage);
        next_imageView=(ImageView)findViewById(R.id.next_imageView);
        // Opens the sign-in screen by action string, with the variant chosen as above, then
        // finishes so Back does not return to the tutorial.
        next_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
				} else {
					startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
				}

				finish();
				
			}
		});
		
		
 	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		
		// Only down and up events are handled; moves are ignored and the event always falls
		// through to the superclass.
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            x1 = event.getX();
            break;
        case MotionEvent.ACTION_UP:
            x2 = event.getX();
        if(x1 - x2>180 && isCenterImageShown==true){}
            
            // Page two to page three on a right-to-left swipe; it is checked before the page-one
            // block so the flags that block sets are not acted on again in the same event, which
            // would skip straight to page three.
            if(x1 - x2>180 && isCenterImageShown==true && isLeftImageShown==false)
            {
            	
            	isCenterImageShown=true;
            	isLeftImageShown=true;
            	ImageView image = (ImageView) findViewById(R.id.ImageView01);
				// Starts 1000 pixels to the right and 50 below, then slides to its place over 200
				// ms; fillAfter keeps it at the end position.
				TranslateAnimation anim = new TranslateAnimation(1000.0f, 0.0f, 50.0f, 0.0f);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
                if (gas.isTablet()) {
                    image.setImageResource(R.drawable.splash_landscape_3);
                } else {
                    image.setImageResource(R.drawable.splash_landscape_3_slab);
                }
				// Indicator dots: only the dot for the new page uses point_enable.
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_enable);
				
            }
           
            
            // Page one to page two on a right-to-left swipe.
            if (x1 - x2>180 && isCenterImageShown==false && isLeftImageShown==false) {
				// Right to left swipe action
			
            	Log.e("", "center shown");
            	isCenterImageShown=true;
            	isLeftImageShown=false;
            	
            	ImageView image = (ImageView) findViewById(R.id.ImageView01);
				TranslateAnimation anim = new TranslateAnimation(1000.0f, 0.0f, 50.0f, 0.0f);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
                if (gas.isTablet()) {
                    image.setImageResource(R.drawable.splash_landscape_2);
                } else {
                    image.setImageResource(R.drawable.splash_landscape_2_slab);
                }
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				
				
				
			}
            // Page two back to page one on a left-to-right swipe; it precedes the page-three block
            // so one swipe from page three stops at page two instead of falling through to page
            // one.
            if (x2 - x1>180  && isCenterImageShown==true && isLeftImageShown==false) {
			// Left to right swipe action
            	
            	isLeftImageShown=false;
            	isCenterImageShown=false;
            	ImageView image = (ImageView) findViewById(R.id.ImageView01);
				// Negative start x slides the image in from the left for backward swipes.
				TranslateAnimation anim = new TranslateAnimation(-1000.0f, 0.0f, 50.0f, 0.0f);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
                if (gas.isTablet()) {
                    image.setImageResource(R.drawable.splash_landscape_1);
                } else {
                    image.setImageResource(R.drawable.splash_landscape_1_slab);
                }
				leftPointImage.setImageResource(R.drawable.point_enable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				
				
			}
            // Page three back to page two.
            if (x2 - x1>180 && isCenterImageShown==true && isLeftImageShown==true) {
			// Left to right swipe action
            	
            	isLeftImageShown=false;
            	isCenterImageShown=true;
            	ImageView image = (ImageView) findViewById(R.id.ImageView01);
				TranslateAnimation anim = new TranslateAnimation(-1000.0f, 0.0f, 50.0f, 0.0f);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
                if (gas.isTablet()) {
                    image.setImageResource(R.drawable.splash_landscape_2);
                } else {
                    image.setImageResource(R.drawable.splash_landscape_2_slab);
                }
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				
				
            	
				
			}
            break;
		}
		
		// Returns the superclass result, so handling the swipe does not consume the event.
		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
