/*
 * Shows one workbook page, an HTML file from the app assets chosen by the view name held in the
 * shared GlobalApplicationClass, and marks that workbook item done for the current user. onCreate
 * picks a tablet, small-tablet or phone layout, wires the header, the navigation icons and a
 * sliding settings drawer, writes the done flags, then runs the percentage and sync helpers;
 * onWindowFocusChanged later sizes the progress bar from the stored total percentage. Progress,
 * user key, name and photo all live in one SharedPreferences file whose keys join a prefix,
 * Global.appid, module and item numbers and the user key. Navigations that replace this screen set
 * gas's state flag to 1 first, and onPause uses that flag to finish it. The drawer offers reset,
 * feedback, rating, social links, disclaimer and help, and the mail icon sends the workbook
 * through a SOAP call on a background task.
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
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class WorkbookActivity extends Activity {

	/**
	 * Star and maybe-later buttons of the rating dialog; they are bound each time ratinglistener
	 * builds that dialog.
	 */
	ImageButton star1,star2,star3,star4,star5,mayblater;
	private ImageButton resetImage;
	private ImageButton emailImage;
	private ImageButton rateitImage;
	private ImageButton facebookImage;
	private ImageButton emailtofriendImage;
	private ImageButton aboutusImage;
	private ImageButton disclaimerImage;
	private ImageButton howtouseImage;
	private ImageButton helpImage;
	private LinearLayout parent_parent;
	private TextView resetText;
	private TextView shareText;
	private TextView emailText;
	private TextView rateitText;
	private TextView facebookText;
	private TextView youtubeText;
	private TextView emailtofriendText;
	private TextView aboutText;
	private TextView aboutusText;
	private TextView disclaimerText;
	private TextView howtouseText;
	private TextView helpText;
	private TextView morefromwagmobText;
	private TextView relateappsText;

	private LinearLayout ll1;
	private LinearLayout bigImageCirclell_module;
	/**
	 * Editor on sharedPreferences, created in onCreate and reused by the done-flag writes,
	 * sign-out and reset, each of which calls commit itself.
	 */
	SharedPreferences.Editor editor;
	TextView headerTextTutorial;
	Handler hand=new Handler();
	private TextView headerTextOuter;
	/**
	 * Total module percentage read in onWindowFocusChanged, used as 0 to 100 when scaling the
	 * progress bar width.
	 */
	int i;
	/**
	 * Asset URL of the workbook page; it must be set before createwebview1 runs, because that
	 * method loads it.
	 */
	String htmlUrl;
	/**
	 * Kept across calls so createwebview1 builds and loads the WebView just once and only re-adds
	 * it to the placeholder later.
	 */
	WebView mImgView;
	private LinearLayout parent;
	/**
	 * Bound at the end of onCreate together with parent, parent_parent and mylay, before any focus
	 * change can reach onWindowFocusChanged that reads them.
	 */
	private TextView mTxvSeekBarValue;
	private LinearLayout mylay;

	/**
	 * Progress dialog set up in onCreate; SendWorkbookAsynk cancels it in onPostExecute.
	 */
	private ProgressDialog pdlg;
	private LinearLayout workbookParent,workbookParentsub;

	Runnable r;
	Context mContext;
	private Activity mActivity;
	/**
	 * Dialog shared by the rating, disclaimer and help flows; each flow replaces it, so
	 * maybelistener dismisses whichever of them was built last.
	 */
	private Dialog dlg;

	private ArrayList<String> TextArrayforOuterHalfCircleLocal;

	private LinearLayout disclaimer;
	private LinearLayout youtube;
	private LinearLayout fb;
	private LinearLayout email;
	private LinearLayout rating;
	private LinearLayout htuse;
	private LinearLayout Emailtofri;
	private LinearLayout aboutus;
	private LinearLayout helpandsupport;
	private LinearLayout relatedappsbtn;

	/**
	 * Names indexed by inner circle tag id minus 1 when SendWorkbookAsynk builds the workbook
	 * name; replaced in onCreate by the list held in gas.
	 */
	private ArrayList<String> TutorialQiuzVideoNameArraylist=new ArrayList<String>() ;
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist=new ArrayList<String>();
	/**
	 * Opened in onCreate on the file named in that call and read by every progress, user and flag
	 * lookup in this class.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Current user's key, read once in onCreate; it is the suffix of every per-user preference
	 * key, and sign-out clears the stored copy.
	 */
	private String userKey;
	String url = "";
	/**
	 * Distinct content titles collected by ParseXMLforWorkbook, in the order they are first met.
	 */
	private List<String> workbookArrayList=new ArrayList<String>();
	/**
	 * Application object holding shared navigation state, device class, selected module and item
	 * ids, and the last network status.
	 */
	private GlobalApplicationClass gas;
	ImageView mike,home,home_imageView_tutorial,mail_imageView_tutorial,signout,user_setting,track,user_imageView,setting_imageView_tutorial;
	private ImageButton flashmain;
	ImageView setting_imageView,tracking_module;
	/**
	 * Dialog with the track, user settings and sign-out icons opened from the user picture;
	 * rebuilt on every tap.
	 */
	private Dialog dialog;
	private TextView communicationheader;
	private TextView recordtextview;
	private TextView headerworbook;
	RelativeLayout reset;
	TextView user_text;
	/**
	 * Side drawer whose left panel holds the settings menu wired by init; the setting icon toggles
	 * it.
	 */
	SimpleSideDrawer slide_me;
	/**
	 * Measured width of the parent layout in pixels, taken on each focus change as the full length
	 * of the progress bar.
	 */
	int width;

	/**
	 * Runs once the layout has been measured, so parent.getWidth() holds a real width, and scales
	 * the progress fill and label row to the stored percentage.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "+ sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" " + parent.getMeasuredHeight(), "Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
		// Before layout the width would be 0 and the bar would get zero width, which is why this
		// work sits here and not in onCreate.
		width=parent.getWidth();
		// The key is built from Global.appid and userKey; a user with no stored value shows 0%.
		i=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
		// Integer math, multiplying before dividing: a phone with width 1000 and i 40 gives
		// 1000*40/100 = 400 pixels; a tablet gives (1000-5)*40/100 = 398.
		if(gas.isTablet()){
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5) * i / 100, LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100, LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		// Below a threshold (4% on tablets, 15% on phones) the label row keeps its natural width
		// so the percentage text still fits; above it the row follows the bar, for example
		// (1000-10)*40/100 = 396 on a tablet.
		if(gas.isTablet()){
			if(i<4){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width-10) * i / 100, LayoutParams.WRAP_CONTENT));
			}
		}else{
			if(i<15){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100, LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}


	/**
	 * Builds the screen, records this workbook item as done for the user, refreshes progress and
	 * sync data, and binds the progress bar views last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		//Set Layout Accordingly  i.e for Inch the tablet
		slide_me =new SimpleSideDrawer(this);
		gas=(GlobalApplicationClass) getApplicationContext();
		// Tablets under 9 inches get the small-tab layout, larger tablets the full one, and phones
		// the slab layout with the slab drawer menu; all later findViewById calls depend on these
		// layouts sharing ids.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
				setContentView(R.layout.workbook_activity_small_tab);
			}else{
				setContentView(R.layout.workbook_activity);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		}else{
			setContentView(R.layout.workbook_activity_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}

		// Created here so SendWorkbookAsynk can cancel it; canceled-on-touch-outside is disabled
		// so a stray tap does not close it.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);

		
			// Consume every touch on the workbook area
			workbookParent=(LinearLayout)findViewById(R.id.workbookParent);
			// Returning true marks every event as handled by this listener, so touches landing on
			// the workbook area are not passed on to views behind it.
			workbookParent.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
					
				}
			});
			workbookParentsub=(LinearLayout)findViewById(R.id.workbookParentsub);
			workbookParentsub.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
					
				}
			});
			
			
		

		mContext = this;
		mActivity = this;


		try{
			// The three lists come from gas; the video-name list is later indexed by
			// SendWorkbookAsynk.
			TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();
			TutorialQiuzVideoNameArraylist=gas.getTutorialQiuzVideoNameArraylist();
			TutorialQiuzVideoContentTitleArraylist=gas.getTutorialQiuzVideoContentTitleArraylist();
			communicationheader=(TextView)findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			recordtextview=(TextView)findViewById(R.id.recordtextview);
			recordtextview.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			headerworbook=(TextView)findViewById(R.id.headerworbook);
			headerworbook.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			headerTextOuter=(TextView)findViewById(R.id.headerTextOuter);
			headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// The outer title is cut to fit the header: small tablets keep 30 characters and
			// phones 10, each followed by "...", so a 35-character title on a small tablet becomes
			// 33 characters; large tablets show it whole.
			String str=gas.getOuterScroolTitle();
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if(str.length()>30){

						str=str.substring(0, 30);
						str=str+"...";
					}
					headerTextOuter.setText(str);
				}else{
					headerTextOuter.setText(str);
				}
			}	else{
				if(str.length()>10){

					str=str.substring(0, 10);
					str=str+"...";
				}
				headerTextOuter.setText(str);
			}
			
			// Tapping the outer title goes back to the half-circle screen for the device class and
			// closes this one.
			headerTextOuter.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Flag value 1 tells onPause that this screen is being left on purpose, so it
					// finishes instead of staying in the back stack.
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));

					}
					finish();
					
				}
			});
			user_text=(TextView)findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// On devices that are not high-resolution slabs the fonts are fixed in points, headers
			// at 12 and the user greeting at 10.
			if(!gas.isSlabWithHighResolution()){
				headerTextOuter.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
				headerworbook.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT,10);
				communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
				recordtextview.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			}
			home=(ImageView)findViewById(R.id.home_imageView_tutorial);
			// Home returns to the main training screen for the device class and closes this
			// activity.
			home.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
					finish();	
				}
			});
			mail_imageView_tutorial=(ImageView)findViewById(R.id.mail_imageView_tutorial);
			// The request toast is shown at once, before the network call starts, and a failure to
			// show it does not stop the send.
			mail_imageView_tutorial.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try{
						Toast.makeText(getBaseContext(), ""+getString(R.string.workbook_request), Toast.LENGTH_SHORT).show();
					}catch(Exception ex){
						ex.printStackTrace();
					}
				
					// Runs the SOAP request off the UI thread; its result only produces a toast in
					// onPostExecute.
					new SendWorkbookAsynk().execute();
				}
			});
			mike=(ImageView)findViewById(R.id.mike);
			// Opens the record screen for the device class; this activity finishes right after
			// starting it.
			mike.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivityForResult(new Intent("com.vellanex.videoediting.recordactivity"),1);
					}else{
						startActivityForResult(new Intent("com.vellanex.videoediting.recordactivity_slab"),1);
					}
					
					finish();
				}
			});
			bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);


			// Must be opened before userKey is read on the next lines and before
			// onWindowFocusChanged reads percentages.
			sharedPreferences=getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			userKey=sharedPreferences.getString("user_key", "");

			user_imageView=(ImageView) findViewById(R.id.user_imageView);

			setting_imageView=(ImageView) findViewById(R.id.setting_imageView);
			
			setting_imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
				}
			});
			
			tracking_module=(ImageView) findViewById(R.id.tracking_module);
			tracking_module.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gas.setClassNameComeFrom("WorkbookActivity");
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
					}
					finish();
				}
			});
			// Profile picture stored as a Base64 string per user; the empty default means no
			// picture was saved.
			String previouslyEncodedImage=sharedPreferences.getString("image_data_"+userKey, "");
			// The name is title-cased and then shortened by subheader; a missing name shows as
			// "User".
			String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));

			subheader(name);

			// Only a non-empty string is decoded; if BitmapFactory cannot decode the bytes it
			// returns null and the placeholder circle is used instead.
			if( !previouslyEncodedImage.equalsIgnoreCase("") ){
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				// With a picture the click listener sits on the picture view; without one it sits
				// on the circle layout, so either way a tap opens the user menu.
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

			Log.e(" workbook.......", ""+gas.getWorkbookview());
			// A view name of abc loads HTML/abc.html from the app assets.
			htmlUrl="file:///android_asset/HTML/"+gas.getWorkbookview()+".html";

			createwebview1();


		}catch(Exception ex){
			ex.printStackTrace();
		}


		// The module index is stored 1-based (tag id + 1), while the inner circle id is used as it
		// is. The sync below reads the numeric key, so the format must stay the same.
		editor.putBoolean(
				"InnerCircleWorkbookDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
				true);

		editor.putInt(
				"InnerCircleWorkbookDoneOrNotNumeric_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
				1);
		// commit writes synchronously, so the percentage and sync helpers created below see this
		// item as done when they read the preferences.
		editor.commit();

		// Marks the coming sync as an update; the reset flow sets "reset" before its own sync
		// call.
		gas.setUpdateOrReset("update");
		gas.setSubtitle("Workbook");
		PercentageCalculation pstDto=new  PercentageCalculation(mContext);
		pstDto.createSynkXML();
		UpdatedSynkString x=new UpdatedSynkString(mContext);
		x.UpdatedSynkStringCall();

		// init runs after the try block, so the drawer menu is wired even if any step above threw
		// and was only logged.
		init();
		PercentageCalculation pc=new PercentageCalculation(mContext);
		pc.calculation();
		// These views are bound here, after init, yet before any window focus change, which is the
		// first moment onWindowFocusChanged needs them.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		parent=(LinearLayout)findViewById(R.id.parent);
		parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
		mylay=(LinearLayout)findViewById(R.id.mylay);



	}




	/**
	 * Builds the workbook WebView on first use with a transparent background and JavaScript on,
	 * then attaches it to the placeholder frame.
	 */
	private void createwebview1() {

		FrameLayout webViewPlaceholder = (FrameLayout) findViewById(R.id.webViewPlaceholder);
		if (mImgView == null) {
			mImgView = new WebView(this);
			mImgView.setBackgroundColor(0x00000000);//transparent webview
			// Software rendering goes with the transparent background set just above, so the
			// layout behind shows through the page.
			mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			mImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			mImgView.getSettings().setJavaScriptEnabled(true);
			mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			mImgView.setScrollbarFadingEnabled(true);
			mImgView.getSettings().setLoadsImagesAutomatically(true);
			// A plain WebViewClient keeps link navigation inside this WebView rather than handing
			// it to another app.
			mImgView.setWebViewClient(new WebViewClient());
			mImgView.loadUrl(htmlUrl);


		}
		// Adding runs on every call; the view must not already have a parent, or addView throws.
		webViewPlaceholder.addView(mImgView);

	}
	/**
	 * Binds each drawer icon and its text row to the same listener, so tapping either one starts
	 * the same action, and sets the shared asset font on every label.
	 */
	void init(){
		resetImage=(ImageButton)findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);

		emailImage=(ImageButton)findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);

		rateitImage=(ImageButton)findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);

		facebookImage=(ImageButton)findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);

		emailtofriendImage=(ImageButton)findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);

		aboutusImage=(ImageButton)findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);

		disclaimerImage=(ImageButton)findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);


		howtouseImage=(ImageButton)findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);

		helpImage=(ImageButton)findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		//------------------------------TextView--------------------------------

		resetText=(TextView)findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		shareText=(TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		emailText=(TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		rateitText=(TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		facebookText=(TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		youtubeText=(TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		emailtofriendText=(TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		aboutText=(TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		aboutusText=(TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		disclaimerText=(TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		howtouseText=(TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		helpText=(TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		morefromwagmobText=(TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		relateappsText=(TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		reset=(RelativeLayout)findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);

		fb=(LinearLayout)findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);

		youtube=(LinearLayout)findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);

		email=(LinearLayout)findViewById(R.id.email);
		email.setOnClickListener(emaillistener);

		rating=(LinearLayout)findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);

		htuse=(LinearLayout)findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);

		Emailtofri=(LinearLayout)findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);

		aboutus=(LinearLayout)findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);

		disclaimer=(LinearLayout)findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);

		helpandsupport=(LinearLayout)findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);

	}






	/**
	 * Opens a small borderless dialog with track, user settings and sign-out actions, anchored
	 * near the top-right corner.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener() {
		public void onClick(View v) {
			try{
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet()){
				dialog.setContentView(R.layout.sharediloag);
				}else{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);


				// A zero-length animation whose start and end alpha are both 0.3, kept after it
				// ends, leaves the icon drawn at 30% opacity.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist after the animation ends

				// When the GooglePlusLogin flag is set the settings icon is only dimmed and gets
				// no click listener, so it cannot be opened.
				if( sharedPreferences.getBoolean("GooglePlusLogin", false) ){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}

				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);


				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();

				// With right and top gravity these offsets count from the right and top edges: 25
				// pixels in, and 60 down on tablets or 70 on phones.
				if(gas.isTablet()){
					WMLP1.x = 25;  //x position
					WMLP1.y = 60;   //y position
				}else{
					WMLP1.x = 25;  //x position
					WMLP1.y = 70;   //y position
				}

				WMLP1.gravity=Gravity.RIGHT | Gravity.TOP;

				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();

			}catch(Exception ex){
				ex.printStackTrace();
			}


		}


	};
	
	/**
	 * Opens the module tracker like the tracking icon does, recording this class as the source
	 * screen before leaving.
	 */
	View.OnClickListener tracklistener=new View.OnClickListener() {
		public void onClick(View v) {
			
			gas.setClassNameComeFrom("WorkbookActivity");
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
	 * Opens the settings screen for the device class with this class recorded as the source.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {
		public void onClick(View v) {
			gas.setClassNameComeFrom("WorkbookActivity");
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
	 * Signs the user out and returns to the how-to-use screen.
	 */
	View.OnClickListener signoutlistener=new View.OnClickListener() {
		public void onClick(View v) {

			// The stored user key is cleared and committed before anything else, so the next
			// screen finds no logged-in user even if the later steps fail.
			editor.putString("user_key", "");
			editor.commit();

			// Only users who signed in with the GooglePlusLogin flag set also get
			// NetworkStatus.signout.
			if( sharedPreferences.getBoolean("GooglePlusLogin", false) ){

				NetworkStatus ns=new NetworkStatus();
				ns.signout(getBaseContext());
			}
			gas.setStatemanage(1);
			if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			}else{
				startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			}
			finish();
		}
	};


	/**
	 * Opens the video channel link from the YOUTUBE_LINK string resource; unlike most other links
	 * it does not check the network first.
	 */
	View.OnClickListener youtubelistner=new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			// resolveActivity returns null when no installed app handles the intent; the toast
			// then replaces startActivity, which would otherwise throw ActivityNotFoundException.
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			}else{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};




	//reset data


	View.OnClickListener resetlistener = new View.OnClickListener() {

		// Both the reset icon and the reset row end here, so reset always asks first.
		public void onClick(View v) {

			ShowDialogForReset();
		}
	};

	/**
	 * Asks for confirmation and on Yes clears all stored progress for the current user, then syncs
	 * and returns to the main screen.
	 */
	public void ShowDialogForReset(){
		
		
		try{


			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					// Modules run from 1 to getTotalModule() and items from 1 to the stored
					// subchapter count; a module with no stored count has 0 items and only its
					// percentage is cleared.
					for(int x=1;x<=gas.getTotalModule();x++){
						// For each item the video, quiz, tutorial and flashcard flags and their
						// numeric twins go to false and 0, question counts to 0, and start and end
						// times to the all-zero timestamp.
						for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++){
							//Restting Video 
							editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							//Restting Quiz
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
							editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
						}
						// The module percentage goes to 0 and the edits are committed once per
						// module, after all its items.
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
						editor.commit();
					}
					// The sync is run in reset mode after every module has been committed, so it
					// reads the cleared values.
					gas.setUpdateOrReset("reset");
					new UpdatedSynkString(mContext).UpdatedSynkStringCall();
					// This screen finishes before the main screen starts; the state flag is set
					// between the two so onPause will not finish a second time.
					finish();
					gas.setStatemanage(1);
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					}
				}
			});

			// No only closes the dialog, leaving all progress untouched.
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();
				}
			});
			builder.show();



		}catch(Exception ex){
			ex.printStackTrace();
		}
	}


	/**
	 * Shortens the user's name for the greeting: tablets keep 8 characters and phones 5 before
	 * adding "...", so "Learner" stays whole on a tablet and becomes "Hi Learn..." on a phone.
	 */
	public void subheader( String heading ){

		if(gas.isTablet()){
			if(heading.length() >8 ){
				heading=heading.substring(0,8);
				heading=heading+"...";
			}
		}else{
			if(heading.length() >5 ){
				heading=heading.substring(0,5);
				heading=heading+"...";
			}
		}

		user_text.setText("Hi "+ heading);


	}  


	/**
	 * Reads workbook.xml from the assets and adds each distinct contentTitle under the item at
	 * gas.getTagIdModule() to workbookArrayList; the other fields are read and dropped.
	 */
	public void ParseXMLforWorkbook(){
		Log.e("ParseXMLforTutorial", "ParseXMLforWorkbook");
		AssetManager assetManager = getAssets();
		try {
			String filename = "workbook.xml";
			InputStream stream = assetManager.open(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items1 = root.getElementsByTagName("item");
			for(int i=0;i<items1.getLength();i++){
				// Each pass of the outer loop reads the same item, the one at
				// gas.getTagIdModule(), so the contains check below keeps each title just once.
				Node item = items1.item(gas.getTagIdModule());
				NodeList propertylength = item.getChildNodes();
				Log.e("Tag propertylength", "propertylength.getLength() "+propertylength.getLength());
				for(int j=0;j<propertylength.getLength();j++){
					Node property = propertylength.item(j);
					String name = property.getNodeName();
					if(name.equalsIgnoreCase("Id")){
						property.getFirstChild().getNodeValue().toString();
					}
					if(name.equalsIgnoreCase("title")){
						property.getFirstChild().getNodeValue().toString();
					}
					if(name.equalsIgnoreCase("type")){
						property.getFirstChild().getNodeValue().toString();
					}
					if(name.equalsIgnoreCase("subItem")){
						NodeList sublist = property.getChildNodes();
						Log.e("Tag sublist", "sublist.getLength() "+sublist.getLength());
						for(int k=0;k<sublist.getLength();k++){
							Node sub2item = sublist.item(k);
							String subname = sub2item.getNodeName();
							if(subname.equalsIgnoreCase("SubId")){
								sub2item.getFirstChild().getNodeValue().toString();
							}
							if(subname.equalsIgnoreCase("subtitle")){
								sub2item.getFirstChild().getNodeValue().toString();
							}
							if(subname.equalsIgnoreCase("content")){
								NodeList subsublist = sub2item.getChildNodes();
								Log.e("Tag", "subsublist.getLength() "+subsublist.getLength());
								for(int l=0;l<subsublist.getLength();l++){
									Node sub3item = subsublist.item(l);
									String subsubname = sub3item.getNodeName();
									if(subsubname.equalsIgnoreCase("contentid")){
										sub3item.getFirstChild().getNodeValue().toString();
									}else if(subsubname.equalsIgnoreCase("contentTitle")){
										String contentTitle = sub3item.getFirstChild().getNodeValue().toString();
										// Titles are compared exactly, so titles that differ only
										// in case are both kept.
										if(!workbookArrayList.contains(contentTitle)){
											workbookArrayList.add(contentTitle);
										}
										Log.e("Tag", "contentTitle "+l+" "+contentTitle+" "+(gas.getClickInnerCircleTagId()-1)+" "+workbookArrayList);
									}else if(subsubname.equalsIgnoreCase("view")){
										try{
											String view = sub3item.getFirstChild().getNodeValue().toString();
											Log.e("Tag", "view "+view);
										}catch(Exception ex){
											ex.printStackTrace();
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// parse errors are ignored
		}
	}


	//Social Media Part


	View.OnClickListener emaillistener = new View.OnClickListener() {

		// Sends device-spec feedback by email to the address in the emailaddress string resource,
		// if the network is up.
		public void onClick(View v) {
			System.gc();
			String emailAddress, subject;
			PackageInfo pinfo = null;
			String message;
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// The call above returns a value that is not used; the decision comes from the status
			// string gas holds, compared without case to "Not connected to Internet".
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				String appName = (String) getText(R.string.app_name);
				subject = "Feedback for " + appName + " application";

				emailAddress = (String) getText(R.string.emailaddress);

				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				// pinfo stays null if the package lookup throws NameNotFoundException; the lookup
				// is for this app's own package.
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				// The body lists app name, version code and name, code base version, phone model,
				// upper-cased manufacturer and OS release, one per line.
				message = "Application Name: " + appName + "\n"
						+ "Version Code: " + versionCode + "\n" + "Version Name: "
						+ versionName + "\n" + "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n"+ "Phone Model "+android.os.Build.MODEL+"\n"+"Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase ()+"\n"+"Software Version: "+android.os.Build.VERSION.RELEASE+"\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				// The intent does not have a URI, so declare the "text/plain" MIME type
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress}); // recipients
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + message);

				// The chooser lets the user pick a mail app; when no app accepts text/plain sends,
				// a toast is shown instead.
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}

			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}


		}
	};

	//rating


	View.OnClickListener ratinglistener = new View.OnClickListener() {

		// Shows the star rating dialog when the network is up; the chosen star decides the next
		// step.
		public void onClick(View v) {

			System.gc();
			NetworkStatus ns=new NetworkStatus();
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

				// Three, four and five stars go straight to the store page for this package.
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);

				// One and two stars first show a message offering feedback by email (Yes) or the
				// store page (No).
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				// Maybe later just closes the rating dialog held in dlg.
				mayblater.setOnClickListener(maybelistener);
				dlg.show();
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}



		}
	};

	/**
	 * Shown for one star: Yes opens a feedback email with device details, No opens the store page
	 * for this package.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			// set dialog message
			alertDialogBuilder
			.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.")
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "feedback@mail.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}


					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String message = "Application Name: " + appName + "\n"
							+ "Version Code: " + versionCode + "\n" + "Version Name: "
							+ versionName + "\n" + "Code Base Version: "
							+ (String) getText(R.string.code_base_version) + "\n"+ "Phone Model "+android.os.Build.MODEL+"\n"+"Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase ()+"\n"+"Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);

					// The intent does not have a URI, so declare the "text/plain" MIME type
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress}); // recipients
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + message);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				// Builds a market details link from this app's package name and opens it if some
				// app can handle it.
				public void onClick(DialogInterface dialog,int id) {
					try {
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id="+rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}


				}
			});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
	};

	/**
	 * Shown for two stars; its Yes and No branches match the one-star dialog, with a different
	 * message.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			// set dialog message
			alertDialogBuilder
			.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.")
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "feedback@mail.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}


					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String message = "Application Name: " + appName + "\n"
							+ "Version Code: " + versionCode + "\n" + "Version Name: "
							+ versionName + "\n" + "Code Base Version: "
							+ (String) getText(R.string.code_base_version) + "\n"+ "Phone Model "+android.os.Build.MODEL+"\n"+"Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase ()+"\n"+"Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);

					// The intent does not have a URI, so declare the "text/plain" MIME type
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress}); // recipients
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + message);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}

				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					try {
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id="+rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
	};

	/**
	 * Dismisses dlg, which holds the rating dialog while it is open; any error is only logged.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {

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
	 * Opens the store page for this package name straight away, with no further prompt.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		public void onClick(View v) {
			try {
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id="+rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};


	/**
	 * Opens the link in the FACEBOOK_LINK string resource when the network is up.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {

		public void onClick(View v) {
			System.gc();

			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				Log.i("------",">nimbleware");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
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
	 * Opens the how-to-use screen from settings; it does not set the state flag or finish, so this
	 * screen stays under it.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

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
	 * Opens a share-by-email chooser with an empty recipient for the user to fill in and a fixed
	 * recommendation text naming the app.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		public void onClick(View v) {
			String emailAddress, subject;
			PackageInfo pinfo = null;
			String message;

			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				String appName = (String) getText(R.string.app_name);
				subject = "Have a look at " + appName + " application.";

				emailAddress = "";

				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				message = "I like " + appName + ", a Nimbleware application.\n\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress}); // recipients
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + message + "I think you should use this application.\n\nIt will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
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
	 * Opens the URL from the HOW_TO_USE string resource when the network is up.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();

			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				String url = (String) getText(R.string.HOW_TO_USE);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager()) != null) {
					startActivity(i);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}



		}
	};



	/**
	 * Shows the disclaimer page from the assets in a titleless dialog, in a fresh WebView added to
	 * the dialog's layout.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dlg=new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView head=(TextView)dlg.findViewById(R.id.header);

			head.setText("Disclaimer");

			aboutdisc.setWebViewClient(new MyWebViewClient());
			url =  "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);
			dlg.show();


		}
	};

	/**
	 * Same dialog as the disclaimer, showing the help and support page from the assets under its
	 * own header.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dlg=new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView head=(TextView)dlg.findViewById(R.id.header);

			head.setText("Help and Support");

			aboutdisc.setWebViewClient(new MyWebViewClient());

			url =  "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);
			dlg.show();


		}
	};


	/**
	 * Loads every clicked link in the same WebView and returns true, so pages opened from the
	 * disclaimer and help dialogs stay inside the dialog.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);
			return true;
		}

	};






	/**
	 * Crops a bitmap to a 60 by 60 round image: a filled rounded-rect mask is drawn first, then
	 * the source is drawn through it.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		int targetWidth = 60;
		int targetHeight =60;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,   
				targetHeight,Bitmap.Config.ARGB_8888);   

		Canvas canvas = new Canvas(targetBitmap);   
		Paint paint = new Paint();   
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);        
		RectF rectF = new RectF(rect);   
		paint.setAntiAlias(true);

		// Clears the target to fully transparent so pixels outside the mask stay see-through.
		canvas.drawARGB(0,0,0,0);   
		paint.setColor(0xff424242);   
		// A corner radius of 150 is far above half of the 60-pixel side, so the mask comes out
		// fully rounded; its grey colour is replaced by the source pixels later.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		// SRC_IN keeps source pixels only where the mask was drawn, so everything outside it stays
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));   

		Bitmap sourceBitmap = bitmap;
		// The whole source is scaled into 60 by 60 without keeping its aspect ratio, so a
		// non-square photo is stretched.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),   
				sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,   
						targetHeight), paint); 
		return targetBitmap;
	}

	/**
	 * Back closes this screen and opens the half-circle screen for the device class; the flag is
	 * set so onPause treats it as a planned exit.
	 */
	@Override
	public void onBackPressed() { 

		super.onBackPressed();

		gas.setStatemanage(1);
		if(gas.isTablet())
		startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
		else
			startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
		finish();

	}

	/**
	 * Finishes the activity only when the flag was set by a planned navigation, then clears it;
	 * when the app just goes to the background the flag is 0 and the screen stays.
	 */
	@Override
	protected void onPause() { 

		super.onPause();
		//To under stand whether active Activity or not
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}

	}



	/**
	 * Capitalises the first letter of each space-separated word and lower-cases the rest, so
	 * "hello WORLD" becomes "Hello World".
	 */
	private String TitleCase(String s) {
		StringBuilder ret = new StringBuilder(s.length());
		for(String word : s.split(" ")){
			if(!word.isEmpty()){
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			// Comparing lengths keeps the original spacing: with "a  b" the empty middle word
			// still adds a space, and no space follows the last word because the length then
			// equals s.length(). An empty input gives an empty result.
			if(!(ret.length()==s.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * Asks the web service to email the current workbook to the user and reports the outcome with
	 * a toast.
	 */
	public class SendWorkbookAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		/**
		 * SOAP action, method name and namespace must match the service's contract for the call to
		 * be accepted.
		 */
		private static final String SOAP_ACTION = "http://tempuri.org/IM3Learning/sendWorkbooktouser";
		private static final String METHODE_NAME = "sendWorkbooktouser";

		private static final String NAMESPACE = "http://tempuri.org/";
		String textResult;
		@Override
		protected String doInBackground(Void... params) {

			// The endpoint comes from the web_service_link string resource, read on the background
			// thread when the task runs.
			URL = getString(R.string.web_service_link);
			HttpTransportSE ht=null;
			try {
				SoapObject Request = new SoapObject(NAMESPACE, METHODE_NAME);

				// The stored user key is sent as EmailId; after sign-out it is empty.
				Request.addProperty("EmailId",sharedPreferences.getString("user_key",""));
				// The name is the list entry at inner circle tag id minus 1 plus the suffix
				// "wbook": tag id 3 with entry "intro" at index 2 sends "introwbook".
				Request.addProperty("WorkBookName",TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1)+ new String ("wbook"));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 encode the request in the style .NET services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE transport1 = new HttpTransportSE(URL);
				ht=transport1;
				// debug makes the transport keep the raw request and response text, which the
				// finally block logs.
				ht.debug = true;
				transport1.call(SOAP_ACTION, envelope);

				SoapPrimitive result;
				result = (SoapPrimitive) envelope.getResponse();

				textResult = result.toString();

				Log.i("textResult SendWorkbookAsynk", textResult);

			} catch (XmlPullParserException e) {
				e.printStackTrace();
				System.out.println("The  xml parser Errors are "+e.toString());
			} catch (NullPointerException e) {
				System.out.println("The null pointer  Errors are "+e.toString());

			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				// ht is null when the failure came before the transport was created, so there is
				// nothing to log.
				if (ht != null) {
					Log.i(getClass().getSimpleName(), "requestDump : "+ht.requestDump);
					Log.i(getClass().getSimpleName(), "responseDump : "+ht.responseDump);
				}
			}		
			// Any exception leaves textResult null, which onPostExecute reports as the server not
			// being available.
			return textResult;
		}

		/**
		 * Runs on the UI thread: "success" in any case shows the sent message, any other reply or
		 * a null result shows the server-unavailable message.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pdlg.cancel();
			if (result != null) {
				if (result.equalsIgnoreCase("success")) {
					Toast.makeText(getBaseContext(),"Workbook sent to your Email",
							Toast.LENGTH_LONG).show();
				}else {
					Toast.makeText(getBaseContext(),"Server is not available at the Moment. Please try later or Re-check your login details.",
							Toast.LENGTH_LONG).show();
				}
				Log.e("result", "result : "+result);
			}else {
				pdlg.cancel();
				Toast.makeText(getBaseContext(),"Server is not available at the Moment. Please try later or Re-check your login details.",
						Toast.LENGTH_LONG).show();
			}

		}

	}

}
