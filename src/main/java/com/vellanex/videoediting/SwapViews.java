/*
 * Runnable that swaps which of two WebViews is visible and then rotates the newly shown view from
 * plus or minus 90 degrees to 0, using Flip3dAnimation. The mIsFirstView flag picks the view to
 * show and the sign of the starting angle.
 */
package com.vellanex.videoediting;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

public final class SwapViews implements Runnable {
    private boolean mIsFirstView;
	WebView image1,image2;
 
    public SwapViews(boolean isFirstView,WebView image1,WebView image2) {
        mIsFirstView = isFirstView;
        this.image1=image1;
        this.image2=image2;
    }

    public void run() {
        // The pivot is taken from image1's size for either direction, so both views are assumed to
        // share dimensions.
        final float centerX = image1.getWidth() / 2.0f;
        final float centerY = image1.getHeight() / 2.0f;
        Flip3dAnimation rotation;
        
        if (mIsFirstView) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.VISIBLE);
            image2.requestFocus();
            rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
            
        } else {
			image2.setVisibility(View.GONE);
			image1.setVisibility(View.VISIBLE);
			image1.requestFocus();
			
			rotation = new Flip3dAnimation(90, 0, centerX, centerY);
			
        }
      
        // The 500 ms rotation slows toward the end, and fillAfter keeps the view at 0 degrees once
        // it finishes.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());

        if (mIsFirstView) {
            image2.startAnimation(rotation); 
        } else {
             image1.startAnimation(rotation); 
        }
    }
    

}
