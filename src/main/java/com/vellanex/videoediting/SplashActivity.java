/*
 * Shows a full-screen splash screen, then hands off to the how-to-use video screen. It first sorts
 * the device into tablet or phone, which decides both orientation and layout. It then records
 * country, screen diagonal and resolution flags on the shared application object gas for later
 * screens. Next it reads the "subscription" preferences and rewrites the status entries from the
 * stored expiry date. Finally a one-second timer launches the next activity and finishes this one,
 * which plays the custom exit transition.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity 

{
	/**
	 * Both calendars start at the current time; onCreate overwrites them with set(...) before
	 * getDiffrenceOfDate reads them.
	 */
	Calendar previousSavedDate = Calendar.getInstance();
	Calendar currentDate = Calendar.getInstance();
	private float displaymetricsheight, displaymetricswidth;
	private SharedPreferences sharedPreferences;
	private SharedPreferences sp;
	SharedPreferences.Editor e;
	SharedPreferences.Editor editor;
	
	protected void onCreate( Bundle savedInstanceState ) 
	{
		// The theme has to be set before super.onCreate so that the window created there is
		// already full-screen with no title bar.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		super.onCreate( savedInstanceState );
		gas = (GlobalApplicationClass) this.getApplicationContext();
		// The tablet flag must be stored before the branch below reads it through gas.isTablet().
		gas.setTablet(isTablet1(getApplicationContext()));
		if(gas.isTablet())
		{
          this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		   setContentView( R.layout.activity_splash );
		}
		else
		{
		  this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		  setContentView( R.layout.activity_splash_slab );
		}
	 
		String locale;
		locale =getApplicationContext().getResources().getConfiguration().locale.getDisplayCountry(); ;
		gas.setCountryName(locale);
		
		DisplayMetrics dm = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(dm);
		        // Each side in inches is pixels divided by dots per inch, computed in float, and
		        // the diagonal follows from Pythagoras: 1080/480 = 2.25 and 1920/480 = 4, so
		        // sqrt(2.25² + 4²) ≈ 4.59 inches.
		        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		        double screenInches = Math.sqrt(x+y);
		        gas.setScreenInches(screenInches);
		       
				DisplayMetrics displaymetrics = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				displaymetricsheight = displaymetrics.heightPixels;
				displaymetricswidth = displaymetrics.widthPixels;
				Log.e("","Values of device : "+displaymetricsheight+" "+displaymetricswidth );
					// Width thresholds in pixels: up to 580 sets the high-resolution flag false
					// and leaves the other flag untouched; 581 to 979 sets it true and the vary
					// flag false; 980 or more sets both true. For example, a width of 720 gives
					// true and false.
					if(displaymetricswidth<=580)
						gas.setSlabWithHighResolution(false);
	               else
	               {
	            	   if(displaymetricswidth>=980)
	            		gas.setSlabVaryWithHighResolution(true);
	            	   else
	            		gas.setSlabVaryWithHighResolution(false);
	            	   gas.setSlabWithHighResolution(true);
	               }
	               
	               // Both reads and writes here go to the private "subscription" preferences
	               // through editor e.
	               sp=getSharedPreferences("subscription", MODE_PRIVATE);
				  e=sp.edit(); 
				  int Year =currentDate.get(Calendar.YEAR);
				  int month =currentDate.get(Calendar.MONTH);
				  int  Day=currentDate.get(Calendar.DAY_OF_MONTH);
				  System.out.println(""+Year+"  "+(month+1)+" "+Day);
				if(sp.getString("subcription_type","").equalsIgnoreCase("monthly"))
				{
					// Calendar months are zero-based, so setting month+1 moves the date one month
					// ahead: 15 March (MONTH 2) becomes 15 April.
					currentDate.set(Year,month+1,Day);
					 
					// The comparison date comes from the stored AfterOneMonth* integers; a missing
					// key falls back to 0.
					previousSavedDate.set(sp.getInt("AfterOneMonthYear",0),sp.getInt("AfterOneMonthMonth",0),
						                     sp.getInt("AfterOneMonthDay",0));
			       int remaining_Day=getDiffrenceOfDate();
			      
			       // A negative result clears the status; any other value sets the status string
			       // and sets the subscription flag to true.
			       if(remaining_Day<0)
			       {
			    	   e.putString("status","");
			    	   e.commit();
			    	  
			       }
			       else
			       {
			    	   
			    	    e.putString("status","com.subscribstion.m3learning");
			    	   e.putBoolean("goslaes_subcription", true);
					    e.commit();
			       }
			      Log.e("","Month subs remaining_Day"+remaining_Day);
					
				}
				else if(sp.getString("subcription_type","").equalsIgnoreCase("yearly"))
				{
					
					// The yearly branch mirrors the monthly one, except that here the flag is
					// cleared when the result is negative and left unchanged otherwise.
					currentDate.set(Year,month+1,Day);
					
					previousSavedDate.set(sp.getInt("AfterOneYearYear",0),sp.getInt("AfterOneYearMonth",0),
						                     sp.getInt("AfterOneYearDay",0));
			       int remaining_Day=getDiffrenceOfDate();
			       if(remaining_Day<0)
			       {
			    	   e.putString("status","");
			    	   e.putBoolean("goslaes_subcription", false);
					    e.commit();
			    	   
			       }
			       else
			       {
			    	   
			    	    e.putString("status","com.subscribstion.m3learning");
			    	    e.commit();
			       }
			       Log.e("","Year subs remaining_Day"+remaining_Day);
				}
				else
				{
					// With no stored type, because the empty-string default matches neither
					// "monthly" nor "yearly", the flag is set to true.
					e.putBoolean("goslaes_subcription", true);
				    e.commit();
				    
				   Log.e("","No Subs");
				}
					
      
		// Timer runs the task on its own background thread after 1000 ms. The intent action is
		// chosen by device class, and finish() runs right after the launch, from that same thread.
		Timer t1 = new Timer();
		t1.schedule( new TimerTask() 
		{
			public void run() 
			{ 
		             if(gas.isTablet())
		               startActivityForResult(new Intent("com.vellanex.videoediting.howToUseVideoActivity"),1);
		             else
		               startActivityForResult(new Intent("com.vellanex.videoediting.howToUseVideoActivity_slab"),1); 
					finish();
			}
		}, 1000 );
	}

	 /**
	  * Every finish, including the one from the timer, replaces the default exit animation with
	  * the two custom animations.
	  */
	 @Override
		 public void finish() {
		   super.finish();
		   overridePendingTransition(R.anim.animation, R.anim.animation2);
		 }
	 
	 /**
	  * When run, the background step schedules the same one-second hand-off, using an explicit
	  * HowToUseVideoActivity intent instead of an action string.
	  */
	 private class SplashAsynk extends AsyncTask<Void, String, String>
	 	{

		 	protected String doInBackground(Void... params) {

				Timer t1 = new Timer();
				t1.schedule( new TimerTask() 
				{
					public void run() 
					{ 
						startActivity(new Intent( getBaseContext(), HowToUseVideoActivity.class ) );
						finish();
					}
				}, 1000 );
				return null;
			
		 	}
	 	}
	 
     private GlobalApplicationClass gas;
     
     /**
      * Subtracts the previous date from the current one in milliseconds and truncates the result
      * by integer division into seconds, minutes, hours and days. For example, 90,000,000 ms gives
      * 90,000 s, 1,500 min, 25 h and 1 day. The figures are printed to standard output.
      */
     private int getDiffrenceOfDate()
		{
			int remainingDate=0;
			long milis1 =  previousSavedDate.getTimeInMillis();
		    long milis2 = currentDate.getTimeInMillis();

		    // calculate the difference in millisecopnds
		    long diff = milis2 - milis1;

		    // calculate difference in seconds
		    long diffSeconds = diff / 1000;

		    // calculate difference in minutes
		    long diffMinutes = diff / (60 * 1000);

		    // calculate difference in hours
		    long diffHours = diff / (60 * 60 * 1000);

		    // calculate difference in days
		    long diffDays = diff / (24 * 60 * 60 * 1000);

		    System.out.println("In milliseconds: " + diff + " milliseconds.");
		    System.out.println("In seconds: " + diffSeconds + " seconds.");
		    System.out.println("In minutes: " + diffMinutes + " minutes.");
		    System.out.println("In hours: " + diffHours + " hours.");
		    System.out.println("In days: " + diffDays + " days.");
		    
		    
		    
			return remainingDate;
		}
     
	 /**
	  * Masks the size bits of screenLayout; 4 is the value of SCREENLAYOUT_SIZE_XLARGE. Only large
	  * and xlarge screens count as tablets, while small and normal screens return false.
	  */
	 public boolean isTablet1(Context context) {
		    boolean xlarge =((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
		    boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		    return (xlarge || large);
		}

   
	/**
	 * Returning true lets the menu inflated from R.menu.splash be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu( Menu menu ) 
	{
		getMenuInflater().inflate( R.menu.splash, menu );
		return true;
	}
}
