/*
 * Shows a learner's progress through the chapters of the current app as a chain of chapter icons,
 * percentages and connectors that steps between two rows and ends in a trophy. The trophy opens
 * the certificate only when the stored overall percentage is 100. onCreate picks a phone,
 * small-tablet or large-tablet layout, loads the chapter list from the GlobalApplicationClass,
 * reads per-user progress from a private preferences file and builds the chain; init then wires
 * the side-drawer menu for reset, sharing, rating and help. onWindowFocusChanged sizes the overall
 * progress bar once real widths exist. Back navigation follows the origin name kept in gas, and a
 * shared statemanage flag tells onPause to close this screen.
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
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every screen change here uses an implicit action string: tablets start the plain action, and
 * phones start the same action with a _slab suffix, so a new target needs both variants declared.
 */
public class ModuleTracker extends Activity {
	private LinearLayout moduleTrackerParent, youtube, parent,
			parent_parent, mylay, htuse,moduleTrackerParentsub;
	private TextView headerTextModule, communicationheader, overallprogress,
			headerTextModulex, user_text, percentage_bottomText,
			percentage_upperText, module_inflater_bottomtext_textView, resetText,
			shareText, emailText, rateitText, facebookText, youtubeText,
			emailtofriendText, aboutText, aboutusText, disclaimerText,
			howtouseText, helpText,morefromwagmobText,relateappsText;
	private LinearLayout module_central_ll, ll1, fb, email,
			rating, Emailtofri, aboutus, disclaimer, helpandsupport;
	RelativeLayout title, reset;
	private ImageView module_inflater_bottomtext_imageView,
			user_imageView, track,signout,user_setting;
	private LinearLayout module_inflater_bottomtext_layout,
			bigImageCirclell_module;
	/**
	 * count is the 1-based chapter index used by the chain-building loops. totalItems is the
	 * number of item elements parsed from the windows_catory asset. It offsets text view ids and
	 * decides which connector follows an odd chapter.
	 */
	private int count, totalItems;
	ImageView home, setting_imageView;
	private GlobalApplicationClass gas;
	private Activity mActivity;
	/**
	 * Filled by ParseXML in item order. An item without an id child keeps 0, and one without a
	 * title child keeps null.
	 */
	int[] totalIdArray;
	String[] totalTitleArray;
	/**
	 * dlg holds whichever rating, about, disclaimer or help dialog was opened last; maybelistener
	 * closes the star dialog through it. dialog holds the profile popup.
	 */
	private Dialog dlg,dialog;
	Context mContext;
	Handler hand = new Handler();
	private ImageButton sound, flashmain, resetImage, emailImage, rateitImage,
			facebookImage, emailtofriendImage, aboutusImage, disclaimerImage,
			howtouseImage, helpImage;
	ImageButton star1, star2, star3, star4, star5,mayblater;
	/**
	 * Intrinsic size in pixels of the first drawable; the tablet layout uses it as the reference
	 * size for all vertical offsets.
	 */
	private float imageHeight;
	private float imageWidth;
	/**
	 * Tablet-only vertical anchors in pixels for the lower and upper rows of the chain, derived in
	 * onCreate from the screen height and imageHeight.
	 */
	private float upperLayoutPoint;
	private float bottomLayoutPoint;
	/**
	 * Phone-only horizontal anchors: half the screen width and one seventh of it, used for
	 * connector and trophy left margins.
	 */
	private float centerPointSlab;
	private float middleForDots;
	private int x;
	private float displaymetricsheight;
	private float displaymetricswidth;
	private SeekBar mSkbSample;
	private TextView  mTxvSeekBarValue;
	/**
	 * Opened in onCreate. Most progress keys combine an app id, chapter numbers and userKey, so
	 * each stored user keeps separate progress.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Output size of getRoundedShape, reassigned on every call from the device class.
	 */
	int targetWidth;
	int targetHeight;
	/**
	 * Width of the progress bar's parent, captured in onWindowFocusChanged after layout has run.
	 */
	int width;
	/**
	 * Current user's key, read from user_key in onCreate and appended to progress keys so they
	 * select this user's values.
	 */
	private String userKey;
	/**
	 * Overall progress percentage for this app and user, refreshed on each focus change.
	 */
	int i;
	/**
	 * Asset URL most recently loaded into an about, disclaimer or help WebView; each open
	 * overwrites it.
	 */
	String url="";
	  Runnable r;
	/**
	 * Side drawer whose behind view holds the settings menu; onCreate sets its content and the
	 * settings icon toggles it.
	 */
	SimpleSideDrawer slide_me;
	/**
	 * Runs after layout, when parent.getWidth() returns a real width, so the progress bar is sized
	 * here rather than in onCreate. It depends on onCreate having set sharedPreferences, gas and
	 * the bar views. It runs again on each focus gain, so the bar follows the latest stored
	 * percentage.
	 */
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt("toatalModulePercentage_"
						+userKey,0)+" "
				+ parent.getMeasuredHeight(), "Global.tab Width..: "
				+ parent.getMeasuredWidth() + " " + parent.getWidth());
		width = parent.getWidth();
		// Overall percentage for this app and user, 0 when nothing is stored yet. For example, a
		// stored 40 shows as 40% beside the bar.
		this.i =sharedPreferences.getInt("toatalModulePercentage_"+Global.appid + "_"
				+ userKey,0);
		mTxvSeekBarValue.setText(i + "%");
	
		// The fill bar takes the percentage as a share of the parent width. Example: width 1000 at
		// 40% gives 1000 * 40 / 100 = 400 px on a phone, and (1000 - 5) * 40 / 100 = 398 px on a
		// tablet, because integer division drops the fraction.
		if (gas.isTablet()) {
				mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)
						* i / 100, LayoutParams.WRAP_CONTENT));
		}
		else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams(width
					* i / 100, LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();

		// The wrapper follows the same share. Below 4% on tablets or 15% on phones it sizes to its
		// content instead. At 40% on a 1000 px tablet it becomes (1000 - 10) * 40 / 100 = 396 px.
		if (gas.isTablet()) {
			if (i < 4) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						(width - 10) * i / 100, LayoutParams.WRAP_CONTENT));
			}
		}
		else{
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						width * i / 100, LayoutParams.WRAP_CONTENT));
			}
			
		}
		

		
		parent_parent.invalidate();
}
	/**
	 * Builds the whole screen inside one try block. Any exception is printed and the rest of the
	 * block is skipped. init() still runs afterwards because it sits outside the try, so the
	 * drawer menu is wired even if the chapter chain failed part way.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			  // The drawer exists before the layout branch so each branch can set the matching
			  // menu layout on it right after choosing the content view.
			  slide_me = new SimpleSideDrawer(this);
			gas = (GlobalApplicationClass) this.getApplicationContext();
			// Tablets under 9 inches use the small-tablet layout, larger tablets the default
			// layout, and phones the _slab layout. The same screen-size test recurs below to
			// choose matching inflate layouts, images and margins.
			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9) {
					setContentView(R.layout.moduletracker_small_tab);

				} else {
					setContentView(R.layout.moduletracker);
				}
				slide_me.setLeftBehindContentView(R.layout.left_menu);
			} else {
				setContentView(R.layout.moduletracker_slab);
				slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
			
			}
			
			mContext = this;
			mActivity = this;

			// the touch listeners below swallow touches on the background layouts
			moduleTrackerParent = (LinearLayout) findViewById(R.id.moduleTrackerParent);
			// Returning true consumes each touch on this background view, so the event is not
			// handled further up.
			moduleTrackerParent.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					@SuppressWarnings("unused")
					int action = event.getAction();
					return true;
				}

			});
			
			moduleTrackerParentsub = (LinearLayout) findViewById(R.id.moduleTrackerParentsub);
			moduleTrackerParentsub.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					@SuppressWarnings("unused")
					int action = event.getAction();
					return true;
				}

			});
			
			title = (RelativeLayout) findViewById(R.id.title);
			title.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					@SuppressWarnings("unused")
					int action = event.getAction();
					return true;
				}

			});
			
			headerTextModule = (TextView) findViewById(R.id.headerTextModule);
			headerTextModule
					.setTypeface(Typeface.createFromAsset(getAssets(),
							"fonts/forumregular.ttf"));
			
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(
					getAssets(), "fonts/forumregular.ttf"));
			
			// Drops the first three characters of the current app's title. The app is selected by
			// Global.appid, which is 1-based. A title shorter than three characters throws here,
			// which ends the try block early.
			String appShortName = gas.getApplist().get(
					Global.appid - 1).getApptitle().substring(3);
			
			communicationheader.setText("Introduction to " + appShortName);
			// On phones the introduction heading is capped: past 20 characters it keeps the first
			// 20 and appends ..., so a 26-character heading shows as 23 characters.
			if (!gas.isTablet()) {
				String introTitle = "Introduction to " + appShortName;
				if (introTitle.length() > 20) {
					introTitle = introTitle.substring(0, 20);
					introTitle = introTitle + "...";
				}
				communicationheader.setText(introTitle);
			}
			overallprogress = (TextView) findViewById(R.id.overallprogress);
			overallprogress.setTypeface(Typeface.createFromAsset(
					getAssets(), "fonts/forumregular.ttf"));
			String appTitle = gas.getApplist().get(
					Global.appid - 1).getApptitle();
			
			// Title limits are 20 characters on small tablets and 10 on phones, and large tablets
			// show the title whole. For example, a 14-character title on a phone becomes its first
			// 10 characters plus ....
			if(gas.isTablet()){
				
				if(gas.getScreenInches()<9){
					if (appTitle.length() > 20) {
						appTitle = appTitle.substring(0, 20);
						appTitle = appTitle + "...";
					}
					headerTextModule.setText(appTitle);	
				}
				else{
					headerTextModule.setText(appTitle);	}
				
			}
			else{
				if (appTitle.length() >10) {
					appTitle = appTitle.substring(0, 10);
					appTitle = appTitle + "...";
				}
				
				headerTextModule.setText(appTitle);
			}
			
		
			
			
			// Tapping the header returns to the screen named by getClassNameComeFrom. The compared
			// names are all distinct, so at most one branch starts an activity. An unknown name
			// only closes this screen.
			headerTextModule.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"GoSalesTrainActivity")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.goSalesTrainActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.goSalesTrainActivity_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase("Module")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.module"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.module_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"HalfCircleOuterActivity")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.halfCircleOuterActivity"));	
						}
						else {
							
								startActivity(new Intent(
										"com.vellanex.videoediting.halfCircleOuterActivity_slab"));
							}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"HalfCircleInnerActivity")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.halfCircleInnerActivity"));	
						}
						else {
							
								startActivity(new Intent(
										"com.vellanex.videoediting.halfCircleInnerActivity_slab"));
						}
						
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"TutorialActivity")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.tutorialActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.tutorialActivity_slab"));
						}
						
					}
					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"WorkbookActivity")) {
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.workbookActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.workbookActivity_slab"));
						}
						
					}
					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"VideoViewActivity")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.videoViewActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.videoViewActivity_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom()
							.equalsIgnoreCase("NewQuiz")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.newQuiz"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.newQuiz_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"Certificate")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.certificate"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.certificate_slab"));
						}
						
					}
					if (gas.getClassNameComeFrom().equalsIgnoreCase(
							"Congratulation")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.congratulation"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.congratulation_slab"));
						}
						
					}
					
					if (gas.getClassNameComeFrom().equalsIgnoreCase("SettingActivity")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.settingActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.settingActivity_slab"));
						}
						
					}
					if (gas.getClassNameComeFrom().equalsIgnoreCase("RepordCardActivity")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.repordCardActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.repordCardActivity_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase("SalesVocabularyModule")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.salesVocabularyModule"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.salesVocabularyModule_slab"));
						}
						
					}

					if (gas.getClassNameComeFrom().equalsIgnoreCase("CompanyProductActivity")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.companyProductActivity"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.companyProductActivity_slab"));
						}
						
					}
					if (gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard")) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.flashcard"));	
						}
						else {
							startActivity(new Intent(
									"com.vellanex.videoediting.flashcard_slab"));
						}
						
					}
					// Runs after whichever startActivity fired, so this screen closes behind the
					// one just started.
					finish();
				}
			});
			
			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(
					getAssets(), "fonts/forumregular.ttf"));
			// Must run before the chapter loops, which read totalItems for text view ids and for
			// the last-connector test.
			ParseXML("windows_catory");
		
			bigImageCirclell_module = (LinearLayout) this
					.findViewById(R.id.bigImageCirclell_module);

			// Preferences are opened only here, so onWindowFocusChanged and every listener rely on
			// onCreate reaching this point.
			sharedPreferences = getSharedPreferences(
					"m3learning_sharedPreferences", Activity.MODE_PRIVATE);
			 editor = sharedPreferences.edit();
			// Selects whose progress is shown; the percentage keys read below all end with it.
			this.userKey = sharedPreferences.getString("user_key", "");
			Log.e("userKey","Module userKey "+userKey);
			// The stored name is title-cased and then shortened by subheader. User is used when no
			// name is stored for this key.
			String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
			subheader(name);
			
			user_imageView = (ImageView) findViewById(R.id.user_imageView);
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
			
			// The settings icon opens the side drawer if it is closed and closes it if it is open.
			setting_imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
						
				}
			});
			
			
			
			// The profile picture is stored as Base64 text. If nothing is stored, or the bytes
			// don't decode to a bitmap, the placeholder circle is shown and its container takes
			// the click. Otherwise the rounded image itself takes it.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");      

			if( !previouslyEncodedImage.equalsIgnoreCase("") ){            
			    byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			    if (bitmap!= null) {
			    	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}

			}else{
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		
			
			
			// Called before any chapter percentage is read from preferences for the views built
			// below.
			new PercentageCalculation(mContext).calculation();
			

				mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
				parent = (LinearLayout) findViewById(R.id.parent);
				parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
				mylay = (LinearLayout) findViewById(R.id.mylay);
				// Devices not flagged as high-resolution slabs get fixed header sizes: 12pt for
				// the two titles and 10pt for the greeting.
				if (!gas.isSlabWithHighResolution()) {

					headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
					communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
					user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);

				}
			home = (ImageView) findViewById(R.id.home_imageView_tutorial);

			// Home always opens the main training screen, whatever origin is stored in gas.
			home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (gas.isTablet()) {
						startActivity(new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity"));	
					}
					else {
						
							startActivity(new Intent(
									"com.vellanex.videoediting.goSalesTrainActivity_slab"));
						}
					
					
					finish();
				}
			});
			
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			displaymetricsheight = displaymetrics.heightPixels;
			displaymetricswidth = displaymetrics.widthPixels;

			Drawable d;
			d = getResources().getDrawable(R.drawable.first);
			imageHeight = d.getIntrinsicHeight();
			imageWidth = d.getIntrinsicWidth();
			if (gas.isTablet()) {
				module_central_ll = (LinearLayout) this
						.findViewById(R.id.module_central_ll);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// Tablet row anchors. Example: screen height 800 and a 120 px reference image give
				// bottomLayoutPoint = 400 - 40 - 20 = 340 and upperLayoutPoint = 340 - 180 - 20 =
				// 140.
				bottomLayoutPoint = displaymetricsheight / 2 - imageHeight / 3
						- 20;
				upperLayoutPoint = bottomLayoutPoint - 1.5f * imageHeight - 20;

				// These params place only the first chapter. With a 120 px image the left margin
				// is 30. On a small tablet the top margin is 340 + 40 + 25 = 405, and on a large
				// one 340 + 40 - 77 = 303.
				params.leftMargin = (int) (imageWidth / 4);
				if(gas.getScreenInches() < 9){
					params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 +25);
				}
				else{
					params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 -77);
				}
				
				// Chapters are 1-based, and count indexes getChepterlist() as count - 1. Odd
				// chapters use the bottom-text layout and even ones the upper-text layout. Each
				// branch ends by leaving params set for the next chapter, which is how the chain
				// alternates between the lower and upper rows.
				count = 1;
				while (count <= gas.getApplist().get(
						Global.appid - 1).getChepterlist().size()) {
					if (count % 2 == 1) {

						
						View child;
						if (gas.getScreenInches() < 9) {
							child = getLayoutInflater().inflate(
									R.layout.moduletrackerinflate_bottomtext_smalltab,
									null);
						} else {
							child = getLayoutInflater()
									.inflate(
											R.layout.moduletrackerinflate_bottomtext,
											null);
						}

						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_bottomtext_layout);
						
						percentage_bottomText = (TextView) child
								.findViewById(R.id.percentage_bottomText);
						// The stored float is formatted to at most two decimals, parsed back and
						// rounded to a whole number: 66.666 gives "66.67" and then 67%.
						// DecimalFormat uses US symbols, so the text always has a dot decimal
						// separator that Float.valueOf accepts.
						percentage_bottomText.setText(""+Math.round(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat("modulePercentage_"+Global.appid + "_"+count+"_"+userKey, 0))))+"%");
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_bottomtext_imageView);
						
						// Image ids run from 1 and text ids start at totalItems + 2. With 5 XML
						// items, image ids are 1 to 5 and text ids start at 7, so the two sets
						// stay apart while the chapter count is at most totalItems + 1.
						module_inflater_bottomtext_imageView.setId(count);
						// The icon name comes from the chapter data and is resolved to a drawable
						// by name. An unknown name resolves to 0, which setBackgroundResource
						// treats as no background.
						int imageId = getResources().getIdentifier(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubimageView(), "drawable", getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(imageId);
						
						Log.e("module ", "module if "+userKey+" "+sharedPreferences.getBoolean("moduleDoneOrNot_"+(count-1)+"_"+userKey,false));
						// Both branches apply an AlphaAnimation from 1 to 1 with fill-after, which
						// keeps the icon fully opaque, and both attach click listeners whose
						// bodies are empty.
						if(count!=1){
							Log.e("module ", "if done "+count);
							AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
							alpha.setDuration(0);
							alpha.setFillAfter(true);

							module_inflater_bottomtext_imageView
									.startAnimation(alpha);
							
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});
							
						}
						
						else{
							AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
							alpha.setDuration(0);
							alpha.setFillAfter(true);

							module_inflater_bottomtext_imageView
									.startAnimation(alpha);
							
							module_inflater_bottomtext_imageView
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
								}
							});
						}
						
						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_bottomtext_textView);
						
						module_inflater_bottomtext_textView
				        .setTypeface(Typeface.createFromAsset(getAssets(),
								"fonts/forumregular.ttf"));
						
						module_inflater_bottomtext_textView.setId(count
								+ (totalItems + 1));
						module_inflater_bottomtext_textView
								.setText(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubtitle());

						// Added with the params left by the previous even chapter, or with the
						// first-chapter params when count is 1.
						module_central_ll.addView(child, params);
						
						// A connector follows every odd chapter. The test compares with the XML
						// item count rather than the chapter list size, and the connector after
						// chapter totalItems always uses the large connector_sel image.
						if (count != totalItems) {
							
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							if (gas.getScreenInches() < 9) {
							connectorImageView
									.setBackgroundResource(R.drawable.connector_sel_smalltab);
							} else {
								connectorImageView
								.setBackgroundResource(R.drawable.connector_sel);	
							}
							connectorImageView
									.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

										}
									});

							 // The connector sits near mid-height. For height 800 and a 120 px
							 // image, a small tablet gets 400 - 40 - 25 = 335 and a large one 400
							 // - 60 - 80 = 260.
							 params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							 if (gas.getScreenInches() < 9) {
								 params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 3 - 25);
							 }
							 else {
								 params.topMargin = (int) (displaymetricsheight / 2
											- imageHeight / 2 - 80);
							}
							
							module_central_ll.addView(connectorImageView, params);
							

						} else {
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView
									.setBackgroundResource(R.drawable.connector_sel);
							connectorImageView
									.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

										

										}
									});

							 params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							 if (gas.getScreenInches() < 9) {
								 params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 3 - 20);
							 }
							 else {
								 params.topMargin = (int) (displaymetricsheight / 2
											- imageHeight / 2 - 80);
							}
							
							module_central_ll.addView(connectorImageView, params);
							
						}
						
						// Prepares params for the next, even chapter on the upper row:
						// upperLayoutPoint + 135 on small tablets and + 20 on large ones, for
						// example 140 + 20 = 160.
						params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						params.leftMargin = params.leftMargin;
						if(gas.getScreenInches()<9){
							params.topMargin = (int) upperLayoutPoint+135;	
						}
						else{
						params.topMargin = (int) upperLayoutPoint+20;
						}
						// After the last chapter a trophy is appended. It opens the certificate
						// only when the stored overall percentage is exactly 100; any other value
						// shows a toast.
						if(count==gas.getApplist().get(
								Global.appid - 1).getChepterlist().size())
						{	ImageView connectorImageView =new ImageView(this);
						connectorImageView.setTag(count);
						connectorImageView
								.setBackgroundResource(R.drawable.gold_trophy);
						connectorImageView.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
							
								if(sharedPreferences
										.getInt("toatalModulePercentage_"+Global.appid + "_"
												+ userKey,0) == 100){
								// Raising statemanage before leaving means onPause sees 1, clears
								// the flag and finishes this screen.
								gas.setStatemanage(1);
								if (gas.isTablet()) {
									startActivity(new Intent(
											"com.vellanex.videoediting.certificate"));
								}
								else {
									startActivity(new Intent(
											"com.vellanex.videoediting.certificate_slab"));
								}
								finish();	
								}
								else{
									Toast.makeText(getBaseContext(),"Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							}
							
						});
							 // The trophy sits slightly below the upper row: upperLayoutPoint +
							 // 160 on small tablets and + 30 on large ones.
							 params = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
						 if(gas.getScreenInches()<9){
							 params.topMargin = (int) upperLayoutPoint+160;	
								}
							 else{
						params.topMargin = (int) upperLayoutPoint+30;
							 }
						module_central_ll.addView(connectorImageView,params);
						}

					} else {

						View child;
						if (gas.getScreenInches() < 9) {
							child = getLayoutInflater()
									.inflate(
											R.layout.moduletrackerinflate_uppertext_smalltab,
											null);
						} else {

							child = getLayoutInflater().inflate(
									R.layout.moduletrackerinflate_uppertext,
									null);
						}
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_uppertext_layout);
						percentage_upperText = (TextView) child
								.findViewById(R.id.percentage_upperText);
						// Same two-decimal format and rounding as the bottom-text percentage, so
						// 12.5 shows as 13%.
						percentage_upperText.setText(""+Math.round(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat("modulePercentage_"+Global.appid + "_"+count+"_"+userKey, 0))))+"%");
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_uppertext_imageView);
						module_inflater_bottomtext_imageView.setId(count);
						int imageId = getResources().getIdentifier(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubimageView(), "drawable", getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(imageId);
						
						Log.e("module ", "module else "+userKey+" "+sharedPreferences.getBoolean("moduleDoneOrNot_"+(count-1)+"_"+userKey,false));
						if(count!=1){
							Log.e("module ", "else done "+count);
							AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
							alpha.setDuration(0);
							alpha.setFillAfter(true);

							module_inflater_bottomtext_imageView
									.startAnimation(alpha);
							
							module_inflater_bottomtext_imageView
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
								}
							});
						}
						
						else{
							AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
							alpha.setDuration(0);
							alpha.setFillAfter(true);

							module_inflater_bottomtext_imageView
									.startAnimation(alpha);
							
							module_inflater_bottomtext_imageView
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
								}
							});
						}
						

						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_uppertext_textView);
						module_inflater_bottomtext_textView
								.setId(count + (totalItems + 1));
						
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView
								.setText(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubtitle());

						// Uses the params set at the end of the previous odd chapter, which puts
						// this chapter on the upper row.
						module_central_ll.addView(child, params);
						
						
				
						
						// Every even chapter gets a downward connector. Unlike odd chapters, there
						// is no last-item check here.
						ImageView connectorImageView =new ImageView(this);
						connectorImageView.setTag(count);
						
						if (gas.getScreenInches() < 9) {
							connectorImageView
									.setBackgroundResource(R.drawable.connector_down_sel1_smalltab);
						} else {
							connectorImageView
							.setBackgroundResource(R.drawable.connector_down_sel1);
						}
						
						
						connectorImageView.setOnClickListener(new OnClickListener(){

							@Override
							public void onClick(View v) {
								
							}
							
						});
						 params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						 if (gas.getScreenInches() < 9) {
							 params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 3 - 25);
								
						 } else {
								params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 2 - 80);
						}
						
					module_central_ll.addView(connectorImageView, params);
					

						// Prepares params for the next odd chapter on the lower row. Small tablets
						// get the same offset as chapter 1, and large ones get half the screen
						// height minus 100, for example 800 / 2 - 100 = 300.
						params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						params.leftMargin = params.leftMargin;
						
						
						
						if (gas.getScreenInches() < 9) {
							params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 +25);
						} else {
							params.topMargin=(int) displaymetricsheight / 2 - 100;
						}
						
						
					// The trophy after an even last chapter uses bottomLayoutPoint + imageWidth /
					// 6 on large tablets, for example 340 + 20 = 360.
					if(count==gas.getApplist().get(
							Global.appid - 1).getChepterlist().size())
						{	ImageView connectorImageView1 =new ImageView(this);
							connectorImageView1.setTag(count);
						connectorImageView1
								.setBackgroundResource(R.drawable.gold_trophy);
						connectorImageView1.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
							
								if(sharedPreferences
										.getInt("toatalModulePercentage_"+Global.appid + "_"
												+ userKey,0) == 100){
								gas.setStatemanage(1);
								if (gas.isTablet()) {
									startActivity(new Intent(
											"com.vellanex.videoediting.certificate"));
								}
								else {
									startActivity(new Intent(
											"com.vellanex.videoediting.certificate_slab"));
								}
								finish();	
								}
								else{
									Toast.makeText(getBaseContext(),"Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							}
							
						});
							 params = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
						 if(gas.getScreenInches()<9){
							 params.topMargin = (int) upperLayoutPoint+160;	
								}
							 else{
						params.topMargin = (int) (bottomLayoutPoint + imageWidth / 6);
							 }
								
							module_central_ll.addView(connectorImageView1, params);
						}

					}
					count++;
				}
			} else {

				module_central_ll = (LinearLayout) this
						.findViewById(R.id.module_central_ll);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// Phone anchors. Example: width 720 gives centerPointSlab 360 and middleForDots
				// about 102.86, so connectors get a left margin of (int) 257.14 = 257.
				centerPointSlab = displaymetricswidth / 2;
				middleForDots = displaymetricswidth / 7;
				// Phone chapters are added with no margins; only the connectors and trophies are
				// shifted sideways.
				params.leftMargin = (int) 0;
				params.topMargin = 0;

				count = 1;
				while (count <= gas.getApplist().get(
						Global.appid - 1).getChepterlist().size()) {
					if (count % 2 == 1) {

						// Odd chapters use the right-text layout and even ones the left-text
						// layout.
						View child = getLayoutInflater().inflate(
								R.layout.moduletrackerinflate_righttext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_bottomtext_layout);
						percentage_bottomText = (TextView) child
								.findViewById(R.id.percentage_bottomText);
						
						percentage_bottomText.setTypeface(Typeface.createFromAsset(getAssets(),
								"fonts/forumregular.ttf"));
						// Percentages are read with the same app, chapter and user key pattern as
						// on tablets, so both layouts show the same stored values.
						percentage_bottomText.setText(""+Math.round(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat("modulePercentage_"+Global.appid + "_"+count+"_"+userKey, 0))))+"%");
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_imageView.setId(count);
						int imageId = getResources().getIdentifier(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubimageView(), "drawable", getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(imageId);

						Log.e("module ", "module if "+userKey+" "+sharedPreferences.getBoolean("moduleDoneOrNot_"+(count-1)+"_"+userKey,false));
						
						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"fonts/forumregular.ttf"));
						// Phones not flagged as high-resolution get a fixed 12pt chapter title.
						if (!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PT,
											12);
						}
						module_inflater_bottomtext_textView
								.setId(count + (totalItems + 1));
						module_inflater_bottomtext_textView
								.setText(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubtitle());

						module_central_ll.addView(child, params);

						// After an odd chapter the down connector is used, unless count equals the
						// XML item count. In that case a two-part image is used. Both get the same
						// left margin.
						if (count != totalItems) {
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView
									.setBackgroundResource(R.drawable.connector_down_sel1_slab);
							connectorImageView
									.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

										}
									});
							params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							params.leftMargin = (int) (centerPointSlab - middleForDots);
							module_central_ll.addView(connectorImageView,
									params);

						} else {
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView
									.setBackgroundResource(R.drawable.connector_two_small_sel_slab);
							connectorImageView
									.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

										}
									});
							params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							params.leftMargin = (int) (centerPointSlab - middleForDots);
							module_central_ll.addView(connectorImageView,params);
						}
						
				

					
						
						// Fresh zero-margin params for the next, even chapter. They are replaced
						// only when this chapter is the last one.
						params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
					
								// The trophy after an odd last chapter sits at the screen centre,
								// a left margin of 360 for width 720.
								if (count == gas.getApplist().get(
										Global.appid - 1).getChepterlist().size()) {
									
								ImageView connectorImageView1 =new ImageView(this);
								connectorImageView1.setTag(count);
								connectorImageView1
										.setBackgroundResource(R.drawable.gold_trophy_slab);
								connectorImageView1.setOnClickListener(new View.OnClickListener(){

									@Override
									public void onClick(View v) {
									
										if(sharedPreferences
												.getInt("toatalModulePercentage_"+Global.appid + "_"
														+ userKey,0) == 100){
										gas.setStatemanage(1);
										if (gas.isTablet()) {
											startActivity(new Intent(
													"com.vellanex.videoediting.certificate"));
										}
										else {
											startActivity(new Intent(
													"com.vellanex.videoediting.certificate_slab"));
										}
										finish();	
										}
										else{
											Toast.makeText(getBaseContext(),"Please complete all the levels", Toast.LENGTH_LONG).show();
										}
									}
									
								});
								params = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								params.leftMargin = (int) (centerPointSlab) ;
								module_central_ll.addView(connectorImageView1,params);
								
							}

					} else {

						View child = getLayoutInflater().inflate(
								R.layout.moduletrackerinflate_lefttext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_uppertext_layout);
						percentage_upperText = (TextView) child
								.findViewById(R.id.percentage_upperText);
						percentage_upperText.setTypeface(Typeface.createFromAsset(getAssets(),
								"fonts/forumregular.ttf"));
						percentage_upperText.setText(""+Math.round(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat("modulePercentage_"+Global.appid + "_"+count+"_"+userKey, 0))))+"%");
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_uppertext_imageView);
						module_inflater_bottomtext_imageView.setId(count);
						int imageId = getResources().getIdentifier(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubimageView(), "drawable", getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(imageId);


						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_uppertext_textView);
						module_inflater_bottomtext_textView
								.setId(count + (totalItems + 1));
						if (!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PT,
											12);
						}
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView
								.setText(gas.getApplist().get(Global.appid-1).getChepterlist().get(count-1).getSubtitle());

						// Uses the zero-margin params left by the previous odd chapter.
						module_central_ll.addView(child, params);
						
						ImageView connectorImageView = new ImageView(this);
						connectorImageView.setTag(count);
						connectorImageView
								.setBackgroundResource(R.drawable.connector_sel_slab);
						connectorImageView
								.setOnClickListener(new OnClickListener() {
									public void onClick(View v) {

									}
								});
						params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.leftMargin = (int) (centerPointSlab - middleForDots);
						module_central_ll.addView(connectorImageView, params);
						
						 // Fresh zero-margin params for the next odd chapter. They are replaced
						 // only when this is the last chapter.
						 params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						if (count == gas.getApplist().get(
								Global.appid - 1).getChepterlist().size()) {
							
							
							ImageView connectorImageView1 =new ImageView(this);
							connectorImageView1.setTag(count);
							connectorImageView1
									.setBackgroundResource(R.drawable.gold_trophy_slab);
							connectorImageView1.setOnClickListener(new View.OnClickListener(){

								@Override
								public void onClick(View v) {
								
									if(sharedPreferences
											.getInt("toatalModulePercentage_"+Global.appid + "_"
													+ userKey,0) == 100){
									gas.setStatemanage(1);
									if (gas.isTablet()) {
										startActivity(new Intent(
												"com.vellanex.videoediting.certificate"));
									}
									else {
										startActivity(new Intent(
												"com.vellanex.videoediting.certificate_slab"));
									}
									finish();	
									}
									else{
										Toast.makeText(getBaseContext(),"Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								}
								
							});
							params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							// The trophy after an even last chapter uses middleForDots - 90. That
							// is (int) 12.86 = 12 for width 720, and it turns negative on screens
							// narrower than 630 px.
							params.leftMargin = (int) (middleForDots - 90);
							module_central_ll.addView(connectorImageView1,params);
							
						}
					}

					count++;
				}

			}
			
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Runs even when building the chain threw, because it is outside the try.
		init();

	}

	/**
	 * Every finish call in this class, including those inside listeners, passes through here.
	 * Tablets therefore always get the custom exit transition, and phones keep the default one.
	 */
	@Override
	public void finish() {

		super.finish();
		if (gas.isTablet()) {
			overridePendingTransition(com.vellanex.videoediting.R.anim.animation,
					com.vellanex.videoediting.R.anim.animation2);		
		}
		
	}
	
	
	/**
	 * Wires the drawer menu. Most actions can be reached from both an icon button and its
	 * surrounding row, which share one listener instance, so changing a listener changes both. It
	 * relies on onCreate having already set the content view and the drawer layout.
	 */
	void init(){
		
		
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
		
// Every menu label uses the same bundled font asset as the headers.
resetText.setTypeface(Typeface.createFromAsset(getAssets(),
"fonts/forumregular.ttf"));
		
shareText = (TextView)findViewById(R.id.shareText);
shareText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
emailText = (TextView)findViewById(R.id.emailText);
emailText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
rateitText = (TextView)findViewById(R.id.rateitText);
rateitText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
facebookText =(TextView)findViewById(R.id.facebookText);
facebookText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));

youtubeText = (TextView)findViewById(R.id.youtubeText);
youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
emailtofriendText = (TextView)findViewById(R.id.emailtofriendText);
emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
aboutText = (TextView)findViewById(R.id.aboutText);
aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));

aboutusText = (TextView)findViewById(R.id.aboutusText);
aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
disclaimerText = (TextView)findViewById(R.id.disclaimerText);
disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
howtouseText = (TextView)findViewById(R.id.howtouseText);
howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
helpText = (TextView)findViewById(R.id.helpText);
helpText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
morefromwagmobText = (TextView)findViewById(R.id.morefromwagmobText);
morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));

relateappsText = (TextView)findViewById(R.id.relateappsText);
relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
// The rows repeat the icon listeners. The youtube row has no matching icon button wired here.
reset=(RelativeLayout)findViewById(R.id.reset);
reset.setOnClickListener(resetlistener);
		
fb =(LinearLayout)findViewById(R.id.likeit);
fb.setOnClickListener(fblistener);

youtube=(LinearLayout)findViewById(R.id.youtube);
youtube.setOnClickListener(youtubelistner);
		
email =(LinearLayout)findViewById(R.id.email);
email.setOnClickListener(emaillistener);


rating =(LinearLayout)findViewById(R.id.rate);
rating.setOnClickListener(ratinglistener);

htuse =(LinearLayout)findViewById(R.id.howtousesetting);
htuse.setOnClickListener(htuselistener);

Emailtofri =(LinearLayout)findViewById(R.id.emailtofriend);
Emailtofri.setOnClickListener(emailtofriendlistener);

aboutus =(LinearLayout)findViewById(R.id.aboutus);
aboutus.setOnClickListener(aboutuslistener);

disclaimer =(LinearLayout)findViewById(R.id.disclaimer);
disclaimer.setOnClickListener(disclaimerlistener);

helpandsupport =(LinearLayout)findViewById(R.id.helpandsupport);
helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	
	/**
	 * Crops a bitmap into a round avatar that is 120 px square on small tablets and 60 px
	 * elsewhere. A filled rounded rectangle is drawn as a mask, and SRC_IN then paints the source
	 * only where the mask has pixels. The whole source is scaled into the square, so a 300x200
	 * photo is squeezed to 60x60 and stretched unevenly.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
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
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Starts fully transparent so pixels outside the mask stay empty after SRC_IN.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// A corner radius of 150 is larger than half of either target size, so the corners round
		// off the whole square.
		canvas.drawRoundRect(rectF, 150, 150, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap _bmp = scaleBitmapImage;
		// The source rectangle covers the whole input and the destination covers the whole output,
		// so the scaling ignores aspect ratio.
		canvas.drawBitmap(_bmp, new Rect(0, 0, _bmp.getWidth(), _bmp.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
		

		return targetBitmap;
	}

	/**
	 * Reads assets/<name>.xml and records the id and title children of every item element. Child
	 * names match ignoring case, and a missing child leaves 0 or null. Any failure is caught and
	 * printed: a missing file, malformed XML, an empty element or a non-numeric id. Entries after
	 * a mid-loop failure keep their defaults.
	 */
	private void ParseXML(String nameofxml) {
		AssetManager assetManager = getAssets();
		try {
			String filename = nameofxml + ".xml";
			InputStream stream = assetManager.open(filename);
			DocumentBuilderFactory docfactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = docfactory.newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("item");
			// Set before the loop, so the chain code sees the XML count even if a later item fails
			// to parse.
			totalItems = items.getLength();
			totalIdArray = new int[totalItems];
			totalTitleArray = new String[totalItems];
			Log.e("", "+properties.getLength() " + items.getLength());
			for (int i = 0; i < totalItems; i++) {
				int idOfImages = 0;
				String title = null;
				Node item = items.item(i);
				NodeList properties = item.getChildNodes();

				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("id")) {
						// getFirstChild is the element's text node. An empty id element has none,
						// and the resulting exception ends parsing.
						idOfImages = Integer.parseInt(property.getFirstChild()
								.getNodeValue());
						Log.e("", "+idOfImages " + idOfImages);
					}
					if (name.equalsIgnoreCase("title")) {
						title = property.getFirstChild().getNodeValue();
						Log.e("", "+idOfImages " + title);
					}
				}

				totalIdArray[i] = idOfImages;
				totalTitleArray[i] = title;

				Log.e("", "+idOfImages " + totalIdArray[i] + " "
						+ totalTitleArray[i]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	
	/**
	 * Uses the same routing as the header tap. super runs first, then the screen named by
	 * getClassNameComeFrom is started with its tablet or _slab action, and finish closes this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"GoSalesTrainActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.goSalesTrainActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.goSalesTrainActivity_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("Module")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.module"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.module_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"HalfCircleOuterActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.halfCircleOuterActivity"));	
			}
			else {
				
					startActivity(new Intent(
							"com.vellanex.videoediting.halfCircleOuterActivity_slab"));
				}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"HalfCircleInnerActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.halfCircleInnerActivity"));	
			}
			else {
				
					startActivity(new Intent(
							"com.vellanex.videoediting.halfCircleInnerActivity_slab"));
			}
			
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"TutorialActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.tutorialActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.tutorialActivity_slab"));
			}
			
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"WorkbookActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.workbookActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.workbookActivity_slab"));
			}
			
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"VideoViewActivity")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.videoViewActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.videoViewActivity_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.newQuiz"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.newQuiz_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"Certificate")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.certificate"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.certificate_slab"));
			}
			
		}
		
		if (gas.getClassNameComeFrom().equalsIgnoreCase(
				"Congratulation")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.congratulation"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.congratulation_slab"));
			}
			
		}
		
		if (gas.getClassNameComeFrom().equalsIgnoreCase("SettingActivity")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.settingActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.settingActivity_slab"));
			}
			
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("RepordCardActivity")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.repordCardActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.repordCardActivity_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("SalesVocabularyModule")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.salesVocabularyModule"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.salesVocabularyModule_slab"));
			}
			
		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("CompanyProductActivity")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.companyProductActivity"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.companyProductActivity_slab"));
			}
			
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard")) {

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.flashcard"));	
			}
			else {
				startActivity(new Intent(
						"com.vellanex.videoediting.flashcard_slab"));
			}
			
		}
		finish();
	}

	/**
	 * statemanage is a flag shared through the application object. Code that sets it to 1 before
	 * leaving makes this screen finish on its next pause. Clearing it here means one raise closes
	 * this screen on only one pause.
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
	 * Asks for confirmation before wiping progress. On Yes it zeroes every stored progress value
	 * of the current user for this app, marks the change as a reset, calls the sync object and
	 * returns to the main training screen. No, or cancelling, leaves everything as it was.
	 */
	public void ShowDialogForReset() {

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
							
							// Raised first, so that this screen's own pause after the restart
							// finishes it and clears the flag.
							gas.setStatemanage(1);	
											
							// Modules run from 1 to getTotalModule(), and sub-chapters from 1 to
							// the stored subchepterlength of that module. A module with no stored
							// length resets only its percentage.
							for( int x=1;x<=gas.getTotalModule();x++){
								
								for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+(x), 0);y++)
								{
									// Video completion has two slots, 1 and 2. Each slot, and the
									// quiz, tutorial and flashcard items, is stored both as a
									// boolean and as a number, and both forms are cleared.
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+1+"_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,false);
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+2+"_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,false);
									editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,false);
									editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,false);
									editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,false);
									
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+1+"_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,0);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+2+"_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,0);
									editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,0);
									editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,0);
									editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+(x)+"_"+(y)+"_"+userKey,0);	
									
									editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey,0);
									editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey,0);
									
									// Start and end times go back to a zero placeholder text. The
									// resume position and watch flag are cleared under keys that
									// carry no app id.
									editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
									editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
									editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey,"");
									editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
									
									
									 
								}
								editor.putFloat("modulePercentage_"+Global.appid+"_"+(x)+"_"+userKey,0);
								// Committed once per module, after its sub-chapter keys and
								// percentage have been written.
								editor.commit();		
							}
							// The reset marker goes on the application object before the sync
							// object is created and called.
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
							updatedSynkString.UpdatedSynkStringCall();
							// finish only schedules closing, so the startActivity calls that
							// follow still run from this activity.
							finish();
							if (gas.isTablet()) {
								startActivity(new Intent(
										"com.vellanex.videoediting.goSalesTrainActivity"));	
							}
							else {
								startActivity(new Intent(
										"com.vellanex.videoediting.goSalesTrainActivity_slab"));
							}
							
							
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							dialog.dismiss();
						}
					});
			builder.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the profile popup anchored to the top-right corner: with right gravity, x = 25 is
	 * measured in from the right edge, and y = 60 down from the top. The track icon is dimmed to
	 * 30% and gets no listener. The settings icon is dimmed and inert for accounts flagged
	 * GooglePlusLogin. Guests see a sign-in button in place of sign-out.
	 */
	View.OnClickListener userimagelistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			try {

				dialog=new Dialog(mContext,R.style.CustomDialog);
				dialog.setContentView(R.layout.sharediloag);
				track=(ImageView)dialog.findViewById(R.id.track);
				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				track.startAnimation(alpha);
				  
				  if(sharedPreferences.getBoolean("GooglePlusLogin", false))
				  {
					  user_setting.setBackgroundResource(R.drawable.user_settings);
					  user_setting.startAnimation(alpha);
					}
				  else
				  { user_setting.setBackgroundResource(R.drawable.user_settings);
				    user_setting.setOnClickListener(usersettinglistener);
				  
		}
				  signout=(ImageView)dialog.findViewById(R.id.signout);
			
				  if(sharedPreferences.getBoolean("GuestLogin", false)){
					  signout.setBackgroundResource(R.drawable.shinin);
					  signout.setOnClickListener(siginlistener); 
				  }
				  else{
				
					 
					  signout.setBackgroundResource(R.drawable.signout);
					  signout.setOnClickListener(signoutlistener);
						  
				  }

				dialog.setCanceledOnTouchOutside(true);
				// ColorDrawable(0) is fully transparent, so only the popup layout's own drawing
				// shows.
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(0));
				
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				WMLP1.x = 25;
				WMLP1.y = 60;
				WMLP1.gravity = Gravity.TOP
				|Gravity.RIGHT;	

				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
		
		}
	};
	
	View.OnClickListener tracklistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	};
	
	/**
	 * Records ModuleTracker as the origin name for the origin-based routing, then opens settings
	 * and closes this screen.
	 */
	View.OnClickListener usersettinglistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			gas.setClassNameComeFrom("ModuleTracker");
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.settingActivity"));			
			}
			else {	
					startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
				}
			
			finish();
		}
	}; 
	
	/**
	 * Clears GuestLogin and user_key and commits them. It then sets the origin to Module and
	 * raises statemanage before opening account creation and sign-in.
	 */
	View.OnClickListener siginlistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));		
			}
			else {
				
					startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
				}
			
			finish();
		}
	};
	
	/**
	 * Clears and commits user_key first. Accounts flagged GooglePlusLogin also call
	 * NetworkStatus.signout. It ends on the how-to-use screen and closes this one.
	 */
	View.OnClickListener signoutlistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			editor.putString("user_key", "");
			editor.commit();
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();

				ns.signout(getBaseContext());
			}
			
			
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));	
			}
			else {	
			
					startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
				}
			
			finish();
		}
	};
	
	
	/**
	 * resolveActivity returns null when no installed app handles the VIEW intent. Checking first
	 * means a toast is shown instead of starting an intent that has no handler.
	 */
	OnClickListener youtubelistner = new OnClickListener() {

		@Override 
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			final String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent viewIntent =
			          new Intent("android.intent.action.VIEW", Uri.parse(url));
			if (viewIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(viewIntent);
				}else{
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
	
	/**
	 * Online state is read from gas.getNetworkStatus() after getConnectivityStatusString runs.
	 * Only the text Not connected to Internet, compared ignoring case, blocks the link; any other
	 * value counts as connected.
	 */
	OnClickListener fblistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				Log.i("------",">brightleaf");
				
				final String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent viewIntent =
				          new Intent("android.intent.action.VIEW", Uri.parse(url));
				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(viewIntent);	
					}else{
						
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
			
			}
			
			else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	 * Builds a feedback mail to the emailaddress string resource. The body lists the app name,
	 * version code and name, code base version, device model, manufacturer in upper case and OS
	 * release, one per line. The mail is offered through a chooser.
	 */
	OnClickListener emaillistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
			
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				final String emailAddress = (String) getText(R.string.emailaddress);

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String codebaseversion = (String) getText(R.string.code_base_version);

				String AppName = "Application Name: " + appName + "\n";
				String versionCodeis = "Version Code: " + versionCode + "\n";
				String versionNameis = "Version Name: " + versionName + "\n";
				String codeBaseVersioIs = "Code Base Version: "
						+ codebaseversion + "\n";
				String phonemodel = "Phone Model " + android.os.Build.MODEL
						+ "\n";
				String manufacturer = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String release = "Software Version: "
						+ android.os.Build.VERSION.RELEASE + "\n";

				String emailtext = "Hi,\n\nMy Device Specification\n"
						+ AppName + versionCodeis + versionNameis
						+ codeBaseVersioIs + phonemodel + manufacturer
						+ release;

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, emailtext);
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}

			}

			else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}
	};
	
	
	/**
	 * Opens the star dialog only when online. Three to five stars go straight to the store page,
	 * two and one stars open follow-up alerts, and maybe later closes the dialog through dlg.
	 */
	OnClickListener ratinglistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
			
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg
						.findViewById(R.id.maybelater);

				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);

				dlg.show();	
			}
			
			else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			
		}
	};
	

	
	/**
	 * One-star follow-up. Yes sends the same device-details feedback mail as emaillistener, but to
	 * a fixed address written in the code; No opens the store page.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		
		@Override

	public void onClick(View v) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							System.gc();
							
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							final String emailAddress = "team@brightleaf.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String codebaseversion = (String) getText(R.string.code_base_version);

							String AppName = "Application Name: " + appName
									+ "\n";
							String versionCodeis = "Version Code: "
									+ versionCode + "\n";
							String versionNameis = "Version Name: "
									+ versionName + "\n";
							String codeBaseVersioIs = "Code Base Version: "
									+ codebaseversion + "\n";
							String phonemodel = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String manufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String release = "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							String emailtext = "Hi,\n\nMy Device Specification\n"
									+ AppName
									+ versionCodeis
									+ versionNameis
									+ codeBaseVersioIs
									+ phonemodel
									+ manufacturer
									+ release;

							Intent emailIntent = new Intent(
									Intent.ACTION_SEND);
							emailIntent
									.putExtra(
											Intent.EXTRA_EMAIL,
											new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT,
									subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT,
									emailtext);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,
										"FeedBack Us"));
								}else{
									Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
								}

						}

					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							   try{	
								   System.gc();
									mActivity.getResources();
									String rating = mActivity.getPackageName();
									Log.i("rating", "res" + rating);
									// The store URI is built from this app's own package name, so
									// it always targets the installed app's listing.
									final String url = "market://details?id="+rating;
									Intent viewIntent =
									          new Intent("android.intent.action.VIEW", Uri.parse(url));
									if (viewIntent.resolveActivity(getPackageManager()) != null) {
										startActivity(viewIntent);
										}else{
											Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
										}

					
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
							
						}

					});
			alertDialogBuilder.show();
		}
	};
	

	/**
	 * Two-star follow-up with a different message. Its Yes and No paths do the same as in the
	 * one-star dialog.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		

			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							System.gc();
							
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							final String emailAddress = "team@brightleaf.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String codebaseversion = (String) getText(R.string.code_base_version);

							String AppName = "Application Name: " + appName
									+ "\n";
							String versionCodeis = "Version Code: "
									+ versionCode + "\n";
							String versionNameis = "Version Name: "
									+ versionName + "\n";
							String codeBaseVersioIs = "Code Base Version: "
									+ codebaseversion + "\n";
							String phonemodel = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String manufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String release = "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							String emailtext = "Hi,\n\nMy Device Specification\n"
									+ AppName
									+ versionCodeis
									+ versionNameis
									+ codeBaseVersioIs
									+ phonemodel
									+ manufacturer
									+ release;

							Intent emailIntent = new Intent(
									Intent.ACTION_SEND);
							emailIntent
									.putExtra(
											Intent.EXTRA_EMAIL,
											new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT,
									subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT,
									emailtext);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,
										"FeedBack Us"));
								}else{
									Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
								}
							
							

						}

					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {

					         	try{	
					         		 System.gc();
										mActivity.getResources();
										String rating = mActivity.getPackageName();
										Log.i("rating", "res" + rating);
										final String url = "market://details?id="+rating;
										Intent viewIntent =
										          new Intent("android.intent.action.VIEW", Uri.parse(url));
										if (viewIntent.resolveActivity(getPackageManager()) != null) {
											startActivity(viewIntent);
											}else{
												Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
											}

							
									}
									catch(Exception e)
									{
										e.printStackTrace();
									}
					
							
						}

					});
			alertDialogBuilder.show();
		}
		};
		
		
		/**
		 * Closes the star dialog held in dlg. Any exception, such as dlg being null, is printed.
		 */
		View.OnClickListener maybelistener = new View.OnClickListener() {
			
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
		 * Shared by the three-, four- and five-star buttons. It opens the store page and leaves
		 * the star dialog open.
		 */
		View.OnClickListener ratingsitelistener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try{	
					System.gc();
					mActivity.getResources();
					String rating = mActivity.getPackageName();
					Log.i("rating", "res" + rating);
					final String url = "market://details?id="+rating;
					Intent viewIntent =
					          new Intent("android.intent.action.VIEW", Uri.parse(url));
					if (viewIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(viewIntent);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}

					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
		
			}
		};
		
		
		/**
		 * Opens the settings variant of the how-to-use screen without finishing this one, so back
		 * returns here.
		 */
		OnClickListener htuselistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();	
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));	
				}
				else {
					startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
				}
				
				
		
			}
		};
		
		/**
		 * Invitation mail: the recipient list holds a single blank entry, the type is image/png
		 * though only the subject and text are attached, and the chooser is titled Email to
		 * Friend. It requires the same online check as the other sharing actions.
		 */
		OnClickListener emailtofriendlistener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				NetworkStatus ns = new NetworkStatus();
				
				ns.getConnectivityStatusString(getBaseContext());

				if (!gas.getNetworkStatus().equalsIgnoreCase(
						"Not connected to Internet")) {
				
					
					String appName = (String) getText(R.string.app_name);
					String subject = "Have a look at " + appName
							+ " application.";
					final String emailAddress = "";
					
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					String emailtext = "I like " + appName
							+ ", a Brightleaf application.\n\n";

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { emailAddress });
					emailIntent.setType("image/png");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"Hello Friend ,\n\n"
											+ emailtext
											+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent
								.createChooser(emailIntent, "Email to Friend"));
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}

				}

				else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}

			}
		};
		
		/**
		 * The about, disclaimer and help listeners each build a new untitled dialog from the same
		 * layout and set its heading. Each then adds a fresh WebView showing a bundled HTML asset
		 * into mainlayoutsetting. dlg and url are overwritten on every open.
		 */
		OnClickListener aboutuslistener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				
				
				ll1  = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc = new WebView(mContext);
				
				TextView heading=(TextView)dlg.findViewById(R.id.header);
				heading.setText("About Us");

				aboutdisc.setWebViewClient(new MyWebViewClient());
				
				url="file:///android_asset/vellanex00welcome_1.html";
				aboutdisc.loadUrl(url);
				
				ll1.addView(aboutdisc);
				
				dlg.show();

			}
		};

		/**
		 * Same pattern as aboutuslistener, with the Disclaimer heading and the disclaimer asset.
		 */
		OnClickListener disclaimerlistener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.gc();
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				
				ll1  = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc = new WebView(mContext);
				TextView heading=(TextView)dlg.findViewById(R.id.header);
				heading.setText("Disclaimer");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				
				url="file:///android_asset/disclaimer_1.html";
				aboutdisc.loadUrl(url);
				
				ll1.addView(aboutdisc);
								
				dlg.show();

			}
		};

		/**
		 * Same pattern as aboutuslistener, with the Help and Support heading and its asset.
		 */
		OnClickListener helpandsupportlistener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.gc();
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				
				ll1  = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc = new WebView(mContext);
				TextView heading=(TextView)dlg.findViewById(R.id.header);
				heading.setText("Help and Support");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				
				url="file:///android_asset/help00and00support_1.html";
				aboutdisc.loadUrl(url);
				
				ll1.addView(aboutdisc);
								
				dlg.show();

			}
		};
		
		/**
		 * Loads every link clicked inside the page into the same WebView and returns true, so
		 * navigation stays inside the dialog.
		 */
		private class MyWebViewClient extends WebViewClient {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    view.loadUrl(url);
		    return true;
			}
			}
		
		
		/**
		 * Capitalises the first letter of each space-separated word and lower-cases the rest. A
		 * space is appended whenever the result is still shorter than the input, so hello wORLD
		 * becomes Hello, then Hello plus a space, then Hello World with no trailing space. Empty
		 * input returns empty.
		 */
		private String TitleCase(String s) {
		    StringBuilder ret = new StringBuilder(s.length());
		    for (String word : s.split(" ")) {
		        // Empty words come from repeated spaces. They add no letters, but the length check
		        // can still add their space, so a  b keeps both spaces as A  B.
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
		 * Greets the user with the name cut to 8 characters on tablets or 5 on phones, followed by
		 * .... Christopher shows as Hi Christop... on a tablet and Hi Chris... on a phone.
		 */
		public void subheader(String heading ) {
			if (gas.isTablet()) {
				if(heading.length() > 8 ){
					heading=heading.substring(0, 8);
					heading=heading+"...";
				}
			}else{
				if(heading.length() >5 ){
					heading=heading.substring(0, 5);
					heading=heading+"...";
				}
				
			}
		
			user_text.setText("Hi "+heading);
		}
	
	}
