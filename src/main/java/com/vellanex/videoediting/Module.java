/*
 * Shows one course's module map for the signed-in or guest user and gates each module behind login
 * and purchase checks. onCreate picks a layout by device class, fills the header and greeting,
 * stores per-module item counts in shared preferences, restores and recalculates progress, then
 * calls circle() to build a chain of module icons, connectors and a final trophy. Each icon's
 * click handler reads the guest flag and the purchase flag from preferences and then opens the
 * module, a sign-in prompt or the purchase screen. onWindowFocusChanged sizes the progress bar
 * from the stored total percentage once the layout has a measured width, and init() wires the
 * side-drawer entries for settings, sharing, rating and help pages. Before leaving for another
 * screen, the handlers set the application's statemanage flag to 1, and onPause finishes this
 * activity when it sees that flag.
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
import android.os.Handler;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Most state lives in fields because the many anonymous listeners below read it after onCreate has
 * returned, most of all gas, the two preference files, editor and userKey.
 */
public class Module extends Activity {

	private ImageButton resetImage,rateitImage, emailImage, emailtofriendImage,aboutusImage, disclaimerImage, howtouseImage, helpImage,facebookImage;
	RelativeLayout reset;
	private LinearLayout Emailtofri,aboutus,disclaimer,modeluParent,modeluParentsub,htuse,youtube,bigImageCirclell_module,helpandsupport,fb,rating,email;
	/**
	 * dialog holds the profile popup; dlg holds whichever rating, about, disclaimer or help dialog
	 * was opened last, so maybelistener dismisses only the most recent one.
	 */
	private Dialog dialog,dlg;
	private float displaymetricsheight,displaymetricswidth;
	/**
	 * Geometry from circle(): bottomLayoutPoint and upperLayoutPoint are the two vertical bands of
	 * the tablet zigzag; centerPointSlab and middleForDots are horizontal offsets for the phone
	 * layout.
	 */
	private float bottomLayoutPoint,middleForDots,centerPointSlab;
	private float upperLayoutPoint;
	private LinearLayout module_inflater_bottomtext_layout;
	/**
	 * mContext and mActivity both point at this activity, so inner listeners can reach it without
	 * qualified this references.
	 */
	Context mContext;
	private Activity mActivity;
	/**
	 * Total course percentage, read from preferences in onWindowFocusChanged and shown as text and
	 * as the progress bar width.
	 */
	int i;
	/**
	 * Loop counter of circle(); it doubles as the view id of each module's icon and lock image,
	 * which is how the click handlers learn which module was tapped.
	 */
	private int count;
	private ImageView user_imageView,signout,user_setting,track,module_inflater_bottomtext_imageView;
	ImageView tracking_module,setting_imageView,module_inflater_bottomtext_lockimageView;
	private TextView headerTextModulex,resetText,shareText,aboutText,emailText,youtubeText,rateitText,headerTextModule,facebookText,emailtofriendText,
	aboutusText,disclaimerText,howtouseText,helpText,morefromwagmobText,relateappsText,user_text,communicationheader,mTxvSeekBarValue,module_inflater_bottomtext_textView;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Application-wide object that holds the course list, device class, network status and the
	 * statemanage navigation flag shared with the other screens.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Filled only by ParseXML with the number of item elements; circle() uses it to offset text
	 * view ids and to decide which connector image follows an odd module.
	 */
	private int totalItems;
	int width;
	/**
	 * Parallel arrays filled by ParseXML, one entry per item element, holding its id and Title
	 * values.
	 */
	int[]totalIdArray;
	String[]totalTitleArray;
	private LinearLayout mylay,parent,parent_parent,module_central_ll;
	 /**
	  * Second preference file, named "subscription"; e is its editor.
	  */
	 private SharedPreferences sp;
	 SharedPreferences.Editor e;
	 private LinearLayout ll1;
	 String url="";
	 /**
	  * Intrinsic size of the "first" drawable, used in circle() as the reference icon size for all
	  * margin arithmetic.
	  */
	 private float imageWidth,imageHeight;
	 /**
	  * Output size chosen by getRoundedShape for the profile picture: 120 px on tablets under 9
	  * inches, otherwise 60 px.
	  */
	 int targetWidth,targetHeight;
	 /**
	  * Per-user suffix appended to almost every progress key; read once in onCreate and may be the
	  * empty string when nobody is signed in.
	  */
	 private String userKey;
	 Handler hand=new Handler();
	ImageButton star5,star4,star3,star2,star1,mayblater;
	/**
	 * The alert currently shown by a locked-module click; its Cancel buttons call cancel() through
	 * this field.
	 */
	AlertDialog ob;

	/**
	 * Runs after layout, when parent.getWidth() is no longer 0, which is why the bar is sized here
	 * and not in onCreate. It relies on onCreate having set parent, mylay, parent_parent,
	 * mTxvSeekBarValue, sharedPreferences and userKey.
	 */
	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		width=parent.getWidth();
		// The key combines the course id and user key; the default 0 gives an empty bar for a user
		// with no stored progress.
		i=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
		Log.e("", "in onWindowFocusChanged i "+i);
		mTxvSeekBarValue.setText(i+"%");
		// Width is computed as width*percent/100 in integer arithmetic, multiplying first to keep
		// precision. Example on a tablet: width 800 and 40% give (795*40)/100 = 318 px; on a phone
		// 800 at 40% gives 320 px.
		if(gas.isTablet()){
		mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-5) * (i)) / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width* (i)) / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		mylay.invalidate();
		
		// Below a threshold (4% on tablets, 15% on phones) the outer container wraps its content
		// instead of following the percentage, so at small values it is never narrower than what
		// it holds. Example phone, width 800: 10% keeps WRAP_CONTENT, 20% sets 160 px.
		if(gas.isTablet()){
		if(i<4){
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}else{
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams((((width-10)* (i)) / 100), LinearLayout.LayoutParams.WRAP_CONTENT));	
			}
		}else
		{
		if(i<15){
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}else{
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width* (i)) / 100), LinearLayout.LayoutParams.WRAP_CONTENT));	
			}
		}
		parent_parent.invalidate();

	}
	
	/**
	 * Everything except init() runs inside one try, so an exception at any step (for example a
	 * short course title or a malformed stored image) is printed and the remaining steps of that
	 * block, including circle(), are skipped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		try{
			super.onCreate(savedInstanceState);
			// The drawer is created before setContentView and gets its own menu layout right
			// after, so the drawer and the main layout match the same device class.
			slide_me = new SimpleSideDrawer(this);
			gas=((GlobalApplicationClass)getApplicationContext());
			// Three layouts: tablets under 9 inches use module_small_tab, larger tablets use
			// module, and phones use module_slab with the slab drawer menu.
			if(gas.isTablet())
			{
				if(gas.getScreenInches()<9){
			setContentView(R.layout.module_small_tab);
		}else{
			setContentView(R.layout.module);
		}
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		}else{
			setContentView(R.layout.module_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		// consume all touches on the main layouts
		modeluParent=(LinearLayout) findViewById(R.id.modeluParent);
		modeluParent.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motion) {
				motion.getAction();
				return true;
		}
		});
		// Like modeluParent above, the inner container also swallows every touch by returning true
		// from its listener.
		modeluParentsub=(LinearLayout) findViewById(R.id.modeluParentsub);
		modeluParentsub.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motion) {
				motion.getAction();
				return true;
		}
		});
				
		mContext = this;
		mActivity = this;
		
		headerTextModule=(TextView) findViewById(R.id.headerTextModule);
		headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		communicationheader=(TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// Global.appid is 1-based, so the course is at index appid-1. substring(2) drops the first
		// two characters of the title before display; a title shorter than two characters throws
		// and aborts the try block.
		String str2=gas.getApplist().get(Global.appid-1).getApptitle().substring(2);
		communicationheader.setText(str2);
		if(!gas.isTablet()){String str3=str2.substring(2); Log.d("hell intro", str2+"-----------"+str3);
		if(str3.length()>15){
			str3=str3.substring(0, 15);str3+="...";
		}
		communicationheader.setText(str2);}
		
		user_text=(TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		headerTextModulex=(TextView) findViewById(R.id.headerTextModulex);
		headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// Header truncation depends on device: small tablets cut titles over 30 characters, phones
		// over 25, large tablets never. Cutting happens before substring(2), so a 40-character
		// title on a phone becomes 25 characters plus "..." and then shows 26 characters after the
		// first two are dropped.
		String str=gas.getApplist().get((Global.appid-1)).getApptitle();
		
		if(gas.isTablet()){
	if(gas.getScreenInches()<9){
			if(str.length()>30){
				str=str.substring(0, 30);str+="...";
				}
			headerTextModule.setText(str.substring(2));
		}else{
			
		headerTextModule.setText(str.substring(2));
	}}else{
			if(str.length()>25){
				str=str.substring(0, 25);str+="...";
				}
			headerTextModule.setText(str.substring(2));
		}
		
		
		// Tapping the course title goes back to the screen behind the goSalesTrainActivity action,
		// choosing the _slab variant on phones.
		headerTextModule.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set before startActivity so that onPause, which runs next, finishes this
				// activity instead of leaving it in the back stack.
				gas.setStatemanage(1);
				if(gas.isTablet())
				startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity") );
				else
				startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab") );
				finish();
			} 
		});
		// All progress, user, guest and purchase flags used here live in this private preference
		// file; editor is its single shared editor.
		sharedPreferences=getSharedPreferences("m3learning_sharedPreferences",MODE_PRIVATE);
		editor=sharedPreferences.edit();
		sp=getSharedPreferences("subscription",MODE_PRIVATE);
		e=sp.edit();
		
		// For every module the number of inner items is computed and stored, so the reset dialog
		// later knows how many inner slots to clear per module.
		gas.setTotalModule(gas.getApplist().get(Global.appid-1).getChepterlist().size());
		for(int x=1;x<=gas.getTotalModule();x++){
			// num starts at the video count and adds one for a quiz and one for a tutorial when
			// those fields read "True" (case-insensitive). Example: 3 videos, quiz True, tutorial
			// False gives 4.
			int num=gas.getApplist().get(Global.appid-1).getChepterlist().get(x-1).getVideocount();        																																																	
			if(gas.getApplist().get(Global.appid-1).getChepterlist().get(x-1).getQuiz().equalsIgnoreCase("True")){
				num=num+1;
			}
			if(gas.getApplist().get(Global.appid-1).getChepterlist().get(x-1).getTutorial().equalsIgnoreCase("True")){
				num=num+1;
			}
			Log.e("subchepterlengthwitoutflash_"+Global.appid+"_"+x, "num= "+num);
			// Stored without flashcards first, then again with the flashcard slot added below;
			// each commit writes synchronously before the next key.
			editor.putInt("subchepterlengthwitoutflash_"+Global.appid+"_"+x, num);
			editor.commit();
			
			// Adding the flashcard slot: the example above with cardbool True stores 4 as
			// subchepterlengthwitoutflash and 5 as subchepterlength.
			if(gas.getApplist().get(Global.appid-1).getChepterlist().get(x-1).getCardbool().equalsIgnoreCase("True")){
				num=num+1;
			}
			Log.e("subchepterlength_"+Global.appid+"_"+x, "num="+num);
			editor.putInt("subchepterlength_"+Global.appid+"_"+x, num);
			editor.commit();
		}
		
		// One-shot sync: when another screen has set Global.senddata to 1, the activity switches
		// the mode to "update", builds the sync XML, pushes the sync string and then clears the
		// flag so the next visit does not resend.
		if (Global.senddata==1) {
			// The mode is set before the two sync calls, which run in the same order the reset
			// dialog uses with the "reset" mode.
			gas.setUpdateOrReset("update");
			
			PercentageCalculation calculation=new PercentageCalculation(mContext);
			calculation.createSynkXML();
			
		
			UpdatedSynkString x=new UpdatedSynkString(mContext);
			x.UpdatedSynkStringCall();
		
			Global.senddata=0;
		}
		
		// On devices that are not high-resolution phones the header and greeting use fixed point
		// sizes instead of the layout's sizes.
		if(!gas.isSlabWithHighResolution()){
			headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT ,12);
			headerTextModulex.setTextSize(TypedValue.COMPLEX_UNIT_PT ,12);
			 communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT ,12);
			 user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT ,10);
		}
		bigImageCirclell_module=(LinearLayout) findViewById(R.id.bigImageCirclell_module);
		
		// An empty userKey still builds valid keys such as "user_name_", so a missing sign-in
		// falls back to the defaults ("User" for the name).
		userKey=sharedPreferences.getString("user_key", "");
		
		String name=sharedPreferences.getString("user_name_" +userKey, "User");
        
		// The stored name is title-cased and then shortened by subheader before it appears as the
		// greeting.
		name=TitleCase(name);
		 subheader(name);
		
	user_imageView=(ImageView) findViewById(R.id.user_imageView);
	
	
	
	// The gear icon opens and closes the left drawer that init() fills with listeners.
	setting_imageView=(ImageView) findViewById(R.id.setting_imageView);
	setting_imageView.setOnClickListener(new OnClickListener() {	
		@Override
		public void onClick(View arg0) {
			slide_me.toggleLeftDrawer();
		}
	});
	
	// Opens the progress tracker, recording "Module" as the origin screen and setting statemanage
	// so this activity closes on pause.
	tracking_module=(ImageView) findViewById(R.id.tracking_module);
	tracking_module.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setStatemanage(1);
			gas.setClassNameComeFrom("Module");
			if(gas.isTablet())
			startActivity( new Intent("com.vellanex.videoediting.moduletraker") );
			else
			startActivity( new Intent("com.vellanex.videoediting.moduletraker_slab") );
			finish();
		}
	});
	 // The profile picture is kept as a Base64 string per user. When it decodes to a bitmap it is
	 // cropped round and the image itself takes the click; otherwise the placeholder circle is
	 // shown and the surrounding container takes the click instead.
	 String previouslyEncodedImage = sharedPreferences.getString("image_data_" +userKey, "");
		
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
	
		
		 // BitmapFactory returns null for bytes that are not an image, which selects the
		 // placeholder branch below.
		 byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
		 Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		 
		 if (bitmap!= null)
		 {
			 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
			 user_imageView.setImageBitmap(getRoundedShape(bitmap));
			 user_imageView.setOnClickListener(userimagelistener);
		 }
		 else{
			 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			 bigImageCirclell_module.setOnClickListener(userimagelistener);
		 }
		}else{
			 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			 bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		 
	
	// The first time this user opens this course on the device, the progress the sign-in brought
	// is restored here, where the module counts it needs are known.
	if(!sharedPreferences.contains("toatalModulePercentage_"+Global.appid+"_"+userKey))
		new SetSyncDataIntoSP(mContext).SetSyncDataIntoSPCall();
	// Progress calculation runs before circle(), which reads each modulePercentage_ key to decide
	// which icons get the green completion ring.
	PercentageCalculation pc=new PercentageCalculation(mContext);
	pc.calculation();
	
	// These four views are looked up here, still inside the try, because onWindowFocusChanged
	// reads them later.
	mTxvSeekBarValue=(TextView) findViewById(R.id.txvSeekBarValue);
	parent=(LinearLayout) findViewById(R.id.parent);
	parent_parent=(LinearLayout) findViewById(R.id.parent_parent);
	mylay=(LinearLayout) findViewById(R.id.mylay);
	// circle() needs gas, sharedPreferences and userKey from the steps above, so it must stay at
	// the end of this block.
	circle();
	}catch (Exception e) {
		e.printStackTrace();
	}
	  // Outside the try, so a missing drawer view in init() is not caught here.
	  init();
	}
	
	
	
	/**
	 * Rebuilds the whole module chain; onActivityResult calls it again after a purchase so lock
	 * icons reflect the new state. Tablets lay modules out in a zigzag, odd modules in the lower
	 * band and even ones in the upper band; phones alternate right-text and left-text rows with
	 * connectors between them. Each module appends its row, then a connector, and after the last
	 * module a trophy.
	 */
	void circle()
	{
		// Any failure while building (such as a missing drawable) stops the chain where it is,
		// leaving the modules already added on screen.
		try{
			DisplayMetrics displaymetrics = new DisplayMetrics();  
		 	 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		  	 displaymetricsheight = displaymetrics.heightPixels; 
			 displaymetricswidth=displaymetrics.widthPixels;
			 // The "first" drawable's intrinsic size stands in for every module icon's size in the
			 // margin formulas.
			 Drawable d=getResources().getDrawable(R.drawable.first);
			 imageHeight=d.getIntrinsicHeight();
			 imageWidth=d.getIntrinsicWidth();
			 
			 Log.e("", "Values : "+displaymetricsheight+" "+displaymetricswidth+" "+imageHeight+" "+imageWidth);
			 
			 if (gas.isTablet()) {
				 module_central_ll=(LinearLayout) findViewById(R.id.module_central_ll);
				 // Clearing first keeps a second call from appending a duplicate chain.
				 module_central_ll.removeAllViews();
						LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						
						// Example with a 800 px tall screen and a 150 px icon: bottomLayoutPoint =
						// 400 - 50 - 20 = 330, and upperLayoutPoint = 330 - 225 - 20 = 85.
						bottomLayoutPoint=(displaymetricsheight/2-imageHeight/3-20);
						
						
						upperLayoutPoint=(bottomLayoutPoint-((1.5f)*imageHeight)-20);
						
						 // Only the first module gets this left margin; later params are recreated
						 // with a zero left margin.
						 params.leftMargin=(int)((imageWidth)/4);
						 // With the same numbers and a 150 px wide icon, the first module's top
						 // margin is 330 + 50 + 25 = 405 on small tablets and 330 + 50 - 77 = 303
						 // on larger ones.
						 if(gas.getScreenInches()<9){
							 params.topMargin=(int)(bottomLayoutPoint+(imageWidth)/3+25);
						 }else{
						 params.topMargin=(int) (bottomLayoutPoint+((imageWidth)/3)-77);
						 }
					      // count runs from 1 to the chapter count, so module numbers, view ids
					      // and the modulePercentage_ keys are all 1-based.
					      for (count=1;count<=gas.getApplist().get(Global.appid-1).getChepterlist().size();count++) {
					    	if(count%2==1)
					    	{
					    		View child;
					    		// Odd modules use the bottom-text row layout, in a small-tablet
					    		// variant under 9 inches.
					    		if(gas.getScreenInches()<9){
					    			child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext_smalltab, null);
					    		}else{
						    		child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext, null);
					    		} 
								
								module_inflater_bottomtext_layout=(LinearLayout) child.findViewById(R.id.module_inflater_bottomtext_layout);
                            	module_inflater_bottomtext_imageView=(ImageView) child.findViewById(R.id.module_inflater_bottomtext_imageView);
                            	module_inflater_bottomtext_lockimageView=(ImageView) child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
                            	// Both the lock and the icon get the module number as id; click
                            	// handlers read it back with v.getId().
                            	module_inflater_bottomtext_lockimageView.setId(count);

                            	module_inflater_bottomtext_imageView.setId(count);
                            	
                            	// The icon drawable is looked up by the name stored in the
                            	// chapter's subimageView field.
                            	int imageId=getResources().getIdentifier(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubimageView(), "drawable",getPackageName());
                               Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), imageId);
                               // The stored float is rounded, so 99.6 counts as complete;
                               // completed modules get a 6 px green ring drawn by
                               // getRoundedCornerBitmap.
                               int modulepercentage=Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey,0));
                           	if (modulepercentage >= 100) {
                        		largeIcon = getRoundedCornerBitmap(largeIcon, Color.parseColor("#9ebf16"));
                            	}
                            	module_inflater_bottomtext_imageView.setImageBitmap(largeIcon);
                            	// Lock rules for odd modules: a guest sees no lock only on module
                            	// 1 and a red lock elsewhere; a signed-in user sees no lock on
                            	// module 1 or on any module once the purchase flag for this course
                            	// is true.
                            	if(sharedPreferences.getBoolean("GuestLogin",false)){
                            		if(count==1){
                                		
                                	}else{
                                		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                	}
                            		
                            	}else{
                            		if(count==1||sharedPreferences.getBoolean(Global.inappkey+Global.appid, false)){
                                		
                                	}else{
                                		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                	}
                            	}
                            	
                            	
                            	// Module 1 opens directly; every other odd module goes through the
                            	// guest and purchase checks in the listener below.
                            	if(count!=1)
                            	{
                            		Log.e("module ","if done "+count);
                            		// An alpha of 1 to 1 with zero duration and fillAfter leaves
                            		// the icon fully opaque.
                            		AlphaAnimation alpha = new AlphaAnimation(1,1);
									alpha.setDuration(0);														
									alpha.setFillAfter(true);
									module_inflater_bottomtext_imageView.startAnimation(alpha);
									// Click flow for odd modules after the first: a guest gets a
									// login-and-purchase prompt; a signed-in buyer opens the
									// module screen; anyone else is sent to the purchase screen.
									module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// setTagIdModule gets the 0-based index while
											// currentModule_ stores the 1-based number; module 3
											// stores 2 and 3 respectively.
											gas.setTagIdModule(v.getId()-1);
											// The current module is saved before any check, so it
											// changes even when the click ends at a prompt or the
											// purchase screen.
											editor.putInt("currentModule_"+userKey, v.getId());
											editor.commit();
											sp.getString("status", "");
											
											// GuestLogin is checked before the purchase flag, so a
											// guest is always prompted regardless of purchases.
											if(sharedPreferences.getBoolean("GuestLogin",false)){
												ob = new AlertDialog.Builder(mActivity).setMessage("Please login and purchase for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														// Signing in clears the guest flag and the user key,
														// committed before the sign-in screen starts and
														// this activity finishes.
														editor.putBoolean("GuestLogin",false);
														editor.putString("user_key","");
														editor.commit();
														
														startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity") );
														finish();
													}
												})
												.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
											}else
											{
											
											// The purchase flag key is Global.inappkey joined with
											// the course id, so each course is bought separately.
											if(sharedPreferences.getBoolean(Global.inappkey+Global.appid, false))
											{
												gas.setStatemanage(1);
												if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
												finish();
												
											}
											else{
											// Records "Module" as the caller so the purchase flow
											// knows where it came from.
											gas.setFromWhereSubscriptionCall("Module");
											// On the kindle market InAppActivity is started
											// without a result; elsewhere MasterInAppClass is
											// started for a result with request code 1, which
											// brings control back to onActivityResult and a
											// rebuild.
											if(Global.market.equalsIgnoreCase("kindle")){
												startActivity( new Intent(getBaseContext() , InAppActivity.class) );
											}else{
												startActivityForResult( new Intent(getBaseContext() , MasterInAppClass.class) , 1);
											}
											}}
										}
									});
					            	}else{
					            		
                                		AlphaAnimation alpha = new AlphaAnimation(1, 1);
    									alpha.setDuration(0);															
    									alpha.setFillAfter(true);
    									module_inflater_bottomtext_imageView.startAnimation(alpha);
									// Module 1's handler skips all checks and opens the module
									// screen.
									module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											gas.setTagIdModule(v.getId()-1);
											editor.putInt("currentModule_"+userKey, v.getId());
											editor.commit();
											gas.setStatemanage(1);
											if(gas.isTablet())
											startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
											else
											startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
										}
									});
					            	}
								module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
								module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
								// Text ids are offset by totalItems + 1 from the module number;
								// with totalItems 5, module 3's text gets id 9.
								module_inflater_bottomtext_textView.setId(count+(totalItems+1));
								module_inflater_bottomtext_textView.setText(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubtitle());
								// The row uses params prepared by the previous iteration (or the
								// initial ones for module 1), so its vertical band is chosen
								// before it is added.
								module_central_ll.addView(child,params);
					    		
								// Any odd module other than number totalItems gets the sized
								// connector; that one gets the plain connector_sel image with a
								// smaller-tablet margin of height/2 - imageHeight/3.
								if(count!=totalItems)
					    		{
					    			ImageView connectorImageView=new ImageView(this);
									connectorImageView.setTag(count);
									if(gas.getScreenInches()<9){
									connectorImageView.setBackgroundResource(R.drawable.connector_sel_smalltab);
									}else{
									connectorImageView.setBackgroundResource(R.drawable.connector_sel);
									}
									connectorImageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
										
										}
									});
									// With a 800 px screen and a 150 px icon, the connector's top
									// margin is 400 - 50 - 25 = 325 on small tablets and 400 - 75
									// - 80 = 245 on larger ones.
									params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									if(gas.getScreenInches()<9){
										params.topMargin=(int)((displaymetricsheight/2-imageHeight/3-25));
									}else{
									params.topMargin=(int)((displaymetricsheight/2-imageHeight/2-80));}
					    			module_central_ll.addView(connectorImageView,params);
									
					    		}
					    		else
					    		{
					    			ImageView connectorImageView=new ImageView(this);
									connectorImageView.setTag(count);
									connectorImageView.setBackgroundResource(R.drawable.connector_sel);
									connectorImageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											
										}
									});
									params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									if(gas.getScreenInches()<9){
									params.topMargin=(int)((displaymetricsheight/2-imageHeight/3));
									}else{
										params.topMargin=(int)((displaymetricsheight/2-imageHeight/2-80));	
									}
					    			module_central_ll.addView(connectorImageView,params);
					    		}
								
					    		 // Prepares params for the next, even module in the upper band:
					    		 // upperLayoutPoint + 135 on small tablets, + 20 on larger ones;
					    		 // with upperLayoutPoint 85 that is 220 or 105.
					    		 params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					   		 params.leftMargin=(int) (params.leftMargin);
					   		if(gas.getScreenInches()<9){
					   			params.topMargin=(int)upperLayoutPoint+135;	
					   		}else{
					   		 params.topMargin=(int)upperLayoutPoint+20;}
					 		 
					    		// After the last chapter the trophy is appended; the click only
					    		// opens the certificate when the stored total percentage is
					    		// exactly 100, otherwise it shows a toast.
					    		if(count==gas.getApplist().get(Global.appid-1).getChepterlist().size())
					   			{
					   			ImageView connectorImageView=new ImageView(this);
								connectorImageView.setTag(count);
								connectorImageView.setBackgroundResource(R.drawable.gold_trophy);
								connectorImageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// The total is read at click time, so progress saved after
										// the map was built still counts.
										int perc=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
										if(perc==100){
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.certificate") );
												else
												startActivity( new Intent("com.vellanex.videoediting.certificate_slab") );
											finish();
										}else{
										Toast.makeText(getBaseContext(), "Please complete all the levels", Toast.LENGTH_LONG).show();
									}}
								});
								
								// The trophy sits 160 px below upperLayoutPoint on small tablets
								// and 30 px below on larger ones.
								params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								if(gas.getScreenInches()<9){
								params.topMargin=(int)upperLayoutPoint+160;
								}else{
									params.topMargin=(int)upperLayoutPoint+30;
								}
								module_central_ll.addView(connectorImageView,params);
					   			}
					    			
					    	}else
					    	{
					    		// Even modules use the upper-text row layout, again with a
					    		// small-tablet variant.
					    		View child;
					    		if(gas.getScreenInches()<9){
					    			child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_uppertext_smalltab, null);
					    		}else{
					    			child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_uppertext, null);
					    		}
								 
								
								module_inflater_bottomtext_layout=(LinearLayout) child.findViewById(R.id.module_inflater_uppertext_layout);
                            	module_inflater_bottomtext_imageView=(ImageView) child.findViewById(R.id.module_inflater_uppertext_imageView);
                            	module_inflater_bottomtext_lockimageView=(ImageView) child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                            	module_inflater_bottomtext_lockimageView.setId(count);

                            	module_inflater_bottomtext_imageView.setId( count);
                            	int imageId=getResources().getIdentifier(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubimageView(), "drawable",getPackageName());
                                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), imageId );
                                
                                int modulepercentage=Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey,0));
                          if (modulepercentage >= 100) {
                           		largeIcon = getRoundedCornerBitmap(largeIcon, Color.parseColor("#9ebf16"));
                           	}
                            	module_inflater_bottomtext_imageView.setImageBitmap(largeIcon);
                            	 // Lock rules for even modules: a guest sees a yellow lock on
                            	 // module 2 and red locks after it; a signed-in user sees no lock
                            	 // on modules 1 and 2 or on any module once the course is
                            	 // purchased.
                            	 if(sharedPreferences.getBoolean("GuestLogin",false)){
                            		 if(count==2){
                                 		int id=getResources().getIdentifier("yellowlock", "drawable",getPackageName());
                                 		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                 	}else if(count>2){
                                 		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                 		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                 	}             		
                                 	}else{
                                		
                                		if(count<=2||sharedPreferences.getBoolean(Global.inappkey+Global.appid, false)){
                                    		
                                    	}else{
                                    		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                    		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                    	}
                                	}
                            	
                            	
                            	if(count!=1)
                            	{
                            		Log.e("module ","else done "+count);
                            		AlphaAnimation alpha = new AlphaAnimation(1, 1);
									alpha.setDuration(0);															
									alpha.setFillAfter(true);
									module_inflater_bottomtext_imageView.startAnimation(alpha);
										// Module 2 is free for signed-in users: the listener opens
										// it without a purchase check, while a guest on module 2
										// is asked only to log in and on later modules to log in
										// and purchase.
										module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											gas.setTagIdModule(v.getId()-1);
											editor.putInt("currentModule_"+userKey, v.getId());
											editor.commit();
											sp.getString("status", "");
											if(sharedPreferences.getBoolean("GuestLogin",false)){
												// The two guest prompts differ only in wording; both
												// clear the guest flag and user key before opening
												// sign-in.
												if(v.getId()==2){
													ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
													.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int id) {
															editor.putBoolean("GuestLogin",false);
															editor.putString("user_key","");
															editor.commit();
															startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity") );
															finish();
														}
													})
													.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {
															ob.cancel();
														}
													}).show();	
												}else{
													ob = new AlertDialog.Builder(mActivity).setMessage("Please login and purchase for further access!").setCancelable(false)
													.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int id) {
															editor.putBoolean("GuestLogin",false);
															editor.putString("user_key","");
															editor.commit();
															startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity") );
															finish();
														}
													})
													.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {
															ob.cancel();
														}
													}).show();
												}
												}else{
												
												// Module 2 opens for any signed-in user; higher even
												// modules need the purchase flag, and otherwise go
												// to the purchase screen by market as in the odd
												// branch.
												if(v.getId()==2)
												{
													gas.setStatemanage(1);
													if(gas.isTablet())
														startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
														else
														startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
													finish();
												}
												else if(sharedPreferences.getBoolean(Global.inappkey+Global.appid, false))
												{ 
													gas.setStatemanage(1);
													if(gas.isTablet())
														startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
														else
														startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
													finish();
												}
												else{
												gas.setFromWhereSubscriptionCall("Module");
												if(Global.market.equalsIgnoreCase("kindle")){
													startActivity( new Intent(getBaseContext() , InAppActivity.class) );
												}else{
													startActivityForResult( new Intent(getBaseContext() , MasterInAppClass.class) , 1);
												}		
												}	
												}
												
										}
									});
					            	}else{
                                		
                                		AlphaAnimation alpha = new AlphaAnimation(1, 1);
    									alpha.setDuration(0);															
    									alpha.setFillAfter(true);
    									module_inflater_bottomtext_imageView.startAnimation(alpha);
									module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											gas.setTagIdModule(v.getId()-1);
											editor.putInt("currentModule_"+userKey, v.getId());
											editor.commit();
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
											finish();
										}
									});
									
                                	}
								// Same id offset as the odd rows; with totalItems 5, module 4's
								// text gets id 10.
								module_inflater_bottomtext_textView=(TextView)child.findViewById(R.id.module_inflater_uppertext_textView);
								module_inflater_bottomtext_textView.setId(count+(totalItems+1));
								module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
								module_inflater_bottomtext_textView.setText(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubtitle());
								module_central_ll.addView(child,params);
								
								// Every even module is followed by a downward connector, sized for
								// the device class.
								ImageView connectorImageView=new ImageView(this);
								connectorImageView.setTag(count);
								if(gas.getScreenInches()<9){
								connectorImageView.setBackgroundResource(R.drawable.connector_down_sel1_smalltab);
								}else{
								connectorImageView.setBackgroundResource(R.drawable.connector_down_sel1);
								}
								connectorImageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
										
									}
								});
								params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								if(gas.getScreenInches()<9){
									params.topMargin=(int)((displaymetricsheight/2-imageHeight/3-25));
								}else{
								params.topMargin=(int)((displaymetricsheight/2-imageHeight/2-80));
								}
				    			module_central_ll.addView(connectorImageView,params);
							
					    		 // Prepares params for the next odd module in the lower band:
					    		 // bottomLayoutPoint + imageWidth/3 + 25 on small tablets (405 in
					    		 // the running example), height/2 - 100 on larger ones (300).
					    		 params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					  		 params.leftMargin=(int) (params.leftMargin);
					   		if(gas.getScreenInches()<9){
						   		 params.topMargin=(int) (bottomLayoutPoint+((imageWidth)/3)+25);
					   		}else{
							 params.topMargin=(int) ((displaymetricsheight/2))-100;	
					   		}
							    // When the last chapter is even, the trophy is placed at
							    // upperLayoutPoint + 160 on small tablets, or bottomLayoutPoint +
							    // imageWidth/6 on larger ones (330 + 25 = 355 in the example).
							    if(count==gas.getApplist().get(Global.appid-1).getChepterlist().size())
					   			{
					   			ImageView connectorImageView1=new ImageView(this);
								connectorImageView1.setTag(count);
								connectorImageView1.setBackgroundResource(R.drawable.gold_trophy);
								connectorImageView1.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										int perc=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
										if(perc==100){
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.certificate") );
												else
												startActivity( new Intent("com.vellanex.videoediting.certificate_slab") );
											finish();
										}else{
										Toast.makeText(getBaseContext(), "Please complete all the levels", Toast.LENGTH_LONG).show();
									}}
								});
								params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								if(gas.getScreenInches()<9){
									params.topMargin=(int)upperLayoutPoint+160;
									}else{
								params.topMargin=(int) (bottomLayoutPoint+(imageWidth/6));}
								module_central_ll.addView(connectorImageView1,params);
					   		}	
					   			}
					    	
					  
					    
					      }	
			 }else{
			 // Phone layout: rows are placed only by left margins derived from the screen width,
			 // with no top margins.
			 module_central_ll=(LinearLayout) findViewById(R.id.module_central_ll);
			 module_central_ll.removeAllViews();
					LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					
					 // Example with a 700 px wide screen: centerPointSlab is 350 and middleForDots
					 // is 100, so connectors sit at 250 px from the left.
					 centerPointSlab=displaymetricswidth/2;
					 
					 middleForDots=displaymetricswidth/7;
					
					
					// Zero margins apply to the first row; later rows get fresh params reset to
					// zero margins after each connector.
					params.leftMargin=0;
					 params.topMargin=0;
				      for (count=1;count<=gas.getApplist().get(Global.appid-1).getChepterlist().size();count++) {
				    	
				    	// Odd modules use the right-text row and even ones the left-text row, so
				    	// labels alternate sides down the screen.
				    	if(count%2==1)
				    	{
				    		View child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_righttext, null);
							 
							
							module_inflater_bottomtext_layout=(LinearLayout) child.findViewById(R.id.module_inflater_righttext_layout);
                        	module_inflater_bottomtext_imageView=(ImageView) child.findViewById(R.id.module_inflater_righttext_imageView);
                        	module_inflater_bottomtext_lockimageView=(ImageView) child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
                        	module_inflater_bottomtext_lockimageView.setId(count);

                        	module_inflater_bottomtext_imageView.setId( count);
                        	
                        	int imageId=getResources().getIdentifier(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubimageView(), "drawable",getPackageName());
                           Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), imageId );
							 int modulepercentage=Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey,0));
                        if (modulepercentage >= 100) {
                        	largeIcon = getRoundedCornerBitmap(largeIcon, Color.parseColor("#9ebf16"));
                        	}
                        	module_inflater_bottomtext_imageView.setImageBitmap(largeIcon);
                        	
    	                 	 // Lock rules match the tablet odd rows: red locks for guests past
    	                 	 // module 1, and for signed-in users past module 1 until the course is
    	                 	 // purchased.
    	                 	 if(sharedPreferences.getBoolean("GuestLogin",false)){
    	                 		 if(count==1){
    	                             		
    	                             	}else{
    	                             		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                    		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                    	}
                                   	}else{
                                   		if(count==1||sharedPreferences.getBoolean(Global.inappkey+Global.appid, false)){
                                       		
                                       	}else{
                                       		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                                    		module_inflater_bottomtext_lockimageView.setImageResource(id);
                                       	}
                                   	}
                        	
                        	
                        	if(count!=1)
                        	{
                        		Log.e("module ","if done "+count);
                        		AlphaAnimation alpha = new AlphaAnimation(1, 1);
								alpha.setDuration(0);															
								alpha.setFillAfter(true);
								module_inflater_bottomtext_imageView.startAnimation(alpha);
								// Same flow as the tablet odd modules, but the sign-in action
								// carries the _slab suffix and the purchase path always starts
								// MasterInAppClass for a result.
								module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										gas.setTagIdModule(v.getId()-1);
										editor.putInt("currentModule_"+userKey, v.getId());
										editor.commit();
										sp.getString("status", "");
										if(sharedPreferences.getBoolean("GuestLogin",false)){
											ob = new AlertDialog.Builder(mActivity).setMessage("Please login and purchase for further access!").setCancelable(false)
											.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													editor.putBoolean("GuestLogin",false);
													editor.putString("user_key","");
													editor.commit();
													startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab") );
													finish();
												}
											})
											.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													ob.cancel();
												}
											}).show();	
											}else{
										
										if(sharedPreferences.getBoolean(Global.inappkey+Global.appid, false))
										{
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
										}else{
										gas.setFromWhereSubscriptionCall("Module");
										startActivityForResult( new Intent(getBaseContext() , MasterInAppClass.class) , 1);
										}}
									}
								});
				            	}else{
                            		
                            		AlphaAnimation alpha = new AlphaAnimation(1, 1);
									alpha.setDuration(0);															
									alpha.setFillAfter(true);
									module_inflater_bottomtext_imageView.startAnimation(alpha);
								module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										gas.setTagIdModule(v.getId()-1);
										editor.putInt("currentModule_"+userKey, v.getId());
										editor.commit();
										gas.setStatemanage(1);
										if(gas.isTablet())
											startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
											else
											startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
										finish();
										finish();
									}
								});
								
                            	}
							module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_righttext_textView);
							 module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
							 module_inflater_bottomtext_textView.setTextColor(Color.WHITE);
							 // Row labels are white and, outside high-resolution phones, set to 12
							 // points.
							 if(!gas.isSlabWithHighResolution()){
								 module_inflater_bottomtext_textView.setTextSize(TypedValue.COMPLEX_UNIT_PT ,12);
								}
							 module_inflater_bottomtext_textView.setId( count+(totalItems+1));
							 module_inflater_bottomtext_textView.setText(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubtitle());
							
							module_central_ll.addView(child,params); 
				    		
				    		// The connector after an odd row is the down-connector image unless
				    		// this module number equals totalItems, which uses the shorter
				    		// two-small connector.
				    		if(count!=totalItems)
				    		{
				    			ImageView connectorImageView=new ImageView(this);
				    			connectorImageView.setTag(count);
								connectorImageView.setBackgroundResource(R.drawable.connector_down_sel1_slab);
								connectorImageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
									}
								});
								 params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);					  
									params.leftMargin=(int) ((((centerPointSlab-middleForDots))));
								module_central_ll.addView(connectorImageView,params);
								
				    		}
				    		else
				    		{
				    			ImageView connectorImageView=new ImageView(this);
				    			connectorImageView.setTag(count);
				    			connectorImageView.setBackgroundResource(R.drawable.connector_two_small_sel_slab);
								connectorImageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
									}
								});
								params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								params.leftMargin=(int) ((((centerPointSlab-middleForDots))));
								module_central_ll.addView(connectorImageView,params);
				    		}
							 // Resets params so the trophy or the next row starts with zero
							 // margins.
							 params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							 // After the last chapter on an odd row, the phone trophy is centred
							 // at half the screen width; the certificate still needs a total of
							 // exactly 100.
							 if(count==gas.getApplist().get(Global.appid-1).getChepterlist().size())
			   			{
			   			ImageView connectorImageView=new ImageView(this);
						connectorImageView.setTag(count);
						connectorImageView.setBackgroundResource(R.drawable.gold_trophy_slab);
						connectorImageView.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								int perc=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
								if(perc==100){
									gas.setStatemanage(1);
									if(gas.isTablet())
   			 						  startActivity( new Intent("com.vellanex.videoediting.certificate") );
								else	
								 startActivity( new Intent("com.vellanex.videoediting.certificate_slab") );
									finish();
								}else{
								Toast.makeText(getBaseContext(), "Please complete all the levels", Toast.LENGTH_LONG).show();
							}}
						});
						params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin=(int) ((centerPointSlab));
						module_central_ll.addView(connectorImageView,params); 
			   			}}
				    	else
				    	{
				    		// Even phone rows use the left-text layout; note its lock view id
				    		// differs from the right-text layout's.
				    		View child= (View)getLayoutInflater().inflate(R.layout.moduleinflate_lefttext, null);
							 
							
							module_inflater_bottomtext_layout=(LinearLayout) child.findViewById(R.id.module_inflater_lefttext_layout);
                        	module_inflater_bottomtext_imageView=(ImageView) child.findViewById(R.id.module_inflater_lefttext_imageView);
                        	module_inflater_bottomtext_lockimageView=(ImageView) child.findViewById(R.id.module_inflater_lefttext_lockimageView1);
                        	module_inflater_bottomtext_lockimageView.setId(count);

                        	module_inflater_bottomtext_imageView.setId( count);
                        	
                        	int imageId=getResources().getIdentifier(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubimageView(), "drawable",getPackageName());
                           Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), imageId );
							int modulepercentage=Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey,0));
                        if (modulepercentage >= 100) {
                        	largeIcon = getRoundedCornerBitmap(largeIcon, Color.parseColor("#9ebf16"));
                        	}
                        	module_inflater_bottomtext_imageView.setImageBitmap(largeIcon);
                        	
                        	// Lock rules match the tablet even rows: yellow lock on module 2 for
                        	// guests, red beyond, and for signed-in users locks only past module 2
                        	// until purchase.
                        	if(sharedPreferences.getBoolean("GuestLogin",false)){
                        		if (count == 2) {
								int id=getResources().getIdentifier("yellowlock", "drawable",getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(id);
                        	}else if(count>2){
                        		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(id);
                        	}
                        	}else{
                        		
                        		if(count<=2||sharedPreferences.getBoolean(Global.inappkey+Global.appid, false)){
                            	}else{
                            		int id=getResources().getIdentifier("redlock", "drawable",getPackageName());
                					module_inflater_bottomtext_lockimageView.setImageResource(id);
                            	}
                        	}
                        	
                        	
                        	if(count!=1)
                        	{
                        		Log.e("module ","else done "+count);
                        		AlphaAnimation alpha = new AlphaAnimation(1, 1);
								alpha.setDuration(0);															
								alpha.setFillAfter(true);
								module_inflater_bottomtext_imageView.startAnimation(alpha);
									// Same gating as the tablet even modules: module 2 is free for
									// signed-in users, and purchases fall back to InAppActivity on
									// the kindle market.
									module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										gas.setTagIdModule(v.getId()-1);
										editor.putInt("currentModule_"+userKey, v.getId());
										editor.commit();
										sp.getString("status", "");
										if(sharedPreferences.getBoolean("GuestLogin",false)){
											if(v.getId()==2){
												ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin",false);
														editor.putString("user_key","");
														editor.commit();
														startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab") );
														finish();
													}
												})
												.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();	
											}else{
										ob = new AlertDialog.Builder(mActivity).setMessage("Please login and purchase for further access!").setCancelable(false)
										.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												editor.putBoolean("GuestLogin",false);
												editor.putString("user_key","");
												editor.commit();
												startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab") );
												finish();
											}
										})
										.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												ob.cancel();
											}
										}).show();	
											}
											}else{
										
										if(v.getId()==2)
										{
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
										}
										else if(sharedPreferences.getBoolean(Global.inappkey+Global.appid, false))
										{
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
										}
										else{
										gas.setFromWhereSubscriptionCall("Module");
										if(Global.market.equalsIgnoreCase("kindle")){
											startActivity( new Intent(getBaseContext() , InAppActivity.class) );
										}else{
											startActivityForResult( new Intent(getBaseContext() , MasterInAppClass.class) , 1);
										}		
										}	
										}
									}
								});
				            	}else{
                            		
                            		AlphaAnimation alpha = new AlphaAnimation(1, 1);
									alpha.setDuration(0);															
									alpha.setFillAfter(true);
									module_inflater_bottomtext_imageView.startAnimation(alpha);
								module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										gas.setTagIdModule(v.getId()-1);
										editor.putInt("currentModule_"+userKey, v.getId());
										editor.commit();
										sp.getString("status", "");
										if(sharedPreferences.getBoolean(Global.inappkey, false)){
											gas.setStatemanage(1);
											if(gas.isTablet())
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity") );
												else
												startActivity( new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab") );
											finish();
											}
										else{
										gas.setFromWhereSubscriptionCall("Module");
										if(Global.market.equalsIgnoreCase("kindle")){
											startActivity( new Intent(getBaseContext() , InAppActivity.class) );
										}else{
											startActivityForResult( new Intent(getBaseContext() , MasterInAppClass.class) , 1);
										}		
										}	
									}
								});
								
                            	}
							// Text id offset matches the other rows: totalItems + 1 + module
							// number.
							module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_lefttext_textView);
								module_inflater_bottomtext_textView.setId( (totalItems+1)+count);
								module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
								if(!gas.isSlabWithHighResolution()){
									module_inflater_bottomtext_textView.setTextSize(TypedValue.COMPLEX_UNIT_PT ,12);
								}
								module_inflater_bottomtext_textView.setTextColor(Color.WHITE);
								module_inflater_bottomtext_textView.setText(gas.getApplist().get((Global.appid-1)).getChepterlist().get(count-1).getSubtitle());							
							module_central_ll.addView(child, params);
							
							// Every even phone row is followed by the standard connector at
							// width/2 - width/7 from the left.
							ImageView connectorImageView=new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView.setBackgroundResource(R.drawable.connector_sel_slab);
							connectorImageView.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									
								}
							});
							params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							params.leftMargin=(int) ((((centerPointSlab-middleForDots))));
							module_central_ll.addView(connectorImageView,params);
							params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							// When the last chapter is even, the phone trophy is placed at
							// middleForDots - 90 from the left, which is 10 px on a 700 px screen
							// and negative on narrower ones.
							if(count==gas.getApplist().get(Global.appid-1).getChepterlist().size())
			   			{
			   			ImageView connectorImageView1=new ImageView(this);
						connectorImageView1.setTag(count);
						connectorImageView1.setBackgroundResource(R.drawable.gold_trophy_slab);
						connectorImageView1.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								int perc=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey,0);
								if(perc==100){
									gas.setStatemanage(1);
									if(gas.isTablet())
			 						  startActivity( new Intent("com.vellanex.videoediting.certificate") );
									else
									startActivity( new Intent("com.vellanex.videoediting.certificate_slab") );
									finish();
									}else{
									Toast.makeText(getBaseContext(), "Please complete all the levels", Toast.LENGTH_LONG).show();
									}}
						});
						params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin=(int) (middleForDots-90);
						module_central_ll.addView(connectorImageView1,params);
			   			}
				    	}
				  
				    
				      }
			 
			 }}catch (Exception e) {
				e.printStackTrace();
			} 
	}
	
	
	/**
	 * Every returning result, whatever its code, rebuilds the map, so a purchase completed in
	 * MasterInAppClass removes the lock icons right away.
	 */
	@Override
	protected void onActivityResult( int requestCode , int resultCode , Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		circle();
		
	}
	
	/**
	 * Every finish on a tablet, including those triggered by onPause, plays the custom exit
	 * animation.
	 */
	@Override
	public void finish() {
		super.finish();
		if(gas.isTablet())
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	
	/**
	 * Crops a bitmap to a circle and draws a coloured ring around it, in a new bitmap 8 px larger
	 * in each dimension. Example 100x80 input: output 108x88, radius 40, centre (54, 44). The
	 * input bitmap is only read.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap,int color){
    	int w = bitmap.getWidth();
    	int h = bitmap.getHeight();
    	
    	// The radius is half the shorter side, so a non-square icon loses its longer edges.
    	int radius = Math.min(h / 2, w / 2);
    	// The 4 px margin on every side leaves room for half of the 6 px stroke that straddles the
    	// circle's edge.
    	Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
    	
    	Paint p = new Paint();
    	p.setAntiAlias(true);    	
    	
    	Canvas c = new Canvas(output);
    	// Starts fully transparent so everything outside the circle stays see-through.
    	c.drawARGB(0, 0, 0, 0);
    	p.setStyle(Paint.Style.FILL);
    	 
    	c.drawCircle((w / 2) + 4, (h / 2) + 4, radius , p);    	
    	
    	// SRC_IN keeps the source pixels only where the filled circle was painted, which is what
    	// produces the round crop.
    	p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    	c.drawBitmap(bitmap, 4, 4, p);    	
    	
    	// The transfer mode is cleared before the ring so the stroke paints normally over the
    	// cropped image.
    	p.setXfermode(null);   
    	p.setStyle(Paint.Style.STROKE); 
    	p.setColor(color);
    	p.setStrokeWidth(6);
    	c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
    	    	
    	return output;
    }
	
	/**
	 * Wires the drawer entries. Each action is bound to both its ImageButton and its enclosing
	 * row, so tapping either the icon or the row runs the same listener.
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
		
		// The custom font is loaded from assets once per label, each call creating a new Typeface.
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
		
		helpandsupport=(LinearLayout) findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	
	/**
	 * Opens a small popup anchored to the top-right corner with tracker, settings and sign-in or
	 * sign-out icons. Users signed in with Google Plus see the settings icon dimmed to 30% with no
	 * listener; guests see a sign-in icon instead of sign-out.
	 */
	View.OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				// A new dialog is built on every tap and stored in dialog, replacing any earlier
				// one.
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if(gas.isTablet())
				dialog.setContentView(R.layout.sharediloag);
				else
					dialog.setContentView(R.layout.sharediloag_slab);	
				track = (ImageView) dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(.3f, .3f);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);
				if(sharedPreferences.getBoolean("GuestLogin",false)){
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				}else{
				signout.setBackgroundResource(R.drawable.signout);

				signout.setOnClickListener(signoutlistener);
				}
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				
				// x and y are offsets from the top-right corner because gravity is RIGHT|TOP;
				// phones sit 10 px lower than tablets.
				if(gas.isTablet()){
				WMLP1.x = 25;
				WMLP1.y = 60;
				}else{
					WMLP1.x = 25;
					WMLP1.y = 70;
				}
				WMLP1.gravity = Gravity.RIGHT|Gravity.TOP;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	
	
	OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			gas.setStatemanage(1);
			if(gas.isTablet())
				startActivity( new Intent("com.vellanex.videoediting.moduletraker") );
				else
				startActivity( new Intent("com.vellanex.videoediting.moduletraker_slab") );
			finish();
		}
	};
	
	
	OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			gas.setStatemanage(1);
			if(gas.isTablet())
			startActivity( new Intent("com.vellanex.videoediting.settingActivity") );
			else
			startActivity( new Intent("com.vellanex.videoediting.settingActivity_slab") );
			finish();
		}
	};
	
	/**
	 * Leaving guest mode: the guest flag and user key are cleared and committed before the sign-in
	 * screen starts, so that screen sees no current user.
	 */
	OnClickListener siginlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin",false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if(gas.isTablet())
			startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity") );
			else
			startActivity( new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab") );
			finish();
		}
	};
	
	
	/**
	 * Sign-out empties the stored user key, also signs out through NetworkStatus for Google Plus
	 * accounts, and opens the how-to-use screen. The GuestLogin flag is left as stored.
	 */
	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			gas.setStatemanage(1);
			editor.putString("user_key", "");
			editor.commit();
			
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				
				NetworkStatus ns=new NetworkStatus();
				ns.signout(getBaseContext());
			}
			
			if(gas.isTablet())
			startActivity( new Intent("com.vellanex.videoediting.howToUseActivity") );
			else
			startActivity( new Intent("com.vellanex.videoediting.howToUseActivity_slab") );
			finish();
			
		}
	};
	
	
	
	OnClickListener youtubelistner = new OnClickListener() {
		
		@Override
		public void onClick(View v) {System.gc();Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// resolveActivity is checked first because starting an intent nothing can handle would
			// throw; a toast reports that case instead.
			if (i.resolveActivity(getPackageManager()) != null) {
				startActivity(i);
			} else {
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
	 * Opens the page link from the FACEBOOK_LINK string after a network check.
	 */
	OnClickListener fblistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();Log.i("------", ">examplesoft");
			// getConnectivityStatusString is called for its effect on gas, whose network status
			// string is compared right after; any value other than "Not connected to Internet"
			// counts as online.
			NetworkStatus ns=new NetworkStatus();
			   ns.getConnectivityStatusString(getBaseContext());
			   if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
			String url = (String) getText(R.string.FACEBOOK_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			if (i.resolveActivity(getPackageManager()) != null) {
				startActivity(i);
			} else {
			     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			   }else{
					Toast.makeText(getBaseContext(), getString(R.string.network_error), 
							Toast.LENGTH_LONG).show();
				}
		}
	};
	
	/**
	 * Builds a feedback email to the address in the emailaddress string, with the app name,
	 * version code and name, code base version, device model, manufacturer and OS release in the
	 * body.
	 */
	OnClickListener emaillistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			   ns.getConnectivityStatusString(getBaseContext());
			   if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				// pinfo stays null only when the own package cannot be found by name.
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				
				String appname = "Application Name: " + appName	+ "\n";
				String versioncode = "Version Code: " + versionCode + "\n";
				String versionname = "Version Name: " + versionName + "\n";
												
				String cb = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";
				String model = "Phone Model " + Build.MODEL + "\n";
				String brand = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
				String sdk = "Software Version: " + Build.VERSION.RELEASE+ "\n";
				
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
			    emailIntent.setType("text/plain");
			    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ appname + versioncode + versionname +cb+model + "" + brand + sdk);
				// The chooser lets the user pick the mail app; with no handler a toast is shown
				// instead.
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
			         startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				} else {
				     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			   }else{
					Toast.makeText(getBaseContext(), getString(R.string.network_error), 
							Toast.LENGTH_LONG).show();
				}
		}
	};
	
	/**
	 * Shows the rating dialog after a network check: five, four or three stars open the store
	 * page, two and one stars open a follow-up dialog, and maybe-later dismisses.
	 */
	OnClickListener ratinglistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			   ns.getConnectivityStatusString(getBaseContext());
			   if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				  // The new dialog replaces whatever dlg held, so maybelistener dismisses this
				  // one.
				  dlg=new Dialog(mContext);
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
					Toast.makeText(getBaseContext(), getString(R.string.network_error), 
							Toast.LENGTH_LONG).show();
				}
		}
	};
	
	/**
	 * One-star follow-up: Yes sends a feedback email with device details to a fixed address, No
	 * opens the store page anyway.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			    alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
				System.gc();
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = "team@examplesoft.example";
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				
				String appname = "Application Name: " + appName	+ "\n";
				String versioncode = "Version Code: " + versionCode + "\n";
				String versionname = "Version Name: " + versionName + "\n";
												
				String cb = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";
				String model = "Phone Model " + Build.MODEL + "\n";
				String brand = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
				String sdk = "Software Version: " + Build.VERSION.RELEASE+ "\n";
				
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
			    emailIntent.setType("text/plain");
			    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ appname + versioncode + versionname +cb+model + "" + brand + sdk);
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
			         startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				} else {
				     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			 }
		 });
						    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int which) {
							try{
								System.gc();
							    mActivity.getResources();
								String packageName=mActivity.getPackageName();
								Log.i("rating","res"+packageName);
								String url = "market://details?id="+packageName;
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
							if (i.resolveActivity(getPackageManager()) != null) {
								startActivity(i);
							} else {
							     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}}catch(Exception ex){
								ex.printStackTrace();
							}
						}
						});
				     alertDialogBuilder.show();
			   
		}};
		
		/**
		 * Two-star follow-up, identical to the one-star dialog apart from its message.
		 */
		OnClickListener ratingdialogtwolistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			Log.i("ratingdialogtwolistener","ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			    alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
				System.gc();
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = "team@examplesoft.example";
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				
				String appname = "Application Name: " + appName	+ "\n";
				String versioncode = "Version Code: " + versionCode + "\n";
				String versionname = "Version Name: " + versionName + "\n";
												
				String cb = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";
				String model = "Phone Model " + Build.MODEL + "\n";
				String brand = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
				String sdk = "Software Version: " + Build.VERSION.RELEASE+ "\n";
				
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
			    emailIntent.setType("text/plain");
			    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ appname + versioncode + versionname +cb+model + "" + brand + sdk);
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
			         startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				} else {
				     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			 }
		 });
						    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int which) {
							try{
								System.gc();
							    mActivity.getResources();
								String packageName=mActivity.getPackageName();
								Log.i("rating","res"+packageName);
								String url = "market://details?id="+packageName;
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
							if (i.resolveActivity(getPackageManager()) != null) {
								startActivity(i);
							} else {
							     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}}catch(Exception ex){
								ex.printStackTrace();
							}
						}
						});
				     alertDialogBuilder.show();
			   
		}};
		
		
		
		
		/**
		 * Dismisses the dialog in dlg; the try catches the case where it is missing or no longer
		 * attached.
		 */
		OnClickListener maybelistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				try{
			 Log.i("maybelater","maybelater");
			 dlg.dismiss();
			
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		};
		
		/**
		 * Three to five stars go straight to this app's store page, with a toast when nothing can
		 * open market links.
		 */
		OnClickListener ratingsitelistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					System.gc();
				    mActivity.getResources();
					String packageName=mActivity.getPackageName();
					Log.i("rating","res"+packageName);
					String url = "market://details?id="+packageName;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager()) != null) {
					startActivity(i);
				} else {
				     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		};
		
		/**
		 * Unlike most navigation here, statemanage is not set, so onPause leaves this activity
		 * alive and the user returns to the map from the how-to-use screen.
		 */
		OnClickListener htuselistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				if(gas.isTablet())
				startActivity( new Intent("com.vellanex.videoediting.howToUseActivityforSetting") );
				else
				startActivity( new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab") );
			}
		};
		
		/**
		 * Shares the app by email with an empty recipient for the user to fill in, a fixed subject
		 * and a short recommendation text; the type is image/png though only text is attached.
		 */
		OnClickListener emailtofriendlistener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NetworkStatus ns=new NetworkStatus();
				   ns.getConnectivityStatusString(getBaseContext());
				   if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String emailAddress = "";
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String message = "I like " + appName + ", a Examplesoft application.\n\n";								
				
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
				 emailIntent.setType("image/png");
			    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+message+"I think you should use this application.\n\n"
			    +"It will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
			         startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				} else {
				     Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			   }else{
					Toast.makeText(getBaseContext(), getString(R.string.network_error), 
							Toast.LENGTH_LONG).show();
				}
		}
	};
	
	/**
	 * About, disclaimer and help each open a new untitled dialog and add a fresh WebView showing a
	 * local HTML page from assets.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dlg=new Dialog(mContext);
			   dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer); 
				ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc =new WebView(mContext);
				
				TextView mytext = (TextView) dlg.findViewById(R.id.header);
			    mytext.setText("About Us");
			
				// MyWebViewClient keeps any link tapped in the page inside the same WebView.
				aboutdisc.setWebViewClient(new MyWebViewClient());
				 url = "file:///android_asset/vellanex00welcome_1.html";
				aboutdisc.loadUrl(url);
			
				ll1.addView(aboutdisc);
				
				dlg.show();
			
		}
	};
	
	OnClickListener disclaimerlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();dlg=new Dialog(mContext);
			   dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer); 
				ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc =new WebView(mContext);
				
				TextView mytext = (TextView) dlg.findViewById(R.id.header);
			    mytext.setText("Disclaimer");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				 url = "file:///android_asset/disclaimer_1.html";
				aboutdisc.loadUrl(url);
			
				ll1.addView(aboutdisc);

				dlg.show();
		}
	};

	
	OnClickListener helpandsupportlistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			dlg=new Dialog(mContext);
			   dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer); 
				ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
				
				WebView aboutdisc =new WebView(mContext);
				
				TextView mytext = (TextView) dlg.findViewById(R.id.header);
			    mytext.setText("Help and Support");
			
				aboutdisc.setWebViewClient(new MyWebViewClient());
				 url = "file:///android_asset/help00and00support_1.html";
				aboutdisc.loadUrl(url);
			
				ll1.addView(aboutdisc);
				
				dlg.show();
			
		}
	};
	/**
	 * Second half of the statemanage handshake: a handler sets the flag to 1 just before starting
	 * another screen, and here it is reset to 0 and this activity finishes, so the map is not left
	 * under the new screen. Pausing for any other reason keeps it alive.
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
	 * Crops the profile picture to a circle of the target size, scaling the whole source into it;
	 * tablets under 9 inches get 120 px, all other devices 60 px.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap)
    {
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
				targetWidth = 120;
		         targetHeight = 120;
			}else{
         targetWidth = 60;
         targetHeight = 60;
			}}else{
				targetWidth = 60;
		         targetHeight = 60;
			}
         Bitmap output = Bitmap.createBitmap(targetWidth, 
                         targetHeight,Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);

         Paint paint = new Paint();
         Rect rect = new Rect(0, 0, targetWidth, targetHeight);
         RectF rectF = new RectF(rect);

         paint.setAntiAlias(true);
         canvas.drawARGB(0, 0, 0, 0);
         // The corner radius of 150 is larger than half of either target size, so the rounded
         // rectangle becomes a full circle.
         canvas.drawRoundRect(rectF, 150, 150, paint);

         // SRC_IN keeps only the part of the scaled picture that falls inside the circle painted
         // just before.
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

         // scale the whole source bitmap into the target circle
         canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);

         return output;
    }
	
	
	/**
	 * Reads assets/<name>.xml and, for each item element, keeps its id and Title children in
	 * totalIdArray and totalTitleArray and its count in totalItems.
	 */
	private void ParseXML(String nameofxml) {
		
		AssetManager assetManager = getAssets();
		try{
			
			// The ".xml" extension is added here, so callers pass the bare asset name.
			String filename=nameofxml+".xml";
			InputStream is = assetManager.open(filename);

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(is);
			Element root = doc.getDocumentElement();

			NodeList nList = root.getElementsByTagName("item");
			totalItems=nList.getLength();
			totalIdArray=new int[totalItems];
			totalTitleArray=new String[totalItems];
			Log.e("", "+properties.getLength() " + nList.getLength());
			for (int i = 0; i < totalItems; i++) {
				int idOfImages=0;
				String title = null;
				Node nNode = nList.item(i);
				NodeList properties = nNode.getChildNodes();

				// Only direct children are scanned; names match case-insensitively, so "ID" or
				// "title" also count.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = (Node) properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("id")) {
						idOfImages=Integer.parseInt(property.getFirstChild().getNodeValue());
						Log.e("", "+idOfImages "+idOfImages);
					}
					if (name.equalsIgnoreCase("Title")) {
						title=property.getFirstChild().getNodeValue();
						Log.e("", "+idOfImages "+title);
					}
				}
				// An item without an id child stores 0 and one without a Title stores null.
				totalIdArray[i]=idOfImages;
				totalTitleArray[i]=title;
				Log.e("", "+idOfImages "+totalIdArray[i]+" "+totalTitleArray[i]);
			}
		} catch (Exception e) {
			// A missing asset, malformed XML or a non-numeric id stops parsing; items already
			// filled keep their values and the rest keep their defaults.
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Asks for confirmation, then clears every stored progress key of this course for the current
	 * user, sends a "reset" sync and returns to the course list screen.
	 */
	public void ShowDialogForReset() {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder .setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					   // Set first so the finish below and the screen change are handled by
					   // onPause as a navigation.
					   gas.setStatemanage(1);
					   
					   // clear all progress of every module of this app for the current user
					   for(int x=1;x<=gas.getTotalModule();x++){
						  // The inner bound is the subchepterlength_ count stored in onCreate,
						  // including the flashcard slot; a module with no stored count is skipped
						  // with 0 iterations.
						  for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++){
					
					editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
					editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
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
					// Start and end times go back to an all-zero timestamp string instead of being
					// removed.
					editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
					editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
					editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
					editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
				}
					// The module's own percentage is zeroed, which removes its green ring the next
					// time the map is built.
					editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
				// One commit per module writes that module's cleared keys together.
				editor.commit();
					 }
				
					 // The mode is set before the sync call so the pushed string carries the
					 // reset.
					 gas.setUpdateOrReset("reset");
						
						UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
						updatedSynkString.UpdatedSynkStringCall();
						
						
					finish();
					if(gas.isTablet())
					startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity") );
					else
					startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab") );
				}});
			 
			// No leaves every stored value untouched.
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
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
	 * The default back behaviour finishes the activity, then the course list is opened explicitly
	 * so back always leads there.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Keeps the statemanage handshake consistent with the other exits; onPause resets it to 0.
		gas.setStatemanage(1);
		if(gas.isTablet())
		startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity") );
		else
		startActivity( new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab") );
	finish();
	}
	
	/**
	 * Shortens long names for the greeting: any name longer than 8 characters keeps its first 5
	 * plus "...", so a 9-character name shows as 8 characters after "Hi ". Both device branches
	 * apply the same rule.
	 */
	public void subheader(String str)
	{
		if(gas.isTablet()){
				if(str.length()>8){
					str=str.substring(0, 5);str+="...";
				}
		}else{
			if(str.length()>8){
				str=str.substring(0, 5);str+="...";
			}
		}
				user_text.setText("Hi "+str);
	}
	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
	 * the original spacing. Example "hello WORLD": "Hello" (5 of 11) gets a space, "World" brings
	 * the length to 11 and no space follows, giving "Hello World".
	 */
	private String TitleCase(String s) {
		StringBuilder ret = new StringBuilder(s.length());
	    // split drops trailing empty strings but keeps inner ones, so doubled spaces turn into
	    // empty words that add only a space.
	    for (String word : s.split(" ")) {
	        if (!word.isEmpty()) {
	        	ret.append(word.substring(0, 1).toUpperCase());
	            ret.append(word.substring(1).toLowerCase());
	        }
	        // A space is added after each word until the result is as long as the input; "ab "
	        // becomes "Ab " because the length 2 differs from 3.
	        if (!(ret.length() == s.length()))
	        	ret.append(" ");
	    }
	    return ret.toString();
	}
	/**
	 * Makes every navigation inside the about, disclaimer and help pages load in the same WebView
	 * instead of an external browser.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells the WebView the load was handled here.
			view.loadUrl(url);
			return true;
		}
	}
//Left menu
	 SimpleSideDrawer slide_me;
}
