/*
 * Shows one chapter of a course as a column of item rows (videos, then quiz, tutorial and
 * flashcard when enabled, then a completion slot), with a side drawer of settings and feedback
 * actions. onCreate chooses a layout for the device class and reads the user's name and picture
 * from SharedPreferences. It then parses two asset XML files into lists that it hands to the
 * shared application object `gas`, builds the row labels and fills a ListView through
 * ScrollAdapter. onWindowFocusChanged runs once the views are measured and sizes a progress bar
 * from a stored percentage. Before opening another screen, a handler sets `gas.setStatemanage(1)`
 * so that onPause finishes this activity; other pauses leave it alive.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registers itself as the listener for the blink animation on the scroll hint image, but its three
 * callbacks are empty. The course, chapter and user are fixed by Global.appid (1-based),
 * gas.getTagIdModule() (0-based) and the stored user key.
 */
public class HalfCircleOuterActivity extends Activity implements AnimationListener {

	Handler hand = new Handler();
	Runnable r;
	private ImageView outerHalfSideImage;

	/**
	 * Holds the text of each "htmlview" element found in the current item's subitems by ParseXML,
	 * in document order.
	 */
	private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();

	private int lengthofArray;
	private Activity mActivity;
	private GlobalApplicationClass gas;
	Animation animFadein;
	private ListView listView;

	private ArrayList<String> VideolinkArraylist = new ArrayList<String>();

	/**
	 * Per-subitem flag strings from the "tutorial", "quiz" and "video" elements. ParseXML appends
	 * to them, and each list is then handed to gas.
	 */
	private ArrayList<String> Tutorial = new ArrayList<String>();
	private ArrayList<String> Quiz = new ArrayList<String>();
	private ArrayList<String> Video = new ArrayList<String>();
	/**
	 * SD, HD, streaming and recap video lists. ParseXMLforTutorial fills them, while ParseXML adds
	 * the HD and streaming entries it finds first.
	 */
	private ArrayList<String> SDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> HDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> StreamingVideoArraylist = new ArrayList<String>();

	private ArrayList<String> RecapeHDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> RecapeSDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> RecapeStreamingVideoArraylist = new ArrayList<String>();

	/**
	 * Content titles gathered from the tutorial.xml entry for this chapter, in document order.
	 */
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist = new ArrayList<String>();

	private String[] TextArrayforOuterHalfCircle;
	private TextView headerTextOuter;
	private TextView mTxvSeekBarValue;

	TextView senddata1;
	private TextView user_text;
	private TextView communicationheader;
	private TextView headerTextModulex;
	private ImageView home;
	ImageView setting_imageView;
	ImageView tracking_module;
	 
	private TextView resetText, shareText, emailText, rateitText, facebookText,
			youtubeText, emailtofriendText, aboutText, aboutusText,
			disclaimerText, howtouseText, helpText, morefromwagmobText,
			relateappsText;

	ImageButton mayblater, star1, star2, star3, star4, star5;
	private ImageButton resetImage, emailImage, rateitImage, facebookImage,
			emailtofriendImage, aboutusImage, disclaimerImage,
			howtouseImage,
			helpImage;

	private LinearLayout fb,
			youtube,
			email,
			rating,
			htuse,
			Emailtofri,
			aboutus,
			disclaimer,
			helpandsupport,
			relatedappsbtn;
	RelativeLayout reset;
	private LinearLayout ll1;

	/**
	 * Output size in pixels of the round profile picture. getRoundedShape sets it before it draws.
	 */
	int targetWidth;
	int targetHeight;
	/**
	 * Completion percentage read in onWindowFocusChanged. The loops in onCreate declare their own
	 * local i, which shadows this field.
	 */
	int i;
	/**
	 * Measured width of the `parent` row. It is 0 until layout has run, which is why it is only
	 * read in onWindowFocusChanged.
	 */
	int width;

	ImageView scrollimage;
	ImageView workbook;
	/**
	 * Assigned in onCreate after the first click listeners are created. Those listeners read the
	 * field only when clicked, by which time it is set.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;
	/**
	 * Points to the most recently created instance. onBackPressed finishes the screen through this
	 * reference.
	 */
	static Activity activity;
	private ImageView user_imageView;
	private LinearLayout bigImageCirclell_module;
	private LinearLayout outerParent;
	private ProgressDialog pdlg;
	private LinearLayout outerParentsub;
	private WebView webkit;
	String url = "";
	Context mContext;
	private Dialog dlg;

	/**
	 * Row labels and the matching image names, in the same order. onCreate fills both and passes
	 * them to gas.
	 */
	ArrayList<String> textname = new ArrayList<String>();
	ArrayList<String> imagename = new ArrayList<String>();

	private Dialog dialog;
	private LinearLayout parent,
			parent_parent;
	private LinearLayout mylay;
	
	
	/**
	 * Runs after layout, so measured widths are real; it runs again on every later gain or loss of
	 * focus. It needs `parent`, `mylay` and `mTxvSeekBarValue`, which onCreate assigns at its end.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0) + " "
				+ parent.getMeasuredHeight(),
				"Global.tab Width..: " + parent.getMeasuredWidth() + " " + parent.getWidth());

        
		width = parent.getWidth();

	    // The overall completion percentage for this app and user is stored under
	    // "toatalModulePercentage_<appid>_<userKey>". When the key is absent, it defaults to 0.
	    if (gas.isTablet())		i = sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);  
	    else		i = sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
	    
	    mTxvSeekBarValue.setText(i+"%");

	    // The bar width is a share of the row width, using integer arithmetic that truncates. For
	    // width 1000 and i = 40, a tablet gets (1000-5)*40/100 = 398 pixels and a phone gets
	    // 1000*40/100 = 400.
	    if (gas.isTablet())  mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5) * i / 100, LayoutParams.WRAP_CONTENT));
	    else       			 mylay.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100,  LayoutParams.WRAP_CONTENT));

	    mylay.invalidate();
	    
	    
	    // Below a small percentage (4 on tablets, 15 on phones), the label container keeps its own
	    // wrap-content width. Otherwise it follows the bar: on a tablet with width 1000 and i =
	    // 40, it gets (1000-10)*40/100 = 396 pixels.
	    if (gas.isTablet()) {
			if (i<4)
		    	parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT));
		    else
		    	parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width-10) * i / 100, LayoutParams.WRAP_CONTENT));	
	    }
	    else{
	    	
	    	if (i<15)
		    	parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT));
		    else
		    	parent_parent.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100,  LayoutParams.WRAP_CONTENT));
	    }
	    parent_parent.invalidate();	    
	}
	
	/**
	 * Work here must follow a fixed order. Preferences and the editor are obtained before either
	 * XML file is parsed, because ParseXML writes a preference. ParseXML runs before
	 * ParseXMLforTutorial because the second adds to the HD and streaming lists the first started.
	 * The row lists are built after both, so the values set here replace the length and labels
	 * ParseXML stored in gas.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The drawer is created before setContentView, and its menu layout is attached after the
		// content view is set.
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass) getApplicationContext();
		
		// Tablets under 9 inches get the small-tablet layout and larger tablets the full one.
		// Phones choose between a high-resolution and a low-density layout. Every layout must
		// contain all the view ids looked up below, or findViewById returns null and the later
		// calls fail.
		if (gas.isTablet()) {
			if (gas.getScreenInches()<9.0) setContentView(R.layout.halfcircle_outer_small_tab);
		    else setContentView(R.layout.halfcircle_outer);
			slide_me.setLeftBehindContentView(R.layout.left_menu);	
		}
		else{

	         if (gas.isSlabWithHighResolution()) {
	        	 setContentView(R.layout.halfcircle_outer_slab); 
	         }
	         else{
	        	 setContentView(R.layout.halfcircle_outer_slab_lowdensity);
	         }
	         slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		
		
		activity = this;
		mContext = this;
		mActivity = this;
		Log.e("", "HalfCircleOuterActivity onCreate");
		// Swallow all touches on the background layouts
		outerParent = (LinearLayout) findViewById(R.id.outerParent);
		// Every action, move or not, returns true, so touches on these background containers are
		// consumed here.
		outerParent.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return true;
			}
		});
		// Shared by the workbook request. It is shown on click and cancelled in
		// LoginAsynk.onPostExecute.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);
		outerParentsub = (LinearLayout) findViewById(R.id.outerParentsub);
		outerParentsub.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return true;
			}
		});

		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag tells onPause that the navigation started here, so the pause finishes
				// this activity as well. The implicit intent action has a "_slab" variant for
				// phones.
				gas.setStatemanage(1);
				if (gas.isTablet())startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
				else 			   startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
				finish();
			}
		});
		
		// Load the animation like this
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blik);
		// The listener callbacks are empty, so the blink animation runs without any follow-up
		// work.
		animFadein.setAnimationListener(this);

		// Start the animation like this
		scrollimage = (ImageView) findViewById(R.id.scrollimage);
		scrollimage.startAnimation(animFadein);
		workbook = (ImageView) findViewById(R.id.workbook);
		senddata1 = (TextView) findViewById(R.id.senddata);
		senddata1.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		// The current chapter's code-zip flag is compared ignoring case. Both outcomes hide the
		// workbook icon and its label.
		if (gas.getApplist().get(Global.appid - 1).getChepterlist()
				.get(gas.getTagIdModule()).getCodzip().equalsIgnoreCase("true")) {
			workbook.setVisibility(View.GONE);
			senddata1.setVisibility(View.GONE);
		} else {
			workbook.setVisibility(View.GONE);
			senddata1.setVisibility(View.GONE);
		}
		workbook.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Guest users only get a toast. Other users see the progress dialog while
				// LoginAsynk posts the workbook request off the UI thread.
				if (sharedPreferences.getBoolean("GuestLogin", false)) {

					Toast.makeText(getApplicationContext(),
							"You need to login for further access!",
							Toast.LENGTH_LONG).show();
				} else {
					pdlg.show();

					new LoginAsynk().execute();

				}
			}
		});
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences",
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// The user key is part of most preference keys below. If no user is stored, it is the
		// empty string.
		userKey = sharedPreferences.getString("user_key", "");
		// Chooses the asset file by app id; for example, app 3 reads "halfcircle_outer_3.xml".
		ParseXML("halfcircle_outer_" + Global.appid);
		ParseXMLforTutorial();

		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		setting_imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});
		
		tracking_module = (ImageView) findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);
				gas.setClassNameComeFrom("HalfCircleOuterActivity");
				if (gas.isTablet()) startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
				else 				startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
				finish();
			}
		}); 
		// The profile picture is kept as Base64 text under "image_data_<userKey>". If it is empty
		// or does not decode to a bitmap, the default circle background is used and the click
		// listener goes on the container instead of the image view.
		String previouslyEncodedImage = sharedPreferences.getString(
				"image_data_" + userKey, "");

		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);

			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if (bitmap != null) {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circle);

				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				user_imageView.setOnClickListener(userimagelistener);

			} else {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		} else {
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}

		headerTextOuter = (TextView) findViewById(R.id.headerTextOuter);
		headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
		headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		communicationheader = (TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		// A pending sync request, set elsewhere in Global, is handled once. The update mode is
		// marked, the sync XML is built, the sync call is made, and the flag is cleared.
		if (Global.senddata == 1) {
			gas.setUpdateOrReset("update");
			new PercentageCalculation(mContext).createSynkXML();
			UpdatedSynkString updatedSynkString = new UpdatedSynkString(
					mContext);
			updatedSynkString.UpdatedSynkStringCall();

			Global.senddata = 0;
		}

		String appTitle;

		// The first two characters of the stored app title are dropped before display, so the
		// title must have at least two characters.
		appTitle =  gas.getApplist().get(Global.appid-1).getApptitle().substring(2);
        communicationheader.setText(appTitle);
		
		// Phones cut long titles to 30 characters plus "...". A 42-character title therefore shows
		// as 33 characters.
		if (!gas.isTablet()) {
			if (appTitle.length()>30) {
				appTitle = appTitle.substring(0,30);
				appTitle += "...";
			}
			communicationheader.setText(appTitle);
		}

		// The stored name, or "User" when absent, is title-cased and then shortened by subheader.
		final String name = TitleCase(sharedPreferences.getString("user_name_"
				+ userKey, "User"));
		subheader(name);

		outerHalfSideImage = (ImageView) findViewById(R.id.outerHalfSideImage);

		// Builds one label/image pair per video. The second video (index 1) is labelled "Design
		// Video". Quiz, Tutorial and Flashcard are then appended in that order, only when the
		// chapter flag equals "True" ignoring case. num counts these items.
		int num = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule())
				.getVideocount();
		// Example: with a video count of 3, quiz "True", tutorial "false" and flashcard "TRUE",
		// the labels are Video, Design Video, Video, Quiz, Flashcard and Congratulation, and num
		// ends at 5.
		for (int i = 0; i < num; i++) {
			if (i == 1) {
				textname.add("Design Video");
				imagename.add("video");
			} else {
				textname.add("Video");
				imagename.add("video");
			}

		}
		if (gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getQuiz().equalsIgnoreCase("True")) {
			num++;
			textname.add("Quiz");
			imagename.add("quiz");
		}

		if (gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getTutorial()
				.equalsIgnoreCase("True")) {
			num++;
			textname.add("Tutorial");
			imagename.add("tutorial");

		}

		if (gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getCardbool()
				.equalsIgnoreCase("True")) {
			num++;
			textname.add("Flashcard");
			imagename.add("flashcard");

		}
		// The completion slot after the items (not counted in num) leads to the congratulation.
		textname.add("Congratulation");
		imagename.add("gold_trophy");
		// The stored length excludes the Congratulation slot, so textname and imagename always
		// hold num + 1 entries. In the example above, that is 5 stored and 6 labels.
		gas.setLengthOfTextArrayforOuterHalfCircle(num);
		gas.setTextArrayforOuterHalfCircle(textname);
		gas.setImagename(imagename);
		Log.e("number of", "number of" + num);

		// The chapter subtitle is capped at 15 characters on small tablets, 35 on large tablets
		// and 20 on phones, each with "..." appended. A 25-character subtitle on a phone shows 20
		// characters plus "...".
		String subtitle = gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubtitle();
		if (gas.isTablet()) {
			if (gas.getScreenInches()<9.0) {
				if (subtitle.length()>15) {
					subtitle = subtitle.substring(0,15);
					subtitle += "...";
				}
				headerTextOuter.setText(subtitle);
			}
			else {
			    if (subtitle.length()>35) {
					subtitle = subtitle.substring(0,35);
					subtitle += "...";
				}
				headerTextOuter.setText(subtitle);
			} 
			
		}
		else{
			 if (subtitle.length()>20) {
				subtitle = subtitle.substring(0,20);
				subtitle += "...";
			}
			 headerTextOuter.setText(subtitle);
		}
		
		// Looks up the drawable named by the chapter's sub-image value plus "half". An unknown
		// name returns 0, and setBackgroundResource(0) leaves the view without a background.
		int resId = getResources()
				.getIdentifier(
						gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule())
								.getSubimageView() + "half",
						"drawable", getPackageName());
		outerHalfSideImage.setBackgroundResource(resId);

		listView = (ListView) findViewById(R.id.mylist);
		
		// Only phones adjust the list's position; tablets keep the margins from their layout. The
		// margins are pixel offsets chosen by resolution class and by the number of entries, and a
		// count of 1 uses (330, 170) in every phone case.
		if (!gas.isTablet()&&!gas.isTablet()) {
			
			if (gas.isSlabVaryWithHighResolution()) {
				
				if (gas.getLengthOfTextArrayforOuterHalfCircle() == 1) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(330, 170, 0, 0);
					listView.setLayoutParams(params);
				} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 2) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(550, 360, 0, 0);
					listView.setLayoutParams(params);
				} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 3) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(460, 250, 0, 0);
					listView.setLayoutParams(params);
				} else {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(435, 210, 0, 0);
					listView.setLayoutParams(params);
				}
				
			}  
			
			else{
				
				if (gas.isSlabWithHighResolution()) {

					if (gas.getLengthOfTextArrayforOuterHalfCircle() == 1) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(330, 170, 0, 0);
						listView.setLayoutParams(params);
					} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 2) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(350, 175, 0, 0);
						listView.setLayoutParams(params);
					} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 3) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(320, 120, 0, 0);
						listView.setLayoutParams(params);
					} else {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(300, 100, 0, 0);
						listView.setLayoutParams(params);
					}

				} else {

					if (gas.getLengthOfTextArrayforOuterHalfCircle() == 1) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(330, 170, 0, 0);
						listView.setLayoutParams(params);
					} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 2) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(150, 90, 0, 0);
						listView.setLayoutParams(params);
					} else if (gas.getLengthOfTextArrayforOuterHalfCircle() == 3) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(100, 50, 0, 0);
						listView.setLayoutParams(params);
					} else {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(80, 25, 0, 0);
						listView.setLayoutParams(params);
					}

				}

			}
		
			
		}
		
		listView.setDivider(null);

		List<MyBean> listOfStrings = new ArrayList<MyBean>();

		// The adapter gets one row per entry plus the completion slot (with exactly one entry,
		// indices 0 and 1). This must stay in step with the margins chosen above for the same length.
		if (gas.getLengthOfTextArrayforOuterHalfCircle() == 1) {
			// For a length of 4, five beans are created, numbered 0 to 4. The adapter therefore
			// shows one row per entry plus the completion row.
			for (int i = 0; i < gas.getLengthOfTextArrayforOuterHalfCircle() + 1; i++) {
				MyBean be = new MyBean();
				be.imagename = "text";
				be.text = "calue " + i;
				listOfStrings.add(be);
			}
			final ScrollAdapter adapter = new ScrollAdapter(listOfStrings, this);
			listView.setAdapter(adapter);
			listView.setClickable(true);
		}

		else {
			for (int i = 0; i < gas.getLengthOfTextArrayforOuterHalfCircle() + 1; i++) {
				MyBean be = new MyBean();
				be.imagename = "text";
				be.text = "calue " + i;
				listOfStrings.add(be);
				
			}
			final ScrollAdapter adapter = new ScrollAdapter(listOfStrings, this);
			listView.setAdapter(adapter);
			listView.setClickable(true);
		}
		
		Log.e("", "HalfCircleOuterActivity TextArrayforOuterHalfCircleLength_ "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + (gas.getTagIdModule() + 1), 0));
		
		new PercentageCalculation(mContext).calculation();
		
		// These views are looked up last, but onWindowFocusChanged, which uses them, only runs
		// after onCreate has returned.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);

		mylay = (LinearLayout) findViewById(R.id.mylay);

		init();
	}

	/**
	 * On tablets, every exit through finish plays the custom enter and exit animation pair. Phones
	 * use the default transition.
	 */
	@Override
	public void finish() {
		super.finish();
		if(gas.isTablet()) 	overridePendingTransition(R.anim.animation, R.anim.animation2);
	}

	/**
	 * Wires the drawer menu. Most actions are reachable from both an icon button and its row, and
	 * both share the same listener. Fonts are loaded from assets for each label.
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
		helpImage = (ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);

		resetText = (TextView) findViewById(R.id.resetText);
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

	}

	/**
	 * Opens the link from the YOUTUBE_LINK string resource. Unlike the Facebook, email and rating
	 * actions, it does not check connectivity first. resolveActivity is checked before
	 * startActivity so that a device with no matching app shows a toast instead of failing.
	 */
	OnClickListener youtubelistner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();

			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			final Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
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
		public void onClick(View v) {
			System.gc();

			// The connectivity check runs first, and the status text is then read back from gas.
			// Only the text "Not connected to Internet", compared ignoring case, blocks the
			// action.
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			String value = gas.getNetworkStatus();
			if (value.equalsIgnoreCase("Not connected to Internet")) {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			} else {
				Log.i("------", ">brightlearn");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				final Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	/**
	 * Prepares a feedback email to the address in the emailaddress resource. The body lists the
	 * app name, version code and name, the code-base version resource, the device model and
	 * manufacturer, and the OS release. A chooser lets the user pick the mail app.
	 */
	OnClickListener emaillistener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			String value = gas.getNetworkStatus();
			if (value.equalsIgnoreCase("Not connected to Internet")) {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			} else {
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),
							0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String devicespecification = "Application Name: " + appName
						+ "\n";
				devicespecification += "Version Code: " + versionCode + "\n";
				devicespecification += "Version Name: " + versionName + "\n";
				devicespecification += "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";
				devicespecification += "Phone Model " + android.os.Build.MODEL
						+ "\n";
				devicespecification += "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				devicespecification += "Software Version: "
						+ android.os.Build.VERSION.RELEASE + "\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });

				emailIntent.setType("text/plain");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hi,\n\n" + "My Device Specification" + "\n"
								+ devicespecification);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	/**
	 * Opens a custom rating dialog after the connectivity check. Three to five stars go straight
	 * to the store page, two stars and one star each open a follow-up dialog, and "maybe later"
	 * closes it.
	 */
	OnClickListener ratinglistener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			String value = gas.getNetworkStatus();
			if (value.equalsIgnoreCase("Not connected to Internet")) {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			} else {

				// `dlg` is also reassigned by the about, disclaimer and help actions. It always
				// refers to the dialog opened last, and maybelistener dismisses that one.
				dlg = new Dialog(mContext);
				// setting custom layout to dialog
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
		}
	};
	/**
	 * One-star follow-up. "Yes" composes the same device-spec feedback email with a fixed
	 * recipient, and "No" opens this app's store page.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			// set dialog message
			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							System.gc();
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "feedback@brightlearn.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String devicespecification = "Application Name: "
									+ appName + "\n";
							devicespecification += "Version Code: "
									+ versionCode + "\n";
							devicespecification += "Version Name: "
									+ versionName + "\n";
							devicespecification += "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							devicespecification += "Phone Model "
									+ android.os.Build.MODEL + "\n";
							devicespecification += "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							devicespecification += "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });

							emailIntent.setType("text/plain");

							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);
							emailIntent
									.putExtra(android.content.Intent.EXTRA_TEXT,
											"Hi,\n\n"
													+ "My Device Specification"
													+ "\n"
													+ devicespecification);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,
										"FeedBack Us"));
							} else {
								Toast.makeText(mContext,
										R.string.app_not_available,
										Toast.LENGTH_LONG).show();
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
								final Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
								} else {
									Toast.makeText(mContext,
											R.string.app_not_available,
											Toast.LENGTH_LONG).show();
								}

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					});
			alertDialogBuilder.show();

		}
	};

	/**
	 * Two-star follow-up. It has the same two outcomes as the one-star dialog: "Yes" opens a
	 * feedback email and "No" opens the store page. Only the prompt text differs.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			// set dialog message
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							System.gc();
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "feedback@brightlearn.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String devicespecification = "Application Name: "
									+ appName + "\n";
							devicespecification += "Version Code: "
									+ versionCode + "\n";
							devicespecification += "Version Name: "
									+ versionName + "\n";
							devicespecification += "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							devicespecification += "Phone Model "
									+ android.os.Build.MODEL + "\n";
							devicespecification += "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							devicespecification += "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });

							emailIntent.setType("text/plain");

							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);
							emailIntent
									.putExtra(android.content.Intent.EXTRA_TEXT,
											"Hi,\n\n"
													+ "My Device Specification"
													+ "\n"
													+ devicespecification);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,
										"FeedBack Us"));
							} else {
								Toast.makeText(mContext,
										R.string.app_not_available,
										Toast.LENGTH_LONG).show();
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
								final Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
								} else {
									Toast.makeText(mContext,
											R.string.app_not_available,
											Toast.LENGTH_LONG).show();
								}

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					});
			alertDialogBuilder.show();
		}
	};
	/**
	 * Dismisses whichever dialog is currently held in `dlg`. Any exception is caught and printed.
	 */
	OnClickListener maybelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			try {
				Log.i("maybelater", "maybelater");
				dlg.dismiss();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};
	/**
	 * Used for three, four and five stars. It opens the app's store page, or shows a toast when
	 * nothing can handle the market link.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				System.gc();
				// call to market

				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				final Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * Opens the how-to-use screen without setting the state flag or calling finish, so this
	 * activity stays underneath and onPause leaves it running.
	 */
	OnClickListener htuselistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			if (gas.isTablet())  startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));
			else 				 startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
	
		}
	};
	/**
	 * Shares the app by email with an empty recipient, so the user fills in the address. The
	 * "image/png" type set below decides which apps the chooser offers.
	 */
	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			String value = gas.getNetworkStatus();
			if (value.equalsIgnoreCase("Not connected to Internet")) {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			} else {
				final String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),
							0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				Bitmap logo = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				String applicationDescription = "I like " + appName
						+ ", a Brightlearn application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent
						.putExtra(
								android.content.Intent.EXTRA_TEXT,
								"Hello Friend ,\n\n"
										+ applicationDescription
										+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			}
		}
	};
	/**
	 * Shows a bundled HTML page in a dialog. A new WebView is created on each click and added to
	 * the dialog's container.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			webkit = new WebView(mContext);

			TextView headertextview;
			headertextview = (TextView) dlg.findViewById(R.id.header);
			headertextview.setText("About Us");

			webkit.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/vellanex00welcome_1.html";
			webkit.loadUrl(url);
			ll1.addView(webkit);

			dlg.show();
		}
	};
	/**
	 * Same dialog and WebView setup as the About action, but with the disclaimer asset page.
	 */
	OnClickListener disclaimerlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			webkit = new WebView(mContext);

			TextView headertextview;
			headertextview = (TextView) dlg.findViewById(R.id.header);
			headertextview.setText("Disclaimer");

			webkit.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/disclaimer_1.html";
			webkit.loadUrl(url);
			ll1.addView(webkit);

			dlg.show();
		}
	};

	/**
	 * Same dialog and WebView setup, but with the help and support asset page.
	 */
	OnClickListener helpandsupportlistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			webkit = new WebView(mContext);

			TextView headertextview;
			headertextview = (TextView) dlg.findViewById(R.id.header);
			headertextview.setText("Help and Support");

			webkit.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/help00and00support_1.html";
			webkit.loadUrl(url);
			ll1.addView(webkit);

			dlg.show();
		}
	};

	/**
	 * Returning true after loadUrl keeps followed links inside this WebView rather than handing
	 * them to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Reads "<Nameofxml>.xml" from assets and picks the <item> whose 0-based position among all
	 * <item> elements equals the chapter index. From its children it records the title, the
	 * workbook view and, for each subitem, the subtitle, html view, HD and streaming videos and
	 * the three flags. If the file or the item is missing, an exception is thrown and the outer
	 * catch skips every write to gas and to preferences.
	 */
	private void ParseXML(String Nameofxml) {

		AssetManager assetManager = getAssets();

		try {

			String filename = Nameofxml + ".xml";
			InputStream stream = assetManager.open(filename);

			DocumentBuilder builder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document dom = null;
			dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("item");

			Node item = items.item(gas.getTagIdModule());
			// Child node lists include whitespace text nodes, named "#text", which match none of
			// the tests below.
			NodeList properties = item.getChildNodes();
			Log.e("", "+properties.getLength() " + properties.getLength()+" "+gas.getTagIdModule());
			// The application object's subtitle list is replaced with a new, empty list, so
			// subtitles from an earlier chapter do not carry over.
			gas.TextArrayforOuterHalfCircle = new ArrayList<String>();
			String title;
			String workbookview;

			for (int j = 0; j < properties.getLength(); j++) {
				Log.e("j ", "+j " + j);
				Node property = properties.item(j);
				String name = property.getNodeName();

				if (name.equalsIgnoreCase("id")) {
				}
				if (name.equalsIgnoreCase("Title")) {
					// An empty element has no first child, so this throws. The outer catch then
					// abandons the rest of the parse, including the writes below.
					title = property.getFirstChild().getNodeValue();
					gas.setOuterScroolTitle(title);
					Log.e("", "title " + title);

				}
				if (name.equalsIgnoreCase("WorkBookView")) {
					workbookview = property.getFirstChild().getNodeValue();
					gas.setWorkbookview(workbookview);
					Log.e("", "workbookview " + workbookview);
				}
				if (name.equalsIgnoreCase("subitem")) {
					NodeList sublist = property.getChildNodes();
					Log.e("", "+sublist.getLength() dd.. " + sublist.getLength());

					// This assumes the subitem's element children are interleaved with whitespace
					// text nodes. For example, 4 elements with whitespace give 9 children, and (9
					// - 1) / 4 = 2.
					lengthofArray = (sublist.getLength() - 1) / 4;
					Log.e("", "+sublist.getLength() lengthofArray.... "
							+ lengthofArray);

                	Log.e("","+gas.TextArrayforOuterHalfCircle "+gas.TextArrayforOuterHalfCircle.size());
					for (int k = 0; k < sublist.getLength(); k++) {
						Node sub2item = sublist.item(k);
						String subname = sub2item.getNodeName();

						if (subname.equalsIgnoreCase("subid")) {
							// A non-numeric subid throws NumberFormatException, which ends the
							// parse through the outer catch.
							int subid = Integer.parseInt(sub2item
									.getFirstChild().getNodeValue());
							Log.e("", "subid " + subid + " " + k);
						}

						if (subname.equalsIgnoreCase("subtitle")) {
							String subtitle = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("subtitle....", "subtitle....." + subtitle);
							gas.TextArrayforOuterHalfCircle.add(subtitle);
						}

						if (subname.equalsIgnoreCase("htmlview")) {
							String view = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("view....", "view....." + view);
							TutorialQiuzVideoNameArraylist.add(view);
						}
						
						if (subname.equalsIgnoreCase("HDVideo")) {

							HDVideoArraylist.add(sub2item.getFirstChild()
									.getNodeValue().toString());
							Log.e("Tag", "HDVideo "
									+ sub2item.getFirstChild().getNodeValue()
											.toString());
						}

						if (subname.equalsIgnoreCase("StreamingVideo")) {

							StreamingVideoArraylist.add(sub2item.getFirstChild()
									.getNodeValue().toString());
							Log.e("Tag", "StreamingVideo "
									+ sub2item.getFirstChild().getNodeValue()
											.toString());
						}

						if (subname.equalsIgnoreCase("tutorial")) {
							String tutorialvalue = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("tutorial", "tutorial....." + tutorialvalue);
							Tutorial.add(tutorialvalue);
						}
						if (subname.equalsIgnoreCase("quiz")) {
							String quizvalue = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("quiz....", "quiz....." + quizvalue);
							Quiz.add(quizvalue);
						}
						if (subname.equalsIgnoreCase("video")) {
							String videovalue = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("videoFlag....", "videoFlag....."
									+ videovalue);
							Video.add(videovalue);
						}

					}
				}

			}

			// Stores the subtitle count under "TextArrayforOuterHalfCircleLength_<chapter index +
			// 1>", so chapter index 0 is stored under key suffix 1.
			editor.putInt("TextArrayforOuterHalfCircleLength_" + (gas.getTagIdModule() + 1), gas.TextArrayforOuterHalfCircle.size());
			editor.commit();
			
			gas.setTutorialQiuzVideoNameArraylist(TutorialQiuzVideoNameArraylist);
					
			gas.setTutorialArraylist(Tutorial);
			gas.setQuizArraylist(Quiz);
			gas.setVideoArraylist(Video);

			 gas.setHDVideoArraylist(HDVideoArraylist);
			 gas.setStreamingVideoArraylist(StreamingVideoArraylist);

			 // A single subtitle keeps a length of 1. Otherwise the length is one less than the
			 // count, so 4 subtitles store 3. onCreate later replaces this length with its own
			 // count.
			 if (gas.TextArrayforOuterHalfCircle.size() == 1) {
				 gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle.size());

				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);

			} else {
				gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle.size() - 1);

				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Produces a square bitmap holding the picture clipped to a circle. It is 120 pixels on
	 * tablets under 9 inches and 60 pixels otherwise. The source is stretched to the square
	 * without keeping its aspect ratio.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {

		if (gas.isTablet()) {
			if (gas.getScreenInches()<9.0) {
				targetWidth = 120;
				targetHeight = 120;
			}
			else{
				targetWidth = 60;
				targetHeight = 60;
			}
			
	    }
		else{
			targetWidth = 60;
			targetHeight = 60;
		}
		

		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		final int _color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		final RectF rectF = new RectF(rect);
		// The corner radius is larger than half of either size, so the rounded rectangle is drawn
		// as a full circle.
		final float roundPx = 150;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(_color);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps the picture's pixels only where the circle was painted. The circle's grey
		// is never visible; only its opaque alpha matters.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		final Bitmap _bitmap = bitmap;
		canvas.drawBitmap(_bitmap, new Rect(0, 0, _bitmap.getWidth(), _bitmap
				.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);

		return output;

	}

	/**
	 * Reads tutorial.xml and, for the item at the chapter index, collects content titles and the
	 * SD, HD, streaming and recap video entries from each subItem's content element. Failures,
	 * such as a missing file, too few items or an empty element, are swallowed by the empty catch
	 * and leave the gas lists as they were.
	 */
	public void ParseXMLforTutorial() {
		Log.e("ParseXMLforTutorial", "ParseXMLforTutorial");
		AssetManager assetManager = getAssets();

		try {

			String filename = "tutorial.xml";
			InputStream stream = assetManager.open(filename);

			DocumentBuilder builder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();

			Document dom = null;
			dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items1 = root.getElementsByTagName("item");

			// Only the item at the module's index is read, and only once, so the lists hold no repeats.
			for (int i = 0; i < Math.min(1, items1.getLength()); i++) {
				// If the file has fewer items than the chapter index, this returns null and the
				// next line throws into the silent catch.
				Node item = items1.item(gas.getTagIdModule());
				NodeList properties = item.getChildNodes();
				Log.e("Tag propertylength", "propertylength.getLength() "
						+ properties.getLength());
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("Id")) {
						String Id = property.getFirstChild().getNodeValue()
								.toString();
					}
					if (name.equalsIgnoreCase("title")) {
						String title = property.getFirstChild().getNodeValue()
								.toString();
					}
					if (name.equalsIgnoreCase("type")) {
						String type = property.getFirstChild().getNodeValue()
								.toString();
					}
					if (name.equalsIgnoreCase("subItem")) {

						NodeList sublist = property.getChildNodes();
						Log.e("Tag sublist", "sublist.getLength() "
								+ sublist.getLength());
						for (int k = 0; k < sublist.getLength(); k++) {
							Node sub2item = sublist.item(k);
							String subname = sub2item.getNodeName();

							if (subname.equalsIgnoreCase("SubId")) {
								String SubId = sub2item.getFirstChild()
										.getNodeValue().toString();
							}

							if (subname.equalsIgnoreCase("subtitle")) {
								String subtitle = sub2item.getFirstChild()
										.getNodeValue().toString();
							}

							if (subname.equalsIgnoreCase("content")) {

								NodeList subsublist = sub2item.getChildNodes();
								Log.e("Tag", "subsublist.getLength() "
										+ subsublist.getLength());
								for (int l = 0; l < subsublist.getLength(); l++) {
									Node sub3item = subsublist.item(l);
									String subsubname = sub3item.getNodeName();
									if (subsubname.equalsIgnoreCase("contentid")) {

										String content_id = sub3item
												.getFirstChild().getNodeValue()
												.toString();
									} else if (subsubname
											.equalsIgnoreCase("contentTitle")) {
										String contentTitle = sub3item
												.getFirstChild().getNodeValue()
												.toString();
										TutorialQiuzVideoContentTitleArraylist
												.add(contentTitle);
									} else if (subsubname
											.equalsIgnoreCase("view")) {

										try {
											String view = sub3item
													.getFirstChild()
													.getNodeValue().toString();
											Log.e("Tag", "view " + view);
										} catch (Exception e4) {
											e4.printStackTrace();
										}

									} else if (subsubname
											.equalsIgnoreCase("VideoId")) {

										Log.e("Tag", "VideoId "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("SDVideo")) {

										SDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "SDVideo"
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("HDVideo")) {

										// HDVideoArraylist and StreamingVideoArraylist already
										// hold ParseXML's entries. The lists handed to gas below
										// therefore contain those entries first, followed by the
										// ones from tutorial.xml.
										HDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "HDVideo "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("StreamingVideo")) {

										StreamingVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "StreamingVideo "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeVideoId")) {

										Log.e("Tag",
												"RecapeVideoId "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeHDVideo")) {

										RecapeHDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "RecapeHDVideo "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeSDVideo")) {

										RecapeSDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "RecapeSDVideo "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeStreamingVideo")) {

										RecapeStreamingVideoArraylist
												.add(sub3item.getFirstChild()
														.getNodeValue()
														.toString());
										Log.e("Tag", "RecapeStreamingVideo "
												+ sub3item.getFirstChild()
														.getNodeValue()
														.toString());
									}
								}
							}
						}
					}

				}

			}
			
			gas.setTutorialQiuzVideoContentTitleArraylist(TutorialQiuzVideoContentTitleArraylist);
			gas.setSDVideoArraylist(SDVideoArraylist);
			gas.setHDVideoArraylist(HDVideoArraylist);
			gas.setStreamingVideoArraylist(StreamingVideoArraylist);
			gas.setRecapeHDVideoArraylist(RecapeHDVideoArraylist);
			gas.setRecapeSDVideoArraylist(RecapeSDVideoArraylist);
			gas.setRecapeStreamingVideoArraylist(RecapeStreamingVideoArraylist);
			

		} catch (Exception e1) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * super.onBackPressed finishes this activity, and the module screen is then started. The state
	 * flag is set to 1 so that the onPause that follows also calls finish.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		gas.setStatemanage(1);
		if (gas.isTablet()) startActivity(new Intent("com.vellanex.videoediting.module"));
		else 				startActivity(new Intent("com.vellanex.videoediting.module_slab"));
		activity.finish();
	}

	/**
	 * This is the other half of the navigation protocol: a flag of 1 means this screen started the
	 * move away. The flag is reset to 0 so the next screen starts clean, and this activity is
	 * finished. Pauses caused by external apps, dialogs or the how-to-use screen leave the flag at
	 * 0 and keep the activity alive.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	/**
	 * Sends the workbook request as a SOAP POST to the URL in the web_service_secured_link
	 * resource. The header carries login fields from string resources, and the body carries the
	 * user key and the chapter's code file name with ".zip" appended. The reply's
	 * "sendFiletouserResult" value decides the toast shown to the user.
	 */
	public class LoginAsynk extends AsyncTask<Void, Void, String> {
		String textResult = "";
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/sendFiletouser";
		private String URL = "";

		protected String doInBackground(Void... params) {

			URL = getString(R.string.web_service_secured_link);
			try {

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				String bodyOut;
				String xml_head, xml_body, xml_body_head_start, xml_body_end, xml_head_end, xml_body_head_start1, xml_body_1;
				xml_head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"+ getString(R.string.secured_login_string)+"</ServerUserName>\n"
						+ "      <ServerPassword>"+ getString(R.string.secured_password_string)+"</ServerPassword>\n"
						+ "    </AuthSoapHd>\n" + "  </soap:Header>\n";

				xml_body_head_start = "  <soap:Body>\n"
						+ "    <sendFiletouser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "    <EmailId>";
				// Escape the stored user key before placing it in the SOAP body
				xml_body = TextUtils.htmlEncode(userKey);
				// The user key is HTML-escaped above, but the code file name is inserted as
				// stored, so it must not contain XML markup characters.
				xml_body_head_start1 = "</EmailId>" + "  <WorkBookName>";
				String key = gas.getApplist().get(Global.appid-1).getChepterlist()
						.get(gas.getTagIdModule()).getCodeFile();
				xml_body_1 = key;
				xml_body_end = ".zip</WorkBookName>     </sendFiletouser>\n"
						+ "  </soap:Body>\n" + "</soap:Envelope>";
				bodyOut = xml_head + xml_body_head_start + xml_body
						+ xml_body_head_start1 + xml_body_1 + xml_body_end;

				StringEntity se = new StringEntity(bodyOut, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.addHeader(
						"SOAPAction",
						"www.XMLWebServiceSoapHeaderAuth.net/sendFiletouser");
				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				String response = EntityUtils.toString(resEntity);

				textResult = new XmlParser().getResult(response,
						"sendFiletouserResult");
				Log.i("progress2", textResult + response);

			}

			catch (Exception e) {
				e.printStackTrace();
			}
			// Any exception leaves textResult as the empty string. That value takes the "server
			// not available" branch in onPostExecute.
			return textResult;
		}

		/**
		 * Runs on the UI thread. It marks the login in gas whatever the outcome, cancels the
		 * progress dialog, and shows the success toast only for a result of "success", compared
		 * ignoring case.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			gas.setLogin(true);
			Log.e("onPostExecute", "onPostExecute.. " + result);
			if (result != null) {

				pdlg.cancel();

				if (result.equalsIgnoreCase("success")) {
					pdlg.cancel();
					
					Toast.makeText(mContext,
							"Code has been sent to registered Email Id.",
							Toast.LENGTH_LONG).show();
					
				} else {

					try {
						pdlg.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
					Toast.makeText(
							getBaseContext(),
							"Server is not available at the Moment. Please try later or Re-check your login details.",
							Toast.LENGTH_LONG).show();
				}
			} else {

				pdlg.cancel();
				Toast.makeText(
						getBaseContext(),
						"Server is not available at the Moment. Please try later or Re-check your login details.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Opens a small transparent menu anchored 25 pixels from the right edge and 60 (tablet) or 70
	 * (phone) pixels from the top. It offers tracking, user settings and sign-in or sign-out.
	 */
	OnClickListener userimagelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			try {
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				}
				else{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				
				track = (ImageView) dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting = (ImageView) dialog
						.findViewById(R.id.user_setting);

				// A zero-duration animation that keeps its end state dims the settings icon to 30%
				// opacity. It is used, with no click listener attached, when the stored login flag
				// checked below is set.
				AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);

				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout = (ImageView) dialog.findViewById(R.id.signout);
				// Guests see a sign-in button; other users see sign-out.
				if (sharedPreferences.getBoolean("GuestLogin", false)) {
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				} else {
					signout.setBackgroundResource(R.drawable.signout);
					signout.setOnClickListener(signoutlistener);
				}
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				android.view.WindowManager.LayoutParams WMLP = dialog
						.getWindow().getAttributes();
				
				if(gas.isTablet()) {
					WMLP.x = 25; // x position
					WMLP.y = 60; // y position
				}
				else{
					WMLP.x = 25; // x position
					WMLP.y = 70; // y position
				}
					
				WMLP.gravity = Gravity.RIGHT | Gravity.TOP;

				dialog.getWindow().setAttributes(WMLP);
				dialog.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	};
	ImageView user_setting, signout, track;
	SimpleSideDrawer slide_me;

	/**
	 * Records this screen as the origin so the tracker knows where it came from, then opens the
	 * tablet or phone tracker and finishes through the state flag.
	 */
	OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleOuterActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
			else 				startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
			finish();
			
		}
	};
	
	/**
	 * Same origin and state-flag steps as the tracker, but opens the settings screen.
	 */
	OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleOuterActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) 
					startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
			else  startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
			finish();
			
		}
	};
	
	/**
	 * Clears the guest flag and the stored user key, committing before navigation, and then opens
	 * the account and sign-in screen.
	 */
	OnClickListener siginlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
			else 				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
			finish();
			
		}
	};
	/**
	 * Clears the user key. When the stored login flag is set, it also calls NetworkStatus.signout,
	 * and then it opens the how-to-use screen.
	 */
	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			if (gas.isTablet()) 	startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			else 					startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			finish();
			
		}
	};

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest. A space
	 * is added after a word while the output is still shorter than the input, so "hello wORLD"
	 * becomes "Hello World" with no trailing space. Runs of spaces are preserved, and "" stays "".
	 */
	private String TitleCase(String s) {
		StringBuilder ret = new StringBuilder(s.length());
		for (String word : s.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (ret.length() != s.length())
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * Asks for confirmation and, on "Yes", clears this user's stored progress for this app, starts
	 * a reset sync, and goes back to the home screen. "No" only closes the dialog.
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
						public void onClick(DialogInterface dialog, int which) {
							// handle Reset Code

							gas.setStatemanage(1);
							// Modules are numbered from 1 to getTotalModule(), and items from 1 to
							// the stored "subchepterlength_<appid>_<module>" count. A module with
							// no stored count resets only its percentage. Changes are committed
							// once per module.
							for (int x = 1; x <= gas
									.getTotalModule(); x++) {
								for (int y = 1; y <= sharedPreferences.getInt("subchepterlength_"+Global.appid+"_" + x, 0); y++) {
									editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_" + x + "_" + y + "_"
											+ userKey, false);
									editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_" + x + "_" + y + "_"
											+ userKey, false);
									editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"
											+ userKey, false);
									editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, false);
									editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, false);

									editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, 0);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, 0);
									editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, 0);
									editor.putInt(
											"InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_" + x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt(
											"InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_" + x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt("totalquestioncount_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, 0);
									editor.putInt("correctquestioncount_"+Global.appid+"_" + x + "_" + y
											+ "_" + userKey, 0);
									// Timestamps are reset to the all-zero date text, and the
									// resume position to "".
									editor.putString("startTime_"+Global.appid+"_" + x + "_" + y + "_"
											+ userKey, "0000-00-00 00:00:00");
									editor.putString("endTime_"+Global.appid+"_" + x + "_" + y + "_"
											+ userKey, "0000-00-00 00:00:00");
									editor.putString("CurrentResume_" + x + "_" + y + "_"
											+ userKey, "");
									editor.putBoolean("InnerCirclewathchVideo_" + x + "_" + y + "_" + userKey, false);
								}
								editor.putFloat(
										"modulePercentage_"+Global.appid+"_" + x + "_"
												+ userKey, 0);

								editor.commit();
							}
							// After the local reset, the sync is run in "reset" mode. finish is
							// called before the home screen is started, which works because finish
							// only schedules the close.
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString = new UpdatedSynkString(
									mContext);
							updatedSynkString.UpdatedSynkStringCall();

							finish();
							
							if (gas.isTablet()) startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
							else 				startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
							

						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Shortens the greeting name to 8 characters on tablets and 5 on phones, adding "...". For
	 * "Student Name", a tablet shows "Hi Student ..." and a phone shows "Hi Stude...".
	 */
	public void subheader(String heading) {
		if (gas.isTablet()) {
			if (heading.length()>8){
				heading = heading.substring(0,8);
				heading += "...";
			}	
		}
		else{
			 if (heading.length()>5){
					heading = heading.substring(0,5);
					heading += "...";
			}
		}
		user_text.setText("Hi " + heading);
		
	}
	
}
