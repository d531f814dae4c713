/*
 * Drives a settings screen where the signed-in user edits first and last name, password and
 * profile photo, and reaches reset, feedback, rating, sharing and info pages. Profile data lives
 * in SharedPreferences under keys that end in the user key read in onCreate. The save handler
 * validates input, writes those keys, then either posts an escaped UserRegistration XML through
 * regAsynk1 or, when offline, stores that XML with flags marking it unsent. onActivityResult turns
 * a picked image into Base64 text that the save handler reads later. onWindowFocusChanged sizes a
 * progress bar from a stored percentage, and onBackPressed returns to the screen recorded in the
 * application object.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.vellanex.videoediting.XmlParserNew.ResultBean;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Most fields are bound once in onCreate or init and then shared by the many listener objects
 * below. The String fields carry state from the save click into the AsyncTask subclasses, which
 * read them only when they run.
 */
public class SettingActivity extends Activity{
	Context mContext;
	private ImageButton resetImage;
	private ImageButton emailImage;
	private ImageButton rateitImage;
	private ImageButton facebookImage;
	private ImageButton howtouseImage;
	private ImageButton emailtofriendImage;
	private ImageButton aboutusImage;
	private ImageButton disclaimerImage;
	private ImageButton helpImage;
	private TextView resetText;
	private TextView emailText;
	private TextView rateitText;
	private TextView shareText;
	private TextView facebookText;
	private TextView howtouseText;
	private TextView emailtofriendText;
	private TextView aboutText;
	private TextView helpText;
	private GlobalApplicationClass gas;
	private TextView aboutusText;
	private TextView disclaimerText;
	private TextView youtubeText;
	private LinearLayout youtube;
	private LinearLayout fb;
	private TextView morefromwagmobText;
	private TextView relateappsText;
	RelativeLayout reset;
	private LinearLayout email;
	private LinearLayout rating;
	private LinearLayout htuse;
	private LinearLayout Emailtofri;
	private LinearLayout aboutus;
	private LinearLayout disclaimer;
	private LinearLayout helpandsupport;
	/**
	 * Request code passed to startActivityForResult by the chooseImage listener; onActivityResult
	 * matches it with a literal case 1, so both must change together.
	 */
	private final int INTENT_REQUEST_CODE_BROWSE_PICTURE = 1;
	ImageView setting_imageView,user_imageView,bigImageCircle_setting;
	ImageView chooseImage;
	ImageView home_imageView_setting,signout;
	ImageView tracking_module;
	/**
	 * Set by checkSpecialChar and checkSpecialCharLastName: 1 means the name failed the
	 * letters-and-spaces test and 0 means it passed. Both start at 0 and are rewritten only when
	 * the matching field holds text.
	 */
	private int isSpecialChar,isSpecialCharLastName;
	/**
	 * 0 while the old and new password rows are hidden and 1 while they are shown. The
	 * change-password link toggles it, and the save handler uses it to tell an untouched form from
	 * an opened but empty password form.
	 */
	private int password_text_click;
	TableRow tableRow4,tableRow5;
	private LinearLayout ll1;
	/**
	 * dlg holds whichever rating or info dialog was built last, so maybelistener dismisses the
	 * current one; dialog holds the user popup opened from the avatar.
	 */
	private Dialog dlg,dialog;
    LinearLayout topll,bottomll;
    private LinearLayout mylay,parent,parent_parent;
    /**
     * Rating dialog buttons, looked up again each time ratinglistener builds a fresh dialog.
     */
    ImageButton star5,star4,star3,star2,star1,mayblater;
	private Activity mActivity;
	int i;
	private ProgressDialog pdlg;
	/**
	 * Editor of the preferences file opened in onCreate; every write in this class goes through
	 * this one editor and takes effect only when commit is called.
	 */
	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	private LinearLayout bigImageCirclell_upper,bigImageCirclell;
	/**
	 * Value of the user_key preference, appended to nearly every key so each signed-in user has
	 * separate name, password, image and progress entries. When user_key is missing it is empty
	 * and the keys end right after their underscore.
	 */
	private String userKey;
	/**
	 * UserRegString is the raw registration XML and UserRegStringFinal its escaped form, sent by
	 * regAsynk1 or queued offline. firstName and lastName feed UpdateUserNameAsynk, responseText
	 * holds the parsed reply of regAsynk1, and encodedImage is the Base64 JPEG set by
	 * onActivityResult.
	 */
	String UserRegString,UserRegStringFinal,firstName,lastName,responseText,encodedImage;
	/**
	 * newPass and oldPass feed UpdatePasswordAsynk. previouslyEncodedImage is the Base64 photo
	 * loaded from preferences, replaced when a picked image is saved, and sent in the Photo
	 * element.
	 */
	String newPass,oldPass,previouslyEncodedImage;
	TextView communicationheader,headerTextModule,change_picture_text,user_text;
    TextView setting_text,usernamel_text,email_text,change_password_text,personal_text;
    EditText emailEditText;
    EditText usernameEditText,userlastnameEditText,organizatonEditText;
    TextView lastname_text,organizaton_text,password_text,oldpassword_text,newpassword_text;
    EditText oldpasswordEditText,newpasswordEditText,passwordEditText;
    TextView save_text;
    ImageView track,user_setting;
	String progress1;
	/**
	 * Whether the soft keyboard was judged open on the last layout pass, so the layout listener
	 * acts only when that state changes.
	 */
	boolean isOpened;
	/**
	 * True once a picked image has been encoded and not yet saved; it lets the save handler go
	 * ahead even when names and password are unchanged.
	 */
	private boolean isUserImageShow;
	SimpleSideDrawer slide_me ;
	private LinearLayout settingParentsub;
	RelativeLayout title;
	private LinearLayout settingParent;
	ScrollView setting_scroll;
	/**
	 * Written by getRoundedShape on each call; getRoundedShapeBig uses its own locals instead.
	 */
	int targetWidth,targetHeight;
	/**
	 * Width of the progress track in pixels, taken in onWindowFocusChanged.
	 */
	int width;
	/**
	 * Asset page address last loaded by one of the info dialogs.
	 */
	String url = "";
	
	/**
	 * Sizes the progress bar here rather than in onCreate because View.getWidth returns 0 until
	 * layout has run, and by the time the window gains focus the parent has been measured. It runs
	 * on every focus change, so the bar is recomputed each time, and it relies on
	 * sharedPreferences, userKey and the progress views that onCreate sets up first.
	 */
	@Override 
	public void onWindowFocusChanged(boolean hasFocus) {

		  super.onWindowFocusChanged(hasFocus);
		  Log.e("","in onWindowFocusChanged ");
			  
		  Log.i("Global.tab Height..: " + (sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "
		    + parent.getMeasuredHeight()), "Global.tab Width..: "
		    + parent.getMeasuredWidth()+" "+parent.getWidth());	
		  width=parent.getWidth();
		  // Stored whole-number percentage for this app and user; 0 when it was never written.
		  i=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
		  // Shows the same value as text, for example 40%.
		  mTxvSeekBarValue.setText(""+i+"%");
		  
		  // Bar width is width times i over 100 in integer arithmetic, multiplying first so small
		  // percentages are not rounded away; tablets first take 10 pixels off the track. Example:
		  // width 1000 and i 40 give 396 on a tablet and 400 on a phone.
		  if(gas.isTablet())
			  mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-10 )* i/ 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		  else
			  mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i/ 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		  
		  // setLayoutParams already requests a new layout; invalidate additionally asks for a
		  // redraw.
		  mylay.invalidate();
		  // Below a small percentage, under 4 on tablets and under 15 on phones, the outer
		  // container wraps its content instead of taking the proportional width. Example: a phone
		  // with width 1000 and i 10 would get 100 pixels, so it wraps instead; at i 20 it becomes
		  // 200 pixels wide.
		  if(gas.isTablet())
		  {
			  if(i<4)
			    parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			  else
				  parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10 )* i/ 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		  }
			  else
			  {
			  if(i<15)
				  parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			  else
				  parent_parent.setLayoutParams(new LinearLayout.LayoutParams(width * i/100, LinearLayout.LayoutParams.WRAP_CONTENT));			  
			  }
		  parent_parent.invalidate();

		 }
	 /**
	  * Percentage label beside the bar; bound in onCreate and filled in onWindowFocusChanged.
	  */
	 TextView mTxvSeekBarValue;	
	/**
	 * Builds the screen in an order later code depends on: the layout and drawer are chosen first,
	 * views and listeners are bound, preferences and userKey are loaded before the stored photo,
	 * name and email are shown, and the progress views are bound last so onWindowFocusChanged can
	 * size them.
	 */
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the application class to be GlobalApplicationClass; it supplies device
		// type, screen size, app list, network status and navigation state throughout this class.
		gas=(GlobalApplicationClass)getApplicationContext();
		slide_me = new SimpleSideDrawer( this );
		
		// Tablets under 9 inches get the small-tablet layout and larger tablets the default one;
		// phones get the slab layout. Each layout must supply every view id that is dereferenced
		// below, since findViewById results are used without null checks.
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				setContentView(R.layout.seeting_layout_small_tab);	
			}
			else
			{
				setContentView(R.layout.seeting_layout);	
			}
			// Drawer content follows the same tablet or phone split as the main layout.
			slide_me.setLeftBehindContentView( R.layout.left_menu );	
		}
		else
		{
			setContentView(R.layout.seeting_layout_slab);	
			slide_me.setLeftBehindContentView( R.layout.left_menu_slab );				
		}
        mContext=this;
        mActivity=this;
        
		// One progress dialog shared by the save handler and the AsyncTask subclasses, which
		// cancel it when their work ends; touches outside it do not dismiss it.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);
		
		settingParent =(LinearLayout) findViewById(R.id.settingParent);
		// Returning true consumes every touch that reaches this container, so such touches are not
		// passed further up the view hierarchy. The inner container and the title bar get the same
		// treatment below.
		settingParent.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();
				return true;
				
			}
		});
		settingParentsub =(LinearLayout) findViewById(R.id.settingParentsub);
		settingParentsub.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();
				return true;
				
			}
		});
		
		title	=	(RelativeLayout) findViewById(R.id.title);
		title.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();
				return true;
				
			}
		});
		// Refers to the same view as settingParent; the keyboard logic hides and restores it
		// through this name.
		topll = (LinearLayout)findViewById(R.id.settingParent);
		bottomll = (LinearLayout)findViewById(R.id.bottomll);
		setting_scroll = (ScrollView)findViewById(R.id.setting_scroll);
		tableRow4 = (TableRow)findViewById(R.id.tableRow4);
		tableRow5 = (TableRow)findViewById(R.id.tableRow5);
		usernamel_text = (TextView)findViewById(R.id.usernamel_text);
		usernamel_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		lastname_text = (TextView)findViewById(R.id.lastname_text);
		lastname_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		email_text = (TextView)findViewById(R.id.email_text);
		email_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		change_password_text = (TextView)findViewById(R.id.change_password_text);
		change_password_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		change_password_text.setPaintFlags(change_password_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		organizaton_text = (TextView)findViewById(R.id.organizaton_text);
		organizaton_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		
		password_text = (TextView)findViewById(R.id.password_text);
		password_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		oldpassword_text = (TextView)findViewById(R.id.oldpassword_text);
		oldpassword_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		newpassword_text = (TextView)findViewById(R.id.newpassword_text);
		newpassword_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		save_text = (TextView)findViewById(R.id.save_text);
		save_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		usernameEditText = (EditText)findViewById(R.id.usernameEditText);
		usernameEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		userlastnameEditText = (EditText)findViewById(R.id.userlastnameEditText);
		userlastnameEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailEditText = (EditText)findViewById(R.id.emailEditText);
		emailEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		organizatonEditText = (EditText)findViewById(R.id.organizatonEditText);
		organizatonEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		passwordEditText = (EditText)findViewById(R.id.passwordEditText);
		passwordEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		oldpasswordEditText = (EditText)findViewById(R.id.oldpasswordEditText);
		oldpasswordEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		newpasswordEditText = (EditText)findViewById(R.id.newpasswordEditText);
		newpasswordEditText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		// Detects the soft keyboard from layout changes: the root view height minus the content
		// height grows when the keyboard shrinks the content. Example: a 1920-pixel root over
		// 1100-pixel content gives 820, above 100, so the keyboard counts as open.
		final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
			    new OnGlobalLayoutListener() {
			        @Override
			        public void onGlobalLayout() {
			            int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
			            if (heightDiff > 100) { // a large height difference is taken as the soft keyboard being open
		                        
		                        // Acts only on the change from closed to open: scrolls toward the
		                        // fields and hides the top and bottom bars. ScrollView clamps
		                        // scrollTo to its range, so the large multiple just scrolls as far
		                        // as the content allows.
		                        if (isOpened == false) {
		                        	setting_scroll.scrollTo(0, emailEditText.getBottom()*10);
		                        	topll.setVisibility(View.GONE);
		                        	bottomll.setVisibility(View.GONE);
		                        }
		                        isOpened = true;
		                    } else if (isOpened == true) {
		                        isOpened = false;
		                        topll.setVisibility(View.VISIBLE);
		                        bottomll.setVisibility(View.VISIBLE);

		                    }
			           
			        }
			    });
		// Scrolls on both gaining and losing focus, since hasFocus is not checked; the offset is a
		// multiple of the bottom edge of the email field.
		userlastnameEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				setting_scroll.scrollTo(0, emailEditText.getBottom()*3);
			}
		});
		
		// Scrolls far enough to bring the old-password row into view; the ScrollView clamps the
		// sum as above.
		oldpasswordEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				setting_scroll.scrollTo(0, (emailEditText.getBottom()*6+passwordEditText.getBottom()+newpasswordEditText.getBottom()+70));
			}
		});
		
		change_password_text.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				// First tap shows the old and new password rows and scrolls toward them; second
				// tap hides them and blanks both fields, so hidden rows never carry text into the
				// save checks.
				if(password_text_click==0)
				{
					tableRow4.setVisibility(View.VISIBLE);
					tableRow5.setVisibility(View.VISIBLE);
					// The scroll amount is a large multiple of the three fields' bottoms, which
					// the ScrollView clamps to the end of its content.
					setting_scroll.scrollTo(0, ((emailEditText.getBottom()+passwordEditText.getBottom()+newpasswordEditText.getBottom())*80));
					password_text_click = 1;
				}
				else
				{
					oldpasswordEditText.setText("");
					newpasswordEditText.setText("");
					tableRow4.setVisibility(View.GONE);
					tableRow5.setVisibility(View.GONE);
					password_text_click = 0;
				}
			}
			
		});
		headerTextModule = (TextView)findViewById(R.id.headerTextModule);
		headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		// Global.senddata set to 1 requests one sync on entry: the mode is set to update, the sync
		// XML is built and the sync call is made, then the flag is cleared so later creations skip
		// it.
		if(Global.senddata==1)
		{
			gas.setUpdateOrReset("update");
			PercentageCalculation pc =new PercentageCalculation(mContext);
			pc.createSynkXML();
			
			UpdatedSynkString x= new UpdatedSynkString(mContext);
			x.UpdatedSynkStringCall();
			
			
			Global.senddata=0;
		}
		
		communicationheader = (TextView)findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		user_text = (TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		

		String headerText="";
		// Title of the current app from the list, where appid is 1-based, hence the minus one;
		// substring(3) drops the first three characters, so every title must have at least three.
		headerText=gas.getApplist().get(Global.appid-1).getApptitle().substring(3);
		
		
		communicationheader.setText("Introduction to "+headerText);
		// Phones cap the header at 20 characters plus an ellipsis. Example: Introduction to
		// Negotiation, 27 characters long, becomes Introduction to Nego followed by three dots.
		if(!gas.isTablet())
		{
			headerText = "Introduction to "+headerText;
			if (headerText.length() > 20) 
			{
				headerText = headerText.substring(0, 20);
				headerText = headerText + "...";
			} 
			communicationheader.setText(headerText);
		}
		// Except on high-resolution slab devices, the headers are set to 12 points and the
		// greeting to 10 points.
		if(!gas.isSlabWithHighResolution())
		{
			headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
		}
		 // Opened in private mode; the editor is taken once here and reused by every later write.
		 sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", MODE_PRIVATE);
			 editor = sharedPreferences.edit();
			 bigImageCirclell_upper=(LinearLayout) findViewById(R.id.bigImageCirclell_upper); 
			 bigImageCirclell=(LinearLayout) findViewById(R.id.bigImageCirclell); 
			 // The stored photo is Base64 text under image_data_ plus the user key; an empty value
			 // means none was saved.
			 userKey = sharedPreferences.getString("user_key","");
			 previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey,"");
			 
			 user_imageView=(ImageView) findViewById(R.id.user_imageView);
			 
			 bigImageCircle_setting=(ImageView) findViewById(R.id.bigImageCircle_setting);
			 
		 // A decodable stored photo is drawn into both circles over the ring background, and both
		 // the circle and the small image open the user popup. If decoding returns null or nothing
		 // is stored, the placeholder background is shown and only the circle opens the popup.
		 if(!previouslyEncodedImage.equalsIgnoreCase("")){
				
					byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
					Bitmap bitmap=BitmapFactory.decodeByteArray(b, 0, b.length);
					if(bitmap!=null){
			 bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);
			 
			 user_imageView.setImageBitmap(getRoundedShape(bitmap));
			 
	
			 bigImageCirclell_upper.setOnClickListener(userimagelistener);
			 
			 bigImageCirclell.setBackgroundResource(R.drawable.user_circle);
			 
			 bigImageCircle_setting.setImageBitmap(getRoundedShapeBig(bitmap));	
			 
			 user_imageView.setOnClickListener(userimagelistener);
					}
					else{
						 bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circlepic);
				 
						 bigImageCirclell_upper.setOnClickListener(userimagelistener);
					}
			 
				}
				else
				{
					bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circlepic);
					 
					 bigImageCirclell_upper.setOnClickListener(userimagelistener);
					 Log.e("value........", "value........");
				}
			
			 
			 // The greeting uses the stored first name, defaulting to User, title-cased and then
			 // shortened by subheader.
			 String name = sharedPreferences.getString("user_name_"+userKey, "User");
	    				
	    		
			 name=TitleCase(name);
			 
	    			subheader(name);
		
			 
			 change_picture_text = (TextView)findViewById(R.id.change_picture_text);
			 change_picture_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			 
			 setting_text = (TextView)findViewById(R.id.setting_text);
			 setting_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			 
			 personal_text = (TextView)findViewById(R.id.personal_text);
			 personal_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			   
			 // The email is display-only: tablets cut it to 50 characters and phones to 20, each
			 // followed by two dots, and the field is disabled. Saving never reads this field; the
			 // EmailId sent comes from the user_key preference, so the shortened text is never
			 // stored or sent.
			 String emailText=sharedPreferences.getString("user_email_"+userKey, "");
			 
			 if(gas.isTablet())
			 {
				 if(emailText.length()>50)
				 {
					 emailText = emailText.substring(0, 50);
					 emailText = emailText + "..";
					 emailEditText.setText(emailText);
				 }
				 else
				 {
					 emailEditText.setText(sharedPreferences.getString("user_email_"+userKey, ""));
				 }
			 }
			 else
			 {
				 if(emailText.length()>20)
				 {
					 emailText = emailText.substring(0, 20);
					 emailText = emailText + "..";
					 emailEditText.setText(emailText);
				 }
				 else
				 {
					 emailEditText.setText(sharedPreferences.getString("user_email_"+userKey, ""));
				 }
			 }
			 emailEditText.setEnabled(false);
			 // Pre-fills the editable name fields and places the cursor after the text.
			 usernameEditText.setText(sharedPreferences.getString("user_name_"+userKey, ""));
			 usernameEditText.setSelection(usernameEditText.getText().length());
			 
			 Log.e("",	"name "+ sharedPreferences.getString("user_last_name_"+userKey, ""));
			 
			 userlastnameEditText.setText(sharedPreferences.getString("user_last_name_"+userKey, ""));
			 userlastnameEditText.setSelection(userlastnameEditText.getText().length());
			 
			 // Save flow: if nothing changed it says so; otherwise it validates names and the
			 // password pair in a fixed order and stops at the first failure. With no password
			 // entered it saves the names and any new photo; with both passwords it also checks
			 // the old one and stores the new. Either way the result is sent at once when online
			 // or queued when offline.
			 save_text.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v) {
						
						// Names are compared ignoring case, so a change of case alone counts as no
						// update unless the password rows are open or a picked picture is waiting.
						if(usernameEditText.getText().toString().equalsIgnoreCase(sharedPreferences.getString("user_name_"+userKey, "")) && 
								userlastnameEditText.getText().toString().equalsIgnoreCase(sharedPreferences.getString("user_last_name_"+userKey, "")) &&
								password_text_click==0 && !isUserImageShow)
						{
							Toast.makeText(getBaseContext(), "No update found",
									Toast.LENGTH_LONG).show();
							
						}
						else
						{
							// Must run before the flag checks below, which read the values these
							// two calls set.
							checkSpecialChar();
							checkSpecialCharLastName();
							
							if(isSpecialChar==1)
							{
								Toast.makeText(getBaseContext(), "Invalid first name",
										Toast.LENGTH_LONG).show();	
							}
							else if(isSpecialCharLastName==1)
							{
								Toast.makeText(getBaseContext(), "Invalid last name",
										Toast.LENGTH_LONG).show();	
							}	
							else if(usernameEditText.getText().toString().equalsIgnoreCase(""))
							{
								Toast.makeText(getBaseContext(), "Please enter your first name",
										Toast.LENGTH_LONG).show();		
							}
							else if(userlastnameEditText.getText().toString().equalsIgnoreCase(""))
							{
								Toast.makeText(getBaseContext(), "Please enter your last name",
										Toast.LENGTH_LONG).show();		
							}
							else if(!oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase(""))
							{
								Toast.makeText(getBaseContext(), "Please enter new password",
										Toast.LENGTH_LONG).show();	
							}
							else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && !newpasswordEditText.getText().toString().equalsIgnoreCase(""))
							{
								Toast.makeText(getBaseContext(), "Please enter old password",
										Toast.LENGTH_LONG).show();	
							}
							else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("") && password_text_click==1){
								
								Toast.makeText(getBaseContext(), "Please enter the information",
										Toast.LENGTH_LONG).show();	
							}
							else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("")){
								
								firstName=usernameEditText.getText().toString();
							    lastName = userlastnameEditText.getText().toString();
							    
							    editor.putString("user_name_"+userKey, firstName);
                                editor.putString("user_last_name_"+userKey, lastName);
                                // Copies the current password into user_oldpassword_, which the
                                // XML below sends as Password, so the server receives the
                                // unchanged password.
                                editor.putString("user_oldpassword_"+userKey, sharedPreferences.getString("user_password_"+userKey, ""));
							    
                                // Showing the dialog can throw when the window is no longer valid;
                                // the error is logged and the save continues.
                                try{
                                	pdlg.show();
                                }catch(Exception e){
                                	
                                	e.printStackTrace();
                                }
                                
                                
                                Log.e("", "encodedImage .... " + encodedImage);
                                
                                // encodedImage is non-null only after an image was picked. It
                                // replaces the stored photo, raises the change flag, refreshes the
                                // small avatar and clears isUserImageShow, so a later save with no
                                // edits reports no update.
                                if(encodedImage!=null){
                                editor.putString("image_data_"+userKey, encodedImage);
                                editor.putBoolean("image_data_change"+userKey, true);
                                previouslyEncodedImage=encodedImage;
                                if(!previouslyEncodedImage.equalsIgnoreCase("")){
												
			                      byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			                      Bitmap bitmap=BitmapFactory.decodeByteArray(b, 0, b.length);
			                      bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);
								  
								  user_imageView.setImageBitmap(getRoundedShape(bitmap));
								  }
                                isUserImageShow= false;
                                }
                                
                                // Committed before the greeting is rebuilt from the stored first
                                // name.
                                editor.commit();
                                
							 String name = sharedPreferences.getString("user_name_"+userKey, "User");
	    				    		
	    			            name=TitleCase(name);
	    			            
	    			    		subheader(name);
							    
							    gas = ((GlobalApplicationClass) getApplicationContext());
                                
                                // Treated as online unless the application reports exactly Not
                                // connected to Internet, compared ignoring case, right after the
                                // status check.
                                NetworkStatus ns=new NetworkStatus();
        						ns.getConnectivityStatusString(getBaseContext());
        		
        						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
        						{
        							// Flags are set to sent before the request goes out; the
        							// result handler of regAsynk1 sets them back to unsent when
        							// the server does not report success.
        							editor.putBoolean("changeFromSetting_"+userKey, false);
        							editor.putBoolean("isRegDataSendToServer_"+userKey, true);
        						    editor.putBoolean("isImageSendToServer_"+userKey, true);
        					        editor.commit();
									Log.e("devlog........", "devlog......"+previouslyEncodedImage);		
									// Builds the update XML, then escapes ampersands first and
									// angle brackets after, so the ampersands of the new
									// references are not escaped again. Example: the FirstName tag
									// in angle brackets becomes &#60;FirstName&#62;, and an &amp;
									// produced by htmlEncode becomes &#38;amp; in the final text.
									UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(sharedPreferences.getString("user_oldpassword_"+userKey, ""))+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
									progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
							        UserRegStringFinal = progress1.replaceAll(">", "&#62;");
								    new regAsynk1().execute();					

        						}
        						else
        						{
        							// Offline: the same escaped XML is stored under
        							// dataSendToServer_ with changeFromSetting_ true and both sent
        							// flags false, marking it as pending.
        							UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(sharedPreferences.getString("user_oldpassword_"+userKey, ""))+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
        							progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
        					        UserRegStringFinal = progress1.replaceAll(">", "&#62;");

								    
								    editor.putBoolean("changeFromSetting_"+userKey, true);
									editor.putBoolean("isRegDataSendToServer_"+userKey, false);
									editor.putBoolean("isImageSendToServer_"+userKey, false);
									editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
									editor.commit();
									// No request is made offline, so the dialog is closed and
									// success is reported at once.
									try{
										pdlg.cancel();
									}catch(Exception e){
										e.printStackTrace();
									}
									
								    Toast.makeText(SettingActivity.this, "Changes successfully saved",Toast.LENGTH_LONG).show();
								    
							    }
								
							}
							else
							{
								// Password change path: both password fields hold text.
								Log.e("","passsword check");
								
								
								
								// A new password equal to the old one, ignoring case, is rejected;
								// next the new one must have at least 4 characters; then the old
								// one must match the stored password exactly, case included.
								if(oldpasswordEditText.getText().toString().equalsIgnoreCase(newpasswordEditText.getText().toString()))
								{
									Toast.makeText(getBaseContext(), "New password must be different from old password.",
											Toast.LENGTH_LONG).show();
								}
								else if(newpasswordEditText.getText().toString().length()<4)
								{
									Toast.makeText(getBaseContext(), "Password should be of at least four characters!",
											Toast.LENGTH_LONG).show();
								}
								else if(sharedPreferences.getString("user_password_"+userKey, "").equals(oldpasswordEditText.getText().toString()))
								{
									// Stores the names, keeps the previous password under
									// user_oldpassword_ and the new one under user_password_
									// before any network call, so the local password changes even
									// if sending fails.
									firstName=usernameEditText.getText().toString();
								    lastName = userlastnameEditText.getText().toString();
								    newPass = newpasswordEditText.getText().toString();
								    oldPass=oldpasswordEditText.getText().toString();
								    editor.putString("user_name_"+userKey, firstName);
                                    editor.putString("user_last_name_"+userKey, lastName);
                                    editor.putString("user_oldpassword_"+userKey, oldPass);
                                    editor.putString("user_password_"+userKey, newPass);
							        
							        try{
							        	pdlg.show();
							        }catch(Exception e){
							        	e.printStackTrace();
							        }
								    
							        if(encodedImage!=null){
							        editor.putString("image_data_"+userKey, encodedImage);
							        editor.putBoolean("image_data_change"+userKey, true);
				                    previouslyEncodedImage=encodedImage;
				                    if(!previouslyEncodedImage.equalsIgnoreCase("")){
														
				                     byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				                     Bitmap bitmap=BitmapFactory.decodeByteArray(b, 0, b.length);
				                     bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);
									  user_imageView.setImageBitmap(getRoundedShape(bitmap));
									  }
				                    isUserImageShow= false;
							        }
				                    
				                    editor.commit();
								    
								    gas = ((GlobalApplicationClass) getApplicationContext());
                                    
                                    NetworkStatus ns=new NetworkStatus();
            						ns.getConnectivityStatusString(getBaseContext());
            		
            						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
            						{
            							
            							editor.putBoolean("changeFromSetting_"+userKey, false);
    									editor.putBoolean("isRegDataSendToServer_"+userKey, true);
    								    editor.putBoolean("isImageSendToServer_"+userKey, true);
    							        editor.commit();
            								
										// The online path sends the new password from the field in
										// the Password element, escaped as in the profile-only
										// path.
										UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(newpasswordEditText.getText().toString())+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
										progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
								        UserRegStringFinal = progress1.replaceAll(">", "&#62;");
								        new regAsynk1().execute();
            						}
            						else
            						{
            							
            							Log.e("userKey ", "userKey "+userKey);
            							
        								// The offline path queues the same payload with the
        								// pending flags, as in the profile-only path.
        								UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(newpasswordEditText.getText().toString())+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
        								progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
        						        UserRegStringFinal = progress1.replaceAll(">", "&#62;");
        								
        						        editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
        						        editor.putBoolean("changeFromSetting_"+userKey, true);
                						editor.putBoolean("isRegDataSendToServer_"+userKey, false);
                					    editor.putBoolean("isImageSendToServer_"+userKey, false);
                				        editor.commit();
                				        
                				        try{
    										pdlg.cancel();
    									}catch(Exception e){
    										e.printStackTrace();
    									}
    								    Toast.makeText(SettingActivity.this, "Changes successfully saved",Toast.LENGTH_LONG).show();
        								
            						}
								    
							    // After either path the greeting is refreshed, the password rows
							    // are hidden and emptied and the toggle goes back to 0, so
							    // regAsynk1 later sees both fields empty.
							    String name = sharedPreferences.getString("user_name_"+userKey, "User");
	    				    		
	    			            name=TitleCase(name);
	    			            
	    			    		subheader(name);
	    			    		
	    			    		tableRow4.setVisibility(View.GONE);
								tableRow5.setVisibility(View.GONE);
								
								
								 oldpasswordEditText.setText("");
								 newpasswordEditText.setText("");
								password_text_click = 0;
								 
								}
								else
								{
									Toast.makeText(getBaseContext(), "Invalid password",
											Toast.LENGTH_LONG).show();
								}
							}
						}
					}
					
				});
			 
			 // Returns to the main screen, choosing the tablet or phone action, and closes this
			 // one.
			 home_imageView_setting = (ImageView)findViewById(R.id.home_imageView_setting);
			 home_imageView_setting.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (gas.isTablet())
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
					else
						startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					
					finish();
				}
			});
			 			 
			// Tapping the big avatar reveals the chooser icon; chooseImage is assigned just below,
			// before any tap can arrive.
			bigImageCircle_setting.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					chooseImage.setVisibility(View.VISIBLE);
				}
			
			});
			 chooseImage = (ImageView)findViewById(R.id.chooseImage);
			 chooseImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Asks for any app that can return openable image content; the result comes
					// back to onActivityResult under request code 1.
					Intent intent =new Intent();
			         intent.setType("image/*");
			         intent.setAction("android.intent.action.GET_CONTENT");
			         intent.addCategory("android.intent.category.OPENABLE");
			              startActivityForResult(intent,  INTENT_REQUEST_CODE_BROWSE_PICTURE);
				}
			});
			
			 
			setting_imageView = (ImageView)findViewById(R.id.setting_imageView);
			setting_imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens or closes the left drawer set up at the start of onCreate.
					slide_me.toggleLeftDrawer();					
				}
			});
			tracking_module = (ImageView)findViewById(R.id.tracking_module);
			// Saves the screen this page was opened from in classNameComeToSetting and marks
			// SettingActivity as the origin, so onBackPressed here can swap the earlier origin
			// back while the name still reads SettingActivity. The tracker opens without finishing
			// this activity.
			tracking_module.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gas.setClassNameComeToSetting(gas.getClassNameComeFrom());
					gas.setClassNameComeFrom("SettingActivity");
					
					if (gas.isTablet())
						startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
					else
						startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
				}
			});
			
			// Recomputes progress before the bar views are bound; onWindowFocusChanged later reads
			// the stored percentage.
			PercentageCalculation pc =new PercentageCalculation(mContext);
			pc.calculation();
			
			mTxvSeekBarValue=(TextView)findViewById(R.id.txvSeekBarValue);
			

			parent = (LinearLayout) findViewById(R.id.parent);
			
			parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
			
			mylay = (LinearLayout) findViewById(R.id.mylay);		
			
			
			 // Wires the menu rows; must follow setContentView because it looks up views.
			 init();
			}
	/**
	 * Every finish, including those in listeners and onBackPressed, gets the custom transition on
	 * tablets; phones keep the default one.
	 */
	@Override
	public void finish() {
		super.finish();
		if (gas.isTablet())
			overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	/**
	 * Each menu entry has an icon button and a row container bound to the same listener, so a tap
	 * on either does the same thing. The text labels only get the shared font.
	 */
	void init()
			{ 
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
				resetText=(TextView)findViewById(R.id.resetText);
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
			 * Opens a small popup anchored to the top-right corner with tracker, dimmed settings
			 * and sign-out icons. Any exception while building it is logged and no popup appears.
			 */
			View.OnClickListener userimagelistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 try{
						 dialog = new Dialog(mContext, R.style.CustomDialog);
						 if(gas.isTablet())
						 dialog.setContentView(R.layout.sharediloag);				
						 else
						 dialog.setContentView(R.layout.sharediloag_slab);
				        
					     track=(ImageView) dialog.findViewById(R.id.track);
					     track.setOnClickListener(tracklistener);
					        
	                    user_setting=(ImageView) dialog.findViewById(R.id.user_setting);

	                    // An animation from 0.3 to 0.3 with zero duration and fill-after leaves
	                    // the icon at 30 percent opacity.
	                    AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
						alpha.setDuration(0); // Make animation instant
						alpha.setFillAfter(true); // Tell it to persist after the animation ends
						
						// Both branches apply the same background and dimming.
						if(sharedPreferences.getBoolean("GooglePlusLogin",false) ==false){

							user_setting.setBackgroundResource(R.drawable.user_settings);
							user_setting.startAnimation(alpha);
							
						}
						else
						{
							user_setting.setBackgroundResource(R.drawable.user_settings);
							user_setting.startAnimation(alpha);
						}					
				        
						signout=(ImageView) dialog.findViewById(R.id.signout);
						
						signout.setBackgroundResource(R.drawable.signout);
						
						signout.setOnClickListener(signoutlistener);
						
				      
				        dialog.setCanceledOnTouchOutside(true);			        
				        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				        
				        // With gravity TOP and RIGHT, x and y are pixel offsets from the top-right
				        // corner: 25 across, and 60 down on tablets or 70 on phones.
				        WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				        if(gas.isTablet())
					    {
			        	  WMLP1.x = 25;   // x position
					      WMLP1.y = 60;   // y position
					      
					     }
					    else
					    {
					      WMLP1.x = 25;   // x position
					       WMLP1.y = 70;   // y position
					    }    
				        WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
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
			 * Same navigation as the tracking icon, but this one also finishes the settings
			 * screen.
			 */
			View.OnClickListener tracklistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gas.setClassNameComeToSetting(gas.getClassNameComeFrom());
					gas.setClassNameComeFrom("SettingActivity");
					if (gas.isTablet())
						startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
					else
						startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
					
					finish();
				}
			};
			
			/**
			 * Reopens settings for the current device type and closes the popup held in dialog.
			 */
			View.OnClickListener usersettinglistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (gas.isTablet())
						startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
					else
						startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
					
					dialog.dismiss();
				}
			};
			
			/**
			 * Clears user_key and commits before anything else, so the signed-out state is saved
			 * even if later steps fail.
			 */
			View.OnClickListener signoutlistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					editor.putString("user_key", "");
					editor.commit();
					// Google sign-out runs only when that login flag is set; then the how-to-use
					// screen opens and this one finishes.
					if(sharedPreferences.getBoolean("GooglePlusLogin",false) ==true){

				        NetworkStatus n =new NetworkStatus();
				        n.signout(getBaseContext());
						
					}	
					if (gas.isTablet())
						startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
					else
						startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
					
					finish();	
				}
			};
			 
			 /**
			  * Opens the video link held in a string resource; System.gc only hints the collector.
			  */
			 View.OnClickListener youtubelistner = new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						System.gc();
						Log.i("call inside", "listnere");
						String url=(String) getText(R.string.YOUTUBE_LINK);
				    	Intent i = new Intent(Intent.ACTION_VIEW);
				    	i.setData(Uri.parse(url));
				    	
				    	// resolveActivity checks that some app can handle the intent before
				    	// starting it, avoiding ActivityNotFoundException; otherwise a toast says
				    	// no app is available.
				    	if (i.resolveActivity(getPackageManager()) != null)
				    		startActivity(i);
				    	else
				    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				};
			 


				 /**
				  * Only shows the confirmation; all resetting happens in the dialog's Yes handler.
				  */
				 View.OnClickListener resetlistener = new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						ShowDialogForReset();
			
						
					}
				};
		 


				/**
				 * Opens the Facebook link only when online; the network check comes first, so
				 * offline taps just show the network error.
				 */
				View.OnClickListener fblistener = new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						System.gc();
						NetworkStatus ns=new NetworkStatus();
						ns.getConnectivityStatusString(getBaseContext());
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{
							Log.i("------", ">brightlearn");
							String urliphone=(String) getText(R.string.FACEBOOK_LINK);
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(urliphone));
							if (i.resolveActivity(getPackageManager()) != null)
					    		startActivity(i);
					    	else
					    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
						}
					}
				};
	
				 /**
				  * Feedback email, online only: builds a plain-text body with app name, version
				  * code and name, code base version, device model, maker and OS release, and
				  * offers it through a chooser.
				  */
				 View.OnClickListener emaillistener = new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						System.gc();
						NetworkStatus ns=new NetworkStatus();
						ns.getConnectivityStatusString(getBaseContext());
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{
							String appName=(String) getText(R.string.app_name);
							String subject="Feedback for "+appName+" application";
							
							String emailAddress="team@salescoach.example";
							// Package info for this app's own package; a failed lookup is only
							// logged.
							PackageInfo pinfo = null;
							try {
									pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
								} catch (NameNotFoundException e) {
									e.printStackTrace();
								}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;			
							String appData="Application Name: "+appName+"\n";
							String versionCodeData="Version Code: "+versionCode+"\n";
							String versionNameData="Version Name: "+versionName+"\n";
							String codeBaseVersionData="Code Base Version: "+getText(R.string.code_base_version)+"\n";
							String phoneModelData = "Phone Model "+android.os.Build.MODEL+"\n";
							String phoneManufacturerData="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
							String phoneVersionData="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
							// ACTION_SEND with a recipient array, subject and text extras; the
							// chooser lets the user pick the mail app.
							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
							// Example body: Hi, a blank line, My Device Specification, then one
							// labelled line per value, such as Version Code: 12.
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n"+"My Device Specification\n"+appData+versionCodeData+versionNameData+codeBaseVersionData+phoneModelData+phoneManufacturerData+phoneVersionData);
							
							if (emailIntent.resolveActivity(getPackageManager()) != null)
						    	startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
						    else
						    	Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
						}
					}
				};
			
				/**
				 * Online only, builds a fresh rating dialog on each tap: five, four and three
				 * stars go to the store page, two and one stars open follow-up dialogs, and
				 * maybe-later dismisses it.
				 */
				View.OnClickListener ratinglistener = new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						NetworkStatus ns=new NetworkStatus();
						ns.getConnectivityStatusString(getBaseContext());
						
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{
							System.gc();
							dlg = new Dialog(mContext);
							// The title bar is removed; requestWindowFeature must come before
							// setContentView or the dialog throws.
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
						}
						else
						{
							Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
						}
					
					}
				};
			     
				/**
				 * One-star follow-up: Yes composes the feedback email as in emaillistener, and No
				 * opens the store page as in ratingsitelistener.
				 */
				View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
					public void onClick(View v) {
						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
						 alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
						
						  alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		                          public void onClick(DialogInterface dialog,int id) {
		                        	  System.gc();
									  String appName=(String) getText(R.string.app_name);
									  String subject="Feedback for "+appName+" application";
									  String emailAddress="team@brightlearn.example";
									  PackageInfo pinfo = null;
									  try {
											pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
										} catch (NameNotFoundException e) {
											e.printStackTrace();
										}
									  int versionCode = pinfo.versionCode;
									  String versionName = pinfo.versionName;
									  String appData="Application Name: "+appName+"\n";
									  String versionCodeData="Version Code: "+versionCode+"\n";
									  String versionNameData="Version Name: "+versionName+"\n";
									  String codeBaseVersionData="Code Base Version: "+getText(R.string.code_base_version)+"\n";
									  String phoneModelData = "Phone Model "+android.os.Build.MODEL+"\n";
									  String phoneManufacturerData="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
									  String phoneVersionData="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
									  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
									  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
									  emailIntent.setType("text/plain");
									  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
									  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n"+"My Device Specification\n"+appData+versionCodeData+versionNameData+codeBaseVersionData+phoneModelData+phoneManufacturerData+phoneVersionData);
									  
									  	if (emailIntent.resolveActivity(getPackageManager()) != null)
								    		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
								    	else
								    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();  
		                          }
		                      });
						
      
						   // No builds a market URI from this app's package name, checked with
						   // resolveActivity as elsewhere; errors are logged.
						   alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
									try{
										System.gc();
										    mActivity.getResources();
											String rating=mActivity.getPackageName();
									
									Log.i("rating", "res"+rating);
									// The market scheme with this app's package id is handled by
									// an installed store app, if any.
									String url="market://details?id="+rating;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									if (i.resolveActivity(getPackageManager()) != null)
							    		startActivity(i);
							    	else
							    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();   
									}catch(Exception e){
										e.printStackTrace();
									}
							
								
								}
							});
						   alertDialogBuilder.show(); 
						    
					}
				};
				
			     
				/**
				 * Two-star follow-up with the same Yes and No actions as the one-star dialog and a
				 * different message.
				 */
				View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
					public void onClick(View v) {
						Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
						 alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
						 alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		                          public void onClick(DialogInterface dialog,int id) {
		                        	      System.gc();	                        	
										  String appName=(String) getText(R.string.app_name);
										  String subject="Feedback for "+appName+" application";
										  String emailAddress="team@brightlearn.example";
										  PackageInfo pinfo = null;
										  try {
										   pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
										  } catch (NameNotFoundException e) {
										   e.printStackTrace();
										  }
										  int versionCode = pinfo.versionCode;
										  String versionName = pinfo.versionName;
										  String appData="Application Name: "+appName+"\n";
										  String versionCodeData="Version Code: "+versionCode+"\n";
										  String versionNameData="Version Name: "+versionName+"\n";
										  String codeBaseVersionData="Code Base Version: "+getText(R.string.code_base_version)+"\n";
										  String phoneModelData = "Phone Model "+android.os.Build.MODEL+"\n";
										  String phoneManufacturerData="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
										  String phoneVersionData="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
										  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
										  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
										  emailIntent.setType("text/plain");
										  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
										  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n"+"My Device Specification\n"+appData+versionCodeData+versionNameData+codeBaseVersionData+phoneModelData+phoneManufacturerData+phoneVersionData);
										  
										  if (emailIntent.resolveActivity(getPackageManager()) != null)
										    startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
										   else
										    Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();   
		                          }
		                      });
        
						   alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
									try{
									System.gc();
									mActivity.getResources();
									String rating=mActivity.getPackageName();
							
									Log.i("rating", "res"+rating);
									String url="market://details?id="+rating;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									if (i.resolveActivity(getPackageManager()) != null)
							    		startActivity(i);
							    	else
							    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();   
									}catch(Exception e){
									 e.printStackTrace();
									}
								
								}
							});
						   alertDialogBuilder.show(); 
						    
					}
				};
				/**
				 * Closes the rating dialog; dlg is whichever dialog was built last, and any error
				 * is logged.
				 */
				View.OnClickListener maybelistener = new View.OnClickListener() {
					public void onClick(View v) {
						System.gc();
						try{
							Log.i("maybelater", "maybelater");
						
					dlg.dismiss();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				};
			/**
			 * Three to five stars: opens this app's store page through a market URI after checking
			 * that an app can handle it.
			 */
			View.OnClickListener ratingsitelistener = new View.OnClickListener() {

					
					@Override
					public void onClick(View v) {
						try{
						System.gc();
						mActivity.getResources();
						String rating=mActivity.getPackageName();
						
						Log.i("rating", "res"+rating);
						String url="market://details?id="+rating;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						if (i.resolveActivity(getPackageManager()) != null)
				    		startActivity(i);
				    	else
				    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();   
						}catch(Exception e){
							e.printStackTrace();
						}
					
					}
				};



			
				/**
				 * Opens the how-to-use screen in its settings variant for the current device type,
				 * leaving this screen in place.
				 */
				View.OnClickListener htuselistener = new View.OnClickListener() {
			
					
					@Override
					public void onClick(View v) {
						System.gc();
						if (gas.isTablet())
							startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting"));
						else
							startActivity(new Intent("com.vellanex.videoediting.howToUseActivityforSetting_slab"));
						
								
					}
				};
				/**
				 * Share by email when online: no recipient is filled in, the subject and body name
				 * the app, and the chooser is titled Email to Friend.
				 */
				View.OnClickListener emailtofriendlistener = new View.OnClickListener() {			
					@Override
					public void onClick(View v) {
													
							NetworkStatus ns=new NetworkStatus();
							ns.getConnectivityStatusString(getBaseContext());
							if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
							{
							
									String appName=(String) getText(R.string.app_name);
									String subject="Have a look at "+appName+" application.";
									
									 String emailAddress="";
										PackageInfo pinfo = null;
										try {
												pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
											} catch (NameNotFoundException e) {
												e.printStackTrace();
											}
											int versionCode = pinfo.versionCode;
											String versionName = pinfo.versionName;
											
											BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
											
											String appData="I like "+appName+", a Brightlearn application."+"\n\n";
											Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
											emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
											// The MIME type set here decides which apps the
											// chooser lists.
											emailIntent.setType("image/png");
											emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
											emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+appData+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
											
											if (emailIntent.resolveActivity(getPackageManager()) != null)
										    	startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
										    else
										    	Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
							else
							{
								Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
							}
						    		
					}
				};
				
				/**
				 * Each tap builds a new dialog and adds a new WebView to its container, so nothing
				 * from an earlier dialog is reused.
				 */
				View.OnClickListener aboutuslistener = new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						dlg = new Dialog(mContext);
						// As in the rating dialog, the title feature is requested before the
						// content is set.
						dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dlg.setContentView(R.layout.aboutusanddisclaimer);
						ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
						WebView aboutdisc=new WebView(mContext);	
						TextView hea=(TextView)dlg.findViewById(R.id.header);
						hea.setText("About Us");
						aboutdisc.setWebViewClient(new MyWebViewClient());
						url="file:///android_asset/vellanex00welcome_1.html";
						
						aboutdisc.loadUrl(url);
						// The WebView is created in code and added to the dialog's container
						// before the dialog is shown.
						ll1.addView(aboutdisc);
						dlg.show();
						 					
					}
				};
				/**
				 * Same pattern as aboutuslistener with the disclaimer asset and title.
				 */
				View.OnClickListener disclaimerlistener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						System.gc();
						dlg = new Dialog(mContext);
						dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dlg.setContentView(R.layout.aboutusanddisclaimer);
						ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
						WebView aboutdisc=new WebView(mContext);
						TextView hea=(TextView)dlg.findViewById(R.id.header);
						hea.setText("Disclaimer");
						aboutdisc.setWebViewClient(new MyWebViewClient());
						url="file:///android_asset/disclaimer_1.html";
						
						aboutdisc.loadUrl(url);
						ll1.addView(aboutdisc);
						dlg.show();
									
					}
				};
				/**
				 * Same pattern with the help-and-support asset and title.
				 */
				View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						System.gc();
						dlg = new Dialog(mContext);
						dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dlg.setContentView(R.layout.aboutusanddisclaimer);
						ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
						WebView aboutdisc=new WebView(mContext);	
						TextView hea=(TextView)dlg.findViewById(R.id.header);
						hea.setText("Help and Support");
						aboutdisc.setWebViewClient(new MyWebViewClient());
						url="file:///android_asset/help00and00support_1.html";
						
						aboutdisc.loadUrl(url);
						ll1.addView(aboutdisc);
						dlg.show();
						   					
					}
				};
				/**
				 * Returning true after loading the URL itself keeps link navigation inside this
				 * WebView instead of handing links to another app.
				 */
				private class MyWebViewClient extends WebViewClient {
					  @Override
					  public boolean shouldOverrideUrlLoading(WebView view, String url) {
					   view.loadUrl(url);
					   return true;
					  }
					 }  
				/**
				 * Splits on single spaces, upper-cases the first letter of each word and
				 * lower-cases the rest, and adds a space after a word while the result is shorter
				 * than the input. Example: jOHN, two spaces, smith gives words John, empty and
				 * smith; the lengths 4 and 5 each add a space, and Smith brings it to 11, equal to
				 * the input, so no space trails. An empty input returns an empty string.
				 */
				private String TitleCase(String s)
				 {
				     final StringBuilder ret = new StringBuilder( s.length() );
				     for( final String word : s.split( " " ) )
				     {
				         // Empty words come from repeated spaces; they add no letters but still
				         // get a space, which keeps the original spacing.
				         if( !word.isEmpty() )
				         {
				             ret.append( word.substring( 0, 1 ).toUpperCase() );
				             ret.append( word.substring( 1 ).toLowerCase() );
				         }

				         // Comparing lengths instead of word position means a trailing space in
				         // the input is kept: ann followed by a space becomes Ann with its space.
				         if( ret.length() != s.length() )
				         {
				             ret.append( " " );
				         }
				     }
				     return ret.toString();
				 }
	/**
	 * Calls super first, which finishes this activity, then starts the screen named by
	 * getClassNameComeFrom, compared ignoring case. When that name is SettingActivity, set by the
	 * tracker links, it is first swapped back to the name saved in classNameComeToSetting.
	 * Example: Module opens the module action on tablets and module_slab on phones.
	 */
	@Override 
	public void onBackPressed() {
		super.onBackPressed();
			gas=(GlobalApplicationClass)getApplicationContext();
			Log.e("", "gas.getClassNameComeFrom() " + gas.getClassNameComeFrom());
			// The swap happens before the chain below, so the restored name picks the target
			// screen.
			if(gas.getClassNameComeFrom().equalsIgnoreCase("SettingActivity"))		  
			{
				gas.setClassNameComeFrom(gas.getClassNameComeToSetting());
			}
			
			if(gas.getClassNameComeFrom().equalsIgnoreCase("GoSalesTrainActivity"))
		  {
			if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
			else
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
			
		  }
		  
		  else if(gas.getClassNameComeFrom().equalsIgnoreCase("Module"))
		  {
			  if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.module"));
			  else
					startActivity(new Intent("com.vellanex.videoediting.module_slab"));
		  }
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleOuterActivity"))		 
			{
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.halfCircleOuterActivity_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleInnerActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.halfCircleInnerActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.halfCircleInnerActivity_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("TutorialActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.tutorialActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.tutorialActivity_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Record_Activity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.recordactivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.recordactivity_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("WorkbookActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.workbookActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.workbookActivity_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.videoViewActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.videoViewActivity_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.newQuiz"));
				else
					startActivity(new Intent("com.vellanex.videoediting.newQuiz_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("Certificate")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.certificate"));
				else
					startActivity(new Intent("com.vellanex.videoediting.certificate_slab"));}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("Congratulation")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.congratulation"));
				else
					startActivity(new Intent("com.vellanex.videoediting.congratulation_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("ModuleTracker")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
				else
					startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("RepordCardActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.repordCardActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.repordCardActivity_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("SalesVocabularyModule")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.salesVocabularyModule"));
				else
					startActivity(new Intent("com.vellanex.videoediting.salesVocabularyModule_slab"));
			}else if(gas.getClassNameComeFrom().equalsIgnoreCase("CompanyProductActivity")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.companyProductActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.companyProductActivity_slab"));
			}
			else if(gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard")){
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.flashcard"));
				else
					startActivity(new Intent("com.vellanex.videoediting.flashcard_slab"));
			}
			else{
				if (gas.isTablet())
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
				else
					startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
				
		  }
		  // A second finish after super.onBackPressed; finish also runs the tablet transition
		  // override.
		  finish();
	}
	/**
	 * Sizes the avatar by device: 120 pixels square on tablets under 9 inches and 60 elsewhere. It
	 * draws an opaque round shape, then draws the image with SRC_IN so only pixels inside the
	 * shape survive.
	 */
	public Bitmap getRoundedShape(Bitmap image) 
	{
		if (gas.isTablet()) 
		{
			if (gas.getScreenInches() < 9) 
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
		
		// ARGB_8888 keeps an alpha channel, which the transparent corners need.
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // A corner radius of 150 exceeds half of every size used here, so the rounded rectangle is
        // drawn as a full circle.
        canvas.drawRoundRect(rectF, 150, 150, paint);
        // From here on only destination pixels already covered by the circle take the image's
        // colours.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        
        
		// The whole source is stretched into the square, so a 400 by 300 photo is squeezed to 60
		// by 60 without keeping its aspect ratio.
		canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(),image.getHeight()), rect, paint);
		return targetBitmap;
	}
	/**
	 * Same clipping as getRoundedShape but always 140 pixels square, for the large avatar.
	 */
	public Bitmap getRoundedShapeBig(Bitmap image) 		
	{			
		int targetWidth  = 140;	
		int targetHeight = 140;	

		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, 	
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, 150, 150, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        
        
		canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(),image.getHeight()), rect, paint);
		return targetBitmap;
	}
	
	/**
	 * Asks for confirmation; Yes clears every stored progress value for this app and user,
	 * requests a reset sync and returns to the main screen, while No just dismisses. Any exception
	 * while building the dialog is logged.
	 */
	public void ShowDialogForReset()
	{
		try 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			// Back press or an outside tap closes the dialog without resetting anything.
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{					
										
					// Modules run from 1 to getTotalModule and sub-chapters from 1 to the stored
					// subchepterlength_ count; a missing count is 0, so that module gets only its
					// percentage reset.
					gas.setStatemanage(1);
					for(int x=1;x<=gas.getTotalModule();x++)
					{
				        for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++)
				        {          
				          // Done flags for both videos, quiz, tutorial and flashcard, keyed by
				          // app, module, sub-chapter and user.
				          editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				          editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				          editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				          editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				          editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				          
				          // The numeric counterparts of the done flags and both quiz counters are
				          // zeroed as well.
				          editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				          // Start and end times go back to the zero date-time text; the resume
				          // position and watch flag use keys without the app id.
				          editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				          editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				          editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
				          editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
				          
				        }
				        
				        // 0L widens to 0.0f. Committing inside the outer loop saves each module's
				        // reset before the next module begins.
				        editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0L);
				        editor.commit();
					}
					// The reset sync runs after all commits, so it sees the cleared values.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString x= new UpdatedSynkString(mContext);
					x.UpdatedSynkStringCall();
					

					// finish only marks this activity to close, so the startActivity calls after
					// it still run from this context.
					finish();
						if (gas.isTablet())
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
						else
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));
					
					
				}
			});
			// No closes the dialog and leaves all stored progress intact.
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() 
			{			
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{					
					dialog.dismiss();
				}
			});
			builder.show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	/**
	 * Allows only ASCII letters in either case and spaces, with no leading space, and sets
	 * isSpecialChar to 0 or 1. Examples: Mary Ann passes; a leading space, O'Neil or José fail. An
	 * empty field leaves the flag untouched and only logs.
	 */
	private void checkSpecialChar()
	{		
		if(usernameEditText.getText().toString().length()>=1)
		{	
		   
		    String str = usernameEditText.getText().toString().substring(0,1);					   
		    	    
		    
			Log.e("", "str " + str);
		    // matches needs the whole string to fit the pattern, and the star lets any length
		    // through, so the separate first-character test is what rejects a leading space.
		    if(usernameEditText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" "))
			{			
				isSpecialChar=0;
			}
			else{					
				
				isSpecialChar=1;
			}
		}	
		else
		{
			Log.e("", "Not Text");		
		}			 		 	
	}
	/**
	 * Same test for the last name, writing isSpecialCharLastName.
	 */
	private void checkSpecialCharLastName()
	{
		if(userlastnameEditText.getText().toString().length()>=1)
		{
			
			   
		    String str = userlastnameEditText.getText().toString().substring(0,1);					   
		    	    
		    
			Log.e("", "str " + str);
		    if(userlastnameEditText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" "))
			{			
				isSpecialCharLastName=0;
			}
			else{					
				
				isSpecialCharLastName=1;
			}
		}	
		else
		{
			Log.e("", "Not Text");		
		}	
	}
	

	  /**
	   * Greeting text: names longer than 8 characters on tablets or 5 on phones keep that many
	   * characters plus an ellipsis. Example on a phone: Christopher gives Hi Chris followed by
	   * three dots.
	   */
	  public void subheader(String heading)
	    {
		if(gas.isTablet()){
			if(heading.length()>8){
				heading= heading.substring(0, 8); 
				heading =heading+"...";
			}
		}else{
			if(heading.length()>5){
				heading= heading.substring(0, 5); 
				heading =heading+"...";
			}
		}	
		String headname;
		headname = "Hi "+heading;
		user_text.setText(headname);
	}

	  /**
	   * Handles only the image pick, request 1, with RESULT_OK. A decodable image fills the big
	   * circle, is JPEG-compressed at quality 100 and Base64-encoded into encodedImage, sets
	   * isUserImageShow and hides the chooser. The picked image is stored only when the user later
	   * saves.
	   */
	  @Override
	protected void onActivityResult(int req, int resu, Intent data) {
		  switch (req) {

		  case 1:

		   // A cancelled pick returns another result code and leaves everything unchanged.
		   if (resu == RESULT_OK) {
			   try {
		    final Uri selectedImage = data.getData();
		    InputStream stream = getContentResolver().openInputStream(selectedImage);
		    // BitmapFactory.decodeStream returns null when the content is not a decodable image.
		    Bitmap realImage = BitmapFactory.decodeStream(stream);
		    
		    bigImageCirclell.setBackgroundResource(R.drawable.user_circle);
		    
		    if(realImage!=null)
		    	bigImageCircle_setting.setImageBitmap(getRoundedShapeBig(realImage));
		    
		    Log.e("stream ", "stream "+stream + " " + data.getData() + " " + req + " " + realImage);
		    // A non-image choice clears the flag and shows a toast; the big circle keeps the ring
		    // background set above.
		    if(realImage==null){
		    	
		    	isUserImageShow=false;
		    	Toast.makeText(getBaseContext(), "Please Select Only Image", Toast.LENGTH_LONG).show();
		    	
		    }else{
			    try {
					ByteArrayOutputStream baos=new ByteArrayOutputStream();
					// Base64.DEFAULT inserts line breaks into long output; this text later goes
					// into the Photo element and into preferences.
					realImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte [] b=baos.toByteArray();
					encodedImage=Base64.encodeToString(b, Base64.DEFAULT);
					isUserImageShow=true;
					
					realImage=null;
					System.gc();
					
        					chooseImage.setVisibility(View.GONE);
					
				} catch (OutOfMemoryError ex) {
					// If compressing runs out of memory it is retried at quality 50, and the flag
					// is still set.
					ByteArrayOutputStream baos=new ByteArrayOutputStream();
					realImage.compress(Bitmap.CompressFormat.JPEG, 50, baos);
					byte [] b=baos.toByteArray();
					isUserImageShow=true;
					Base64.encode(b, Base64.DEFAULT);
					Log.e("EWN", "Out of memory error catched");
				}catch(Exception e){
					
				}
				
		    }	
		    
			   } catch (FileNotFoundException e) {
			    e.printStackTrace();
			   }catch(Exception e){
				   e.printStackTrace();
			   }
		   }
		   break;
		  }
		}
	  
	  
	  
	 /**
	  * Sends the UpDatePassword call with the stored account email, oldPass and newPass, and
	  * returns the text of the UpDatePasswordResult element, or null if any step throws. On
	  * success it starts UpdateUserNameAsynk, which in turn starts photoAsynk1, so the three calls
	  * run one after another; any other result marks the profile data unsent.
	  */
	 public class UpdatePasswordAsynk extends AsyncTask<Void, Void, String> { 
			
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword";
			private String URL ="";
			String textResult;
			
			
			@Override
			protected String doInBackground(Void... params) {
			
					 
				  // The service address is read from a string resource on each run.
				  URL=getString(R.string.web_service_secured_link);

				   try
				  {
					  HttpClient httpClient = new DefaultHttpClient();
					  HttpPost httpPost = new HttpPost(URL);
					  // The header carries server credentials read from string resources; the
					  // account email and both passwords are HTML-encoded before being placed in
					  // the body.
					  String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
							  +"\n"
							  +"\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
							  + "\n"+"  <soap12:Header>/n"
							  +"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
							  + "\n"+	"     "+"<ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>"
							  + "\n"+"     "+"<ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>"
							  + "\n"+"   "+"</AuthSoapHd>"
							  + "\n"+" "+"</soap12:Header> "+"\n"+" "
							  +"<soap12:Body> "+"\n"+" "+"\t"
							  +"<UpDatePassword xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> "+"\n"+"    \t"
							  +"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId> "+"\n"+"   \t"
							  +"<OldPassword>"+TextUtils.htmlEncode(oldPass)+"</OldPassword>"+"\n"
							  +"  \t\t<NewPassword>"+TextUtils.htmlEncode(newPass)+"</NewPassword>"+"\n"
							  +"  \t</UpDatePassword> "+"\n"+" "
							  +"</soap12:Body>"
							  +"\n"
							  +"</soap12:Envelope>"
							  +"\n"; 
					      
					  // The body is sent as UTF-8 with content type text/xml, and the SOAPAction
					  // header names the operation.
					  StringEntity se = new StringEntity(bodyOut,"UTF-8");
					  se.setContentType("text/xml");
					  httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword");
					  httpPost.setEntity(se);
					  HttpResponse httpResponse = httpClient.execute(httpPost);
					  HttpEntity resEntity = httpResponse.getEntity();
					  String response = EntityUtils.toString(resEntity); 
					  // XmlParser pulls the text of the named result element out of the raw
					  // response.
					  textResult = new XmlParser().getResult(response, "UpDatePasswordResult");
					  Log.i("response from server UpdatePasswordAsynk ", textResult + "");
					
				  }catch(Exception e)
				  {
					  e.printStackTrace();
					  
				  }
				   return textResult;
				}
			
			
			
			@Override
			protected void onPostExecute(String result){
				super.onPostExecute(result);
			  	try{
			  		pdlg.cancel();
			  	}catch(Exception e){
			  		e.printStackTrace();
			  	}
			  	
			  	// A null result, from a network or parse failure, is handled like a failure reply:
			  	// the data is marked unsent.
			  	if(result!=null){
				
				if(result.equalsIgnoreCase("success"))
				{
					
					
					   new UpdateUserNameAsynk().execute();
						   
						
				}
				else
				{
					// Pending flags: changeFromSetting_ true and both sent flags false.
					editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
				}
			
				  Log.e("result", "result : " + result);
			  }
			  else
			  {
				  editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
			  }
			}
	 
	 }
	 
	 
	 
	 /**
	  * Second step of the chain: sends firstName and lastName to UpDateUserName; success starts
	  * photoAsynk1 and anything else marks the data unsent. firstName and lastName must be set
	  * before execute.
	  */
	 public class UpdateUserNameAsynk extends AsyncTask<Void, Void, String> { 
			
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName";
			private String URL ="";
			String textResult;
			
			
			@Override
			protected String doInBackground(Void... params) {
			
					 
				  URL=getString(R.string.web_service_secured_link);

				   try
				  {
					  HttpClient httpClient = new DefaultHttpClient();
					  HttpPost httpPost = new HttpPost(URL);
					  String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
							  +"\n"
							  +"\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
							  + "\n"+"  <soap12:Header>/n"
							  +"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
							  + "\n"+	"     "+"<ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>"
							  + "\n"+"     "+"<ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>"
							  + "\n"+"   "+"</AuthSoapHd>"
							  + "\n"+" "+"</soap12:Header> "+"\n"+" "
							  +"<soap12:Body> "+"\n"+" "+"\t"
							  +"<UpDateUserName xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> "+"\n"+"    \t"
							  +"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId> "+"\n"+"   \t"
							  +"<FirstName>"+firstName+"</FirstName>"+"\n"
							  +"  \t\t<LastName>"+lastName+"</LastName>"+"\n"
							  +"  \t</UpDateUserName> "+"\n"+" "
							  +"</soap12:Body>"
							  +"\n"
							  +"</soap12:Envelope>"
							  +"\n"; 
					      
					  StringEntity se = new StringEntity(bodyOut,"UTF-8");
					  se.setContentType("text/xml");
					  httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName");
					  httpPost.setEntity(se);
					  HttpResponse httpResponse = httpClient.execute(httpPost);
					  HttpEntity resEntity = httpResponse.getEntity();
					  String response = EntityUtils.toString(resEntity); 
					  textResult = new XmlParser().getResult(response, "UpDateUserNameResult");
					  Log.i("response from server UpdateUserNameAsynk ", textResult + "");
					
				  }catch(Exception e)
				  {
					  e.printStackTrace();
					  
				  }
				   return textResult;
				}
			
			
			
			@Override
			protected void onPostExecute(String result){
				super.onPostExecute(result);
				try{
			  		pdlg.cancel();
			  	}catch(Exception e){
			  		e.printStackTrace();
			  	}
				
				if(result!=null){
				
				// Only the exact text success, ignoring case, continues the chain.
				if(result.equalsIgnoreCase("success"))
				{
					
					new photoAsynk1().execute();
						
				}
				else
				{
					
					try{
			  	  		pdlg.cancel();
			  	  	}catch(Exception e){
			  	  		e.printStackTrace();
			  	  	}
					
					editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
				}
			
				  Log.e("result", "result : " + result);
			  }
			  else
			  {
				  try{
			  	  		pdlg.cancel();
			  	  	}catch(Exception e){
			  	  		e.printStackTrace();
			  	  	}
				  
				  editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
			  }
			}
	 
	 }
	 
	 
	 /**
	  * Last step of the chain: uploads encodedImage as Photostring under the stored email. Success
	  * and InvalidEmailId each show a toast; any other reply, or null, marks the data unsent.
	  */
	 public class photoAsynk1 extends AsyncTask<Void, String, String> { 
			
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto";
			private String URL ="";
			
			@Override
			protected String doInBackground(Void... arg0) {
			
			  String textResult = null;
			  Log.d("photoAsynk1 emailText.getText().toString().length()", "emailText.getText().toString().length() " + emailEditText.getText().toString().length());
				
			  Log.i("response from server photoAsynk1 ", "photoAsynk1 "+ "");

			  URL=getString(R.string.web_service_secured_link);
					  
			   try
			  {
				  HttpClient httpClient = new DefaultHttpClient();
				  HttpPost httpPost = new HttpPost(URL);
				  // Same envelope and auth header as the other calls, with the Base64 photo
				  // inserted as is.
				  String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						  +"\n"
						  +"\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
						  + "\n"+"  <soap12:Header>/n"
						  +"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						  + "\n"+	"     "+"<ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>"
						  + "\n"+"     "+"<ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>"
						  + "\n"+"   "+"</AuthSoapHd>"
						  + "\n"+" "+"</soap12:Header> "+"\n"+" "
						  +"<soap12:Body> "+"\n"+" "+"\t"
						  +"<setuserphoto  xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> "+"\n"+"    \t"
						  +"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId> "+"\n"+"   \t"
						  +"<Photostring>"+encodedImage+"</Photostring>"+"\n"
						  +"  \t</setuserphoto> "+"\n"+" "
						  +"</soap12:Body>"
						  +"\n"
						  +"</soap12:Envelope>"
						  +"\n"; 
				 
				  StringEntity se = new StringEntity(bodyOut,"UTF-8");
				  se.setContentType("text/xml");
				  httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto");
				  httpPost.setEntity(se);
				  HttpResponse httpResponse = httpClient.execute(httpPost);
				  HttpEntity resEntity = httpResponse.getEntity();
				  String response = EntityUtils.toString(resEntity); 
				  textResult = new XmlParser().getResult(response, "setuserphotoResult");
				  Log.i("response from server photoAsynk1", textResult + "");
				  
				  pdlg.cancel();
			  }
			  catch(NullPointerException exception )                              
				{   
				   System.out.println( "The null pointer  Errors are " +exception.toString());
				   
				}
			  catch(Exception e){
				  e.printStackTrace();
			  }
			return textResult;
			}
			
			protected void onPostExecute(String result){
				super.onPostExecute(result);
				
				try{
			  		pdlg.cancel();
			  	}catch(Exception e){
			  		e.printStackTrace();
			  	}
				
				if(result!=null){
				
					// Compared ignoring case against the two known reply texts.
					if(result.equalsIgnoreCase("success"))
					{
						Toast.makeText(getBaseContext(), "Changes successfully saved",Toast.LENGTH_LONG).show();
					}
					else if(result.equalsIgnoreCase("InvalidEmailId"))
					{
						Toast.makeText(getBaseContext(), "Incorrect Email Id.",Toast.LENGTH_LONG).show();
					}
					else
					{
						
						// Unknown replies leave the data pending, like a failed request.
						editor.putBoolean("changeFromSetting_"+userKey, true);
						editor.putBoolean("isRegDataSendToServer_"+userKey, false);
						editor.putBoolean("isImageSendToServer_"+userKey, false);
						editor.commit();
						
					}      	  }
				else
				  {
					  editor.putBoolean("changeFromSetting_"+userKey, true);
						editor.putBoolean("isRegDataSendToServer_"+userKey, false);
						editor.putBoolean("isImageSendToServer_"+userKey, false);
						editor.commit();
				  }     
			}
	 }
	 
	 /**
	  * Sends the escaped registration XML as the text of UserRegistrationXml and returns the
	  * parsed UserRegistrationResult text in responseText. UserRegStringFinal must be built before
	  * execute; the save handler builds it right before starting this task.
	  */
	 public class regAsynk1 extends AsyncTask<Void, Void, String> { 
			
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UserRegistration";
			private String URL ="";
			
			@Override
			protected String doInBackground(Void... params) {
				
				try{
			  		pdlg.cancel();
			  	}catch(Exception e){
			  		e.printStackTrace();
			  	}
				
				  Log.d("photoAsynk1", "emailText " + emailText.getText().toString().length());
					
				  URL=getString(R.string.web_service_secured_link);
						  
				   try
				  {
					  HttpClient httpClient = new DefaultHttpClient();
					  HttpPost httpPost = new HttpPost(URL);
					  // This envelope uses the schemas.xmlsoap.org envelope namespace, unlike the
					  // soap12 envelopes of the other three tasks.
					  String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" 
	                            +"\n"
	                            +"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
	                            +"\n"
	                            +"  <soap:Header>"
	                            +"\n"
	                            +"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
	                            +"\n"
	                            +"      "+"<ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>"
	                            +"\n"
	                            +"      "+"<ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>"
	                            +"\n"
	                            +"    "+"</AuthSoapHd>"
	                            +"\n"
	                            +"  "+"</soap:Header>"
	                            +"\n"
	                            +"  "+"<soap:Body>"
	                            +"\n"
	                            +"    "+"<UserRegistration xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
	                            +"\n"
	                            +"      "+"<UserRegistrationXml>"+UserRegStringFinal+"</UserRegistrationXml>"
	                            +"\n"
	                            +"    "+"</UserRegistration>"
	                            +"\n"
	                            +"  "+"</soap:Body>"
	                            +"\n"
	                            +"</soap:Envelope>";
					 
					  // Sent as UTF-8 text/xml with the UserRegistration SOAPAction header.
					  StringEntity se = new StringEntity(bodyOut,"UTF-8");
					  se.setContentType("text/xml");
					  httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UserRegistration");
					  httpPost.setEntity(se);
					  HttpResponse httpResponse = httpClient.execute(httpPost);
					  HttpEntity resEntity = httpResponse.getEntity();
					  String response = EntityUtils.toString(resEntity); 
					  responseText = new XmlParser().getResult(response, "UserRegistrationResult");
					  Log.i("response from server reg ", " response.length  "+ responseText.length()+" "+responseText);
					  
					 Log.i("done", "done");
					  System.gc();
					  
					 
				  }
				  
				  catch(Exception e){
					  e.printStackTrace();
				  }
			 return responseText;
				}
			
			/**
			 * Success marks the data as sent and shows a toast. Any other reply marks it unsent
			 * and stores a freshly built payload under dataSendToServer_; the already-registered
			 * reply also shows its own toast. Any exception in this handler is logged.
			 */
			protected void onPostExecute(String result){
				super.onPostExecute(result);
				
				
				
				try{
					
					// XmlParserNew turns the returned text into a ResultBean whose response string
					// picks the branch.
					XmlParserNew x=new XmlParserNew(mContext);
					ResultBean ob = x.getResultSuccessOrFail(result);
					
					if(ob.getResponse().equalsIgnoreCase("success"))
					{
						
						editor.putBoolean("changeFromSetting_"+userKey, false);
						editor.putBoolean("isRegDataSendToServer_"+userKey, true);
						editor.putBoolean("isImageSendToServer_"+userKey, true);
						editor.commit();
						
						Toast.makeText(SettingActivity.this, "Changes successfully saved",Toast.LENGTH_LONG).show();
					}
					
					else if(ob.getResponse().equalsIgnoreCase("Email Id is already registered"))
					{
						
						editor.putBoolean("changeFromSetting_"+userKey, true);
						editor.putBoolean("isRegDataSendToServer_"+userKey, false);
						editor.putBoolean("isImageSendToServer_"+userKey, false);
						
						// The save handler clears both password fields before this runs, so this
						// branch is the usual one; it sends user_password_, which the password
						// path has already set to the new password.
						if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("")){
							
						UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(sharedPreferences.getString("user_password_"+userKey, ""))+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
						progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
				        UserRegStringFinal = progress1.replaceAll(">", "&#62;");
				        editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
					    
					    }else{
					   	   UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(newpasswordEditText.getText().toString())+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
						   progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
					       UserRegStringFinal = progress1.replaceAll(">", "&#62;");
						   
						   editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
					    }	
						editor.commit();
						
						Toast.makeText(getBaseContext(), "This Email is already registered",Toast.LENGTH_LONG).show();
						
						
						
					}
					else
					{
						// Any other reply gets the same pending flags and rebuilt payload, without
						// a toast.
						editor.putBoolean("changeFromSetting_"+userKey, true);
						editor.putBoolean("isRegDataSendToServer_"+userKey, false);
						editor.putBoolean("isImageSendToServer_"+userKey, false);
						
						
						if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("")){
							
							UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(sharedPreferences.getString("user_password_"+userKey, ""))+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
							progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
					        UserRegStringFinal = progress1.replaceAll(">", "&#62;");
					        editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
						    
						    }else{
						   	   UserRegString="<UserRegistration><FirstName>"+usernameEditText.getText().toString()+"</FirstName>"+"\n"+"\t"+"<LastName>"+userlastnameEditText.getText().toString()+"</LastName>"+"\n"+"\t"+"<Platform>Android</Platform>"+"\n"+"\t"+"<UUID>"+gas.getDeviceId_2()+"</UUID>"+"\n"+"\t"+"<EmailId>"+TextUtils.htmlEncode(sharedPreferences.getString("user_key", ""))+"</EmailId>"+"\n"+"\t"+"<Password>"+TextUtils.htmlEncode(newpasswordEditText.getText().toString())+"</Password>"+"\n"+"\t"+"<Photo>"+previouslyEncodedImage+"</Photo>"+"\n"+"\t"+"<OrganiztionName>"+TextUtils.htmlEncode(sharedPreferences.getString("user_organization_"+userKey, ""))+"</OrganiztionName>"+"\n"+"\t"+"<Location>"+gas.getCountryName()+"</Location>"+"\n"+"  <querytype>update</querytype>"+"\t" +"</UserRegistration>";
							   progress1=UserRegString.replaceAll("&", "&#38;").replaceAll("<", "&#60;");
						       UserRegStringFinal = progress1.replaceAll(">", "&#62;");
							   
							   editor.putString("dataSendToServer_"+userKey, UserRegStringFinal);
						    }	
							editor.commit();
						
					 }
					
				  
	           }
				catch(Exception e){
					e.printStackTrace();
				}
				
				
			}
	 }

}
