/*
 * Runs a home screen that greets the signed-in user, shows their saved picture cropped to a
 * circle, and opens one of three module screens, with a left slide-out drawer of settings actions
 * such as progress reset, feedback mail, rating, social links and help pages. onCreate picks
 * layouts by device class, wires the views, and, only while the stored inappcheck flag is false
 * and the device is online, starts regAsynk2, which posts a SOAP subscription query and stores
 * purchase flags in shared preferences. Leaving the screen is coordinated through the application
 * object's state-manage flag: click handlers set it to 1, then onPause or onResume clears it to 0
 * and finishes this activity. Per-user data is kept in one preferences file under keys suffixed
 * with the stored user key.
 */
package com.vellanex.videoediting;

import android.accounts.Account;
import android.accounts.AccountManager;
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GoSalesTrainActivity extends Activity {
	/**
	 * mActivity and mContext both hold this activity; the anonymous listeners use them as the
	 * Context for dialogs, toasts and package lookups.
	 */
	private Activity mActivity;
	/**
	 * These text views all get the same bundled forumregular font; the main-screen ones are set up
	 * in onCreate and the drawer ones in init().
	 */
	private TextView headerTextGoSales, firstImageText, secondImageText,
			secondImageText1, thirdImageText, user_text,
			// setting textviews
			aboutText, emailText, rateitText, facebookText, emailtofriendText,
			youtubeText, aboutusText, disclaimerText, howtouseText, helpText,
			resetText, shareText, morefromwagmobText, relateappsText, communicationheader;
	RelativeLayout reset;
	private ImageView track, user_setting, signout;
	private ImageButton emailImage, rateitImage, facebookImage, emailtofriendImage,
			aboutusImage, disclaimerImage, howtouseImage, helpImage, resetImage;
	ImageButton star1, star2, star3, star4, star5, mayblater;

	/**
	 * One private preferences file holds login state, the Base64 profile image, user name,
	 * per-user progress and purchase flags. Writes in this class go through the single shared
	 * editor below and are persisted with commit().
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once in onCreate and appended as a suffix to per-user keys such as image_data_,
	 * user_name_ and the progress keys cleared in the reset dialog.
	 */
	private String userKey;
	SharedPreferences.Editor editor;
	/**
	 * The application object, cast from getApplicationContext(); it supplies device class, screen
	 * size, network status text, the app list and the state-manage flag shared with other screens.
	 */
	private GlobalApplicationClass gas;
	private LinearLayout firstImage_ll, secondImage_ll, thirdImage_ll, bigImageCirclell_module, modeluParent, modeluParentsub;
	private ImageView user_imageView;
	ImageView setting_imageView;
	/**
	 * dialog holds the profile popup opened from the user image. dlg is reassigned by the rating,
	 * about, disclaimer and help actions, so maybelistener dismisses whichever of those was
	 * created last.
	 */
	private Dialog dialog;
	private Dialog dlg;
	Context mContext;
	/**
	 * setting start.
	 */
	SimpleSideDrawer slide_me;
	private LinearLayout ll1, fb, email, youtube, rating, htuse, Emailtofri, aboutus, disclaimer,
	helpandsupport, mainlayout;

	/**
	 * Output size for getRoundedShape, rewritten on each call: 120 px square on tablets under 9
	 * inches, 60 px otherwise.
	 */
	int targetWidth;
	int targetHeight;
	/**
	 * Last asset page loaded by the about, disclaimer or help dialog; the youtube and facebook
	 * listeners use their own local url variables instead.
	 */
	String url = "";
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		   // Diagonal in inches by Pythagoras on physical width and height, where pixels over dpi
		   // gives inches. Example: 1080/360 = 3 and 1920/480 = 4, so sqrt(9 + 16) = 5 inches.
		   DisplayMetrics dm = new DisplayMetrics();
		     getWindowManager().getDefaultDisplay().getMetrics(dm);
		    
		     double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		     double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		     double screenInches = Math.sqrt(x+y);
		
		mContext = this;
		mActivity = this;

		slide_me = new SimpleSideDrawer(this);
		gas = ((GlobalApplicationClass) getApplicationContext());

		// Tablets under 9 inches get the small-tab layout, larger tablets the full layout, phones
		// the slab layout; the drawer menu follows the same tablet/phone split.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				setContentView(R.layout.go_sales_train_layout_small_tab);
			} else {
				setContentView(R.layout.go_sales_train_layout);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		} else {
			setContentView(R.layout.go_sales_train_layout_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
			
		}
		
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// userKey must be read before any per-user key below is built from it.
		userKey = sharedPreferences.getString("user_key", "");
		modeluParent = (LinearLayout)findViewById(R.id.modeluParent);
		// Returning true claims each touch that reaches this container, so taps on its empty areas
		// stop here and do not fall through to views behind it; the inner container below gets the
		// same treatment.
		modeluParent.setOnTouchListener(new View.OnTouchListener() {
	    	 
	            public boolean onTouch(View v, MotionEvent event) {    
	                    int action =event.getAction();
	                    return true;
	            }             
	          });
		
		modeluParentsub = (LinearLayout)findViewById(R.id.modeluParentsub);
		modeluParentsub.setOnTouchListener(new View.OnTouchListener() {
	    	 
	            public boolean onTouch(View v, MotionEvent event) {    
	                    int action = event.getAction();
	                    return true;
	            }             
	          });
		
		user_imageView = (ImageView)findViewById(R.id.user_imageView);
		setting_imageView = (ImageView)findViewById(R.id.setting_imageView);
		// The settings icon opens or closes the left drawer created above.
		setting_imageView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				slide_me.toggleLeftDrawer();
			}

		});
		
		//getting saved Base64-encoded user image from SharedPreferences
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
		bigImageCirclell_module = (LinearLayout)findViewById(R.id.bigImageCirclell_module);
		Log.e("previouslyEncodedImage ", " previouslyEncodedImage "+previouslyEncodedImage);
		// An empty stored string means no picture was saved for this user, so the placeholder
		// circle is shown and the whole circle container takes clicks. Otherwise the string is
		// Base64-decoded and turned into a Bitmap; decodeByteArray returns null when the bytes are
		// not a supported image, which falls back to the same placeholder.
		if(!previouslyEncodedImage.equalsIgnoreCase(""))
		{
		      try{
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				
				   //getting bitmap from byte array
				   Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				   
				   Log.e("", "bitmap "+bitmap);
				   
				   if(bitmap != null)
				   {
					   // With a valid picture the ring background is used and only the image view
					   // itself opens the profile popup.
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
			 catch (Exception e) {
				 e.printStackTrace();
			 }
		}
		else
		{
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		
		user_text = (TextView) findViewById(R.id.user_text);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf");
		user_text.setTypeface(typeFace);

		headerTextGoSales = (TextView) findViewById(R.id.headerTextGoSales);
		headerTextGoSales.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		headerTextGoSales.setText((String) getText(R.string.app_name));
		// Phones cap the header at 15 characters plus "...": a 20-character app name shows its
		// first 15 characters and the dots, 18 characters in all. Tablets keep the full name set
		// just above.
		if (!gas.isTablet()) {
			String headerName = (String) getText(R.string.app_name);
			if (headerName.length() > 15) {
				headerName = headerName.substring(0, 15);
				headerName = headerName + "...";
			}
			
			headerTextGoSales.setText(headerName);
		}

		firstImageText = (TextView) findViewById(R.id.firstImageText);
		firstImageText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// substring(2) drops the first two characters of each app title, so the app list needs at
		// least two entries and these titles need at least two characters, or get or substring
		// throws.
		firstImageText.setText(gas.getApplist().get(0).getApptitle().substring(2));
		

		secondImageText = (TextView) findViewById(R.id.secondImageText);
		secondImageText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		secondImageText.setText(gas.getApplist().get(1).getApptitle().substring(2));
		
		secondImageText1 = (TextView) findViewById(R.id.secondImageText1);
		secondImageText1.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		thirdImageText = (TextView) findViewById(R.id.thirdImageText);
		thirdImageText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		// Unless the device is a high-resolution slab, fixed point sizes replace the layout sizes:
		// 12 pt for the header and tile titles, 10 pt for the greeting.
		if(gas.isSlabWithHighResolution() == false){
			headerTextGoSales.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			firstImageText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			secondImageText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		}

		firstImage_ll = (LinearLayout) findViewById(R.id.firstImage_ll);
		firstImage_ll.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Log.e("", "click1");
				// Each tile stores its own index (1, 2 or 3) in Global.appid for the module
				// screen, sets the state flag so the coming onPause also finishes this screen,
				// opens the module screen by an intent action chosen per device class, and
				// finishes directly.
				Global.appid = 1;
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.module"));
				} else {
					startActivity(new Intent("com.vellanex.videoediting.module_slab"));
				}
			finish();

			}

		});

		secondImage_ll = (LinearLayout) findViewById(R.id.secondImage_ll);
		secondImage_ll.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Global.appid = 2;
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.module"));
				} else {
					startActivity(new Intent("com.vellanex.videoediting.module_slab"));
				}
				finish();
				Log.e("", "click2");
			}

		});

		thirdImage_ll = (LinearLayout) findViewById(R.id.thirdImage_ll);
		thirdImage_ll.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Global.appid = 3;
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.module"));
				} else {
					startActivity(new Intent("com.vellanex.videoediting.module_slab"));
				}
				finish();
				Log.e("", "click3");
			}
		});
		// The stored name defaults to "User"; TitleCase capitalises each word and subheader then
		// shortens it for the greeting.
		String userName = sharedPreferences.getString("user_name_"+userKey, "User");
		String name = TitleCase(userName);
		
	
		subheader(name);

		// init() runs after both the main layout and the drawer layout are set, and wires the
		// drawer's settings rows and buttons.
		init();//general initalization.
		
		//to start  inapp puchage function
		if(!sharedPreferences.getBoolean("inappcheck", false))
		{
			NetworkStatus ns =new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				// Dont getting anything.
			}
			else
			{
				editor.putBoolean("inappcheck", true);
				editor.commit();
				
				// For the market value tested here the stored user key is sent as PrimaryEmailId;
				// for other markets the first Google account on the device is used.
				if(Global.market.equalsIgnoreCase("kindle")) {
					InAppxml = "<SubscriptioninfoXml><emailId>na</emailId><PackageId>na</PackageId><querytype>na</querytype><platformName>android</platformName><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+userKey+"</PrimaryEmailId></SubscriptioninfoXml>";
				}
				else {
					InAppxml = "<SubscriptioninfoXml><emailId>na</emailId><PackageId>na</PackageId><querytype>na</querytype><platformName>android</platformName><AppId>"+Global.mainappid+"</AppId><Id>1</Id><PrimaryEmailId>"+GoSalesTrainActivity.getEmail(getApplicationContext())+"</PrimaryEmailId></SubscriptioninfoXml>";
				}
				// Angle brackets are replaced with numeric character references so the payload
				// travels as text inside the SOAP GetSubsInfoXml element; for example <Id>1</Id>
				// becomes &#60;Id&#62;1&#60;/Id&#62;.
				progress1 = InAppxml.replaceAll("<", "&#60;");
				progress2 = progress1.replaceAll(">", "&#62;");
				
				//calling inapp purchae asynk
				regAsynk2 rs2 = new regAsynk2();
				// progress2 must already hold the escaped payload here, since doInBackground reads
				// that field on a worker thread.
				rs2.execute();
			}
		}

		
	}

	/**
	 * for getting user email id.
	 */
	static String getEmail(Context context) {
	    // Returns the name of the first account of type com.google, or null when the device has no
	    // such account.
	    AccountManager accountManager = AccountManager.get(context);
	    Account account = getAccount(accountManager);

	    if (account == null) {
	      return null;
	    } else {
	      return account.name;
	    }
	  }

	private static Account getAccount(AccountManager accountManager) {
	    // The first element is taken in whatever order AccountManager returns the accounts.
	    Account[] accounts = accountManager.getAccountsByType("com.google");
	    Account account;
	    if (accounts.length > 0) {
	      account = accounts[0];
	    } else {
	      account = null;
	    }
	    return account;
	  }

	
	@Override
	public void finish() {
	    // Tablets only replace the default exit transition with the two custom animations, applied
	    // right after super.finish().
	    super.finish();
	    
	    if (gas.isTablet()) {
	    	overridePendingTransition(R.anim.animation, R.anim.animation2);
	    }

	  }
	
	@Override
	protected void onResume() {
		super.onResume();

		// A state flag of 1 means a click handler is leaving this screen; the flag is cleared and
		// the activity closed. onPause does the same and runs first when another activity starts,
		// so whichever call sees the flag first consumes it.
		if (gas.getStatemanage() == 1) {

			gas.setStatemanage(0);
			finish();
		}
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Same check as onResume; clearing the flag to 0 keeps the next screen from seeing a stale
		// 1.
		if (gas.getStatemanage() == 1) {

			gas.setStatemanage(0);
			finish();
		}
	}

	public void onBackPressed() {
		
		// super.onBackPressed() already finishes the activity; the flag set afterwards is cleared
		// again by the onPause that follows.
		super.onBackPressed();
		System.gc();
		gas.setStatemanage(1);
		
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
//for setting init and onclick
	
	void init() {
		// setting
		resetText = (TextView) findViewById(R.id.resetText);
		// Each drawer action is reachable from both its row layout and its ImageButton, and both
		// share one listener; for example the reset row and resetImage both call resetlistener.
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
	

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

		htuse = (LinearLayout) findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
		
		Emailtofri = (LinearLayout) findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		
		
		aboutus = (LinearLayout) findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		
		disclaimer = (LinearLayout) findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		
		helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
		
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);

		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		
		rateitImage = (ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		
		facebookImage = (ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		
		emailtofriendImage = (ImageButton) findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		
		aboutusImage = (ImageButton) findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		
		disclaimerImage = (ImageButton) findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		
		howtouseImage = (ImageButton) findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		
		helpImage = (ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
	}

	OnClickListener userimagelistener = new OnClickListener()
	{

		@Override
		public void onClick(View arg0)
		{
			try
			{
				// A fresh popup is built on every tap, using the tablet or slab layout, and kept
				// in the dialog field.
				dialog = new Dialog(mContext, R.style.CustomDialog);
				
				if(gas.isTablet())
				dialog.setContentView(R.layout.sharediloag);
				else
				dialog.setContentView(R.layout.sharediloag_slab);

				LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.sharedialog_ll);

				// ---- track my progrress ---
				track = (ImageView) dialog.findViewById(R.id.track);
				// An AlphaAnimation from 0.3 to 0.3 with zero duration and fillAfter leaves the
				// view drawn at 30% opacity; the track icon is dimmed this way and gets no
				// listener here.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				track.startAnimation(alpha);
				
				

				// ---- user settting ----
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				
				// Both branches set the same background and dimming; only users without the
				// GooglePlusLogin flag also have the icon disabled.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false))
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				else
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
					user_setting.setEnabled(false);

				}

				
				//----- sign out or signin button -------
				signout = (ImageView) dialog.findViewById(R.id.signout);
				// Guest users see the sign-in image wired to siginlistener; signed-in users see
				// the sign-out image wired to signoutlistener.
				if (sharedPreferences.getBoolean("GuestLogin", false))
				{
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);

				}
				else
				{
					signout.setBackgroundResource(R.drawable.signout);
					signout.setOnClickListener(signoutlistener);

				}

				dialog.setCanceledOnTouchOutside(true);

				// A ColorDrawable of 0 is fully transparent, so only the popup layout itself is
				// visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				
				if(gas.isTablet()){
					WMLP1.x = 25;   //x position
					WMLP1.y = 60;   //y position
				} else {
					WMLP1.x = 25;   //x position
					WMLP1.y = 70;   //y position
				}

				// With RIGHT|TOP gravity, x and y are offsets from the top-right corner: 25 px in
				// from the right and 60 px (tablet) or 70 px (phone) down.
				WMLP1.gravity = Gravity.RIGHT | Gravity.TOP;

				dialog.getWindow().setAttributes(WMLP1);

				dialog.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

	};

	OnClickListener tracklistener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Records this class name in the application object, sets the state flag so this
			// screen finishes on pause, and opens the tracker screen for the device class.
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
			}
			finish();

		}
	};

	OnClickListener usersettinglistener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
			}
			finish();
			
		}

	};
	OnClickListener siginlistener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Clears the guest flag and the user key and commits them before the account screen
			// starts, so that screen reads the cleared values.
			gas.setClassNameComeFrom("Module");
			
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.commit();

			gas.setStatemanage(1);
			
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
			}
			finish();
			
		}

	};
	
	OnClickListener signoutlistener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Sign-out clears the user key; accounts flagged GooglePlusLogin also go through
			// NetworkStatus.signout before the how-to-use screen opens.
			editor.putString("user_key", "");
			editor.commit();
			
			if (sharedPreferences.getBoolean("GooglePlusLogin", false))
			{
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());

			}

			gas.setStatemanage(1);
			
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			}
			finish();
			
		}

	};
	
//------------- setting listner start -----------------------	

	OnClickListener youtubelistner = new android.view.View.OnClickListener() {

		public void onClick(View v) {

			System.gc();
			Log.i("call inside", "listnere");
			// The link comes from a string resource and opens with ACTION_VIEW. resolveActivity
			// returns null when no installed app handles it, and a toast is shown instead of
			// starting the intent. Unlike the facebook action, no network check is made here.
			String url = (String)getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			}
			else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}

		}
	};

	OnClickListener resetlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	OnClickListener fblistener = new OnClickListener() {

		@Override
		public void onClick(View v) 
		{
			// getConnectivityStatusString is called first, and the status text is then read back
			// from the application object and compared with "Not connected to Internet"; any other
			// text counts as online.
			NetworkStatus ns =new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				System.gc();
				Log.i("------", ">brightleaf");
				String url = (String)getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				}
				else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
				
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();  
			}
		}
	};

	OnClickListener emaillistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns =new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				// The feedback body lists app name, version code and name from PackageInfo, the
				// code base version resource, then device model, manufacturer in upper case and OS
				// release, one per line, all sent to the address in the emailaddress resource
				// through a chooser.
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				String s1 = "Application Name: " + appName + "\n";
				String s2 = "Version Code: " + versionCode + "\n";
				String s3 = "Version Name: " + versionName + "\n";
				String s4 = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";
				String s5 = "Phone Model " + android.os.Build.MODEL + "\n";
				String s6 = "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
				String s7 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + s1 + s2 + s3 + s4+ s5 + s6 + s7);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
				}
				else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();  
			}
		}
	};

	OnClickListener ratinglistener = new OnClickListener()
	{
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) 
		{
			System.gc();

			NetworkStatus ns1 =new NetworkStatus();
			ns1.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{

				// A new rating dialog goes into dlg: three to five stars open the store page
				// directly, two and one stars open confirmation alerts, and maybe-later dismisses
				// the dialog.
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
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show(); 
			}
		}

	};

	OnClickListener ratingdialogonelistener = new OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			// One-star alert: Yes sends the same device-spec feedback mail as emaillistener but to
			// a fixed address, No opens the app's store page.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName
							+ " application";
					String emailAddress = "team@brightleaf.example";

					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String s1 = "Application Name: " + appName + "\n";
					String s2 = "Version Code: " + versionCode + "\n";
					String s3 = "Version Name: " + versionName + "\n";
					String s4 = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";
					String s5 = "Phone Model " + android.os.Build.MODEL + "\n";
					String s6 = "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String s7 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + s1 + s2+ s3 + s4 + s5 + s6 + s7);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
					}
					else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try {
						System.gc();
						mActivity.getResources();

						String rating = mActivity.getPackageName();

						Log.i("rating", "res"+rating);
						// The store URI is built from this app's package name, so it always points
						// at the installed app's own listing.
						String url = "market://details?id="+rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}
						else {
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						
						e.printStackTrace();
					}

				}//onclick
			});

			alertDialogBuilder.show();

		}
	};

	/**
	 * Same flow as the one-star alert with a different message: Yes sends the feedback mail, No
	 * opens the store page.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			Log.i("ratingdialogtwolistener","ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");

			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) 
				{
					System.gc();
					String appName = (String)getText(R.string.app_name);
					String subject = "Feedback for " + appName
							+ " application";
					String emailAddress = "team@brightleaf.example";

					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String s1 = "Application Name: " + appName + "\n";
					String s2 = "Version Code: " + versionCode + "\n";
					String s3 = "Version Name: " + versionName + "\n";
					String s4 = "Code Base Version: "+ (String)getText(R.string.code_base_version)+"\n";
					String s5 = "Phone Model " + android.os.Build.MODEL + "\n";
					String s6 = "Phone Manufacturer: "+ android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String s7 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
					
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n"+ s1 + s2+ s3 + s4 + s5 + s6 + s7);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
					}
					else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try {
						System.gc();
						mActivity.getResources();

						String rating = mActivity.getPackageName();

						Log.i("rating", "res"+rating);
						String url = "market://details?id="+rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}
						else {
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

	OnClickListener maybelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			try 
			{
				Log.i("maybelater","maybelater");

				// dlg holds the rating dialog at this point, since opening it was the last
				// assignment to that field before this button could be pressed.
				dlg.dismiss();
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	};

	OnClickListener ratingsitelistener = new OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			try {

				System.gc();
				// Opens the store page for this package with ACTION_VIEW; any failure is caught
				// and only logged.
				mActivity.getResources();

				String rating = mActivity.getPackageName();

				Log.i("rating", "res"+rating);
				String url = "market://details?id="+rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				}
				else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	OnClickListener htuselistener = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			// This action sets no state flag and does not finish, so this screen stays on the back
			// stack beneath the how-to-use screen.
			System.gc();
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent(
						"com.vellanex.videoediting.howToUseActivityforSetting_slab"));
			}
			

		}

	};

	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v)
		{
			NetworkStatus ns =new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String appName = (String)getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				// No real recipient is set, and the MIME type is image/png although only subject
				// and text are attached; the type affects which apps the chooser offers.
				String emailAddress = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				String s1 = "I like " + appName + ", a Brightleaf application.\n\n" ;

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hello Friend ,\n\n" + s1+"I think you should use this application.\n\nIt will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
				}
				else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();  
			}
		}
	};


	/**
	 * Loads each clicked link in the same WebView; returning true tells the WebView the app
	 * handled the navigation, so no other app is asked to open it.
	 */
	private class MyWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			view.loadUrl(url);
			return true;
		}
	}
	
	OnClickListener aboutuslistener = new OnClickListener(){

		@Override
		public void onClick(View v) 
		{

			// Each tap builds a new dialog, finds its container, creates a WebView in code, starts
			// loading a bundled asset page and then adds the view; the disclaimer and help actions
			// below differ only in header text and page.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText("About us");

			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	OnClickListener disclaimerlistener = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText("Disclaimer");

			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	
	OnClickListener helpandsupportlistener = new OnClickListener() 
	{

		@Override
		public void onClick(View v) 
		{
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText("Help and Support");


			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url); 
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	 public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		 	// Example: on an 8-inch tablet the output is 120 x 120; the source bitmap of any size
		 	// is stretched into that square without keeping its aspect ratio.
		 	if(gas.isTablet()) {
		 		if(gas.getScreenInches() < 9){
		 			targetWidth = 120;
		 			targetHeight = 120;
		 		} else {
		 			targetWidth = 60;
		 			targetHeight = 60;
		 		}
			} else {
				targetWidth = 60;
	 			targetHeight = 60;
			}
		  	
		    Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, 
		                        targetHeight,Bitmap.Config.ARGB_8888);
		  
		    Canvas canvas = new Canvas(targetBitmap);
		    Paint paint = new Paint();
		    Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		    RectF rectF = new RectF(rect);
		    
		    paint.setAntiAlias(true);
		    // Clears the new bitmap to fully transparent so only the shape drawn next is opaque.
		    canvas.drawARGB(0, 0, 0, 0);
		    // Corner radii of 150 exceed half of either side, so the rounded rectangle is drawn as
		    // a full circle that serves as the mask.
		    canvas.drawRoundRect(rectF, 150, 150, paint);

		    // SRC_IN keeps source pixels only where the destination is already opaque, so the
		    // photo appears only inside the circle and the corners stay transparent.
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		    Bitmap sourceBitmap = scaleBitmapImage;
		    canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
		    					sourceBitmap.getHeight()), 
		    				new Rect(0, 0, targetWidth, targetHeight), paint);   

		  return targetBitmap;
		 }
	  
	 public void ShowDialogForReset() {
			
			try
			{
				// Cancellable confirmation dialog; only Yes changes any data, No just dismisses
				// it.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setCancelable(true);
				builder.setTitle(getString(R.string.resetDialogTitle));
				
				builder.setMessage(getString(R.string.resetDialogMessage));
				
				builder.setInverseBackgroundForced(true);

				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						// Clears progress for app 1 and then app 2: for each module i from 1 to
						// getTotalModule() and each subchapter k from 1 to the stored
						// subchepterlength value (default 0, so no inner loop), completion flags,
						// numeric counters, quiz counts and start and end times are reset.
						// Example: with subchepterlength_1_2 = 4, module 2 of app 1 clears keys
						// for k = 1 to 4.
						gas.setStatemanage(1);
						Global.appid = 1;
						for(int i=1;i<=gas.getTotalModule();i++)
						{
							for(int k=1;k<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+i,0);k++)
							{
								editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("totalquestioncount_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("correctquestioncount_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								
								editor.putString("startTime_"+Global.appid+"_"+i+"_"+k+"_"+userKey, "0000-00-00 00:00:00");
								editor.putString("endTime_"+Global.appid+"_"+i+"_"+k+"_"+userKey, "0000-00-00 00:00:00");
								// These two keys carry no app id, so the app 1 and app 2 passes
								// both clear the same entries.
								editor.putString("CurrentResume_"+i+"_"+k+"_"+userKey, "");
								editor.putBoolean("InnerCirclewathchVideo_"+i+"_"+k+"_"+userKey, false);
							}
							
							editor.putFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0.0f);
							// Commits once per module, after its subchapter keys and its module
							// percentage are written.
							editor.commit();
						}
						// After each app's pass the application object is marked "reset" and
						// UpdatedSynkString is called, its single instance being reused for the
						// second pass.
						gas.setUpdateOrReset("reset");
						//call to update string.
						UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
						updatedSynkString.UpdatedSynkStringCall();

						// Global.appid is left at 2 after this block.
						Global.appid = 2;
						for(int i=1;i<=gas.getTotalModule();i++)
						{
							for(int k=1;k<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+i,0);k++)
							{
								editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+i+"_"+k+"_"+userKey, false);
								
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("totalquestioncount_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								editor.putInt("correctquestioncount_"+Global.appid+"_"+i+"_"+k+"_"+userKey, 0);
								
								editor.putString("startTime_"+Global.appid+"_"+i+"_"+k+"_"+userKey, "0000-00-00 00:00:00");
								editor.putString("endTime_"+Global.appid+"_"+i+"_"+k+"_"+userKey, "0000-00-00 00:00:00");
								editor.putString("CurrentResume_"+i+"_"+k+"_"+userKey, "");
								editor.putBoolean("InnerCirclewathchVideo_"+i+"_"+k+"_"+userKey, false);
							}
							
							editor.putFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0.0f);
							editor.commit();
						}
						gas.setUpdateOrReset("reset");
						//call to update string.
						updatedSynkString.UpdatedSynkStringCall();
						
						// The state flag set at the start makes pause close this screen, and a new
						// instance is started by its own intent action so it shows the cleared
						// progress.
						finish();
						
						if (gas.isTablet()) {
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
						} else {
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
						}

					}
				});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
					}
				});
				
				builder.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}
	 
	 private String TitleCase(String input) 
	 {
		    // Capitalises the first letter of each space-separated word and lower-cases the rest;
		    // for example "abc DEF" becomes "Abc Def".
		    StringBuilder titleCase = new StringBuilder( input.length() );

		    for (String word : input.split(" ")){
		        if (!word.isEmpty()) {
		            titleCase.append( word.substring(0,1).toUpperCase()).append(word.substring(1).toLowerCase());
		        }
		       
		        // A space is appended after each word until the result is as long as the input, so
		        // single-spaced input gets no trailing space: "abc def" yields "Abc " (4 vs 7) and
		        // then "Abc Def" (7), where the loop ends. Empty pieces from double spaces still
		        // add a space, which keeps the lengths in step.
		        if(titleCase.length() != input.length())
		            titleCase.append( " " );
		    }

		    return titleCase.toString();
		}
	 
	 /**
	  * Tablets keep up to 8 characters and phones up to 5, longer names being cut and given "...";
	  * on a phone "Abcdefghij" becomes "Hi Abcde...".
	  */
	 public void subheader(String header) 
		{
			String app_name = header;
			if (gas.isTablet()) 
			{
				if (app_name.length() > 8) 
				{
					app_name = app_name.substring(0, 8);
					app_name = app_name + "...";
				}
			} 
			else 
			{
				if (app_name.length() > 5) 
				{
					app_name = app_name.substring(0, 5);
					app_name = app_name + "...";
				}
			}
			user_text.setText("Hi "+app_name);
		}
	 
	 
		/**
		 * Posts the escaped subscription query held in progress2 as a SOAP request on a worker
		 * thread, then stores purchase flags from the reply on the main thread.
		 */
		public class regAsynk2 extends AsyncTask<Void, Void, String>
		{
			private String URL = "";
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/GetSubscriptionInfoUser";
			private static final String SOAP_BODY_HEADER1 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Header>\n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n      <ServerUserName>";
			private static final String SOAP_BODY_HEADER2 = "</ServerUserName>\n      <ServerPassword>";
			private static final String SOAP_BODY_HEADER3 = "</ServerPassword>\n    </AuthSoapHd>\n  </soap:Header>\n  <soap:Body>\n    <GetSubscriptionInfoUser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n      <GetSubsInfoXml>";
			private static final String SOAP_BODY_FOOTER = "</GetSubsInfoXml>\n    </GetSubscriptionInfoUser>\n  </soap:Body>\n</soap:Envelope>";

			@Override
			protected String doInBackground(Void... params) 
			{
				String textResult="";
				// The envelope is assembled in order: header part 1, server user name resource,
				// header part 2, server password resource, header part 3, escaped payload, footer.
				URL=getString(R.string.web_service_secured_link);
				try {

					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(URL);
					Log.e("send string", "send string....."+progress2);
					String bodyOut = SOAP_BODY_HEADER1+getString(R.string.secured_login_string)+SOAP_BODY_HEADER2+getString(R.string.secured_password_string)+SOAP_BODY_HEADER3+progress2+SOAP_BODY_FOOTER;
					

					// The body is sent as UTF-8 text/xml with the SOAPAction header that names the
					// GetSubscriptionInfoUser operation.
					StringEntity se = new StringEntity(bodyOut,"UTF-8");
					se.setContentType("text/xml");
					httpPost.addHeader("SOAPAction", SOAP_ACTION);
					httpPost.setEntity(se);
					HttpResponse httpResponse = httpClient.execute(httpPost);
					HttpEntity resEntity = httpResponse.getEntity();
					String response = EntityUtils.toString(resEntity);

					XmlParser xmlparsernwmo = new XmlParser();
					// The reply is read fully into a string and the GetSubscriptionInfoUserResult
					// element extracted; on any exception textResult stays "" and that empty
					// string is passed to onPostExecute.
					textResult = xmlparsernwmo.getResult(response,"GetSubscriptionInfoUserResult");

					Log.i("response from server reg... ", " response textResult  "+ textResult);
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return textResult;
			}

			@Override
			protected void onPostExecute(String result)
			{
				try
				{
					// Runs on the main thread; the result is parsed twice, once for the
					// success/fail response and once into the list of purchase entries kept in
					// inappobj.
					XmlParserNew.ResultBean ob = new XmlParserNew(mContext).getResultSuccessOrFail(result);
					Log.i("done", "done.............." + ob.getResponse());
					
					inappobj = new XmlParserNew(mContext).getInappResult(result);
					
					if(ob.getResponse().equalsIgnoreCase("success") && inappobj.size() != 0)
					{
						for(int i = 0; i < inappobj.size(); i++) 
						{
							// stops at the first entry that belongs to another account
							if(!inappobj.get(i).getPrimaryemailid().equalsIgnoreCase(getEmail(getApplicationContext())))
							{
								break;
							}
							// An entry for the combined product sets both purchase flags and ends
							// processing at once with return.
							if(inappobj.get(i).getSku().equalsIgnoreCase("com.vellanex.videoediting.manage.both"))
							{
								//1
								editor.putBoolean(Global.inappkey+"1", true);
								//2
								editor.putBoolean(Global.inappkey+"2", true);
								editor.commit();
								return;
							}
							else if(inappobj.get(i).getSku().equalsIgnoreCase("com.vellanex.videoediting.manage1"))
							{
								//1
								editor.putBoolean(Global.inappkey+"1", true);
								editor.commit();
							}
							// This is a separate if rather than part of the else-if chain, so each
							// entry is also tested for the second product; across several entries
							// both flags can end up set.
							if(inappobj.get(i).getSku().equalsIgnoreCase("com.vellanex.videoediting.manage2"))
							{
								//2
								editor.putBoolean(Global.inappkey+"2", true);
								editor.commit();
							}
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}//onpost
		}//asyncktask
		
		//to posting to server of to get data to make inapp purse tree
		String InAppxml;
		String progress1, progress2, progress11, progress22;
		/**
		 * Purchase entries parsed from the last response, filled in regAsynk2.onPostExecute.
		 */
		ArrayList<XmlParserNew.ResultBeanInapp> inappobj;
		String textResult;
}
