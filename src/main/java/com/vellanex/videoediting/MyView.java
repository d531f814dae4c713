/*
 * Draws one list item: an icon bitmap followed by its text, shifted sideways by an offset that
 * follows a parabola of the view's vertical position, so items stacked at different heights trace
 * a curve. onDraw picks one of three device classes from the shared application object (tablet,
 * high-resolution slab, other). It moves the canvas by the offset from getIndent, scales the
 * bitmap and draws the text either on one line or wrapped in a StaticLayout. setText and setBt
 * must be called before the view is first drawn.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class MyView extends View {

	String text;
	Bitmap bt;
	Context ctx;
	Paint p;
	private int MAX_INDENT;
	/**
	 * Supplies device class, screen size, density and the item count that both onDraw and
	 * getIndent branch on; the constructor's cast requires the app's Application to be a
	 * GlobalApplicationClass.
	 */
	private GlobalApplicationClass gas;
	private static final String TAG = MyView.class.getSimpleName();
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	public Bitmap getBt() {
		return bt;
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
	}
	

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		p = new Paint();
		gas=(GlobalApplicationClass) ctx.getApplicationContext();
	}
	
	//resize the bitmap...

	public Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		// Scale factors are target over source per axis, so a 200-pixel-wide icon resized to 110
		// gets 0.55; height comes before width in the arguments, and every caller here passes
		// equal values.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION

		Matrix matrix = new Matrix();

		// RESIZE THE BIT MAP

		matrix.postScale(scaleWidth, scaleHeight);
		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	/**
	 * All drawing sits in one try block, so an exception such as one from a null bt or text is
	 * printed and the rest of the frame is left undrawn.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		try {
		canvas.save();
		super.onDraw(canvas);
		
		// The offset depends on where this view sits in its parent, so items at different heights
		// get different horizontal shifts.
		float indent=getIndent(this.getY());
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
				// A single item moves down 40 pixels instead of 10; getIndent returns 0 for it, so
				// only the fixed shift applies.
				if(gas.getLengthOfTextArrayforOuterHalfCircle()==1){
				canvas.translate(indent, 40);
				}else{	
					canvas.translate(indent+ 30, 10);
				}
				int myColor = ctx.getResources().getColor(R.color.whitetext);
				p.setColor(myColor);
				p.setTypeface(Typeface.createFromAsset(ctx.getAssets(),
				"fonts/forumregular.ttf"));
				p.setTextSize((float) 40.0);
				Bitmap resizedBitmap;
				if(gas.getDensity()==240){
				 resizedBitmap = getResizedBitmap(bt, 110, 110);
				}else{
				resizedBitmap=getResizedBitmap(bt,170,170);	
				}
				canvas.drawBitmap(resizedBitmap, new Matrix(), p);
				// Text is placed after the original bt height, not the resized icon, with its
				// baseline at half that height; a 100-pixel bt puts it at x 104, y 50.
				canvas.drawText(text, bt.getHeight() + 4,
					bt.getHeight() / 2, p);
				canvas.restore();
						
			}else{
				if(gas.getLengthOfTextArrayforOuterHalfCircle()==1){
					canvas.translate(indent, 40);
					}else{	
						canvas.translate(indent, 10);
					}
					int myColor = ctx.getResources().getColor(R.color.whitetext);
					p.setColor(myColor);
					p.setTypeface(Typeface.createFromAsset(ctx.getAssets(),
					"fonts/forumregular.ttf"));
					p.setTextSize((float) 25.0);
					canvas.drawBitmap(bt, new Matrix(), p);
					canvas.drawText(text, bt.getHeight() + 4,
						bt.getHeight() / 2, p);
					canvas.restore();
							
			}
		}else if(gas.isSlabWithHighResolution()){
			if(gas.getLengthOfTextArrayforOuterHalfCircle()==1){
				canvas.translate(170+indent, 200);
				}else{	
					canvas.translate(indent+10, 25);
				}
				int myColor = ctx.getResources().getColor(R.color.whitetext);
				TextPaint text_paint = new TextPaint();
				text_paint.setColor(myColor);
				text_paint.setTypeface(Typeface.createFromAsset(ctx.getAssets(),
				"fonts/forumregular.ttf"));
				
				
				Bitmap resizedBitmap;
				if(gas.isSlabVaryWithHighResolution()){
					 resizedBitmap = getResizedBitmap(bt, 230, 230);
					}else{
					resizedBitmap=getResizedBitmap(bt,150,150);	
					}
				canvas.drawBitmap(resizedBitmap, new Matrix(), p);
				if(!gas.isSlabVaryWithHighResolution()){
				text_paint.setTextSize((float) 30.0);
				
				
				// Text wraps at 120 pixels, and the length checks choose the block's shift from
				// bt; earlier checks win, so exactly 15 characters takes the second branch, and 20
				// characters moves to (bt height, bt height / 2 - 45).
				StaticLayout sl = new StaticLayout(text, text_paint,
						120, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, (float) 1.0,
						true);
				canvas.save();
				if(text.length()<=6){
					canvas.translate(bt.getHeight()-30, bt.getHeight() / 2-50);
				}else if(text.length()<=15){
					canvas.translate(bt.getHeight()-30, bt.getHeight() / 2-50);
				}else if(text.length()>=15 && text.length()<=45){
					canvas.translate(bt.getHeight(), bt.getHeight() / 2-45);
				}
				else{
					canvas.translate(bt.getHeight()-10, bt.getHeight() / 2-70);
				}
				sl.draw(canvas);
				}else{
					text_paint.setTextSize((float) 40.0);
					StaticLayout sl = new StaticLayout(text, text_paint,
							160, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, (float) 1.0,
							false);
					canvas.save();
					if(text.length()<=6){
						canvas.translate(bt.getHeight()-40, bt.getHeight() / 2-50);
					}else if(text.length()<=15){
						canvas.translate(bt.getHeight(), bt.getHeight() / 2-50);
					}else if(text.length()>=15 && text.length()<=45){
						canvas.translate(bt.getHeight(), bt.getHeight() / 2-65);
					}
					else{
						canvas.translate(bt.getHeight()-10, bt.getHeight() / 2-90);
					}
					sl.draw(canvas);
					canvas.restore();
				}
			}else{
			// Other devices use a fixed 100-pixel icon, a 150-pixel wrap width and three length
			// bands for placement.
			if(gas.getLengthOfTextArrayforOuterHalfCircle()==1){
			canvas.translate(80+indent, 100);
			}else{	
				canvas.translate(indent+40, 0);
			}
			int myColor = ctx.getResources().getColor(R.color.whitetext);
			TextPaint text_paint = new TextPaint();
			text_paint.setColor(myColor);
			text_paint.setTypeface(Typeface.createFromAsset(ctx.getAssets(),
					"fonts/forumregular.ttf"));
			text_paint.setTextSize((float) 25.0);
			Bitmap resizedBitmap = getResizedBitmap(bt, 100, 100);
			canvas.drawBitmap(resizedBitmap, new Matrix(), p);
			StaticLayout sl = new StaticLayout(text, text_paint,
					150, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, (float) 1.0,
					false);
			canvas.save();
			if(text.length()<=15){
				canvas.translate(bt.getHeight()-30, bt.getHeight() / 2-50);
			}else if(text.length()>=15 && text.length()<=35){
				canvas.translate(bt.getHeight()+4, bt.getHeight() / 2-23);
			}
			else{
				canvas.translate(bt.getHeight()+4, bt.getHeight() / 2-60);
			}
			sl.draw(canvas);
			canvas.restore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a point on a downward parabola through (0, 0) that peaks at x_vertex when y equals
	 * y_vertex; with x fixed at 0, a works out to -x_vertex / y_vertex squared.
	 */
	public float getIndent(float y){
		double a;
		float x=0,y_vertex;
		DisplayMetrics metrics;
		float indent;
		if(gas.isTablet()){
			MAX_INDENT=100;
		}else if (gas.isSlabWithHighResolution()) {
			MAX_INDENT = 200;
			
		} else {
			MAX_INDENT = 160;
		}
		// x_vertex starts at the device-class value; the item-count branches below may override it
		// and choose divideVar.
		float x_vertex=MAX_INDENT;
		float divideVar = 0;
		//text array length is greater than 3
		if (gas.getLengthOfTextArrayforOuterHalfCircle() > 3) {
			if(gas.isTablet()){
				x_vertex = 80;
				if(gas.getScreenInches()<9){
					if(gas.getDensity()==240){
						divideVar = 2.8f;
					}else{
						divideVar = 2.3f;
					}
				}else{
					divideVar = 3.6f;
				}
				
			}else if (gas.isSlabWithHighResolution()) {
				if(gas.isSlabVaryWithHighResolution()){
					MAX_INDENT = 350;
					divideVar = 1.6f;
				}else{
					x_vertex = 120;
					divideVar = 2.2f;
				}
			} else {
				x_vertex = 100;
				divideVar = 2.65f;
			}
		} 
		// if text array length is equal to 3...
		else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 3) {
			if(gas.isTablet()){
				Log.e("third layout", "thried layout");
				x_vertex = 100;
				if(gas.getScreenInches()<9){
					if(gas.getDensity()==240){
						divideVar = 3.0f;
					}else{
						divideVar = 2.5f;
					}
				}else{
					divideVar = 4.0f;
				}
				
			}else if (gas.isSlabWithHighResolution()) {
				if(gas.isSlabVaryWithHighResolution()){
					x_vertex = 150;
					divideVar = 1.8f;
				}else{
					x_vertex = 100;
					divideVar = 2.5f;
				}
			} else {
				x_vertex = 80;
				divideVar = 3;
			}
		}
		
		// if text array length is equal to 2
		else if(gas.getLengthOfTextArrayforOuterHalfCircle()==2){
			if(gas.isTablet()){
				Log.e("second layout", "second layout");
				MAX_INDENT=200;
				if(gas.getScreenInches()<9){
					x_vertex = 0;
					divideVar = 2f;
				}else{
					divideVar = 0.25f;
				}
			}else{
				Log.e("second layout", "second layout else ");
			if(gas.isSlabWithHighResolution()){
				if(gas.isSlabVaryWithHighResolution()){
					x_vertex = 0;
					divideVar = 0.85f;
				}else{
					x_vertex = 0;
					divideVar = 0.85f;	
				}
			}else{
				x_vertex = 0;
				divideVar = 0.85f;
			}
			}
		}else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 1) {
			Log.e("Tag", "else if....... ");
			divideVar = 3.4f;
			x_vertex = 100;
		}
		// The screen height over divideVar, in density-independent units: 1920 pixels, divideVar
		// 3.0 and density 3.0 give 213.3. A count of 0 or less leaves divideVar 0, so y_vertex
		// becomes infinite and the result NaN.
		metrics=getContext().getResources().getDisplayMetrics();
		y_vertex = metrics.heightPixels / divideVar;
		y_vertex = y_vertex /metrics.density;
		 Log.e("Tag", "y_vertex "+gas.getLengthOfTextArrayforOuterHalfCircle()+" "+y+" "+metrics.heightPixels+" "+metrics.density+" "+ y_vertex);
		 a = (x-x_vertex)/Math.pow(x-y_vertex,2);
		 Log.e("Tag", "a "+a);
		 // With x_vertex 80 and y_vertex 213.3, a is about -0.00176, so a view at y 100 gets
		 // roughly 80 - 0.00176 × 12837 ≈ 57.4.
		 indent=(float) ((a*Math.pow(y-y_vertex, 2))+x_vertex);
		if(gas.getLengthOfTextArrayforOuterHalfCircle()==1){
			indent=0;
		}
		Log.e("Tag", "indent "+indent);
		return indent;
	}
	
}
