/*
 * Shows one chapter's tutorial as an HTML asset in a WebView, with a header, a user badge, a
 * progress bar and a side drawer of settings and sharing actions. onCreate chooses the theme and
 * layout by device type, records a start time, and marks this tutorial done in SharedPreferences.
 * onWindowFocusChanged later sizes the progress bar from a stored percentage. Most navigation
 * handlers write an end time under the same key shape as the start time, set the application
 * object's state flag to 1, start another screen by intent action and finish; onPause also writes
 * the end time and clears that flag. Dialog actions share the dlg and dialog fields, and every
 * preference write goes through the one editor created in onCreate.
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TutorialActivity extends Activity {
	/**
	 * View references found in onCreate, init or the user popup; track, user_setting and signout
	 * are looked up again each time the popup is built, so they always point at the latest
	 * dialog's views.
	 */
	ImageView home,home_imageView_tutorial,next_imageView_tutorial,setting_imageView_tutorial,track,user_imageView,setting_imageView,tracking_module,signout,user_setting;
	TextView headerTextTutorial, user_text;
	private TextView outerheader, tutorialheader, communicationheader;
	ImageButton mayblater, star1, star2, star3, star4, star5;
	private ImageButton sound,resetImage,emailImage,rateitImage,facebookImage,emailtofriendImage,aboutusImage,disclaimerImage,howtouseImage,helpImage,flashmain;
	RelativeLayout reset;
	private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	/**
	 * Progress percentage read in onWindowFocusChanged from preferences, 0 when nothing is stored;
	 * it drives both the label text and the bar widths.
	 */
	int i;
	private Activity mActivity;
	private LinearLayout tutorialParent,parent,parent_parent,mylay,bigImageCirclell_module,fb,youtube,email,rating,htuse,Emailtofri,aboutus,disclaimer,helpandsupport;
	Context mContext;
	String htmlUrl;
	Runnable r;
	/**
	 * dlg holds whichever rating, about, disclaimer or help dialog was built last, so
	 * maybelistener dismisses that one; dialog holds the user popup opened from the badge.
	 */
	private Dialog dlg,dialog;
	WebView mImgView,myWebView;
	private TextView emailtofriendText,resetText,emailText,
	rateitText,facebookText,youtubeText,morefromwagmobText,relateappsText,aboutText,aboutusText,disclaimerText,howtouseText,helpText,shareText;
	Handler hand = new Handler();
	/**
	 * targetWidth and targetHeight are overwritten by getRoundedShape on every call; width caches
	 * the progress parent's laid-out width.
	 */
	int targetWidth, targetHeight, width;
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by every handler; each group of writes ends in commit, which saves
	 * synchronously before the next screen starts.
	 */
	SharedPreferences.Editor editor;
	private GlobalApplicationClass gas;
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	/**
	 * Both stamps use the pattern yyyy-MM-dd HH:mm:ss. userKey is read from the user_key
	 * preference in onCreate and ends every per-user key, so handlers that run later use the value
	 * captured then.
	 */
	String StartDateTime,EndDateTime;private String userKey;String url="";
	private LinearLayout ll1;
	private TextView mTxvSeekBarValue;
	/**
	 * Left drawer holding the settings and sharing rows wired in init; setting_imageView toggles
	 * it.
	 */
	SimpleSideDrawer slide_me;
	/**
	 * Builds the user popup anchored to the top-right corner, with a tablet or phone layout, a
	 * tracking button, a settings button and a sign-in or sign-out button chosen from the login
	 * flags. Any exception while building it is printed, and no popup appears.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if(gas.isTablet()){
					dialog.setContentView(R.layout.sharediloag);
				}else{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track = (ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting =(ImageView) dialog.findViewById(R.id.user_setting);
				user_setting.setOnClickListener(usersettinglistener);
				// An alpha from 0.3 to 0.3 with zero duration and fill-after leaves the settings
				// icon at a constant 30% opacity when GooglePlusLogin is set; the click listener
				// attached above stays in place.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			    alpha.setDuration(0); // Make animation instant
			    alpha.setFillAfter(true); // Tell it to persist after the animation ends
				if(sharedPreferences.getBoolean("GooglePlusLogin",false)){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout = (ImageView)dialog.findViewById(R.id.signout);
				// Guest users get a sign-in button wired to siginlistener; everyone else gets
				// sign-out, wired to signoutlistener.
				if(sharedPreferences.getBoolean("GuestLogin",false)){
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				}else{
					signout.setBackgroundResource(R.drawable.signout);
					signout.setOnClickListener(signoutlistener);
				}
				dialog.setCanceledOnTouchOutside(true);
				// A ColorDrawable of 0 is fully transparent, so only the layout's own background
				// shows around the popup.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				
				
				
				// With gravity TOP|RIGHT, x and y are pixel offsets from the top-right corner: 25
				// from the right on both device kinds, 60 from the top on tablets and 70 on
				// phones.
				if(gas.isTablet()){
					WMLP1.x = 25;
					WMLP1.y = 60 ;
				}else{
					WMLP1.x = 25;
					WMLP1.y = 70 ;
				}
				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(),"Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
		
		width =parent.getWidth(); 
		// The key joins the app id and the user key; with no stored value, i is 0 and both bars
		// get zero width or wrap.
		i=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
		if(gas.isTablet()){
			// Bar width is a share of the parent's width, in integer math. For a 600 px parent at
			// 50%, a tablet gets (600-5)*50/100 = 297 and a phone gets 600*50/100 = 300.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)*i/100, LinearLayout.LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width)*i/100, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		if(gas.isTablet()){
			// Below 4% on tablets, or 15% on phones, the outer container wraps its content instead
			// of taking its share of the width. At 10% on a 600 px phone it wraps rather than
			// being 60 px wide; at 50% on a 600 px tablet it is (600-10)*50/100 = 295.
			if(i<4){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10)*i/100), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}else{
			if(i<15){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width)*i/100), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}
	/**
	 * Opens the module tracker for the current device type after recording when this tutorial
	 * visit ended.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("TutorialActivity");
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			EndDateTime =df.format(today);
			// The key has the same shape as the start time key in onCreate, so the two bracket one
			// visit. For app id 2, module index 0, inner circle id 3 and user key u1 it becomes
			// endTime_2_1_3_u1; the module index is stored 0-based, hence the +1.
			editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
			editor.commit();
			
			// Flag 1 tells onPause that this screen is being left by navigation, so onPause resets
			// the flag and finishes.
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
	 * Same end time write and flag as tracklistener, in a different order, then opens the settings
	 * screen for the device type.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				gas.setStatemanage(1);
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				editor.commit();
				
				gas.setClassNameComeFrom("TutorialActivity");
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
				}else{
					startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
				}
				finish();
		}
	};
	/**
	 * Signs the user out and returns to the how-to-use screen.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// user_key is cleared in preferences first, but the userKey field still holds the
			// earlier value, so the end time below is still written under the signed-in user's
			// key.
			editor.putString("user_key", "");
			editor.commit();
			
			gas.setStatemanage(1);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			Date today = Calendar.getInstance().getTime();
			EndDateTime =df.format(today);
			editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
			editor.commit();
			
			// Users who logged in with the GooglePlusLogin flag also go through
			// NetworkStatus.signout with the base context.
			if(sharedPreferences.getBoolean("GooglePlusLogin",false)){
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Leaves guest mode and clears the stored user key, then opens the account and sign-in screen.
	 * Unlike the other navigation handlers it writes no end time. Its origin is marked as Module
	 * rather than TutorialActivity.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin",false);
			editor.putString("user_key", "");
			editor.commit();
			
			gas.setStatemanage(1);
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Opens the link held in the YOUTUBE_LINK string resource with ACTION_VIEW; unlike fblistener
	 * it skips the network check.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {                      
			System.gc();
			Log.i("call inside", "listnere");
			String url=(String)getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			// resolveActivity returns null when no installed app can handle the intent, so a toast
			// is shown instead of letting startActivity throw.
			if(i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			}else{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}

	};
	/**
	 * Both the reset button and the reset row route here, to the confirmation dialog.
	 */
	View.OnClickListener resetlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) { 
			ShowDialogForReset();
		}
	};
	/**
	 * Opens the link held in the FACEBOOK_LINK string resource, but only when the stored network
	 * status is not the not-connected text.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// The status text is compared case-insensitively after getConnectivityStatusString has
			// run, so the check uses the state refreshed on this click.
			if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))){
				Log.i("------", ">brightleaf");
					String url=(String)getText(R.string.FACEBOOK_LINK);
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					if(i1.resolveActivity(getPackageManager()) != null) {
						startActivity(i1);
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
			  }else{
				  Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			  }

		}
	};	
	/**
	 * Starts a feedback email addressed to the emailaddress resource. The body lists the app name,
	 * version code and name, code base version, device model, manufacturer in upper case and OS
	 * release.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			System.gc();
			String appName = (String)getText(R.string.app_name);
			String subject="Feedback for " +appName+" application";

			String emailAddress = (String)getText(R.string.emailaddress);
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// Version code and name come from this app's own PackageInfo, looked up with flags 0.
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			
			String appName1="Application Name: "+appName+"\n";
			String versioncode="Version Code: "+versionCode+"\n";
			String versionname="Version Name: "+versionName+"\n";
			String codefrom="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
			String model="Phone Model "+android.os.Build.MODEL+"\n";
			String manufacturer="Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
			String softwareversion="Software Version: "+ android.os.Build.VERSION.RELEASE+"\n";
			
			// ACTION_SEND with a text/plain type goes through a chooser titled FeedBack Us, so the
			// user picks the mail app.
			Intent emailIntent = new Intent(Intent.ACTION_SEND); 
			emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT,  "Hi,"+"\n"+"\n"+"My Device Specification"+"\n"+appName1+versioncode+versionname+codefrom+model+manufacturer+softwareversion);
			if(emailIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			}else{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * When online, opens a rating dialog with five star buttons and a maybe-later button; offline,
	 * it shows the network error toast instead.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {                       
			System.gc();
			NetworkStatus ns = new NetworkStatus();
		    ns.getConnectivityStatusString(getBaseContext());
			  if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))){
					dlg = new Dialog(mContext);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.rating);
					star5 = (ImageButton)dlg.findViewById(R.id.fivestar);
					star4 = (ImageButton)dlg.findViewById(R.id.fourstar);
					star3 = (ImageButton)dlg.findViewById(R.id.threestar);
					star2 = (ImageButton)dlg.findViewById(R.id.twostar);
					star1 = (ImageButton)dlg.findViewById(R.id.onestar);
					mayblater = (ImageButton)dlg.findViewById(R.id.maybelater);
							
					// Three to five stars go straight to the store page, two and one stars open a
					// confirmation dialog first, and maybe-later only dismisses the dialog.
					star5.setOnClickListener(ratingsitelistener);
					star4.setOnClickListener(ratingsitelistener);
					star3.setOnClickListener(ratingsitelistener);
					star2.setOnClickListener(ratingdialogtwolistener);
					star1.setOnClickListener(ratingdialogonelistener);
					mayblater.setOnClickListener(maybelistener);
					dlg.show();
			  }else{
				  Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			  }

		}
	};
	/**
	 * One-star follow-up: Yes sends a feedback email, No opens the store page anyway.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance."+"\n" +" Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();
					String appName = (String)getText(R.string.app_name);
					String subject="Feedback for " +appName+" application";

					// This feedback goes to a fixed address here, not to the emailaddress resource
					// used by emaillistener; the body is built the same way.
					String emailAddress = "support@brightleaf.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String appName1="Application Name: "+appName+"\n";
					String versioncode="Version Code: "+versionCode+"\n";
					String versionname="Version Name: "+versionName+"\n";
					String codefrom="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
					String model="Phone Model "+android.os.Build.MODEL+"\n";
					String manufacturer="Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String softwareversion="Software Version: "+ android.os.Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT,  "Hi,"+"\n"+"\n"+"My Device Specification"+"\n"+appName1+versioncode+versionname+codefrom+model+manufacturer+softwareversion);
					if(emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			// No opens the market details page for this package. Any exception, including a failed
			// lookup, is caught and printed.
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res"+rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if(i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();  
		}
	};
	/**
	 * Two-star follow-up, with the same Yes and No branches as the one-star dialog; only the
	 * message differs.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it " +"\n" +"better.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();
					String appName = (String)getText(R.string.app_name);
					String subject="Feedback for " +appName+" application";

					String emailAddress = "support@brightleaf.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String appName1="Application Name: "+appName+"\n";
					String versioncode="Version Code: "+versionCode+"\n";
					String versionname="Version Name: "+versionName+"\n";
					String codefrom="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
					String model="Phone Model "+android.os.Build.MODEL+"\n";
					String manufacturer="Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String softwareversion="Software Version: "+ android.os.Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT,  "Hi,"+"\n"+"\n"+"My Device Specification"+"\n"+appName1+versioncode+versionname+codefrom+model+manufacturer+softwareversion);
					if(emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res"+rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if(i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();   
		}
	};
	/**
	 * Dismisses the dialog currently held in dlg, which is the rating dialog when reached from its
	 * maybe-later button; any exception is caught.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			try{
				Log.i("maybelater", "maybelater");
				dlg.dismiss();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Opens this package's market details page, shared by the three highest stars.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res"+rating);
				String url = "market://details?id="+rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if(i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Opens the how-to-use screen from settings. It does not finish or set the state flag, so this
	 * activity stays underneath and back returns here.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {                      
			System.gc();
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
			}
		}
	};
	/**
	 * When online, starts an email recommending the app, with no subject-line recipient, through a
	 * chooser titled Email to Friend.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		NetworkStatus ns = new NetworkStatus();
		ns.getConnectivityStatusString(getBaseContext());
		  if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))){
				String appName = (String)getText(R.string.app_name);
				String subject="Have a look at " +appName+" application.";
				// The recipient list holds one empty address, so the user types the friend's
				// address in the mail app.
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				String Line1="I like " +appName+", a Brightleaf application."+"\n"+"\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND); 
				emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				// The MIME type set here decides which apps the chooser lists for this send.
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT,  "Hello Friend"+" "+"," + "\n" +"\n"+Line1+"I think you should use this application.\n"+"\n"+"It will be helpful for you."+"\n"+"\n");
				if(emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			  }else{
			  	Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			  }
		}
	};
	/**
	 * Builds a fresh dialog on every click and adds a new WebView showing a bundled About Us HTML
	 * asset under an About Us header.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {                                                                                                      
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			// The WebView is created in code and appended to the mainlayoutsetting container of
			// the dialog layout.
			WebView aboutdisc = new WebView(mContext);
			TextView heading = (TextView)dlg.findViewById(R.id.header);
			heading.setText("About Us");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	/**
	 * Keeps link navigation inside the WebView instead of handing it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			// Loading the URL here and returning true means the WebView itself handles every link
			// the page follows.
			view.loadUrl(url);
			return true;
		}
	}
	/**
	 * Same construction as aboutuslistener, but with the disclaimer asset and heading.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();                                                                                                      
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			
			TextView heading = (TextView)dlg.findViewById(R.id.header);
			heading.setText("Disclaimer");
			
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			
			dlg.show();
		}
	};
	/**
	 * Same construction as aboutuslistener, but with the help and support asset and heading.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {                       
			System.gc();                                                                                                 
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView heading = (TextView)dlg.findViewById(R.id.header);
			heading.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	/**
	 * Records the end time on every pause, including when the app goes to the background. Only
	 * when a navigation handler has set the state flag to 1 does it reset the flag to 0 and finish
	 * this activity.
	 */
	protected void onPause() {
		super.onPause();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime =df.format(today);
		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		editor.commit();
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		gas = ((GlobalApplicationClass) getApplicationContext());
		// setTheme has to run before super.onCreate and setContentView for the window to take it:
		// full screen on tablets, translucent on high-resolution phones, otherwise black with no
		// title bar.
		if(gas.isTablet()){
			setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		}else if(gas.isSlabVaryWithHighResolution()){
			setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		}else{
			setTheme(android.R.style.Theme_Black_NoTitleBar);
		}
		super.onCreate(savedInstanceState);
		// The drawer wraps this activity and gets a tablet or phone left menu layout. Tablets
		// under 9 inches use a separate small-tablet content layout.
		slide_me = new SimpleSideDrawer( this );
        if(gas.isTablet()){
	        if(gas.getScreenInches()<9){
	        	setContentView(R.layout.tutorial_activity_small_tab);
	        }else{
	        	setContentView(R.layout.tutorial_activity);
	        }
	        slide_me.setLeftBehindContentView( R.layout.left_menu );
        }else{
        	setContentView(R.layout.tutorial_activity_slab);
	        slide_me.setLeftBehindContentView( R.layout.left_menu_slab );
        }
        // Every key this screen reads or writes lives in this one private preferences file.
        sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", MODE_PRIVATE);
		editor = sharedPreferences.edit();   
		tutorialParent = (LinearLayout)findViewById(R.id.tutorialParent);
		// Swallow touches on the tutorial container
		tutorialParent.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) { 
				event.getAction();
				return true;
			}
	    });
		
		mContext = this;
		mActivity=this;
		try{
			TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();
			TutorialQiuzVideoNameArraylist = gas.getTutorialQiuzVideoNameArraylist();
							//----- set font style
			headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
			headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			// Global.appid is 1-based, hence the -1 index. substring(2) drops the first two
			// characters of the app title, so 1.Basics becomes Basics.
			String str2 = gas.getApplist().get(Global.appid-1).getApptitle().substring(2);   
			communicationheader.setText(str2);
			
			Global.senddata =1;
			gas.setSubtitle("Tutorial");
			// Phones cut this header at 20 characters plus an ellipsis: a 25-character title shows
			// its first 20 characters followed by ...
			if(!gas.isTablet()){
			String str3=str2;
			if (str3.length() > 20) {
				str3 = str3.substring(0, Math.min(str3.length(), 20));
				str3 = str3 + "...";
			}
			communicationheader.setText(str3);
			}
			
			outerheader = (TextView) findViewById(R.id.outerheader);
			outerheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			
			tutorialheader = (TextView) findViewById(R.id.tutorialheader);
			tutorialheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			tutorialheader.setText("Tutorial");
			
			// Tablets under 9 inches cut the full app title at 20 characters, larger tablets show
			// it whole, and phones cut it at 10.
			String str1 = gas.getApplist().get(Global.appid-1).getApptitle();
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if (str1.length() > 20) {
						str1 = str1.substring(0, Math.min(str1.length(), 20));
						str1 = str1 + "...";
					}
					outerheader.setText(str1);
				}else{
					outerheader.setText(str1);
				}
			}else{
				if (str1.length() > 10) {
					str1 = str1.substring(0, Math.min(str1.length(), 10));
					str1 = str1 + "...";
				}
				outerheader.setText(str1);
			}
			// Returns to the module screen. It sets the state flag but writes no end time; onPause
			// still records one.
			outerheader.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.module"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.module_slab"));
					}
					
					finish();
				}
	        });

			// Chapter subtitle for the current module index; it is cut at 20 characters on small
			// tablets and at 35 on phones.
			String str =gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle();
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if (str.length() > 20) {
						str = str.substring(0, Math.min(str.length(), 20));
						str =str + "...";
					}
					headerTextTutorial.setText(str);
				}else{
					headerTextTutorial.setText(str);
				}
			}else{
				if (str.length() > 35) {
					str = str.substring(0, Math.min(str.length(), 35));
					str = str + "...";
				}
				headerTextTutorial.setText(str);
			}
			

			// Tapping the chapter header records the end time and goes back to the outer
			// half-circle screen.
			headerTextTutorial.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime =df.format(today);
					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
					editor.commit();
					
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
					}
					finish();
				}
			});
	
			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

			// Apart from high-resolution phones, headers get a fixed 12 pt size and the greeting
			// 10 pt, overriding the layout sizes.
			if(!gas.isSlabWithHighResolution()){
				headerTextTutorial.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				outerheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
				tutorialheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			}
			
			home= (ImageView) findViewById(R.id.home_imageView_tutorial);
			// Home writes the end time, then opens the main training screen for the device type.
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					
					Date today = Calendar.getInstance().getTime();
					EndDateTime =df.format(today);
					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
					editor.commit();
					
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					finish();
				}
	        });
			
			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			
			// Read here, after all listeners were created; they read the field at click time and
			// therefore see this value. An empty string is used when no user key is stored.
			userKey =sharedPreferences.getString("user_key", "");
			user_imageView=(ImageView) findViewById(R.id.user_imageView);
			// The start stamp uses the same key shape as every end time write, so a later pause or
			// navigation closes this visit.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			StartDateTime =df.format(today);
			editor.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, StartDateTime);
			editor.commit();
			
			setting_imageView=(ImageView) findViewById(R.id.setting_imageView);
			// The settings icon only toggles the left drawer; it navigates nowhere.
			setting_imageView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
					slide_me.toggleLeftDrawer();
				}
				
			}
			);
			tracking_module=(ImageView) findViewById(R.id.tracking_module);
			// Same behaviour as tracklistener, reached from the toolbar instead of the user popup.
			tracking_module.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					gas.setStatemanage(1);
					gas.setClassNameComeFrom("TutorialActivity");
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime =df.format(today);
					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
					editor.commit();
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
					}
					finish();
				}
				
			}
			);
			// The profile picture is stored as a Base64 string per user, and the display name
			// defaults to User. The name is title-cased, then truncated by subheader.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			String user_name =sharedPreferences.getString("user_name_"+userKey, "User");
			String temp=TitleCase(user_name);
			subheader(temp);
			// Only a stored string that decodes to a bitmap becomes a round avatar with the popup
			// on the image itself; in every other case the default circle background is shown and
			// the popup is attached to the container.
			if( !previouslyEncodedImage.equalsIgnoreCase("") ){
                byte[] b = Base64.decode(previouslyEncodedImage, 0);
                // decodeByteArray returns null when the bytes are not a decodable image, which
                // sends this branch to the default circle.
                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                if(bitmap !=null){
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					user_imageView.setOnClickListener(userimagelistener);
                }else{
                	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
                	bigImageCirclell_module.setOnClickListener(userimagelistener);
                }
            }else{
            	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
            	bigImageCirclell_module.setOnClickListener(userimagelistener);
            }
			htmlUrl="file:///android_asset/HTML/"+gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"_"+Global.appid+".html";
			createwebview1();
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Marks this tutorial done for the current user, as both a boolean and a numeric 1, even
		// when setup above threw.
		editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
		editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
		editor.commit();
		init();
		// Created with this activity as context once the done flags above are committed.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		  pc.calculation();
		  // These lookups sit outside the try block and must run before the first
		  // onWindowFocusChanged, which reads all four views.
		  mTxvSeekBarValue=(TextView) findViewById(R.id.txvSeekBarValue);
		  parent = (LinearLayout)findViewById(R.id.parent);
		  parent_parent=(LinearLayout) findViewById(R.id.parent_parent);
		  mylay=(LinearLayout) findViewById(R.id.mylay);
	}
	/**
	 * Tablets also swap in custom enter and exit animations; phones keep the default transition.
	 */
	public void finish() {
	    super.finish();
	    if(gas.isTablet()){
	    	overridePendingTransition( R.anim.animation, R.anim.animation2 );
	    }
	}
	/**
	 * Places the tutorial WebView into the webViewPlaceholder frame of the current layout.
	 */
	private void createwebview1() {
		FrameLayout webViewPlaceholder = (FrameLayout) this.findViewById(R.id.webViewPlaceholder);
	    // The WebView and its page load are created only while mImgView is null, so an existing
	    // view keeps its loaded page.
	    if (mImgView == null) {
	        mImgView = new WebView(this);
	        // A background of 0 is transparent, so the layout behind shows through the page;
	        // rendering uses a software layer.
	        mImgView.setBackgroundColor(0); // or 0x00000000
	        mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        mImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
	        mImgView.getSettings().setSupportZoom(true);
	        mImgView.getSettings().setJavaScriptEnabled(true);
	        mImgView.getSettings().setBuiltInZoomControls(true);
	        mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	        mImgView.setScrollbarFadingEnabled(true);
	        mImgView.getSettings().setLoadsImagesAutomatically(true);
	        // A plain WebViewClient makes links in the tutorial page open inside this view instead
	        // of an external browser.
	        mImgView.setWebViewClient(new WebViewClient());
	        mImgView.loadUrl(htmlUrl);

	    }    
	    webViewPlaceholder.addView(mImgView);
	}
	/**
	 * Wires the drawer: each action has an image button and a row, and both get the same listener,
	 * so tapping either does the same thing. It also applies the bundled font to every drawer
	 * label.
	 */
	void init()
	{
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);
		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage = (ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage = (ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage=(ImageButton) findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage=(ImageButton) findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage=(ImageButton) findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage=(ImageButton) findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage = (ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		
		resetText=(TextView) findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		shareText=(TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		emailText=(TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		rateitText=(TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		facebookText=(TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		youtubeText=(TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		emailtofriendText=(TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		aboutText=(TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		aboutusText=(TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		disclaimerText=(TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		howtouseText=(TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		helpText=(TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		morefromwagmobText=(TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		relateappsText=(TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		// Rows are looked up separately from their image buttons; the youtube row is the only
		// entry point to youtubelistner.
		reset = (RelativeLayout) findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);
	    fb = (LinearLayout) findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);
		youtube = (LinearLayout) findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);
		
		email = (LinearLayout) findViewById(R.id.email);
		email.setOnClickListener(emaillistener);
		rating = (LinearLayout) findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);
		htuse= (LinearLayout) findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
				
		Emailtofri = (LinearLayout) findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		aboutus= (LinearLayout) findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
				
		disclaimer= (LinearLayout) findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
				
		helpandsupport= (LinearLayout) findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	/**
	 * Crops a bitmap into a circle sized for the device: 120 px on tablets under 9 inches, 60 px
	 * everywhere else. The source is scaled to fill that square, whatever its aspect ratio.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
        if(gas.isTablet()){
	        if(gas.getScreenInches()<9){
	        	targetWidth = 120;targetHeight =120;
			}else{
				targetWidth = 60;targetHeight =60;
			}
		}else{
			targetWidth = 60;targetHeight =60;
		}
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// The canvas starts fully transparent, so everything outside the mask stays clear in the
		// returned bitmap.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// A corner radius of 150 exceeds half of 120 or 60, so the rounded rectangle is drawn as a
		// full circle filling the square.
		canvas.drawRoundRect(rectF, 150, 150, paint);
			// SRC_IN keeps the bitmap's pixels only where the circle was already drawn, which cuts
			// the picture to that shape.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;
		// The full source rectangle is mapped onto the target square, so a 300x200 photo is
		// squeezed to 60x60 rather than cropped.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), new Rect(0,
				0, targetWidth, targetHeight), paint);
		return output;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		gas.setStatemanage(1);
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Date today = Calendar.getInstance().getTime();
		EndDateTime =df.format(today);
		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		editor.commit();
		if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
		}else{
			startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
		}
		finish();
	}
	/**
	 * Capitalises the first letter of each space-separated word and lower-cases the rest. For john
	 * SMITH it gives John Smith, and runs of spaces are kept.
	 */
	private String TitleCase(String input) {
        StringBuilder titleCase = new StringBuilder(input.length());
        String[] str=input.split(" ");
        for (String word : str) {
        	if (!word.isEmpty()) {
            titleCase.append(word.substring(0, 1).toUpperCase());
            titleCase.append(word.substring(1).toLowerCase());
        	}
            // A space follows each word until the builder reaches the input's length, so no
            // trailing space is added. For a  b the empty middle word adds only a space, giving A
            // B.
            if (titleCase.length() != input.length()) {
            	titleCase.append(" ");
            }
        }
        return titleCase.toString();
    }
	/**
	 * Asks for confirmation and, on Yes, clears all progress for this user and app, then starts a
	 * sync and returns to the main training screen; No only closes the dialog.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					gas.setStatemanage(1);
					// Modules run from 1 to getTotalModule and subchapters from 1 to the stored
					// subchepterlength count. A module whose count is missing, and so 0, has only
					// its percentage reset.
					for(int x=1;x<=gas.getTotalModule();x++){
						for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++){
							editor.putBoolean("InnerCircleVideoDoneOrNot_"+1+"_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_"+2+"_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+1+"_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+2+"_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							
							editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							// Start and end times get an all-zero timestamp string rather than
							// being removed, so their keys still exist afterwards.
							editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
						}
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, (float)0);
						// Commits once per module. With two modules holding three and zero
						// subchapters, the first commit holds three sets of keys plus a percentage
						// and the second only a percentage.
						editor.commit();
					}
					// The mode string is set before UpdatedSynkString is created and called.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
					updatedSynkString.UpdatedSynkStringCall();
					
					// finish runs before startActivity here; the state flag set above also makes
					// onPause finish.
					finish();
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
							
				}
			});
			
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Writes Hi plus a shortened name into the greeting. Tablets keep 8 characters plus an
	 * ellipsis.
	 */
	public void subheader(String heading){
		if(gas.isTablet()){
			if (heading.length() > 8) {
				heading = heading.substring(0, Math.min(heading.length(), 8));
				heading = heading + "...";
			}
		}else{
			// Phones add an ellipsis to any name longer than 3 characters while keeping up to 4,
			// so Anna becomes Anna... and Bob stays Bob.
			if (heading.length() > 3) {
				heading = heading.substring(0, Math.min(heading.length(), 4));
				heading = heading + "...";
			}
		}
	    user_text.setText("Hi "+heading);
	}
}
