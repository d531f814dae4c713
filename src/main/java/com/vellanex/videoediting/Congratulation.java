/*
 * Runs the completion screen shown at the end of a course: it chooses a layout by device class and
 * screen size, greets the user by a shortened name, shows the stored profile photo, sizes a
 * progress bar from the stored completion percentage, and wires a panel of buttons for feedback
 * email, rating, store page, web links, bundled HTML pages and a full progress reset. The stored
 * preferences, their editor and userKey are set in onCreate and read by every listener afterwards.
 * Before moving to another screen the code sets gas's state flag to 1, and onPause then clears the
 * flag and finishes this activity. onWindowFocusChanged relies on views that are looked up only at
 * the end of onCreate.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

public class Congratulation extends Activity {
	Context mContext;
	private Activity mActivity;
	/**
	 * Application object cast from getApplicationContext(); it supplies the device class, screen
	 * size, network status and the navigation state flag used across screens.
	 */
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Read from "user_key" in onCreate and appended to every per-user preference key; it is ""
	 * when no user is stored, so such keys then end in "_".
	 */
	private String userKey;
	private LinearLayout congratulationParent,congratulationParentsub;
	private LinearLayout ll1,parent,parent_parent,mylay;
	private TextView communicationheader;
	TextView headerTextInner,user_text,user_text_congratulation;
	private ImageButton flashmain,resetImage,emailImage,rateitImage,facebookImage,emailtofriendImage,aboutusImage,disclaimerImage,helpImage,howtouseImage,sound;
	ImageButton mayblater;
	private TextView resetText,shareText,emailText,rateitText,facebookText,youtubeText,emailtofriendText,aboutText,aboutusText,disclaimerText,helpText,morefromwagmobText,relateappsText,howtouseText;
	private LinearLayout fb,youtube,email,rating,aboutus,disclaimer,Emailtofri,helpandsupport,relatedappsbtn,htuse;
	private  Dialog dialog;
	private TextView mTxvSeekBarValue;
	ImageButton  star5,star4,star3,star2,star1;
	/**
	 * Shared by the rating, disclaimer and help dialogs, so it always holds whichever of them was
	 * built last; maybelistener dismisses that one.
	 */
	private Dialog dlg;
	TextView bigImageCircleText1,bigImageCircleText2;
	private LinearLayout bigImageCirclell_module;
	Handler hand=new Handler();
	/**
	 * Overwritten with an asset path by the disclaimer and help listeners; the other listeners use
	 * local variables of the same name instead.
	 */
	String url="";
	ImageView user_imageView,next_imageView_congratulation,setting_imageView,home_imageView_congratulation;
	SimpleSideDrawer slide_me;
	ImageView tracking_module,signout,track,user_setting,setting_imageView_congratulation;
	RelativeLayout reset;
	TextView headerTextModule_congratulation;

	/**
	 * Runs on every focus gain and loss, after layout, so parent's width is already measured here;
	 * each call recomputes the bar and label widths from the stored percentage.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		
		// Logs a percentage read under the key without the app id, together with parent's measured
		// and laid-out widths.
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_" + userKey, 0)+" "+parent.getMeasuredHeight(),"Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
		width=parent.getWidth();
		// Completion percentage for this app and user; with no stored value it defaults to 0 and
		// the bar gets zero width.
		i=sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder().append(i).append("%").toString());
		if(gas.isTablet())
		{
			// Multiplying before dividing keeps integer precision: width 1000 and 40% give
			// (1000-5)*40/100 = 398 px, while width*(i/100) would truncate to 0.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)*i/100,LinearLayout.LayoutParams.WRAP_CONTENT));
		}else
		{
			// On phones no margin is subtracted: width 720 at 25% gives 720*25/100 = 180 px.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width*i)/(100),LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		mylay.invalidate();
		
		if(gas.isTablet())
		{
			// Below 4% on tablets the label container keeps its natural wrap width instead of a
			// sliver (3% of 1000 px would be only 30 px), so the percentage text still fits.
			if(i<4)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			else
			{
				// Tablet label width uses a 10 px margin: width 1000 at 50% gives (1000-10)*50/100
				// = 495 px.
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width-10)*i/100,LinearLayout.LayoutParams.WRAP_CONTENT));	
			}
		}
		else
		{
			// Phones switch to the proportional width only from 15% up; lower values keep the
			// wrap-content size.
			if(i<15)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			else
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width*i)/(100),LinearLayout.LayoutParams.WRAP_CONTENT));	
			}
			
		}
		parent_parent.invalidate();
		
	}

	
	
	
	int width;
	int i;
	
	
	
	/**
	 * Builds the screen in a fixed order: layout choice, header and navigation listeners,
	 * preferences, profile photo, button wiring, and finally the progress views that
	 * onWindowFocusChanged sizes later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The drawer is created before setContentView and given its left menu right after the
		// layout is chosen, using the menu variant that matches the device class.
		slide_me = new SimpleSideDrawer(this);
		gas=(GlobalApplicationClass)getApplicationContext();
		
		// Layout choice: a tablet under 9 inches gets the small-tablet layout, any larger tablet
		// the full layout, and every phone the slab layout.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9.0)
			{
				setContentView(R.layout.congratulation_small_tab);
			}
			else
			{
				setContentView(R.layout.congratulation);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu/*when its tab*/);
		}else{
			setContentView(R.layout.congratulation_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		
		
			mContext=this;
			mActivity=this;
			// consume all touches so they do not reach the views underneath
			congratulationParent=(LinearLayout) findViewById(R.id.congratulationParent);
			congratulationParent.setOnTouchListener( new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The action is read but not used; returning true is what consumes the touch.
					event.getAction();
					return true;
				}});
			congratulationParentsub=(LinearLayout) findViewById(R.id.congratulationParentsub);
			congratulationParentsub.setOnTouchListener( new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}});
			headerTextInner = (TextView) findViewById(R.id.headerTextInner);
			headerTextInner.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			user_text=(TextView)findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			bigImageCircleText1=(TextView)findViewById(R.id.bigImageCircleText1);
			bigImageCircleText1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			bigImageCircleText2=(TextView)findViewById(R.id.bigImageCircleText2);
			bigImageCircleText2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			// The home button is looked up by the id home_imageView_tutorial, so the chosen
			// layouts must contain a view with that id.
			home_imageView_congratulation=(ImageView) findViewById(R.id.home_imageView_tutorial);
			home_imageView_congratulation.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Setting the flag to 1 before leaving makes onPause finish this screen;
					// finish() is also called directly after startActivity.
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					finish();
					
				}
			});
			// Title truncation: small tablets cut titles over 30 characters to 30 plus "..." (33
			// in total), phones cut over 10, and large tablets show the full text; on a phone
			// "Editing Basics" becomes "Editing Ba...".
			String str=gas.getOuterScroolTitle();
			if(gas.isTablet()){
				if(gas.getScreenInches()<9)
				{
					if(str.length()>30)
					{
						str=str.substring(0, 30);
						str=str+"...";
					}
					headerTextInner.setText(str);
				}
				else
				{
					headerTextInner.setText(str);
				}
			}else{
				if(str.length()>10)
				{
					str=str.substring(0, 10);
					str=str+"...";
				}
				headerTextInner.setText(str);
			}
			
			// Tapping the title returns to the outer course screen for the device class and
			// finishes this one.
			headerTextInner.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
					}
					finish();
					
					
				}
			});
			
			// Whenever gas reports false here, fixed point sizes (12 pt headers, 10 pt greeting)
			// replace the sizes from the layout.
			if(!gas.isSlabWithHighResolution())
			{
				headerTextInner.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			}
			
			
			bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);
			// The listeners above already refer to sharedPreferences, but they can only fire after
			// onCreate returns, by which time it is assigned.
			sharedPreferences = getSharedPreferences("m3learning_sharedPreferences",
					Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");
			
			user_imageView=(ImageView)findViewById(R.id.user_imageView);
			setting_imageView=(ImageView)findViewById(R.id.setting_imageView);
			
			// Opens or closes the left menu attached to slide_me in the layout step above.
			setting_imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
					
					
				}
			});	
			// Opens the module tracker, first recording this screen's name in gas so the next
			// screen knows where it was opened from.
			tracking_module=(ImageView)findViewById(R.id.tracking_module);
			tracking_module.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gas.setClassNameComeFrom("Congratulation");
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
					}else
					{
						startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
					}
					
					finish();
				}
			});
			// The profile photo is stored as a Base64 string per user; an empty string means no
			// photo is stored.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
		 
		    // The stored name (default "User") is title-cased and then shortened by subheader:
		    // "video pro" becomes "Video Pro" and, on a phone, "Hi Video...".
		    String name = TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
		    subheader(name);
		    // Three outcomes: a decodable photo is shown rounded on the image view, which gets the
		    // click listener; undecodable data or no data shows the placeholder circle, and the
		    // circle layout takes the listener instead.
		    if (!previouslyEncodedImage.equalsIgnoreCase("")) {
		        byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
		        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		        if(bitmap != null) {

		        	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
		            user_imageView.setImageBitmap(getRoundedShape(bitmap));
		            user_imageView.setOnClickListener(userimagelistener);
		        }
		        else
		        {
		        	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
		        	bigImageCirclell_module.setOnClickListener(userimagelistener);
		        }
		    }
		    else
		    {
		    	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
		    	bigImageCirclell_module.setOnClickListener(userimagelistener);
		    }
			// init can attach the listener fields because field initializers run when the activity
			// object is constructed, before onCreate.
			init();
			// Runs before the progress views are looked up and before onWindowFocusChanged reads
			// the stored percentage.
			PercentageCalculation pc=new PercentageCalculation(mContext);
			pc.calculation();
			//percentage seek bar
			mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		    // These three views are assigned last, so onWindowFocusChanged depends on onCreate
		    // having completed; normal lifecycle order delivers focus only afterwards.
		    parent=(LinearLayout)findViewById(R.id.parent);
		    parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
				
				mylay = (LinearLayout)findViewById(R.id.mylay);
	}
	
		
		

	
	
	/**
	 * Attached to both the reset image button and the reset row in init; it only asks for
	 * confirmation, and the clearing happens in the dialog's Yes button.
	 */
	View.OnClickListener resetlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};
	
	/**
	 * Shows a small account popup with tracker, settings and sign-out icons, built from the layout
	 * that matches the device class.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet()){
					dialog.setContentView(R.layout.sharediloag);
				}else
				{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				
				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
				// A zero-length animation with fillAfter leaves the settings icon drawn at 30%
				// opacity; in that branch no click listener is set, so the icon does nothing.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);
				if (sharedPreferences.getBoolean("GooglePlusLogin",false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);
				
				dialog.setCanceledOnTouchOutside(true);
				// A ColorDrawable of 0 is fully transparent, so only the popup's own layout is
				// visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				if(gas.isTablet()){
					WMLP1.x = 25;
					WMLP1.y = 60;
				}else {
					WMLP1.x = 25;
					WMLP1.y = 70;
				}
				// With TOP|RIGHT gravity, x is measured from the right edge, so the popup sits 25
				// px from the right and 60 px (tablet) or 70 px (phone) from the top.
				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Same navigation as the tracker icon in onCreate, reached from the account popup instead.
	 */
	View.OnClickListener tracklistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				gas.setClassNameComeFrom("Congratulation");
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
				}else{
					startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
				}
				finish();
		}
	};
	
	/**
	 * Opens the settings screen for the device class, recording this screen as the origin first.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				gas.setClassNameComeFrom("Congratulation");
			gas.setStatemanage(1);
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
			}
			finish();
		}
	};
	
	
	
	/**
	 * Clears the stored user key and commits it synchronously before navigating, so the change is
	 * already written when the how-to-use screen starts.
	 */
	View.OnClickListener signoutlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			// The extra sign-out call through NetworkStatus runs only when the stored sign-in flag
			// is true.
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			if(gas.isTablet()){
				Intent intent = new Intent("com.vellanex.videoediting.howToUseActivity");
				startActivity(intent);
			}else
			{
				Intent intent = new Intent("com.vellanex.videoediting.howToUseActivity_slab");	
				startActivity(intent);
			}
			
			finish();
		}
	};
	
	
	 Runnable r;
	
	
	 /**
	  * Opens the link held in a string resource. resolveActivity returns null when no installed
	  * app can handle the URI, and the code then shows a toast instead of calling startActivity,
	  * which would throw. Unlike the other web actions, this one does no connectivity check.
	  */
	 View.OnClickListener youtubelistner=new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
			
			i1.setData(Uri.parse(url));
			
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
	           
			}else
			{
				
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		
		}
	};
	
	 /**
	  * Calls getConnectivityStatusString first and ignores its return value, then reads
	  * gas.getNetworkStatus(); only the exact text "Not connected to Internet" (ignoring case)
	  * blocks the action, and any other value counts as online.
	  */
	 View.OnClickListener fblistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
				
			Log.i("------", ">lumenfield");
			String url = (String) getText(R.string.FACEBOOK_LINK);
			Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
			
			i1.setData(Uri.parse(url));
			
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
	           
			}else
			{
				
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	
	 /**
	  * Builds a feedback email after the same connectivity check; the recipient comes from a
	  * string resource and the body lists app and device details.
	  */
	 View.OnClickListener emaillistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			System.gc();
			
            
           String appName = (String) getText(R.string.app_name);
           String subject = "Feedback for " +appName+ " application";
           final String emailAddress = (String) getText(R.string.emailaddress);
            // Reads this app's own package info to obtain the version code and version name for
            // the body text.
            PackageInfo pinfo = null;
                try {
                     pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (NameNotFoundException e) {
                    e.printStackTrace();
                  }
                 
                int versionCode = pinfo.versionCode;
                String versionName = pinfo.versionName;
           String appinfo = "Application Name: "+appName+"\n";
           String versionc="Version Code: "+versionCode+"\n";
           String versionn="Version Name: "+versionName+"\n";
           String codebaseversion="Code Base Version: "+(String) getText(R.string.code_base_version)+"\n";
           String phoneinfo = "Phone Model " + android.os.Build.MODEL + "\n";
           phoneinfo = phoneinfo + "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
           phoneinfo = phoneinfo + "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
           Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
         
           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});
           emailIntent.setType("text/plain");
           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

           // The body reads "Hi," followed by a blank line, "My Device Specification", then one
           // line each for app name, version code, version name, code base version, phone model,
           // manufacturer in upper case and OS release.
           emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n"+appinfo+versionc+versionn+codebaseversion+phoneinfo);

			if (emailIntent.resolveActivity(getPackageManager()) != null) {
				  // A chooser is shown so the user picks the mail app; without a resolving app a
				  // toast is shown instead.
				  startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
	           
			}else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		
	}
	};
	
	
	 /**
	  * After a connectivity check, shows a star dialog: three to five stars go straight to the
	  * store page, two and one stars open a follow-up question, and "maybe later" closes the
	  * dialog.
	  */
	 View.OnClickListener ratinglistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			
				dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.rating);
			star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
			star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
			star3 = (ImageButton) dlg.findViewById(R.id.threestar);
			star2 = (ImageButton) dlg.findViewById(R.id.twostar);
			star1 = (ImageButton) dlg.findViewById(R.id.onestar);
			mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
			
			star5.setOnClickListener(ratingsitelistener);
			star4.setOnClickListener(ratingsitelistener);
			star3.setOnClickListener(ratingsitelistener);
			star2.setOnClickListener(ratingdialogtwolistener);
			star1.setOnClickListener(ratingdialogonelistener);
			mayblater.setOnClickListener(maybelistener);
			dlg.show();
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	
	 /**
	  * One-star follow-up: Yes builds the same device-details feedback email as emaillistener but
	  * to a fixed recipient, and No opens the store page; the star dialog in dlg is left open
	  * underneath.
	  */
	 View.OnClickListener ratingdialogonelistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					System.gc();
					
		            
		           String appName = (String) getText(R.string.app_name);
		           String subject = "Feedback for " +appName+ " application";
		           final String emailAddress = "support@feedback.example";
		            PackageInfo pinfo = null;
		                try {
		                     pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		                } catch (NameNotFoundException e) {
		                    e.printStackTrace();
		                  }
		                 
		                int versionCode = pinfo.versionCode;
		                String versionName = pinfo.versionName;
		           String appinfo = "Application Name: "+appName+"\n";
		           String versionc="Version Code: "+versionCode+"\n";
		           String versionn="Version Name: "+versionName+"\n";
		           String codebaseversion="Code Base Version: "+(String) getText(R.string.code_base_version)+"\n";
		           String phoneinfo = "Phone Model " + android.os.Build.MODEL + "\n";
		           phoneinfo = phoneinfo + "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
		           phoneinfo = phoneinfo + "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
		           Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		         
		           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});
		           emailIntent.setType("text/plain");
		           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

		           emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n"+appinfo+versionc+versionn+codebaseversion+phoneinfo);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					  startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
		           
				}else
				{
					
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
		        
		         

				}
			});

			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				
					try {

						System.gc();
						
						mActivity.getResources();
						String res = mActivity.getPackageName();
						
						Log.i("rating", "res"+res);
						// A market: URI with this app's own package name opens its store listing;
						// if no store app resolves it, a toast is shown.
						String url = "market://details?id=" + res;
						
						Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						
						if (i1.resolveActivity(getPackageManager()) != null) {
			                 
							startActivity(i1);
							}else
							{
								
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}

					} catch (Exception e) {
						e.printStackTrace();
					}
					}
			});

			alertDialogBuilder.show();
			
			 
			
					
		}
	};
	
	
	 /**
	  * Two-star follow-up with its own message; its Yes and No buttons behave the same as in the
	  * one-star case.
	  */
	 View.OnClickListener ratingdialogtwolistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
 

			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					System.gc();
					
		           String appName = (String) getText(R.string.app_name);
		           String subject = "Feedback for " +appName+ " application";
		           final String emailAddress = "support@feedback.example";
		            PackageInfo pinfo = null;
		                try {
		                     pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		                } catch (NameNotFoundException e) {
		                    e.printStackTrace();
		                  }
		                 
		                int versionCode = pinfo.versionCode;
		                String versionName = pinfo.versionName;
		           String appinfo = "Application Name: "+appName+"\n";
		           String versionc="Version Code: "+versionCode+"\n";
		           String versionn="Version Name: "+versionName+"\n";
		           String codebaseversion="Code Base Version: "+(String) getText(R.string.code_base_version)+"\n";
		           String phoneinfo = "Phone Model " + android.os.Build.MODEL + "\n";
		           phoneinfo = phoneinfo + "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
		           phoneinfo = phoneinfo + "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
		           Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		         
		           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});
		           emailIntent.setType("text/plain");
		           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

		           emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n"+appinfo+versionc+versionn+codebaseversion+phoneinfo);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					  startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
		           
				}else
				{
					
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
		        
		         

				}
			});

			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				
					try {

						System.gc();

						mActivity.getResources();
						String res = mActivity.getPackageName();
						
						Log.i("rating", "res"+res);
						String url = "market://details?id=" + res;
						
						Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
						
						i1.setData(Uri.parse(url));
						
						if (i1.resolveActivity(getPackageManager()) != null) {
			                 
							startActivity(i1);
							}else
							{
								
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
			});

			alertDialogBuilder.show();
			
			
					
		}
	};
	
	
	
	 /**
	  * Closes whatever dialog dlg currently holds; any exception from dismiss is only logged.
	  */
	 View.OnClickListener maybelistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			try {

				Log.i("maybelater", "maybelater");
				dlg.dismiss();	
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
	};
	
	
	 /**
	  * Handles three, four and five stars: it opens the store listing directly and logs any
	  * exception instead of propagating it.
	  */
	 View.OnClickListener ratingsitelistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			try {
				

				System.gc();
				
				mActivity.getResources();
				String res = mActivity.getPackageName();
				
				Log.i("rating", "res"+res);
				String url = "market://details?id=" + res;
				
				Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				
				if (i1.resolveActivity(getPackageManager()) != null) {
	                 
					startActivity(i1);
					}else
					{
						
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
			}
	};
	
	
	 /**
	  * Unlike the other navigation listeners, this one neither sets the state flag nor calls
	  * finish, so this screen stays on the back stack while the how-to-use page is open.
	  */
	 View.OnClickListener htuselistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));
			}else
			{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
			}
			
		}
	};
	
	 /**
	  * Prepares a recommendation email after a connectivity check; the single empty recipient
	  * leaves the address for the user to fill in the mail app.
	  */
	 View.OnClickListener emailtofriendlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			
			String appName = (String) getText(R.string.app_name);
			

			String subject = "Have a look at " + appName
					+ " application.";
			final String emailAddress = "";
			
			 PackageInfo pinfo = null;
             try {
                  pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
             } catch (NameNotFoundException e) {
                 e.printStackTrace();
               }
              
             int versionCode = pinfo.versionCode;
             String versionName = pinfo.versionName;
			BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_launcher);
			String from = "I like " + appName
					+ ", a Lumenfield application.\n\n";

			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });

			// The MIME type set here determines which apps the chooser offers.
			emailIntent.setType("image/png");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					subject);

			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Hello Friend ,\n\n" + from + 
									"I think you should use this application.\n\n"
									+ "It will be helpful for you.\n\n");

			if (emailIntent.resolveActivity(getPackageManager()) != null) {

				
				startActivity(Intent.createChooser(emailIntent,
						"Email to Friend"));
		           
				}else
				{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
			
		}
	};
	
	
	 /**
	  * After a connectivity check, opens the URL stored in the HOW_TO_USE string resource with
	  * ACTION_VIEW, or shows a toast when no app can handle it.
	  */
	 View.OnClickListener aboutuslistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			String url = (String) getText(R.string.HOW_TO_USE);

			Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			
			i.setData(Uri.parse(url.toString()));
			
			if (i.resolveActivity(getPackageManager()) != null) {
                  
				startActivity(i);
			}else
			{
				
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}

			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	
	
	
	 /**
	  * Builds a dialog holding a WebView created in code and added to the mainlayoutsetting
	  * container, then loads a page bundled in the app's assets.
	  */
	 View.OnClickListener disclaimerlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			
			
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			final WebView aboutdisc = new WebView(mContext);
			
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText("Disclaimer");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			 
			url = "file:///android_asset/disclaimer_1.html";
			
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
			
			
			
		}
	};
	
	
	 /**
	  * Same dialog structure as the disclaimer, with a different header and asset page; both share
	  * the dlg and url fields.
	  */
	 View.OnClickListener helpandsupportlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			
			
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			final WebView aboutdisc = new WebView(mContext);
			
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			 
			url = "file:///android_asset/help00and00support_1.html";
			
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
			
			
			
		}
	};
	
	
	/**
	 * Loading the URL in the same view and returning true keeps every followed link inside the
	 * dialog's WebView instead of handing it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
	
	/**
	 * Most actions are reachable from both an image button and its surrounding row, so each
	 * listener is attached twice and both ids must exist in every chosen layout; the video-link
	 * action is attached only to its row.
	 */
	void  init() {
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);
		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage=(ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage=(ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage=(ImageButton) findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage=(ImageButton) findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage=(ImageButton) findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage=(ImageButton) findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage=(ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		resetText=(TextView)findViewById(R.id.resetText);
		// Each label loads the font file from assets again through its own createFromAsset call.
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		shareText=(TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText=(TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		rateitText=(TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText=(TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText=(TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText=(TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText=(TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText=(TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText=(TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText=(TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText=(TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		morefromwagmobText=(TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText=(TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		reset=(RelativeLayout)findViewById(R.id.reset) ;
		 reset.setOnClickListener(resetlistener);
		 fb=(LinearLayout)findViewById(R.id.likeit) ;
		 fb.setOnClickListener(fblistener);
		 youtube=(LinearLayout)findViewById(R.id.youtube) ;
		 youtube.setOnClickListener(youtubelistner);
		 email=(LinearLayout)findViewById(R.id.email) ;
		 email.setOnClickListener(emaillistener);
		 rating=(LinearLayout)findViewById(R.id.rate) ;
		 rating.setOnClickListener(ratinglistener);
		  htuse=(LinearLayout)findViewById(R.id.howtousesetting) ;
		  htuse.setOnClickListener(htuselistener);
		 Emailtofri=(LinearLayout)findViewById(R.id.emailtofriend) ;
		 Emailtofri.setOnClickListener(emailtofriendlistener);
		 aboutus=(LinearLayout)findViewById(R.id.aboutus) ;
		 aboutus.setOnClickListener(aboutuslistener);
		 disclaimer=(LinearLayout)findViewById(R.id.disclaimer) ;
		 disclaimer.setOnClickListener(disclaimerlistener);
		 helpandsupport=(LinearLayout)findViewById(R.id.helpandsupport) ;
		 helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	
	/**
	 * Asks for confirmation. Yes clears all stored progress for the current user, marks the state
	 * as "reset", calls the sync helper, and returns to the home screen; No only dismisses the
	 * dialog.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));

			builder.setInverseBackgroundForced(true);
			
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,	int which) {
					// Modules are numbered from 1 up to gas.getTotalModule(), and each module's
					// sub-chapter count comes from preferences; a missing count of 0 skips the
					// inner loop, but the module percentage is still zeroed.
					for (int x = 1; x <=gas.getTotalModule(); x++)
					{
						for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++)
						{
							// Sixteen keys are cleared per sub-chapter: with 2 modules of 3 and 0
							// sub-chapters, module 1 gets 48 keys reset and module 2 only its
							// percentage.
							editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+ userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+ userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+ userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+ userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+ userKey, false);
							
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+x+"_"+y+"_"
									+ userKey, 0);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+x+"_"+y+"_" + userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"
									+ userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"
									+ userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"
									+ userKey, 0);	
							
							editor.putInt("totalquestioncount_"+Global.appid+"_" + x +"_"+y+"_"+ userKey, 0);
							editor.putInt("correctquestioncount_"+Global.appid+"_" + x +"_"+y+"_"+ userKey, 0);
							
							// Start and end times are reset to an all-zero timestamp string rather
							// than removed.
							editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							
							// These two keys are built without Global.appid, unlike the keys
							// above.
							editor.putString("CurrentResume_"+x+"_"+y+"_" + userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_" + userKey, false);
							
						}
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+ userKey, 0);
						
					    // Committed once per module inside the outer loop; commit writes
					    // synchronously, so each finished module is stored before the next one
					    // begins.
					    editor.commit();
					    
					    
				}
					
				 gas.setUpdateOrReset("reset");
				 UpdatedSynkString updatedSynkString =new UpdatedSynkString(mContext);	
			   	 updatedSynkString.UpdatedSynkStringCall();
				 
				// finish() only schedules teardown, so the lines below still run and the home
				// screen still starts.
				finish();
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
				}else
				{
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
				}
				
			 }
			});
			
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,	int which) {
					dialog.dismiss();
				}
			});

			builder.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Returns a new 60×60 px ARGB bitmap no matter how large the source is. The corner radius of
	 * 150 is larger than half the 60 px side, so the opaque shape drawn is a full circle. SRC_IN
	 * then keeps the photo's pixels only where that circle is opaque. The whole source is scaled
	 * into the square, so a photo that is not square is stretched.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
    int targetWidth = 60;
    int targetHeight = 60;
    Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, 
                        targetHeight,Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(targetBitmap);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, targetWidth, targetHeight);
    RectF rectF = new RectF(rect);

    paint.setAntiAlias(true);
    // Clears the canvas to transparent so the corners outside the circle stay see-through.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(0xFF424242);
    canvas.drawRoundRect(rectF, 150, 150, paint);

    paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
    canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0, 
    				scaleBitmapImage.getWidth(),
	    		scaleBitmapImage.getHeight()), rect, paint);

    return targetBitmap;
	
}
	
	/**
	 * The superclass call finishes this activity, and the code then still opens the outer course
	 * screen for the device class.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		gas.setStatemanage(1);
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
			}
			finish();
		
		
	}
	
	/**
	 * A flag value of 1 means the screen is being left through in-app navigation, so it is
	 * finished and the flag reset to 0; a pause from any other cause leaves the flag at 0 and
	 * keeps the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(gas.getStatemanage()==1)
		{
			gas.setStatemanage(0);
			finish();
		}
	}

	
	/**
	 * Splits on single spaces, upper-cases each word's first letter and lower-cases the rest, and
	 * appends a space until the result is as long as the input. "video  pro" yields "Video  Pro"
	 * with both spaces kept, "" yields "", and "abc " yields "Abc ". Case mapping uses the default
	 * locale.
	 */
	private String TitleCase(String s)
	{
	    StringBuilder ret = new StringBuilder(s.length());
	    for(String word : s.split(" "))
	    {                                            
	        if(!word.isEmpty())
	        {
	            ret.append(word.substring(0, 1).toUpperCase());
	            ret.append(word.substring(1).toLowerCase());
	        }
	        if(!(ret.length() == s.length()))
	            ret.append(" ");
	    }    
	    return ret.toString();
	}
	
	/**
	 * Names longer than 8 characters on tablets, or longer than 5 on phones, are cut and given
	 * "..."; "Video Pro" becomes "Video Pr..." on a tablet and "Video..." on a phone, shown after
	 * "Hi ".
	 */
	public void subheader(String heading)
	{
		
		if(gas.isTablet()){
			if(heading.length()>8)
			{
				heading=heading.substring(0, 8);
				heading=heading+"...";
			}
			
		}else
		{
			if(heading.length()>5)
			{
				heading=heading.substring(0, 5);
				heading=heading+"...";
			}
		}
		user_text.setText("Hi "+heading);


	}
	
}
