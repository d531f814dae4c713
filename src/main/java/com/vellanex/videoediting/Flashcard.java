/*
 * Shows the flashcards of the chapter picked elsewhere in the app, one card at a time. Each card
 * is a pair of HTML assets (a "qc" page and an "ac" page) loaded into WebViews, flipped with a 3D
 * rotation on touch and paged by horizontal flings. Two checkboxes switch between the flipping
 * card in mLL2 and the two-page view in mLL3. Visits are stored in SharedPreferences under keys
 * built from the app id, module index and sub-item id. Navigation handlers stamp an end time and
 * set statemanage to 1, which makes onPause finish this screen.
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
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * onCreate must run first: it sets gas, sharedPreferences, editor, userKey and mCurrPage, which
 * every handler below uses. It also builds the card views through first() and creates the gesture
 * detector. onWindowFocusChanged later sizes the progress bar once the layout has been measured.
 */
public class Flashcard extends Activity
{
	private GlobalApplicationClass gas;
            
	public WebView webview,webview1;
	public RelativeLayout mLL2,mLL3;
	public LinearLayout mSV;
	private LinearLayout ll1;
	public WebView webview11,webview22;
	/**
	 * A fling counts only if the finger drifts no more than 250 px vertically. It must also move
	 * more than 120 px horizontally and reach a horizontal speed above 200 px/s; see
	 * MyGestureDetector.onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * 1-based card number that goes into the asset file names. Paging keeps it between 1 and
	 * totalflash.
	 */
	private int mCurrPage;
	private TextView mPageTV;
	/**
	 * Last flip animation started by applyRotation; the touch listener checks hasEnded() on it so
	 * a new flip does not start while one is still running.
	 */
	private Flip3dAnimation rotation;
	public  ArrayList<HtmlName>  totalflashcar;
	/**
	 * True while webview is the face in front. The touch listener toggles it after each flip, and
	 * the loaders use it to decide which WebView gets the qc page and which the ac page.
	 */
	private boolean isFirstImage = true;
	private  Activity mActivity;
	public static boolean checkbox1value=true;
	public static boolean checkbox2value=false;
	private SharedPreferences sharedPreferences;
	/**
	 * Read once in onCreate and appended to every per-user preference key; it keeps its old value
	 * even after a sign-out handler clears "user_key" in preferences.
	 */
	private String userKey; 
	TextView checkbox1text,checkbox2text,page,faq;
	TextView headerFlash,headerTextFlash,communicationheader,outerheader;
	TextView user_text,mTxvSeekBarValue;
	/**
	 * width is the measured width of parent and i the stored overall percentage; both are filled
	 * in onWindowFocusChanged.
	 */
	int width,i;
	/**
	 * Card count of the current chapter, the upper bound for forward paging and the "of N" in the
	 * page label.
	 */
	int totalflash;
	private ImageButton resetImage,emailImage,rateitImage,facebookImage,emailtofriendImage,aboutusImage,disclaimerImage,helpImage,howtouseImage;
	private TextView resetText,shareText,emailText,rateitText,morefromwagmobText,relateappsText,facebookText,youtubeText,emailtofriendText,aboutText,aboutusText,disclaimerText,helpText,howtouseText;
	SimpleSideDrawer slide_me;
	private LinearLayout rating,email,fb,youtube,aboutus,Emailtofri,htuse,disclaimer,helpandsupport,mylay,parent,parent_parent;
	RelativeLayout reset;
	
	private LinearLayout flashParent;
	RelativeLayout title1;
	
	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each handler overwrites it, and
	 * maybelistener dismisses whichever dialog it holds.
	 */
	private Dialog dlg;
	SharedPreferences.Editor editor;
	public Context mContext;
	ImageView track;
	ImageView home;
	CheckBox checkbox1;
	CheckBox checkbox2;
	ImageView user_imageView,setting_imageView;
	private String iid,iid1;
	private Dialog dialog;
	ImageView user_setting,signout;
	/**
	 * Touch debounce flag: cleared on a handled touch and set back to true by a Timer thread one
	 * second later.
	 */
	boolean isStillMoving = true;
	/**
	 * Starts at 1; the first flip on the front face raises it to 2, after which flips go through
	 * the hasEnded() check.
	 */
	private int flag = 1;
	String StartDateTime,EndDateTime;
	ImageButton star1,star2,star3,star4,star5,mayblater;
	String title = null;
	String url = "";
	/**
	 * Opens a small popup anchored at the top-right with settings and sign-in/sign-out icons.
	 * Which icons are live depends on the Google Plus login flag and on whether the user is a
	 * guest.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) {
			try
			{
				
				// Tablets use the sharediloag layout, phones the _slab variant; both must contain
				// track, user_setting and signout.
				dialog=new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet())
				{
					dialog.setContentView(R.layout.sharediloag);
				}
				else
				{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track=(ImageView) dialog.findViewById(R.id.track);
				// An alpha animation from 0.3 to 0.3 with zero duration and fillAfter leaves the
				// view drawn at 30% opacity, used here as a disabled look.
				AlphaAnimation alpha=new AlphaAnimation(0.3f, 0.3f);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				track.startAnimation(alpha);
				user_setting=(ImageView) dialog.findViewById(R.id.user_setting);
				// Under Google Plus login the settings icon is dimmed and gets no click listener,
				// so it does nothing when tapped.
				if(sharedPreferences.getBoolean("GooglePlusLogin", false))					
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				else
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);
				// A guest gets the sign-in icon and siginlistener; any other user gets the
				// sign-out action.
				if(Global.gut.equalsIgnoreCase("guest"))
				{
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				}
				else
				{
					signout.setOnClickListener(signoutlistener);
				}
				
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// With gravity TOP|RIGHT, x and y are offsets from the right and top edges, so the
				// popup sits 25 px from the right and 60 px (tablet) or 70 px (phone) from the
				// top.
				WindowManager.LayoutParams WMLP1=dialog.getWindow().getAttributes();
				if(gas.isTablet())
				{
					WMLP1.x=25;   //x position 
					WMLP1.y=60;   //y position
				}
				else
				{
					WMLP1.x=25;   //x position 
					WMLP1.y=70; 
				}
					WMLP1.gravity=Gravity.TOP|Gravity.RIGHT;
					dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * Stamps the end time for the current sub-item and opens the module tracker screen. For app id
	 * 3, module index 0, inner tag 2 and user key "u", the key written is "endTime_3_1_2_u".
	 */
	View.OnClickListener tracklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			gas.setClassNameComeFrom("Flashcard");
			// for end time.............
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();        
            EndDateTime = df.format(today);
            editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
            editor.commit();
			
			// statemanage 1 tells onPause to finish this activity once the next screen covers it.
			gas.setStatemanage(1);
			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
			}
			finish();
			
		}
	};

	/**
	 * Runs after layout, when parent has a real width, and sizes the progress bar to the stored
	 * overall percentage for this app and user.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey,0)+" "+parent.getMeasuredHeight(), "Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
		width = parent.getWidth();
        
        i = sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
		mTxvSeekBarValue.setText(i+"%");
		
        if(gas.isTablet())
        {
        	// Integer arithmetic: on a tablet with width 1000 and i = 40, the bar gets
        	// (1000-5)*40/100 = 398 px. On a phone with width 720 and i = 50, it gets 360 px.
        	mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)*i/100, LayoutParams.WRAP_CONTENT));
        }
        else
        {
        	mylay.setLayoutParams(new LinearLayout.LayoutParams((width)*i/100, LayoutParams.WRAP_CONTENT));
        }
    	mylay.invalidate();
    	
    	if(gas.isTablet())
    	{
        	// At low percentages (under 4 on tablets, under 15 on phones) the outer container
        	// wraps its content instead of taking the proportional width.
        	if(i < 4){
        		parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        	}else parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width-10)*i/100,LayoutParams.WRAP_CONTENT));
    	}
    	else 
    	{
    		if(i < 15){
        		parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        	}else parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width)*i/100,LayoutParams.WRAP_CONTENT));
    	}
    	
    	parent_parent.invalidate();
    }
	
	/**
	 * Opens the settings screen. It saves mCurrPage in gas and sets the class name to "Flashcard",
	 * which onCreate checks so that returning reopens the same card.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("Flashcard");
			gas.setFlashcaredcurrentposition(mCurrPage);
			// for end time.............
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();        
            EndDateTime = df.format(today);
            editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
            editor.commit();
            
			gas.setStatemanage(1);
            if(gas.isTablet())
            {
            	startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
            }
            else
            {
            	startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
            }
			
			finish();
		}
	};
	/**
	 * Clears the stored user key and sets Global.gut to a single space before opening the sign-in
	 * screen; the editor commit persists the cleared key.
	 */
	View.OnClickListener siginlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("Module");
			editor.putString("user_key", "");
			Global.gut=" ";
			editor.commit();
			gas.setStatemanage(1);	
			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Clears "user_key" first, then writes the end time. The end-time key still uses the userKey
	 * field, so it lands on the user who was signed in.
	 */
	View.OnClickListener signoutlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			editor.putString("user_key", "");
            editor.commit();
            
            // for end time.............
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();        
            EndDateTime = df.format(today);
            editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
            editor.commit();
            
            // Only a Google Plus login gets the extra NetworkStatus.signout call; other users are
            // only cleared locally.
            if(sharedPreferences.getBoolean("GooglePlusLogin", false))					
			{
            	NetworkStatus ns=new NetworkStatus();
				 ns.signout(getBaseContext());
			}
            
			gas.setStatemanage(1);
			
			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * The two checkboxes act as a radio pair: each click forces its own box on and the other off,
	 * then switches the visible card layout.
	 */
	View.OnClickListener checkbox1tionlistner=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			checkbox1.setChecked(true);
			checkbox2.setChecked(false);
			checkbox1methored(true);
		}
	};
	View.OnClickListener checkbox2tionlistner=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			checkbox1.setChecked(false);
			checkbox2.setChecked(true);
			checkbox2methored(true);
		}
	};
	/**
	 * Flips the visible card on touch. A handled touch blocks further flips for one second through
	 * isStillMoving and a Timer. The first flip from the front (flag 1) rotates 0→90 and toggles
	 * isFirstImage to false. flag becomes 2, and the flag>1 check in the same call only logs
	 * because the rotation just started has not ended. Later touches rotate 0→90 from the front or
	 * 0→-90 from the back, and each toggles isFirstImage.
	 */
	View.OnTouchListener rotationlistner=new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Log.e("######", "*******");
		
				if (isStillMoving) 
			{
					
					isStillMoving = false;
					Log.d("rotationlistner", " isFirstImage = "+isFirstImage);
					Log.d("rotationlistner", " flag = "+flag);
					// The TimerTask runs on the Timer's own thread and only writes the boolean
					// back to true.
					Timer t = new Timer();
					TimerTask tt = new TimerTask() 
					{ 
						public void run()
						{
					           isStillMoving = true;
					    };
					};
					t.schedule(tt, 1000);
					
					if(isFirstImage)
					{		
						
						if(flag==1)
						{
							applyRotation(0, 90);
							isFirstImage = !isFirstImage;							
							flag++;
						}
						
						if(flag >1)
						{
								if(rotation!=null && !rotation.hasEnded())
								{
									Log.d("rotationlistner", " rotation has not ended yet");
								}
								else
								{
									applyRotation(0, 90);
									// !isFirstImage?true:false is the same as !isFirstImage, so
									// this just toggles the face flag.
									isFirstImage = !isFirstImage?true:false;	
								}
						}
						
					}
					else
					{
						if(rotation!=null && !rotation.hasEnded())
						{
							Log.d("rotationlistner", " rotation has not ended yet");
						}
						else
						{
							applyRotation(0, -90);
							isFirstImage = !isFirstImage?true:false;	
						}
					}
			}
			// Returning true consumes the touch, so the WebView does not scroll or follow links
			// from it.
			return true;
		}
	};
	 /**
	  * Opens the link from R.string.YOUTUBE_LINK. resolveActivity is checked first so that, if no
	  * app can handle the link, the user gets a toast rather than an exception.
	  */
	 OnClickListener youtubelistner=new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
			    startActivity(i1);
			}
			else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};
	
	 OnClickListener resetlistener=new OnClickListener() {
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};
	 /**
	  * NetworkStatus.getConnectivityStatusString is called first. The listener then compares gas's
	  * stored status text with "Not connected to Internet" and opens the link only when they
	  * differ.
	  */
	 OnClickListener fblistener=new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")))
			{					
				Log.i("------", ">brightpath");
				
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
				    startActivity(i1);
				}
				else
				{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	  /**
	   * Builds a feedback mail whose body lists app name, version code and name, code base
	   * version, phone model, manufacturer in upper case and OS release, one per line after "Hi,"
	   * and a heading.
	   */
	  OnClickListener emaillistener=new OnClickListener() {
		public void onClick(View v) {
			
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")))
			{
			System.gc();
			String appName=(String) getText(R.string.app_name);
			String subject = "Feedback for "+appName+" application";
			String emailAddress=(String) getText(R.string.emailaddress);
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			String applicationName = "Application Name: " +appName+"\n";
			String versionc = "Version Code: " +versionCode+"\n";
			String versionn = "Version Name: " +versionName+"\n";
			String codeBase = "Code Base Version: " +(String) getText(R.string.code_base_version)+"\n";
			String model = "Phone Model "+Build.MODEL+"\n";
			String manufacture = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
			String OSversion = "Software Version: "+Build.VERSION.RELEASE+"\n";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"+"\n\n"+"My Device Specification"+"\n"+applicationName+versionc+versionn+codeBase+model+manufacture+OSversion);
			if (emailIntent.resolveActivity(getPackageManager()) != null) {
			    // createChooser lets the user pick the mail app each time instead of using a
			    // default.
			    startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			}
			else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	 /**
	  * Shows the five-star dialog while online. Three to five stars go straight to the store
	  * listing, two stars and one star open confirmation dialogs, and "maybe later" dismisses it.
	  */
	 OnClickListener ratinglistener=new OnClickListener() {
		public void onClick(View v) {
			
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")))
			{
			System.gc();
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
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			
		}
	};
	 /**
	  * One-star choice: "Yes" opens a feedback mail with the same device details as emaillistener
	  * to a fixed address, and "No" opens the store listing.
	  */
	 OnClickListener ratingdialogonelistener=new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) 
						{
							System.gc();
							String appName=(String) getText(R.string.app_name);
							String subject = "Feedback for "+appName+" application";
							String emailAddress="feedback@brightpath.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String applicationName = "Application Name: " +appName+"\n";
							String versionc = "Version Code: " +versionCode+"\n";
							String versionn = "Version Name: " +versionName+"\n";
							String codeBase = "Code Base Version: " +(String) getText(R.string.code_base_version)+"\n";
							String model = "Phone Model "+Build.MODEL+"\n";
							String manufacture = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
							String OSversion = "Software Version: "+Build.VERSION.RELEASE+"\n";
							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"+"\n\n"+"My Device Specification"+"\n"+applicationName+versionc+versionn+codeBase+model+manufacture+OSversion);	
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
							    startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							}
							else
							{
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
						}				
					});
			
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
								    startActivity(i1);
								}
								else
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
	 * Two-star choice: same Yes/No behaviour as the one-star dialog, only the message text
	 * differs.
	 */
	OnClickListener  ratingdialogtwolistener=new OnClickListener() {
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) 
						{
							System.gc();
							String appName=(String) getText(R.string.app_name);
							String subject = "Feedback for "+appName+" application";
							String emailAddress="feedback@brightpath.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String applicationName = "Application Name: " +appName+"\n";
							String versionc = "Version Code: " +versionCode+"\n";
							String versionn = "Version Name: " +versionName+"\n";
							String codeBase = "Code Base Version: " +(String) getText(R.string.code_base_version)+"\n";
							String model = "Phone Model "+Build.MODEL+"\n";
							String manufacture = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
							String OSversion = "Software Version: "+Build.VERSION.RELEASE+"\n";
							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"+"\n\n"+"My Device Specification"+"\n"+applicationName+versionc+versionn+codeBase+model+manufacture+OSversion);	
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
							    startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							}
							else
							{
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
						}					
					});
			
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
								    startActivity(i1);
								}
								else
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
	  * Closes the dialog in dlg, which is the rating dialog while this button is showing.
	  */
	 OnClickListener maybelistener=new OnClickListener() {
		public void onClick(View v) 
		{
			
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
  * Shared by the three-, four- and five-star buttons: all open the store listing for this package,
  * and any exception is only printed.
  */
 OnClickListener ratingsitelistener=new OnClickListener() {
	
		
		@Override
		public void onClick(View v) {
			try 
			{
				
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
				    startActivity(i1);
				}
				else
				{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	};

	  /**
	   * Opens the how-to-use screen from settings without finishing this one and without setting
	   * statemanage to 1, unlike the other navigation handlers.
	   */
	  OnClickListener htuselistener=new OnClickListener() {
		public void onClick(View v) 
		{	
			System.gc();
			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
			}
		}
	};
	  /**
	   * Shares a recommendation with an empty recipient so the user fills it in. The MIME type is
	   * image/png, but the content put in is only subject and text.
	   */
	  OnClickListener emailtofriendlistener=new OnClickListener() {
		public void onClick(View v) 
		{
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")))
			{
			String appName=(String) getText(R.string.app_name);
			String subject = "Have a look at "+appName+" application.";
			String emailAddress="";
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			@SuppressWarnings("unused")
			Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher); 
			
			String text="I like " +appName+ ", a Brightpath application.\n\n";
			
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
			emailIntent.setType("image/png");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,"+"\n\n"+text+"I think you should use this application."+"\n\n"+"It will be helpful for you."+"\n\n");
			if (emailIntent.resolveActivity(getPackageManager()) != null) {
			    startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
			}
			else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	  /**
	   * Builds a fresh dialog on each tap and adds a new WebView, loading a local HTML asset, into
	   * the layout's mainlayoutsetting container. MyWebViewClient keeps links inside that WebView.
	   */
	  OnClickListener aboutuslistener=new OnClickListener() {
		public void onClick(View v)
		{			
			
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				
				ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc = new WebView(mContext);
				TextView t1=(TextView)dlg.findViewById(R.id.header);
				t1.setText("About Us");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				url="file:///android_asset/vellanex00welcome_1.html";
				aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
				dlg.show();
		}
	};
	  /**
	   * Same dialog pattern as about-us with the disclaimer asset and header.
	   */
	  OnClickListener disclaimerlistener=new OnClickListener() {
		public void onClick(View v) 
		{
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView t1=(TextView)dlg.findViewById(R.id.header);
			t1.setText("Disclaimer");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			
			dlg.show();
		
		}
	};
	  /**
	   * Same dialog pattern with the help-and-support asset and header.
	   */
	  OnClickListener helpandsupportlistener=new OnClickListener() {
		public void onClick(View v) 
		{
		System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			
			WebView aboutdisc = new WebView(mContext);
			TextView t1=(TextView)dlg.findViewById(R.id.header);
			t1.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	public LinearLayout bigImageCirclell_module;

	
	/**
	 * Chooses the layout by device, restores or resets the card number, then wires headers, user
	 * picture and time tracking. It marks this sub-item's flashcards as visited, builds the cards
	 * through first() and the drawer through init(). first() must come after mCurrPage and gas are
	 * set because it builds asset names from them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		 gas=(GlobalApplicationClass) getApplicationContext();
		 slide_me=new SimpleSideDrawer(this);
		 
		 if(gas.isTablet())
		 {
			 // Tablets under 9 inches get the small-tablet landscape layout; phones get the slab
			 // layout and slab drawer menu.
			 if(gas.getScreenInches()<9)
			 {
			 	setContentView(R.layout.flashcard_land_small_tab);
			 }
			 else
			 {
				 setContentView(R.layout.flashcard_land);
			 }
			
			 slide_me.setLeftBehindContentView(R.layout.left_menu);
		 }
		 else
		 {
			 setContentView(R.layout.flashlayout_slab);
			 slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		 }
		
		mContext=this; 
		mActivity=this;

		// Only a return from this screen's own settings trip restores the saved card. The marker
		// is cleared right away so a later entry starts at card 1.
		if(gas.getClassNameComeFrom()!=null)
		{
			if(gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard"))
			{
				mCurrPage=gas.getFlashcaredcurrentposition();
				gas.setClassNameComeFrom("");
			}
			else
			{
				mCurrPage=1;
			}
		}
		else
		{
			mCurrPage=1;
		}
		
		flashParent = (LinearLayout)findViewById(R.id.flashParent);
		// The empty switch plus return true makes this container and the title bar swallow their
		// touches; dispatchTouchEvent still feeds every event to the gesture detector.
		flashParent.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction())
				{
				}
				return true;
			}
		});
		
		title1 = (RelativeLayout)findViewById(R.id.title);
		title1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction())
				{
				}
				return true;
			}
		});
		sharedPreferences=getSharedPreferences("m3learning_sharedPreferences",Activity.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		userKey=sharedPreferences.getString("user_key","");
				
		user_text = (TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// Falls back to "User" when no name is stored. The name is title-cased and then truncated
		// by subheader before display.
		String name = sharedPreferences.getString("user_name_" + userKey, "User");
		name = TitleCase(name);
		subheader(name);
		checkbox1text= (TextView)findViewById(R.id.checkbox1text);
		checkbox1text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		checkbox2text= (TextView)findViewById(R.id.checkbox2text);
		checkbox2text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		page= (TextView)findViewById(R.id.page);
		page.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		faq= (TextView)findViewById(R.id.faq);
		faq.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		first();
		home = (ImageView)findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				gas.setStatemanage(1);
				if(gas.isTablet())
				{
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
				}
				else
				{
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
				}
				finish();
			}
		});
		
		user_imageView =(ImageView)findViewById(R.id.user_imageView); 
		setting_imageView = (ImageView)findViewById(R.id.setting_imageView);
		setting_imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(gas.isTablet())
				{
					slide_me.toggleLeftDrawer();
				}
				else
				{
					slide_me.toggleLeftDrawer();
				}
				
			}
		});
		// The user picture is stored as Base64 text. If it decodes to a bitmap, it is cropped
		// round and the picture itself opens the popup; otherwise a placeholder circle opens it.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
		
		bigImageCirclell_module = (LinearLayout)findViewById(R.id.bigImageCirclell_module);
		
		if( !previouslyEncodedImage.equalsIgnoreCase("") )
		{
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            
            if(bitmap!=null)
            {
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
		
		// The start time is stamped only on the first visit to this module/sub-item for the user.
		// Later visits copy the stored value back, falling back to the zero timestamp when it is
		// absent. After this the startTimeTaken flag is always set.
		boolean startTimeTaken=sharedPreferences.getBoolean("startTimeTaken_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,false);
		if(startTimeTaken)
		{
			editor.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,sharedPreferences.getString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,"0000-00-00 00:00:00"));
		}
		else
		{
			// for start time.............
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();        
            StartDateTime = df.format(today);
            editor.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,StartDateTime);
		}
        editor.putBoolean("startTimeTaken_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,true);
        editor.commit();
		headerFlash = (TextView)findViewById(R.id.headerFlash);
		headerFlash.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		communicationheader = (TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		// appid is 1-based, hence the -1 index into the app list; substring(2) drops the first two
		// characters of the title and fails on titles shorter than two characters.
		String str2 = gas.getApplist().get(Global.appid-1).getApptitle().substring(2);
		
		String str3=str2;
		
		communicationheader.setText(str3);
		
		if(!gas.isTablet())
		{
			// Phones cut the header to 20 characters plus "...", so a 25-character title shows as
			// 23 characters.
			if(str3.length()>20)
			{
				str3=str3.substring(0, 20);
				str3 = str3 + "...";
			}
			communicationheader.setText(str3);
		}
		
		outerheader = (TextView)findViewById(R.id.outerheader);
		outerheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// Opening this screen is enough to mark the sub-item's flashcards as done, both as a
		// boolean and as the numeric 1. The flags are committed before
		// PercentageCalculation.calculation() is called.
		editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
		editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
		editor.commit();
		PercentageCalculation pc=new PercentageCalculation(mContext);
		pc.calculation();
		
		mTxvSeekBarValue = (TextView)findViewById(R.id.txvSeekBarValue);
		parent = (LinearLayout)findViewById(R.id.parent);
		parent_parent = (LinearLayout)findViewById(R.id.parent_parent);
		mylay = (LinearLayout)findViewById(R.id.mylay);
		Global.senddata = 1;
		gas.setSubtitle("Flashcard");
		
		// Tapping the app title stamps the end time and goes back to the module screen.
		outerheader.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// for end time.............
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date today = Calendar.getInstance().getTime();        
	            EndDateTime = df.format(today);
	            editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
	            editor.commit();
	                
				gas.setStatemanage(1);
				if(gas.isTablet())
				{
					startActivity(new Intent("com.vellanex.videoediting.module"));
				}
				else
				{
					startActivity(new Intent("com.vellanex.videoediting.module_slab"));
				}
				
				finish();
			}
		});
		String str1 = gas.getApplist().get(Global.appid-1).getApptitle();
		
		// Title limit depends on screen: full text on tablets of 9 inches or more, 30 characters
		// on smaller tablets, 35 on phones, each cut followed by "...".
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				if(str1.length()>30)
				{
					str1=str1.substring(0, 30);
					str1 = str1 + "...";
				}
				outerheader.setText(str1);
			}
			else
			{
				outerheader.setText(str1);
			}
		}
		else
		{
			if(str1.length()>35)
			{
				str1=str1.substring(0, 35);
				str1 = str1 + "...";
			}
			outerheader.setText(str1);
		}
		
			
		headerFlash.setText("FlashCard");
		
		headerTextFlash = (TextView)findViewById(R.id.headerTextFlash);
		headerTextFlash.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		// getTagIdModule() is a 0-based chapter index, which is why the preference keys use it +1.
		String str = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle();
		
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				if(str.length()>20)
				{
					str=str.substring(0, 20);
					str = str + "...";
				}
				headerTextFlash.setText(str);
			}
			else
			{
				headerTextFlash.setText(str);
			}
		}
		else
		{
			if(str.length()>35)
			{
				str=str.substring(0, 35);
				str = str + "...";
			}
			headerTextFlash.setText(str);
		}
		
		// Tapping the chapter subtitle does the same as the back button: stamp the end time and
		// open the half-circle outer screen.
		headerTextFlash.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// for end time.............
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            Date today = Calendar.getInstance().getTime();        
	            EndDateTime = df.format(today);
	            editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
	            editor.commit();
					
				gas.setStatemanage(1);
				if(gas.isTablet())
				{
					startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
				}
				else
				{
					startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
				}
				finish();
			}
		});
		
		if(!gas.isSlabWithHighResolution()){
			// Unit 3 is TypedValue.COMPLEX_UNIT_PT, so these sizes are in points rather than sp.
			headerTextFlash.setTextSize(3, 12);
			outerheader.setTextSize(3, 12);
			communicationheader.setTextSize(3, 12);
			user_text.setTextSize(3, 10);
			page.setTextSize(3, 12);
			headerFlash.setTextSize(3, 12);
		}
		
		// The detector gets every event through dispatchTouchEvent and pages through
		// MyGestureDetector.onFling.
		gestureDetector = new GestureDetector(new MyGestureDetector());

		gestureListener = new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		        return gestureDetector.onTouchEvent(event);
		    }
		};
		
		totalflash = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getCardcount();
		
		mPageTV = (TextView)findViewById(R.id.page);
		// With mCurrPage 1 and 12 cards the label reads "Card 1 of 12"; onFling rewrites it after
		// each page change.
		mPageTV.setText("Card "+mCurrPage+" of "+ totalflash);
		init();

	}
	/**
	 * Crops the given bitmap to a circle, used for the user picture.
	 */
	 int targetWidth;
	 int targetHeight;
	/**
	 * The target is 120x120 on tablets under 9 inches and 60x60 otherwise. A rounded rectangle
	 * whose 150 px corner radius exceeds half the side is drawn as a circle. SRC_IN then keeps
	 * source pixels only inside that circle. The whole source is scaled into the square, so a
	 * 300x200 photo is squeezed to 60x60 without keeping its aspect ratio.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				targetWidth = 120;
				targetHeight = 120;
			}
			else
			{
				targetWidth = 60;
				targetHeight = 60;
			}

		}
		else
		{
			targetWidth = 60;
			targetHeight = 60;
		}
		
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
 
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 150, 150, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
		return targetBitmap;
	}
	/**
	 * Wires the side drawer. Each action has both an icon button and a row layout bound to the
	 * same listener, and all labels get the bundled forum font.
	 */
	void init()
	{
		resetImage = (ImageButton)findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);
		
		emailImage = (ImageButton)findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage = (ImageButton)findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage = (ImageButton)findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage = (ImageButton)findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage = (ImageButton)findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage = (ImageButton)findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage = (ImageButton)findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage = (ImageButton)findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		
		resetText = (TextView)findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		shareText = (TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText = (TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		rateitText = (TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText = (TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText = (TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText = (TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText = (TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText = (TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText = (TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText = (TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText = (TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		morefromwagmobText = (TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText = (TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		reset = (RelativeLayout)findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);				
		fb = (LinearLayout)findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);
		youtube = (LinearLayout)findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);
		email = (LinearLayout)findViewById(R.id.email);
		email.setOnClickListener(emaillistener);
		rating = (LinearLayout)findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);
		htuse = (LinearLayout)findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
		Emailtofri= (LinearLayout)findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		aboutus = (LinearLayout)findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		disclaimer = (LinearLayout)findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		helpandsupport = (LinearLayout)findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
		
		
	}
	
	void first(){
		checkbox1= (CheckBox) findViewById(R.id.checkbox1);
		checkbox1.setOnClickListener(checkbox1tionlistner);
		checkbox2= (CheckBox) findViewById(R.id.checkbox2);
		checkbox2.setOnClickListener(checkbox2tionlistner);
			
		mLL2 = (RelativeLayout)findViewById(R.id.scrollview);
		mLL3 = (RelativeLayout)findViewById(R.id.scrollview1);
	
		mLL2.addView(getScrollView());
		
		webview=(WebView) mLL2.findViewById(R.id.refimagenormal);
		webview1=(WebView) mLL2.findViewById(R.id.refimagereverse);
		
		webview.setBackgroundColor(Color.argb(00, 00, 00, 00));	
		webview1.setBackgroundColor(Color.argb(00, 00, 00, 00));
		
		// Looks up flashcard_bg by name at run time; both faces share the one Drawable instance as
		// background.
		int id11 = getResources().getIdentifier("flashcard_bg", "drawable", getPackageName());
		Drawable drawable =getResources().getDrawable(id11);
		webview.setBackgroundDrawable(drawable);
		webview1.setBackgroundDrawable(drawable);
		
		String id = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
		String id1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;	
		webview1.loadUrl("file:///android_asset/HTML/"+id1+".html");
		webview.loadUrl("file:///android_asset/HTML/"+id+".html");
		
		// Both faces get the flip listener in either branch; only which face starts hidden
		// differs.
		if (isFirstImage){
			webview1.setVisibility(View.GONE);
			webview.setOnTouchListener(rotationlistner);
			webview1.setOnTouchListener(rotationlistner);
		}
		else
		{
			webview.setVisibility(View.GONE);
			webview.setOnTouchListener(rotationlistner);
			webview1.setOnTouchListener(rotationlistner);
		}
		
	}
	/**
	 * Shows the flipping-card view and reloads the current card. With value true, the qc page goes
	 * to webview while isFirstImage is true, and the pages swap WebViews when it is false. value
	 * false uses the opposite placement; the only caller here passes true.
	 */
	void checkbox1methored(boolean value){		
		
		
		mLL2.setVisibility(View.VISIBLE);
		mLL3.setVisibility(View.GONE);
		if(value){
		iid = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
		iid1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;
		
			if(isFirstImage)
			{
				
				webview1.loadUrl("file:///android_asset/HTML/"+iid1+".html");
				webview.loadUrl("file:///android_asset/HTML/"+iid+".html");
			}
			else
			{
				
				webview1.loadUrl("file:///android_asset/HTML/"+iid+".html");
				webview.loadUrl("file:///android_asset/HTML/"+iid1+".html");
			}
		}
		else
		{
			iid = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
			iid1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;
			
			if(isFirstImage)
			{
				webview1.loadUrl("file:///android_asset/HTML/"+iid+".html");
				webview.loadUrl("file:///android_asset/HTML/"+iid1+".html");
			}
			else
			{
				webview1.loadUrl("file:///android_asset/HTML/"+iid1+".html");
				webview.loadUrl("file:///android_asset/HTML/"+iid+".html");
			}
		}
		
	}
	/**
	 * Shows the mLL3 view and loads the qc page into webview11 and the ac page into webview22.
	 * These fields are first looked up here, and onFling uses them only when checkbox2 is checked,
	 * which its listener sets together with this call.
	 */
	void checkbox2methored(boolean vlaue){
		
		mLL2.setVisibility(View.GONE);
		mLL3.setVisibility(View.VISIBLE);
		if(vlaue){
		webview11=(WebView) mLL3.findViewById(R.id.webview11);
		webview22=(WebView) mLL3.findViewById(R.id.webview22);
		
		webview11.setBackgroundColor(Color.argb(1, 0, 0, 0));
		webview22.setBackgroundColor(Color.argb(1, 0, 0, 0));
		
		iid = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
		iid1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;
			
		webview22.loadUrl("file:///android_asset/HTML/"+iid1+".html");
		webview11.loadUrl("file:///android_asset/HTML/"+iid+".html");
			webview11.setBackgroundColor(Color.argb(00, 00, 00, 00));
			webview22.setBackgroundColor(Color.argb(00, 00, 00, 00));

		}
			
	}
	/**
	 * Builds a 500 ms accelerating 3D rotation about the centre of webview, kept at its end state.
	 * DisplayNextView is given the current isFirstImage, so callers must call this before toggling
	 * the flag, as the touch listener does. The animation runs on whichever face is in front.
	 */
	private void applyRotation(float start, float end) 
    {
		webview.setHorizontalScrollBarEnabled(false);
		webview1.setHorizontalScrollBarEnabled(false);
		
		webview.setVerticalScrollBarEnabled(false);
		webview1.setVerticalScrollBarEnabled(false);
		
		Log.i("Flash ", " applyRotation() ");
		final float centerX = webview.getWidth() / 2.0f;
        final float centerY = webview.getHeight() / 2.0f;
        rotation = new Flip3dAnimation(start, end, centerX, centerY);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, webview, webview1));

        if (isFirstImage) 
        	webview.startAnimation(rotation);
        else 
        	webview1.startAnimation(rotation);
        
    }
	
	/**
	 * Picks the card layout by the diagonal in inches computed from display metrics. For 1280x800
	 * pixels at 160 dpi on both axes: 8 and 5 inches give sqrt(64+25) ≈ 9.43, so a tablet gets
	 * flashlayout. Tablets under 9 inches get flashlayout_800 and phones get flashlayout_400.
	 */
	private  View getScrollView() {
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		double screenInches = Math.sqrt(x+y);
		
		if(gas.isTablet())
		{
			if(screenInches>=9)
			{
				Log.i("in flashlayout", "in flashlayout ***********");
				LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mSV = (LinearLayout)vi.inflate(R.layout.flashlayout, null, false);
			}
			else
			{
				Log.i("in flashlayout_800", "in flashlayout_800 ***********");
				LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mSV = (LinearLayout)vi.inflate(R.layout.flashlayout_800, null, false);
			}

		}
		else
		{
			Log.i("in flashlayout_800", "in flashlayout_400 ***********");
			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mSV = (LinearLayout)vi.inflate(R.layout.flashlayout_400, null, false);
		}

		return mSV;
	}
	
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
		 
 	/**
 	 * Pages between cards. A drift over 250 px vertically rejects the fling. A left-to-right fling
 	 * goes to the previous card unless on card 1, and a right-to-left fling goes to the next
 	 * unless on the last. A finger moving from x=500 to x=300 at -800 px/s gives 200 > 120 and 800
 	 * > 200, so it advances one card. The two distance tests have opposite signs, so at most one
 	 * runs. Each path returns false, and exceptions are swallowed.
 	 */
 	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		String id;
		String id1;
		try {
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;
		
     	// left to right swipe: previous card
         if(mCurrPage == 1)
         {
         
         }
         else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY ) 
			{   
				System.gc();
				mCurrPage--;
				
				id = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
				id1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;
				
				System.gc();
				// The two-page view is reloaded only when checkbox2 is checked, since webview11
				// and webview22 are set up only by checkbox2methored.
				if(checkbox2.isChecked())
				{
					webview22.loadUrl("file:///android_asset/HTML/"+id1+".html");
					webview11.loadUrl("file:///android_asset/HTML/"+id+".html");
				}
				
				
 			    // Page placement mirrors checkbox1methored: with checkbox1 checked it follows the
 			    // value-true layout, otherwise the value-false layout, so the face in front keeps
 			    // showing the same kind of page after paging.
 			    if(!checkbox1.isChecked())
 			    {
 			    	if(isFirstImage)
 			    	{
 			    		webview1.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    		webview.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    	}
 			    	else
 			    	{
 			    		webview1.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    		webview.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    	}
 			    }
 			    else 
 			    {
 			    		if(isFirstImage)
 			    		{
 			    			System.gc();
 			    			System.gc();
 			    			webview1.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    			webview.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    		}
 			    		else
 			    		{
 			    			webview1.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    			webview.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    		}

 			    }
	            Log.e("sam .......", "sam..........."+ mCurrPage);
				mPageTV.setText("Card "+mCurrPage+" of "+ totalflash);
			}
       // right to left swipe: next card
         try {
         // At the last card the forward test is skipped, so mCurrPage never passes totalflash
         // here.
         if(mCurrPage == totalflash)
         {
         
         }
			else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				Log.v("alex", "left to right swipe detected");
				
				System.gc();
				mCurrPage++;
				
				id = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00qc"+mCurrPage+"_"+Global.appid;
				id1 = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00ac"+mCurrPage+"_"+Global.appid;
				if(checkbox2.isChecked())
				{
					webview22.loadUrl("file:///android_asset/HTML/"+id1+".html");
					webview11.loadUrl("file:///android_asset/HTML/"+id+".html");
				}
				System.gc();
				if(!checkbox1.isChecked())
 			    {
					if(isFirstImage)
 			    	{
 			    		webview1.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    		webview.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    	}
 			    	else
 			    	{
 			    		webview1.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    		webview.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    	}
 			    }

 			    else{
 			    		if(isFirstImage)
 			    		{
 			    			webview1.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    			webview.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    		}
 			    		else
 			    		{
 			    			webview1.loadUrl("file:///android_asset/HTML/"+id+".html");
 			    			webview.loadUrl("file:///android_asset/HTML/"+id1+".html");
 			    		}
 			    }
				mPageTV.setText("Card "+mCurrPage+" of "+ totalflash);
			}
		}catch(Exception e){}
		return false;
         
     	} catch (Exception e) {
			
		}
		
	 return false;
     
	 }
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Scrolls are left to the default handling, which does not consume them.
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	 
}
	/**
	 * Reads flashcard.xml from assets and takes the item element at the current chapter index,
	 * collecting its title and one HtmlName per subitem into totalflashcar. Whitespace text nodes
	 * among the children have the name "#text" and match none of the checks. If the index is out
	 * of range or an element has no text, the resulting exception ends parsing silently. The list
	 * then keeps only the entries added so far.
	 */
	void parsxml(){
	AssetManager assetManager = getApplicationContext().getAssets();
	try {
		
		String filename="flashcard.xml";
		// Get the XML file as a stream
        InputStream stream = assetManager.open(filename);

        DocumentBuilder builder;
        DocumentBuilderFactory factory = DocumentBuilderFactory
                .newInstance();
        builder = factory.newDocumentBuilder();
        Document dom = builder.parse(stream);
        Element root = dom.getDocumentElement();
        NodeList items = root.getElementsByTagName("item");
        totalflashcar = new ArrayList<HtmlName>();
        
        Node item = items.item(gas.getTagIdModule());
		NodeList propertylength= item.getChildNodes();

		for (int j = 0; j < propertylength.getLength(); j++) {
			Node property = propertylength.item(j);
			String name = property.getNodeName();
			
				if (name.equalsIgnoreCase("title")) {
					title=property.getFirstChild().getNodeValue().toString();
				}
				
				if (name.equalsIgnoreCase("subitem"))
				{
					NodeList sublist=property.getChildNodes();
					HtmlName htmlnameobj=new HtmlName();
					// Values reset per subitem, so a missing child element leaves that field null
					// in the HtmlName.
					String subid = null,questionimage = null,answerimage = null;
					for (int k = 0; k < sublist.getLength(); k++) {
						Node sub2item = sublist.item(k);
						String subname = sub2item.getNodeName();
						if(subname.equalsIgnoreCase("subid"))
						{
							subid=sub2item.getFirstChild().getNodeValue().toString();
						}

						if(subname.equalsIgnoreCase("QuestionImage"))
						{
							questionimage=sub2item.getFirstChild().getNodeValue().toString();
						}
						if(subname.equalsIgnoreCase("AnswerImage"))
						{
							
							answerimage=sub2item.getFirstChild().getNodeValue().toString();
						}
						
						
					}
					htmlnameobj.setQuestionimage(questionimage);
					htmlnameobj.setAnswerimage(answerimage);
					htmlnameobj.setSubId(subid);
					totalflashcar.add(htmlnameobj);
					
				}
				
				}
        
	}
	catch(Exception e)
	{
		
	}
	}
	

    /**
     * Touches not consumed by any view reach here; the result is just whether the gesture detector
     * consumed the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
         boolean result;
        if (gestureDetector.onTouchEvent(me)) {
            Log.v("alex","screen touched");
            result = true;
        }else
        result = false;
        return result;
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// super runs first so child views, including the card WebViews and their flip listener,
		// still receive the event. The detector then sees every event, and its result, not
		// super's, becomes the return value.
		super.dispatchTouchEvent(ev);
	    return gestureDetector.onTouchEvent(ev);
	}
	
	@Override
	public void onBackPressed()
	{
		// The default back handling runs first, then the end time is stamped and the half-circle
		// outer screen opened before finish().
		super.onBackPressed();
		// for end time.............
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = Calendar.getInstance().getTime();        
        EndDateTime = df.format(today);
        editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
        editor.commit();
        
        gas.setStatemanage(1);
        if(gas.isTablet())
        {
        	startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
        }
        else
        {
        	startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
        }
		finish();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Handlers set statemanage to 1 just before starting another screen. When that screen
		// covers this one, the flag is reset to 0 and this activity finishes instead of staying on
		// the back stack.
		if(gas.getStatemanage() == 1){
			gas.setStatemanage(0);
			finish();
		}
	}
	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest, so "jOHN
	 * smith" becomes "John Smith". After each word a space is added unless the builder already
	 * matches the input length. For "ann lee": after "Ann" the length is 3, not 7, so a space is
	 * added; after "Lee" it is 7, so none is. An empty input gives an empty result.
	 */
	private String TitleCase(String s) {

        final StringBuilder ret = new StringBuilder(s.length());

        for (final String word : s.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            if (!(ret.length() == s.length()))
                ret.append(" ");
        }

        return ret.toString();
    }
	
	/**
	 * Holds the sub id and the two image names of one subitem read by parsxml.
	 */
	public class HtmlName
	{
		public String subId,questionimage,answerimage;

		public String getSubId() {
			return subId;
		}

		public void setSubId(String subId) {
			this.subId = subId;
		}

		public String getQuestionimage() {
			return questionimage;
		}

		public void setQuestionimage(String questionimage) {
			this.questionimage = questionimage;
		}

		public String getAnswerimage() {
			return answerimage;
		}

		public void setAnswerimage(String answerimage) {
			this.answerimage = answerimage;
		}
		
	}
	
	/**
	 * After confirmation, resets progress for every module x from 1 to getTotalModule() and every
	 * sub-item y from 1 to the stored "subchepterlength_" count. This covers done flags, counters,
	 * times, resume text and the module percentage, committing once per module. Two modules with
	 * lengths 3 and 0 reset three sub-items and two percentages. It then sets "reset" in gas,
	 * calls UpdatedSynkString, finishes and opens the home screen.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					int y;
				
					gas.setStatemanage(1);
					
					for (int x = 1; x <= gas.getTotalModule(); x++) {
						for (y = 1; y <= sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0); y++) {
							editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
							editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							// Unlike the keys above, these two keys carry no app id, only module,
							// sub-item and user key.
							editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
						}
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
						editor.commit();
					}
					
					gas.setUpdateOrReset("reset");
                    UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
                    updatedSynkString.UpdatedSynkStringCall();
					
					finish();
					if(gas.isTablet())
					{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}
					else
					{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					
				}
			});
			builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	/**
	 * Greets the user with a name cut to 8 characters on tablets or 5 on phones, each cut followed
	 * by "..."; on a phone "Jonathan" shows as "Hi Jonat...".
	 */
	public void subheader(String heading)
    {
		if(gas.isTablet())
		{
			if(heading.length()>8)
			{
				heading = heading.substring(0,8);
				heading = heading + "...";    			
			}

		}
		else
		{
			if(heading.length()>5)
			{
				heading = heading.substring(0,5);
				heading = heading + "...";    			
			}
		}
	
		user_text.setText("Hi "+heading);
    }
	/**
	 * Loads every link inside the same WebView and returns true, so pages in the about, disclaimer
	 * and help dialogs do not open in an outside app.
	 */
	private class MyWebViewClient extends WebViewClient 
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {
             view.loadUrl(url);
            return true;
        }
 
    }

}
