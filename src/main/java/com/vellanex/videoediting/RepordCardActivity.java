/*
 * Shows the result of a finished quiz and records it: scores come from counters on the application
 * object, a pass needs at least 80 percent correct, and the outcome is written into
 * SharedPreferences under keys built from the app id, module number (tagIdModule plus one), inner
 * item id and user key. onCreate picks a layout for the device class, fills the headers, stamps
 * the end time, then runs callCalculation before init wires the side drawer menu. The progress bar
 * is sized later in onWindowFocusChanged, once real view widths exist. Navigation handlers set the
 * statemanage flag to 1, start another screen by action string and finish, and onPause finishes
 * this screen whenever that flag is still set.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is the click listener for the continue button only; every other control gets one of
 * the listener fields declared below.
 */
public class RepordCardActivity extends Activity implements OnClickListener{
	Handler hand = new Handler();
	/**
	 * Holds the asset page last loaded by the about, disclaimer or help dialog; each of those
	 * handlers overwrites it before loading.
	 */
	String url = "";
	Context mContext;
	private Activity mActivity;
	private GlobalApplicationClass gas;
	private TextView headerTextTutorial,outerheader,quizheader;
	private SharedPreferences sharedPreferences;
	private String userKey;
	private TextView user_text;
	private LinearLayout bigImageCirclell_module;
	/**
	 * One editor shared by every write in this class; each batch of puts only reaches storage at
	 * the next commit.
	 */
	SharedPreferences.Editor editor;
	String EndDateTime;
	private ImageView user_imageView;
	private ImageView home_imageView;
	private LinearLayout fb,htuse,youtube,email,rating;
	/**
	 * Measured size of mainlay, refreshed by the pre-draw listener set in onCreate and used by
	 * loadBitmapFromView as the screenshot size; both stay 0 until the first frame is drawn.
	 */
	private int finalHeight;
	private int finalWidth;

	ImageView setting_imageView;
	ImageView tracking_module;
	private LinearLayout disclaimer,aboutus,Emailtofri,helpandsupport;
	private LinearLayout registrationParent;
	private TextView reportCardText,textView_per_currect1;
	RelativeLayout reset;

	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private LinearLayout rightLL,mainlay;
	/**
	 * Width in pixels of the progress track, read in onWindowFocusChanged.
	 */
	int width;
	private TextView communicationheader;
	private TextView relateappsText,resetText,shareText,emailText,rateitText,youtubeText,morefromwagmobText;
	private TextView facebookText,emailtofriendText,aboutText,aboutusText,disclaimerText,howtouseText,helpText,mTxvSeekBarValue;
	private ImageButton resetImage,emailImage,rateitImage,facebookImage,
	emailtofriendImage,aboutusImage,disclaimerImage,howtouseImage,helpImage,flashmain;
	ImageButton mayblater;
	private LinearLayout relatedappsbtn,ll1;
	/**
	 * dialog holds the user popup; dlg holds whichever rating or info dialog was created last, so
	 * a dismiss through it acts on that one only.
	 */
	private Dialog dialog,dlg;
	ImageView track,user_setting,signout;
	private LinearLayout parent, parent_parent, mylay,
	failpass_ll,currect_ans_ll,currect_per_ll;
	ImageView textView_pass_fail;
	private ImageView btnContinue, btnShareFail, btnSharePass;
	/**
	 * Overall module percentage, expected from 0 to 100, that scales the progress bar.
	 */
	int i;

	ImageButton star1, star2, star3, star4, star5;
	private TextView textView_answer_currect,textView_per_currect;
	/**
	 * Side drawer whose left content is the menu that init wires; the settings icon toggles it.
	 */
	SimpleSideDrawer slide_me;


	/**
	 * Runs on each gain or loss of window focus, including after a dialog closes, and by then view
	 * widths are known, so the bar is sized here rather than in onCreate, where getWidth would
	 * still return 0.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		Log.e("", "in onWindowFocusChanged ");

		Log.i("Global.tab Height.." + ": "
				+ sharedPreferences.getInt("toatalModulePercentage_" + userKey, 0) + " "
				+ parent.getMeasuredHeight(), "Global.tab Width.."
				+ ": " + parent.getMeasuredWidth()+" "+parent.getWidth());

		width = parent.getWidth();

		// Size the progress bar to the stored module percentage
		i = sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"
				+ userKey, 0);

		mTxvSeekBarValue.setText((int) i + "%");
		// Bar width is the track width times the percentage over 100 in integer math, multiplied
		// first so it does not truncate to zero: a 600 px track at 40 percent gives 240 px on a
		// phone, and on a tablet the width is cut by 5 first, giving (595*40)/100 = 238 px.
		if(gas.isTablet())
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((int) width-5) * i/100, LinearLayout.LayoutParams.WRAP_CONTENT));
		else
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((int) width) * i/100, LinearLayout.LayoutParams.WRAP_CONTENT));

		mylay.invalidate();

		// Below a threshold (4 percent on tablets, 15 on phones) the outer container wraps its
		// content instead of taking a proportional width, so it is not squeezed to a few pixels: a
		// 600 px phone track at 10 percent would otherwise give it 60 px.
		if(gas.isTablet()){
			if(i<4) 
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			else
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((int) width-10) * i/100, LinearLayout.LayoutParams.WRAP_CONTENT));

		}else{
			if(i<15) 
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			else
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((int) width) * i/100, LinearLayout.LayoutParams.WRAP_CONTENT));

		}
						
		parent_parent.invalidate();
	}

	/**
	 * Order matters here: views are looked up before callCalculation, which sets their text and
	 * visibility and also finds the progress bar views that onWindowFocusChanged reads; init then
	 * wires the drawer menu.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		slide_me = new SimpleSideDrawer(this);
		// Finishes the quiz activity held in the static NewQuiz.activity field, which must be
		// non-null when this screen starts.
		NewQuiz.activity.finish();
		
		gas = (GlobalApplicationClass) getApplicationContext();
		
		// Tablets under 9 inches get the small tablet layout and larger tablets the default one,
		// while phones pick between the high resolution and low density layouts; the drawer menu
		// layout follows the same tablet or phone split.
		if (gas.isTablet()) {
			
			if(gas.getScreenInches() < 9){
				setContentView(R.layout.quiz_reportcard_layout_small_tab);
			}else{
				setContentView(R.layout.quiz_reportcard_layout);
			}
			
			
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		}else{
			if(gas.isSlabWithHighResolution()){
				setContentView(R.layout.quiz_reportcard_layout_slab);
			}else{
				setContentView(R.layout.quiz_reportcard_layout_slab_lowdensity);
			}

			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		} 
		mContext = RepordCardActivity.this;
		mActivity = RepordCardActivity.this;

		//Disable touch activity 
		registrationParent= (LinearLayout) findViewById(R.id.registrationParent);
		// Returning true marks every touch on this container as handled, so the event goes no
		// further.
		registrationParent.setOnTouchListener(new View.OnTouchListener() {
			@Override   
			public boolean onTouch(View v, MotionEvent me) {
				me.getAction();
				return true;
			}
		});


		TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();

		rightLL = (LinearLayout) findViewById(R.id.rightll);

		Log.e("RepordCardActivity ", "RepordCardActivity  ");

		headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		communicationheader = (TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		// Global.appid is one-based, hence the minus one; substring(2) drops the first two
		// characters of the title, so the title must have at least two.
		String subTitle = gas.getApplist().get(Global.appid-1).getApptitle().substring(2);
		communicationheader.setText("Introduction to "+subTitle);
		// Phones cap this header at 20 characters plus an ellipsis: 'Introduction to ' is 16
		// characters, so a subtitle such as 'Video Editing' yields 'Introduction to Vide...'.
		if(!gas.isTablet()){
			String str = "Introduction to " + subTitle;
			if (str.length() > 20) {
				str = str.substring(0, 20);
				str = str + "...";
			}
			communicationheader.setText(str);
		}
		
		outerheader = (TextView) findViewById(R.id.outerheader);
		outerheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		quizheader = (TextView) findViewById(R.id.quizheader);
		quizheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		quizheader.setText("Quiz");

		// The app title is cut to 20 characters on tablets under 9 inches, kept whole on larger
		// tablets and cut to 12 on phones, each cut followed by '...'.
		String str =  gas.getApplist().get(Global.appid-1).getApptitle();
		if (gas.isTablet()) {
			if(gas.getScreenInches() < 9){
				if (str.length() > 20) {
					str = str.substring(0, 20);
					str = str + "...";
				}
				outerheader.setText(str);
			}else{
				outerheader.setText(str);
			}
		}else{
			if (str.length() > 12) {
				str = str.substring(0, 12);
				str = str + "...";
			}
			outerheader.setText(str);
		}

		// Goes back to the module list; like every navigation handler here it sets statemanage to
		// 1 before leaving, and the action string picks the tablet or phone variant of the target.
		outerheader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				gas.setStatemanage(1);

				if (gas.isTablet()) {
					Intent intent10 = new Intent(
							"com.vellanex.videoediting.module");
					startActivity(intent10);
				}else{
					Intent intent10 = new Intent(
							"com.vellanex.videoediting.module_slab");
					startActivity(intent10);
				}
				finish();
			}

		});

		// The chapter list is indexed by tagIdModule directly, while every preference key below
		// uses tagIdModule plus one.
		String str2 =  gas.getApplist().get(Global.appid-1).getChepterlist().get((int) gas.getTagIdModule()).getSubtitle();
		if (gas.isTablet()) {
			if(gas.getScreenInches() < 9){
				if (str2.length() > 20) {
					str2 = str2.substring(0, 20);
					str2 = str2 + "...";
				}
				headerTextTutorial.setText(str2);
			}else{
				headerTextTutorial.setText(str2);
			}
		}else{
			// Phone headers allow 35 characters before the ellipsis.
			if (str2.length() > 35) {
				str2 = str2.substring(0, 35);
				str2 = str2 + "...";
			}
			headerTextTutorial.setText(str2);
		}
		
		// Opens the item's outer half circle screen, the same target that continue and back use.
		headerTextTutorial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				gas.setStatemanage(1);

				if (gas.isTablet()) {
					Intent intent10 = new Intent(
							"com.vellanex.videoediting.halfCircleOuterActivity");
					startActivity(intent10);
				}else{
					Intent intent10 = new Intent(
							"com.vellanex.videoediting.halfCircleOuterActivity_slab");
					startActivity(intent10);
				}
				finish();
			}

		});
		
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		reportCardText = (TextView) findViewById(R.id.reportCardText);
		reportCardText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		textView_per_currect1 = (TextView) findViewById(R.id.textView_per_currect1);
		textView_per_currect1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		// When isSlabWithHighResolution is false the header texts get fixed sizes in points, 12
		// for titles and 10 for the greeting, in place of the sizes from the layout.
		if(!gas.isSlabWithHighResolution()){
			headerTextTutorial.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			outerheader.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			quizheader.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT,10);
			reportCardText.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			textView_per_currect1.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
		}

		home_imageView = (ImageView) findViewById(R.id.home_imageView);
		home_imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					Intent intent = new Intent(
							"com.vellanex.videoediting.goSalesTrainActivity");
					startActivity(intent);
				}else{
					Intent intent = new Intent(
							"com.vellanex.videoediting.goSalesTrainActivity_slab");
					startActivity(intent);
				}
				finish();
			}
		});

		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		// Mode 0 is private mode; user_key scopes most keys to the signed-in user and falls back
		// to an empty string when none is stored.
		sharedPreferences = getSharedPreferences(
				"m3learning_sharedPreferences", 0);

		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");

		// Clears the playing marker for this module and item; unlike most keys here, this one has
		// no app id part.
		editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		editor.commit();

		// The end time is saved as local 'yyyy-MM-dd HH:mm:ss' text under a key with app id,
		// module, item and user; the reset dialog later overwrites the same key.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime = df.format(today);
		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		editor.commit();

		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

		// The settings icon only opens or closes the side drawer and does not leave the screen.
		setting_imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				slide_me.toggleLeftDrawer();
			}
		});
		
		// Records this class name on the application object before opening the tracker, the same
		// steps tracklistener takes.
		tracking_module = (ImageView) findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("RepordCardActivity");
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					Intent intent = new Intent("com.vellanex.videoediting.moduletraker");
					startActivity(intent);
				}else{
					Intent intent = new Intent("com.vellanex.videoediting.moduletraker_slab");
					startActivity(intent);
				}
				finish();
			}
		});

		mainlay = (LinearLayout) findViewById(R.id.mainlay);
		ViewTreeObserver vto = mainlay.getViewTreeObserver(); 
		// The listener stays registered, so before every frame it stores mainlay's measured size
		// and returns true to let that frame draw; the screenshot in loadBitmapFromView uses the
		// latest values.
		vto.addOnPreDrawListener(new OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				finalHeight = mainlay.getMeasuredHeight();
				finalWidth = mainlay.getMeasuredWidth();

				Log.i("Global.tab Height" + ": "
						+ finalHeight, "Global.tab Width" + ": "
						+ finalWidth);
				return true;

			}
		});

		// The profile image is stored as Base64 text of encoded image bytes, and an empty string
		// means no image was saved.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");

		// The name defaults to User, is title-cased, then shortened by subheader for the greeting.
		String name = TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
		subheader(name);
		if(!previouslyEncodedImage.equalsIgnoreCase("")){

			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			// With a decoded bitmap the round photo is shown and the image view opens the user
			// popup; if decoding yields null, the placeholder circle itself takes the click
			// instead.
			if (bitmap != null){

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

		failpass_ll = (LinearLayout) findViewById(R.id.failpass_ll);

		currect_ans_ll = (LinearLayout) findViewById(R.id.currect_ans_ll);
		currect_per_ll = (LinearLayout) findViewById(R.id.currect_per_ll);

		textView_pass_fail = (ImageView) findViewById(R.id.textView_pass_fail);

		textView_answer_currect = (TextView) findViewById(R.id.textView_answer_currect);
		textView_answer_currect.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		textView_per_currect = (TextView) findViewById(R.id.textView_per_currect);
		textView_per_currect.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		
		if(!gas.isSlabWithHighResolution()){
			textView_answer_currect.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			textView_per_currect.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			textView_per_currect1.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
		}
		

		// Continue uses this activity's onClick, while both share buttons send the email report
		// through emaillistener.
		btnContinue = (ImageView) findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(this);

		btnShareFail = (ImageView) findViewById(R.id.btnShareFail);
		btnShareFail.setOnClickListener(emaillistener);

		btnSharePass = (ImageView) findViewById(R.id.btnSharePass);
		btnSharePass.setOnClickListener(emaillistener);

		// callCalculation must come after the lookups above, since it sets these texts and decides
		// which buttons are visible.
		callCalculation();

		init();

	}

	 /**
	  * Every exit path ends here, including the one onPause triggers; tablets then play the custom
	  * transition pair, phones the system default.
	  */
	 public  void  finish (){                                            
		  super.finish();
		  if(gas.isTablet()){
		  overridePendingTransition(R.anim.animation,R.anim.animation2);
		  }
		  }
	
	/**
	 * Wires the side drawer menu: most actions have both an icon button and a row, and both get
	 * the same listener, so tapping either does the same thing.
	 */
	void init() {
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
		
		helpImage  = (ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		
		resetText =(TextView)findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		shareText = (TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		emailText = (TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		rateitText = (TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		facebookText = (TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		youtubeText = (TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		emailtofriendText = (TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		aboutText = (TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		aboutusText = (TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		disclaimerText = (TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		howtouseText = (TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		helpText = (TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		morefromwagmobText = (TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		relateappsText = (TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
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
		htuse = (LinearLayout)findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
		
		Emailtofri = (LinearLayout)findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		
		aboutus = (LinearLayout)findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		
		disclaimer = (LinearLayout)findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		
		helpandsupport = (LinearLayout)findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
		
}
	/**
	 * Scores the quiz and stores the outcome. With zero questions the score display and all pass
	 * or fail writes are skipped, but the percentage calculation and the ModuleDone check below
	 * still run.
	 */
	private void callCalculation(){

		// Clears this item's resume marker; the put reaches storage only at a later commit.
		editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "");
		if(gas.getTotalNumberOfQuiz()!=0 ){
			textView_answer_currect.setText("Score (Correct/Total)   "
					+ gas.getTotalCurrectQuiz() + "/"
					+ gas.getTotalNumberOfQuiz());
			// Float division keeps the fraction before rounding: 7 correct of 9 gives 700/9 =
			// 77.78, shown as 78%.
			float percent = (gas.getTotalCurrectQuiz() * 100)
					/ (float) gas.getTotalNumberOfQuiz();


			textView_per_currect.setText("Percentage Correct  "
					+ Math.round(percent) + "%");

			// The pass mark is 80 percent of the question count as a float: with 9 questions it is
			// 720/100 = 7.2, so 8 correct passes and 7 fails; with 10 questions exactly 8 passes
			// because the test below is >=.
			float actual = gas.getTotalNumberOfQuiz() * 80 / 100f;
			Log.e("","forPass "+ actual);


			editor.putInt("correctquestioncount_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, gas.getTotalCurrectQuiz());
			editor.commit();

			// On a pass the item is marked done both as a boolean and as 1, the video fail flag
			// and both resume counters are cleared, and only the pass share button can show.
			if (gas.getTotalCurrectQuiz() >= actual) {
				textView_pass_fail.setBackgroundResource(R.drawable.right);
				textView_per_currect1
				.setText(getString(R.string.pass_report_text));

				btnContinue.setVisibility(View.GONE);
				btnShareFail.setVisibility(View.GONE);
				btnSharePass.setVisibility(View.VISIBLE);

				// Guests never see a share button; this overrides the visible state set just
				// above.
				if(sharedPreferences.getBoolean("GuestLogin", false)){
					btnSharePass.setVisibility(View.GONE);
				}else{
					btnSharePass.setVisibility(View.VISIBLE);
				}

				editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
				editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
				editor.putBoolean("InnerCircleQuizVideoFail_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
				editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				editor.putInt("InnerCircleQuizResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "");
				editor.commit();

			}else{

				// A fail shows continue, hides the pass share button and sets the video resume
				// counter to 1 and the quiz resume counter to 0.
				textView_pass_fail.setBackgroundResource(R.drawable.wrong);
				// setTextSize without a unit uses scaled pixels, 15 here.
				if(!gas.isSlabWithHighResolution())
					textView_per_currect1.setTextSize(15);
				textView_per_currect1.setText(getString(R.string.fail_report_text));

				btnContinue.setVisibility(View.VISIBLE);
				btnShareFail.setVisibility(View.VISIBLE);
	
				if(sharedPreferences.getBoolean("GuestLogin", false)){
					btnShareFail.setVisibility(View.GONE);
				}else{
					btnShareFail.setVisibility(View.VISIBLE);
				}
								
				btnSharePass.setVisibility(View.GONE);
				editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "");

				// A failed retry never clears an earlier pass: the done flags are written false
				// and 0 only when no pass was stored before.
				if(!sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)){

					editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
					editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				}

				editor.putBoolean("InnerCircleQuizVideoFail_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
				editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
				editor.putInt("InnerCircleQuizResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				editor.commit();

			}

			// Sets update mode and the Quiz subtitle on the application object, then the two sync
			// helpers are created with this context and called.
			gas.setUpdateOrReset("update");
			gas.setSubtitle("Quiz");
			new PercentageCalculation(mContext).createSynkXML();

			UpdatedSynkString x = new UpdatedSynkString(mContext);
			x.UpdatedSynkStringCall();

		}
		// Runs on every visit, whether or not any questions were counted.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		pc.calculation();

		// onWindowFocusChanged reads these progress bar views; focus events arrive after onCreate
		// has returned, so they are set by then.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);

		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);

		mylay = (LinearLayout) findViewById(R.id.mylay);

		boolean flag = false;
		Log.e("","TextArrayforOuterHalfCircleLength_ Report "+ sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+(gas.getTagIdModule()+1), 0));
		// flag becomes true as soon as any item still has a resume marker. When the
		// stored length is 0 the loop does not run, flag stays false and ModuleDone is written as
		// true.
		for(int x=1;x<=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+(gas.getTagIdModule()+1), 0);x++){
			// Items are numbered from 1 to the stored length for this module, and an empty resume
			// string means that item has nothing left to resume.
			if(sharedPreferences.getString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+x+"_"+userKey, "").equalsIgnoreCase("")){
				continue;
			}else{
				flag = true;
			}
		}

		// The verdict covers the whole module but is stored under the current item's key.
		if(flag==false){
			editor.putBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
			editor.commit();
		}else{
			editor.putBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
			editor.commit();
		}

	}
	/**
	 * Only the continue button uses this activity as its listener; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContinue:
			continueCall();
			break;
		default:
			break;
		}
	}

	private void shareReportCard() {
		Toast.makeText(getBaseContext(), "fff", Toast.LENGTH_LONG).show();

	}

	/**
	 * Returns to the tablet or phone variant of the item's outer half circle screen and finishes
	 * this one.
	 */
	private void continueCall() {
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			Intent intent10 = new Intent(
					"com.vellanex.videoediting.halfCircleOuterActivity");
			startActivity(intent10);
		}else{
			Intent intent10 = new Intent(
					"com.vellanex.videoediting.halfCircleOuterActivity_slab");
			startActivity(intent10);
		}
		finish();

	}
	/**
	 * Size of the round profile bitmap, set again on each getRoundedShape call.
	 */
	int targetWidth;
	int targetHeight;
	/**
	 * The target is 120 px square on tablets under 9 inches and 60 px elsewhere; the source is
	 * stretched to that square without keeping its aspect ratio, so a 200 by 100 photo is squeezed
	 * more across than down.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		if (gas.isTablet()) {
			if(gas.getScreenInches() < 9){
				targetWidth = 120;
				targetHeight = 120;
			}else{
				targetWidth = 60;
				targetHeight = 60;

			}
		}else{
			targetWidth = 60;
			targetHeight = 60;

		}
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// A corner radius of 150 exceeds half of either size, so the rounded rectangle becomes a
		// full circle; it serves as the opaque mask for the next step.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		// SRC_IN keeps the photo's pixels only where the circle was drawn, leaving the corners
		// transparent from the earlier drawARGB clear.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(
				sourceBitmap,
				new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
				new Rect(0, 0, targetWidth, targetHeight), paint);
		return targetBitmap;
	}

	/**
	 * super finishes this activity; the handler then opens the outer half circle screen anyway and
	 * calls finish again.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			Intent intent = new Intent("com.vellanex.videoediting.halfCircleOuterActivity");
			startActivity(intent);
		}else{
			Intent intent = new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab");
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Consumes the statemanage flag: if a handler set it to 1 before leaving, it is reset to 0 and
	 * this screen finishes; a pause with the flag at 0, such as an email chooser or store page
	 * opened without setting it, leaves the screen alive.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(gas.getStatemanage()==1){
			
			gas.setStatemanage(0);
			finish();

		}
	}

	/**
	 * Capitalises each space-separated word and lowercases the rest, adding a space after each
	 * word until the output is as long as the input: 'jOHN doe' gives 'John', then a space because
	 * 4 is not 8, then 'Doe', reaching 8 and stopping. A doubled space yields an empty word, which
	 * adds only the space.
	 */
	private String TitleCase(String userName) {
		StringBuilder ret = new StringBuilder(userName.length());

		for (String word : userName.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (!(ret.length() == userName.length()))
				ret.append(" ");
		}
		return ret.toString();
	}
	
	/**
	 * Asks before erasing progress; on Yes, every module from 1 to getTotalModule and every
	 * sub-chapter up to its stored subchepterlength count has its done flags, numeric flags,
	 * question counts, times and resume data reset for this user.
	 */
	public void ShowDialogForReset(){
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					gas.setStatemanage(1);
					// A module with no stored sub-chapter length skips the inner loop but still
					// gets its percentage zeroed, and one commit per module writes the batch.
					for (int x = 1; x <= gas.getTotalModule(); x++) {
						for (int y = 1; y <= sharedPreferences
								.getInt("subchepterlength_"+Global.appid+"_" + x, 0); y++) {
							editor.putBoolean(
									"InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, false);
							editor.putBoolean(
									"InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, false);
							editor.putBoolean(
									"InnerCircleQuizDoneOrNot_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, false);
							editor.putBoolean(
									"InnerCircleTutorialDoneOrNot_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, false);
							editor.putBoolean(
									"InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, false);

							editor.putInt(
									"InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, 0);
							editor.putInt(
									"InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, 0);
							editor.putInt(
									"InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, 0);
							editor.putInt(
									"InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, 0);
							editor.putInt(
									"InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"
											+ x + "_" + y + "_"
											+ userKey, 0);
							editor.putInt("totalquestioncount_"+Global.appid+"_" + x
									+ "_" + y + "_"+userKey, 0);
							editor.putInt("correctquestioncount_"+Global.appid+"_" + x
									+ "_" + y + "_"+userKey, 0);
							editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
						}
						editor.putFloat("modulePercentage_"+Global.appid+"_" + x +"_"+userKey, 0);//module percentage
						editor.commit();
					}

					// Sets reset mode on the application object before the sync helper is called,
					// then finishes and opens the home screen variant.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
					updatedSynkString.UpdatedSynkStringCall();

					finish();
					if (gas.isTablet()) {
						Intent intent10 = new Intent("com.vellanex.videoediting.goSalesTrainActivity");
						startActivity(intent10);
					}else{
						Intent intent10 = new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab");
						startActivity(intent10);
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
			// Any failure while building or showing the dialog is only printed.
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws the view into a bitmap of the size last measured for mainlay, after laying it out
	 * again at the origin, and writes it as PNG to result.png at the external storage root, the
	 * file emaillistener attaches. PNG is lossless, so the 90 quality value has no effect. Returns
	 * null if the stream or bitmap cannot be created; a later failure still returns the bitmap.
	 */
	private Bitmap loadBitmapFromView(View v) {
		Bitmap b = null;
		try {
			FileOutputStream fos = new FileOutputStream(
					new File(Environment.getExternalStorageDirectory()+ "/result.png"));

			b = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, finalWidth, finalHeight);
			v.draw(c);
			b.compress(Bitmap.CompressFormat.PNG, 90, fos);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * Tablets keep 8 characters and phones 5 before '...': 'Alexander' on a phone shows as 'Hi
	 * Alexa...'.
	 */
	public void subheader(String name) {
		if (gas.isTablet()) {
			if (name.length() > 8) {
				name = name.substring(0, 8);
				name = name + "...";
			}
		}else{
			if (name.length() > 5) {
				name = name.substring(0, 5);
				name = name + "...";
			}
		}

		user_text.setText("Hi " + name);

	}
	
	/**
	 * Builds the user popup anew on each tap, anchored to the top right corner 25 px in and 60 px
	 * down on tablets or 70 on phones, with a transparent window background.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				dialog=new Dialog (mContext, R.style.CustomDialog);

				if(gas.isTablet()){
					dialog.setContentView(R.layout.sharediloag);}
				else{
					dialog.setContentView(R.layout.sharediloag_slab);   
				}

				track = (ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);

				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);

				// An animation from 0.3 to 0.3 with zero duration and fill-after simply holds the
				// view at 30 percent opacity.
				AlphaAnimation alpha = new AlphaAnimation(0.30F, 0.30F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);
				// With the login flag read here set, the settings icon is dimmed and gets no click
				// listener, so tapping it does nothing.
				if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}

				signout = (ImageView)dialog.findViewById(R.id.signout);

				// Guests get a sign-in icon, signed-in users a sign-out icon, each with its own
				// handler.
				if(sharedPreferences.getBoolean("GuestLogin", false)){

					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				}else{
					signout.setBackgroundResource(R.drawable.signout);
					signout.setOnClickListener(signoutlistener);
				}

				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				if(gas.isTablet()){
					WMLP1.x = 25;  
					WMLP1.y = 60;
				}
				else{ 
					WMLP1.x = 25;  
					WMLP1.y = 70;
				}

				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();

			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Stores this class name on the application object, then opens the tracker for the device
	 * class and finishes.
	 */
	View.OnClickListener tracklistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			gas.setClassNameComeFrom("RepordCardActivity");
			gas.setStatemanage(1);
			if(gas.isTablet()){

				Intent ob1=new Intent("com.vellanex.videoediting.moduletraker");
				startActivity(ob1);
			}
			else{
				Intent ob1=new Intent("com.vellanex.videoediting.moduletraker_slab");
				startActivity(ob1);
			}
			finish();

		}
	};

	/**
	 * Same steps as the tracker handler, with the settings screen as the target.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			gas.setClassNameComeFrom("RepordCardActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent = new Intent(
						"com.vellanex.videoediting.settingActivity");
				startActivity(intent);
			}else{
				Intent intent = new Intent(
						"com.vellanex.videoediting.settingActivity_slab");
				startActivity(intent);
			}

			finish();

		}
	};

	/**
	 * Clears the guest flag and user key and commits before opening the account screen, so that
	 * screen starts with no stored user; the origin name set here is Module.
	 */
	View.OnClickListener siginlistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent9 = new Intent("com.vellanex.videoediting.createAccountAndSignInActivity");
				startActivity(intent9);
			}else{
				Intent intent9 = new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab");
				startActivity(intent9);

			}
			finish();

		}
	};

	/**
	 * Clears the stored user key first, and only when the login flag checked here is set is
	 * NetworkStatus.signout also called; it then opens the how-to-use screen and finishes.
	 */
	View.OnClickListener signoutlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			editor.putString("user_key", "");
			editor.commit();
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}

			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent9 = new Intent("com.vellanex.videoediting.howToUseActivity");
				startActivity(intent9);
			}else{
				Intent intent9 = new Intent("com.vellanex.videoediting.howToUseActivity_slab");
				startActivity(intent9);

			}
			finish();

		}
	};
	
	//Click Listner for Youtube
	View.OnClickListener youtubelistner =new View.OnClickListener(){
		// Opens the link from the YOUTUBE_LINK string resource with a view intent; if no installed
		// app resolves it, a toast is shown instead.
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);			}
			else
			{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
		}
	};
	
	//Click Listener for Reset
	
	View.OnClickListener resetlistener =new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			ShowDialogForReset();
			
		}
	};
	
	//Facebook Click Listener
	View.OnClickListener fblistener =new View.OnClickListener(){
		// The connectivity call's return value is discarded; the check reads the status string
		// kept on the application object and treats anything other than the not-connected text,
		// compared ignoring case, as online.
		@Override
		public void onClick(View v) {
			System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){


					Log.i("------", ">brightleaf");

					String url = (String) getText(R.string.FACEBOOK_LINK);
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					if (i1.resolveActivity(getPackageManager()) != null) {
						startActivity(i1);
					}
					else
					{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
				}else{
					Toast.makeText(getBaseContext(),getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
		}
	};
	
	//Email Listener
	View.OnClickListener emaillistener =new View.OnClickListener(){
		// Builds a report email for the current module's quiz with today's date as 'MMM d, yyyy',
		// the app name and version and the overall percentage, then attaches a fresh screenshot of
		// mainlay; without a connection only a toast is shown.
		@Override
		public void onClick(View v) {
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
			
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				// Set Email account (if you want to set a default email, put it in quotes here)
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_CC, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_BCC, "");

				// Set Email subject
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Report Card for " + gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle()+" Quiz");
				SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");

				String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
				
				// Reads the same overall percentage key as the progress bar, defaulting to 0.
				int percent = sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				StringBuilder str = new StringBuilder();

				str.append("Hello" + "\n");
				str.append("Here's My Performance Report for Quiz taken on " +currentDateandTime + "\n");
				str.append("Details :" + "\n");
				str.append("Application Name :" + getString(R.string.app_name) + "\n");
				str.append("Application Version: " + pinfo.versionName + "\n");
				str.append("Quiz Name : " + gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle() + "\n");
				str.append("Percentage :" + percent + "%" + "\n");

				// Add the message
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, str.toString()); 
				// The type is set twice; the later image/png value is the one the intent carries.
				emailIntent.setType("plain/text");

				// The screenshot is written synchronously, so result.png exists before the chooser
				// starts; a null return is only logged and the file Uri is attached regardless.
				if(loadBitmapFromView(mainlay) == null)
					Log.i("Image", " in Null Check");
				
				Uri screenshotUri =  Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + "result.png"));

				emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				emailIntent.setType("image/png"); 
				emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

				Log.i("screenshotUri", "" + screenshotUri);

				startActivity(Intent.createChooser(emailIntent, "Report Card for " + gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle()+" Quiz"));

			
			}else{
				Toast.makeText(getBaseContext(),getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
   };

	//Rating Dialog
	View.OnClickListener ratinglistener =new View.OnClickListener(){

		// Needs a connection; opens the rating dialog, where three to five stars go straight to
		// the store page, two and one star open feedback prompts and the maybe later button
		// dismisses it.
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){

				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);

				star5=(ImageButton)dlg.findViewById(R.id.fivestar);
				star4=(ImageButton)dlg.findViewById(R.id.fourstar);
				star3=(ImageButton)dlg.findViewById(R.id.threestar);
				star2=(ImageButton)dlg.findViewById(R.id.twostar);
				star1=(ImageButton)dlg.findViewById(R.id.onestar);
				mayblater=(ImageButton)dlg.findViewById(R.id.maybelater);

				star5.setOnClickListener(ratingsitelistener);

				star4.setOnClickListener(ratingsitelistener);

				star3.setOnClickListener(ratingsitelistener);

				star2.setOnClickListener(ratingdialogtwolistener);

				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);

				dlg.show();
			}else{
				Toast.makeText(getBaseContext(),getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}

	};
	
	//Rating Listener for helping to improve
	
	View.OnClickListener ratingdialogonelistener =new View.OnClickListener(){
		
		// Yes builds a feedback email whose body lists app name, version code and name, code base
		// version, device model, manufacturer in upper case and OS release; No opens the store
		// page instead.
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
					.setMessage(
							"Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									System.gc();

									String appName = (String) getText(R.string.app_name);
									String msgSub = "Feedback for " + appName
											+ " application";
									String msgEmail = "feedback@mailbox.example";

									PackageInfo pinfo = null;
									try {
										pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
									} catch (NameNotFoundException e) {
										e.printStackTrace();
									}
									int versionCode = pinfo.versionCode;
									String versionName = pinfo.versionName;

									String msgBody = "Application Name: "
											+ appName
											+ "\n"
											+ "Version Code: "
											+ versionCode
											+ "\n"
											+ "Version Name: "
											+ versionName
											+ "\n"
											+ "Code Base Version: "
											+ (String) getText(R.string.code_base_version)+"\n"
											+ "Phone Model " + Build.MODEL+"\n"
											+ "Phone Manufacturer: "
											+ Build.MANUFACTURER.toUpperCase()+"\n"
											+"Software Version: "+ Build.VERSION.RELEASE+"\n";
									
									Intent emailIntent = new Intent(Intent.ACTION_SEND);
									emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { msgEmail });
									emailIntent.setType("text/plain");
									emailIntent.putExtra(Intent.EXTRA_SUBJECT,msgSub);
									emailIntent.putExtra(Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + msgBody);
									if (emailIntent.resolveActivity(getPackageManager()) != null)
									{
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));			
										}
										else
										{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
								}
							});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					try {
						System.gc();
						mActivity.getResources();
						String rating =  mActivity.getPackageName();


						Log.i("rating", "res" + rating);

						// The market scheme with the package name as id targets this app's store
						// listing; without a handler a toast is shown.
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);			}
						else
						{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();
		}
	};
	
	//Rating Listener for helping to improve
	
	View.OnClickListener ratingdialogtwolistener =new View.OnClickListener(){
		
		// Same flow as the one-star handler, with a milder message.
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
					.setMessage(
							"Is it Ok ? \nPlease send us feedback to make it \nbetter.")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									System.gc();

									String appName = (String) getText(R.string.app_name);
									String msgSub = "Feedback for " + appName
									+ " application";
									String msgEmail = "feedback@mailbox.example";

									PackageInfo pinfo = null;
									try {
										pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
									} catch (NameNotFoundException e) {
										e.printStackTrace();
									}
									int versionCode = pinfo.versionCode;
									String versionName = pinfo.versionName;

									String msgBody = "Application Name: "
											+ appName
											+ "\n"
											+ "Version Code: "
											+ versionCode
											+ "\n"
											+ "Version Name: "
											+ versionName
											+ "\n"
											+ "Code Base Version: "
											+ (String) getText(R.string.code_base_version)+"\n"
											+ "Phone Model " + Build.MODEL+"\n"
											+ "Phone Manufacturer: "
											+ Build.MANUFACTURER.toUpperCase()+"\n"
											+"Software Version: "+ Build.VERSION.RELEASE+"\n"; 

									Intent emailIntent = new Intent(Intent.ACTION_SEND);
									emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { msgEmail });
									emailIntent.setType("text/plain");
									emailIntent.putExtra(Intent.EXTRA_SUBJECT,msgSub);
									emailIntent.putExtra(Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + msgBody);	
									if (emailIntent.resolveActivity(getPackageManager()) != null)
									{
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));			
										}
										else
										{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}

								}
							});
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							try {
								System.gc();
								mActivity.getResources();
								String rating =  mActivity.getPackageName();


								Log.i("rating", "res" + rating);

								String url = "market://details?id=" + rating;
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);			}
								else
								{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			alertDialogBuilder.show();
		}
	};
	
	
	/**
	 * Dismisses dlg, which holds whatever dialog was created last; exceptions are only printed.
	 */
	View.OnClickListener maybelistener =new View.OnClickListener(){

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
	
	//Rating Listener on Rating Site
	
	View.OnClickListener ratingsitelistener =new View.OnClickListener(){

		// Shared by the three highest stars: opens this package's store listing, or shows a toast
		// when nothing can handle the market link.
		@Override
		public void onClick(View v) {
			try {
				System.gc();
				mActivity.getResources();
				String rating =  mActivity.getPackageName();


				Log.i("rating", "res" + rating);

				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);			}
				else
				{Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	};
		
	//How to use Listener
	
	View.OnClickListener htuselistener =new View.OnClickListener(){

		// Unlike the other navigation handlers it neither sets statemanage nor finishes, so this
		// screen stays below the how-to-use screen and onPause keeps it.
		@Override
		public void onClick(View v) {
			System.gc();
			if(gas.isTablet()){
				Intent intent = new Intent("com.vellanex.videoediting.howToUseActivityforSetting");
				startActivity(intent);
			}else{
				Intent intent = new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab");
				startActivity(intent);
			}

		}

	};
	
	//Email to Friend Click Listner
	View.OnClickListener emailtofriendlistener =new View.OnClickListener(){

		// With a connection, offers an email inviting a friend to try the app; the recipient list
		// holds one empty address for the user to fill in.
		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				String appName = (String) getText(R.string.app_name);
			
				String msgSub = "Have a look at "+appName+ " application.";
				String msgEmail = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				Bitmap bit=BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);	

				String msgBody = "I like "+appName+", a Brightleaf application.\n\n";


				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { msgEmail });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, msgSub);
				emailIntent.putExtra(Intent.EXTRA_TEXT,"Hello Friend ,\n\n"+msgBody+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
			  

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					 startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				}else{			
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();	
					}
				
		}else{
			Toast.makeText(getBaseContext(),getString(R.string.network_error), Toast.LENGTH_LONG).show();
		}

		}
	};
	
	//Click listner for About Us
	
	View.OnClickListener aboutuslistener =new View.OnClickListener() {

		// Builds a new untitled dialog each time, adds a WebView to its mainlayoutsetting
		// container and loads a bundled HTML page from assets; the disclaimer and help handlers
		// repeat this with other headers and pages.
		@Override
		public void onClick(View v) {
			
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView text = (TextView)dlg.findViewById(R.id.header);
			text.setText("About us");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);


			dlg.show();
			
		}
	};
	
	//click listener for disclaimer
	
	View.OnClickListener disclaimerlistener =new View.OnClickListener() {

		// Same dialog pattern as about us, with the disclaimer header and asset page.
		@Override
		public void onClick(View v) {
			
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView text = (TextView)dlg.findViewById(R.id.header);
			text.setText("Disclaimer");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);


			dlg.show();
			
		}
	};
	
	//Click listner for help and support

	View.OnClickListener helpandsupportlistener =new View.OnClickListener() {

		// Same dialog pattern again, with the help and support header and asset page.
		@Override
		public void onClick(View v) {

			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView text = (TextView)dlg.findViewById(R.id.header);
			text.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();		

		}
	};
	
	/**
	 * Returning true after loading the URL in the same view keeps link clicks inside the dialog
	 * instead of handing them to another app.
	 */
	private class MyWebViewClient extends WebViewClient { 
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
