/*
 * Plays one lesson video inside a screen that also carries a side settings drawer, a user badge
 * and a module progress bar. onCreate picks a layout by device class, records a start time in
 * shared preferences, resolves the video address from lesson lists held by the application object
 * and, when a network is present, starts playback half a second later through a handler. A
 * runnable posted every 100 ms keeps the seek bar and time labels in step, while a one-second
 * timer pauses the video whenever the drawer is open and resumes it when it closes. Most exit
 * paths write an end time and progress keys built from app id, module number, item number and user
 * key, then start the next screen by intent action.
 */
package com.vellanex.videoediting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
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
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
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
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.navdrawer.SimpleSideDrawer;
import com.vellanex.videoediting.HowToUseVideoActivity.VideoList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the play and full-screen buttons and as the seek bar
 * listener, so onClick and the three SeekBar callbacks below receive those events.
 */
public class VideoViewActivity extends Activity implements OnSeekBarChangeListener,OnClickListener
{
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	private ImageView btnMax;
	private ImageView btnPlay;
	private SeekBar songProgressBar;
	private Utilities utils;
	private VideoView videoviewid;
	/**
	 * Main-thread handler that carries the progress runnable; removeCallbacks on it drops every
	 * pending progress update at once.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Source-selection flags. onCreate sets fromServer and allFromServer to true and then fixes
	 * which of the four video flags is true before the branch that reads them.
	 */
	boolean allFromServer,HDVideo,SDVideo,Dravanex,StreamingVideo,fromServer;
	/**
	 * i holds the module completion percentage shown beside the bar and width the measured width
	 * of its parent in pixels; vedioTwiceCall stays 0 until the first completion has been handled,
	 * and dialogplay is 1 only while the user dialog has paused playback.
	 */
	int seekValue = 0,i,width,vedioTwiceCall,dialogplay;
	Context mContext;
	private GlobalApplicationClass globalApplicationClass;
	Runnable r;
	/**
	 * Replaced in onCreate by the lists held in the application object, so these initial empty
	 * lists are not the ones read.
	 */
	private ArrayList<String> TutorialQiuzVideoNameArraylist=new ArrayList<String>();
	private ArrayList<String> SDVideoArraylist=new ArrayList<String>();
	private ArrayList<String> HDVideoArraylist=new ArrayList<String>();
	private ArrayList<String> StreamingVideoArraylist=new ArrayList<String>();
	
	/**
	 * Recap lists, read instead of the normal lists when the quiz-failed flag for the current item
	 * is set.
	 */
	private ArrayList<String> RecapeHDVideoArraylist=new ArrayList<String>();
	private ArrayList<String> RecapeSDVideoArraylist=new ArrayList<String>();
	private ArrayList<String> RecapeStreamingVideoArraylist=new ArrayList<String>();
	/**
	 * status is null until getConnectivityStatusString fills it with one of three fixed texts.
	 */
	String url="",StartDateTime,EndDateTime,status = null;
	private TextView headerTextTutorial,aboutText,resetText,shareText,emailText,rateitText,facebookText;
	private TextView youtubeText,emailtofriendText,aboutusText,disclaimerText,howtouseText,helpText;
	private TextView relateappsText,morefromwagmobText,communicationheader,outerheader;
	private ImageButton resetImage,emailImage,rateitImage,facebookImage,emailtofriendImage,aboutusImage;
	private ImageButton disclaimerImage,helpImage,howtouseImage,flashmain,sound;
	private LinearLayout ll1,fb,youtube,email,rating,htuse,Emailtofri,videoviewparentll,videoviewparentllsub;
	private LinearLayout aboutus,disclaimer,helpandsupport,player_footer_bg,bigImageCirclell_module,parent,parent_parent,mylay,relatedappsbtn;
	private ImageView home_imageView_tutorial,user_imageView;
	RelativeLayout reset;
	int targetWidth,targetHeight;
	private Dialog dlg,dialog;
	/**
	 * Codes returned by getConnectivityStatus and matched by getConnectivityStatusString.
	 */
	int TYPE_WIFI = 1,TYPE_MOBILE = 2,TYPE_NOT_CONNECTED = 0;
	/**
	 * onProgressFlag is the last seek bar value the user set by touch; a later, larger value
	 * cancels the wait dialog.
	 */
	private int onProgressFlag = 0,flagForSettingSide,mOrient;
	private String currentVideoName,userKey;
	/**
	 * timeStopOnsettingBtnHandle1 receives the drawer state from the poll timer on the main
	 * thread.
	 */
	Handler hand= new Handler(),timeStopOnsettingBtnHandle1;
	/**
	 * Playback state this screen intends. onPause pauses the view without clearing it, so onResume
	 * can tell whether to restart.
	 */
	private boolean isVideoPlaying;
	Timer timer1;
	/**
	 * Wait dialog shown just before auto play and cancelled once progress moves or a full-screen
	 * return resumes playback.
	 */
	private ProgressDialog pdlg;
	private Activity mActivity;
	private TextView mTxvSeekBarValue,Videotext,user_text;
	private SharedPreferences sharedPreferences;
	private GlobalApplicationClass  gas;
	ImageButton star1, star2, star3, star4 ,star5,mayblater;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs after layout, when measured widths are known; in onCreate getWidth would still
		// return 0, so the bar widths are set here instead.
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height.." + ": " +sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(),
				 "Global.tab Width.." + ": " + parent.getMeasuredWidth()+" "+parent.getWidth());

		width = parent.getWidth(); 
		// Reads the percentage from the app-scoped key, replacing the value onCreate showed from
		// the key without the app id.
		i = sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_"+ userKey,0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
		if (gas.isTablet()) {

			// Fill width is that percentage of the parent width, using integer division: with a
			// 600 px parent at 40 %, tablets get (600-5)*40/100 = 238 px and phones get 600*40/100
			// = 240 px.
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-5) * i / 100),
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		else
		{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i / 100),
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();		
		if (gas.isTablet()) {
			
			// Below 4 % on tablets, or 15 % on phones, the label container wraps its content
			// instead of following the fill width; at 0 % the computed width would be 0 px.
			if(i<4)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));	
			}
			else
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10) * i / 100),
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}

		} else {
			
			if (i < 15) {
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
			} else

				{

				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						(width * i / 100),
						LinearLayout.LayoutParams.WRAP_CONTENT));

				}
		}
		parent_parent.invalidate();
		
	}
	ImageView user_setting,track,signout,setting_imageView;
	ImageView tracking_module;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The drawer wraps this activity; which menu layout sits behind it is chosen below by
		// device class.
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass)getApplicationContext();
		// Layout choice: tablets under 9 inches use the small-tab layout, with an HD variant at
		// density 240; larger tablets use the default layout; phones use the slab layout on both
		// branches.
		if(gas.isTablet())
		{
			if(gas.getScreenInches()<9)
			{
				if(gas.getDensity()==240)
				{
					setContentView(R.layout.videoview_activity_small_tab_hd);
				}
				else
				{
					setContentView(R.layout.videoview_activity_small_tab);
				}
			}
			else
			{
				setContentView(R.layout.videoview_activity);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		}
		
		else
		{
			if(gas.isSlabWithHighResolution())
			{
				setContentView(R.layout.videoview_activity_slab);
			}
			else
			{
				setContentView(R.layout.videoview_activity_slab);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		mContext = this;
		mActivity = this;
		seekValue = 0;
		fromServer=true;
		allFromServer=true;
		// Kept for the outer half-circle texts; read from the application object once per
		// creation.
		TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();
		bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);
		// All per-user progress lives in this one private preferences file; the editor created
		// just below is shared by every method and listener in the class.
		sharedPreferences=getSharedPreferences("m3learning_sharedPreferences", MODE_PRIVATE);
		editor=sharedPreferences.edit();
		// userKey is appended to nearly every key so progress is stored per signed-in user; an
		// empty key is used when none is stored.
		userKey = sharedPreferences.getString("user_key", "");
		user_imageView = (ImageView) findViewById(R.id.user_imageView);	
		// Start-time keys hold app id, module number (0-based module index + 1), item tag id and
		// user key: app 5, module index 0, item 2 gives startTime_5_1_2_ followed by the user key.
		// Only the first visit stamps the current time; later visits write the stored value back.
		if(sharedPreferences.getBoolean("startTimeTaken_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
		{
			// keep the start time that was recorded on the first visit
			editor.putString("startTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , sharedPreferences.getString("startTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "0000-00-00 00:00:00"));
		}
		else
		{
			// Every start and end time in this class uses this yyyy-MM-dd HH:mm:ss pattern in the
			// device's default time zone.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			StartDateTime =df.format(today);
			editor.putString("startTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , StartDateTime);
		}
		// Set after either branch, so every later visit takes the keep-existing branch.
		editor.putBoolean("startTimeTaken_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
		editor.commit();
		setting_imageView=(ImageView) findViewById(R.id.setting_imageView);
    	
    	setting_imageView.setOnClickListener(new View.OnClickListener() 
        {
    		@Override
    		public void onClick(View v)
    		{	
    			// The gear icon opens or closes the drawer; the poll timer below notices the
    			// change within a second.
    			slide_me.toggleLeftDrawer();
    		}
        });
    	tracking_module=(ImageView) findViewById(R.id.tracking_module);
    	tracking_module.setOnClickListener(new View.OnClickListener() 
        {
    		@Override
    		public void onClick(View v)
    		{	
    			// Setting statemanage to 1 before leaving tells onPause to finish this screen once
    			// the next one covers it; most navigations below repeat this pair.
    			gas.setStatemanage(1);
    			gas.setClassNameComeFrom("VideoViewActivity");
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
        });
    		Global.senddata=1;
    		gas.setSubtitle("Video");
        	// The watched flag for this module item is cleared on each entry and set true again
        	// only by the completion branch that counts the video as finished.
        	editor.putBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);	
    		editor.commit();
    		// pauses the video while the side drawer is open and resumes it once closed
    		timeStopOnsettingBtnHandle1=new Handler() {
                @Override
                public void handleMessage(Message msg) {
		              // One message arrives per timer tick, so these branches repeat every second;
		              // the isPlaying and isplay checks make the repeats do nothing after the
		              // first.
		              if(msg.getData().getString("isRun").equalsIgnoreCase("No"))
		              {
		            	if(videoviewid.isPlaying())
			    		   {
		            		
		            		// isplay records that the drawer, not the user, paused the video, so
		            		// closing the drawer restarts only playback that was paused this way;
		            		// a video the user paused stays paused.
		            		isplay = 1;
		       		    	Log.e("btnPlay ", "btnPlay 1 ");
		       		    	if(videoviewid != null)
		    				{
		       		    		Log.e("btnPlay ", "btnPlay 2 ");
		       		    		try
		       		    		{
		       		    		videoviewid.pause();
	    				        isVideoPlaying = false;
		       		    		}
		       		    		catch (Exception e2) 
								{
		       		    			Log.e("Exception ", "inner Exception..");
									e2.printStackTrace();
								}   		    	        
		       		    		Log.e("btnPlay ", "btnPlay 6 ");
		    				    btnPlay.setImageResource(R.drawable.video_play);
		    				}
			    		   }
		              }
		              else
		              {
		            	  Log.e("No ","Yes");
		            	  
			    		  // isplay is reset first so the next Yes tick does not call start again.
			    		  if(isplay == 1 )
		                  {
		       		    	isplay = 0;
		       		    	Log.e("btnPlay ", "btnPlay 3 ");
		       		    	if(videoviewid != null)
		    				{
		       		    		Log.e("btnPlay ", "btnPlay 4 ");
		    				    videoviewid.start();
		    				    isVideoPlaying = true;
		    				    btnPlay.setImageResource(R.drawable.video_pause);
		    				}
		       		    	else
		       		    	{
		       		    		Log.e("btnPlay ", "btnPlay 8 ");
		       		    	}
		                  }
		              }
		           
		         }
           };
           // initial delay in milliseconds. 1000 = 1 second.
           final int delay1 = 500;
           
           // period in milliseconds. 1000 = 1 second.
           final int period1 = 1000;
            
           timer1 = new Timer();
           // Polls the drawer state every 1000 ms after a 500 ms delay on a timer thread. The
           // result is handed to the main-thread handler because the VideoView may only be touched
           // on the UI thread. The timer is cancelled in onDestroy.
           timer1.scheduleAtFixedRate(new TimerTask() {
           public void run() {
           System.out.println("timer ");
    	   
           if(slide_me.isClosed()==false)
        	   	{
	    	   	// A new Message and Bundle are built on each tick because a sent Message belongs
	    	   	// to the handler queue until it has been handled.
	    	   	Message m1 = new Message();
			    Bundle bundle1 = new Bundle();
			    bundle1.putString("isRun", "No");
			    m1.setData(bundle1);
			    timeStopOnsettingBtnHandle1.sendMessage(m1);            
        	   	}
           
           if(slide_me.isClosed())
           {
        	   	Message m1 = new Message();
			    Bundle bundle1 = new Bundle();
			    bundle1.putString("isRun", "Yes");
			    m1.setData(bundle1);
			    timeStopOnsettingBtnHandle1.sendMessage(m1);
           }
         }
      }, delay1,period1);
        
		videoviewparentll=(LinearLayout)findViewById(R.id.videoviewparentll);
    	// Returning true consumes every touch on this container so it is not passed on to views
    	// beneath; the action value is read and ignored.
    	videoviewparentll.setOnTouchListener(new OnTouchListener()
    	{
			@Override
			public boolean onTouch(View vx, MotionEvent event) 
			{
				event.getAction();
				return true;
			}
    	});
    	videoviewparentllsub=(LinearLayout)findViewById(R.id.videoviewparentllsub);
		// Same touch-consuming listener for the inner container.
		videoviewparentllsub.setOnTouchListener(new OnTouchListener() 
    	{
			@Override
			public boolean onTouch(View vx, MotionEvent event)
			{
				event.getAction();
				return true;
			}
    	});
		
		// Wait dialog that cannot be dismissed by touch or back, so its Cancel button is the only
		// way out and it leaves the screen.
		pdlg=new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);
		pdlg.setCancelable(false);
		// Cancel finishes the screen, stamps the end time and opens the outer circle screen for
		// the device class.
		pdlg.setButton(Dialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				finish();
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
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
			}
		});
	    
		// Home icon: stamps the end time, then opens the training home screen for the device
		// class.
		home_imageView_tutorial=(ImageView)findViewById(R.id.home_imageView_tutorial);
		home_imageView_tutorial.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
				editor.commit();
				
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
		// These lists are read later only through the tag id of the chosen item, as index tag id -
		// 1.
		TutorialQiuzVideoNameArraylist=gas.getTutorialQiuzVideoNameArraylist();
		TutorialQiuzVideoContentTitleArraylist=gas.getTutorialQiuzVideoContentTitleArraylist();
		SDVideoArraylist=gas.getSDVideoArraylist();
		HDVideoArraylist=gas.getHDVideoArraylist();
		StreamingVideoArraylist=gas.getStreamingVideoArraylist();
        	RecapeHDVideoArraylist=gas.getRecapeHDVideoArraylist();
    		RecapeSDVideoArraylist=gas.getRecapeSDVideoArraylist();
    		RecapeStreamingVideoArraylist=gas.getRecapeStreamingVideoArraylist();
		headerTextTutorial=(TextView)findViewById(R.id.headerTextTutorial);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		communicationheader=(TextView)findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// substring(2) drops the first two characters of the app title; a title shorter than two
		// characters throws here. Global.appid is 1-based, so app 1 reads list index 0.
		String str2 = gas.getApplist().get(Global.appid - 1).getApptitle().substring(2);
		communicationheader.setText(str2);
		if(!gas.isTablet())
		{
			String str3=str2;
			// Phones cut the text at 20 characters: a 25-character title shows its first 20
			// followed by three dots.
			if(str3.length()>20)
			{
				str3=str3.substring(0, 20);
				str3=str3+"...";
			}
			communicationheader.setText(str3);
		}
		Videotext=(TextView)findViewById(R.id.Videotext);
		Videotext.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		Videotext.setText("Video");
		
		outerheader=(TextView)findViewById(R.id.outerheader);
		outerheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		String str = gas.getApplist().get(Global.appid - 1).getApptitle();
		String str1=str;
		// Outer header limits: small tablets cut at 30 characters, larger tablets show the full
		// title, phones cut at 10, so a 14-character title on a phone shows 10 characters and
		// three dots.
		if(gas.isTablet())
		{
			
			if(gas.getScreenInches()<9)
			{
				if(str1.length()>30)
				{
					str1=str1.substring(0, 30);
					str1=str1+"...";
				}
				outerheader.setText(str1);
			}
			else
			{
				outerheader.setText(str);
			}
		}
		else
		{
			
			if(str1.length()>10)
			{
				str1=str1.substring(0, 10);
				str1=str1+"...";
			}
			outerheader.setText(str1);
		}
		// Tapping the app title records the end time and opens the module screen.
		outerheader.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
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
		// Subtitle of the chapter at the 0-based module index, shown in the tutorial header.
		String str11 =  gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getSubtitle();
		// Same truncation pattern with other limits: 20 characters on small tablets, full text on
		// large ones, 35 on phones.
		if(gas.isTablet())
		{
			
			if(gas.getScreenInches()<9)
			{
				if(str11.length()>20)
				{
					str11=str11.substring(0, 20);
					str11=str11+"...";
				}
				headerTextTutorial.setText( str11);
			}
			else
			{
				headerTextTutorial.setText(str11);
			}
		}
		else
		{
			
			if(str11.length()>35)
			{
				str11=str11.substring(0, 35);
				str11=str11+"...";
			}
			headerTextTutorial.setText( str11);
		}
		// Tapping the chapter header records the end time and returns to the outer circle screen.
		headerTextTutorial.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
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
		user_text=(TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// Falls back to User when no name is stored; the name is title-cased, then shortened by
		// subheader.
		String str3 = sharedPreferences.getString("user_name_"+userKey, "User");
		String str4=TitleCase(str3);
		subheader(str4);
		
		player_footer_bg=(LinearLayout)findViewById(R.id.player_footer_bg);
		// The footer with the player controls consumes touches that miss its buttons, so they do
		// not fall through to views behind it.
		player_footer_bg.setOnTouchListener(new OnTouchListener() 
    	{
    		
			@Override
			public boolean onTouch(View vx, MotionEvent event)
			{
				event.getAction();
				return true;
			}
    	});
		
		
		// The profile picture is stored as Base64 text, and an empty string means none. If
		// decoding gives no bitmap, the default picture is shown and the tap listener goes on the
		// circle container instead of the image view.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey,"");
        Bitmap image=null;
		if( !previouslyEncodedImage.equalsIgnoreCase("") )
		{
		    byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
		    image = BitmapFactory.decodeByteArray(b, 0, b.length);
		}
		if(image!=null)
		{
		Bitmap examplebitmap = image;
		bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
		user_imageView.setImageBitmap(getRoundedShape(examplebitmap));
		user_imageView.setOnClickListener(userimagelistener);
		}
		else
		{
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
    	
    	// PercentageCalculation runs before the stored percentage is read below.
    	PercentageCalculation pc=new PercentageCalculation(mContext);
		pc.calculation();
		
        parent=(LinearLayout)findViewById(R.id.parent);
		parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
		mylay=(LinearLayout)findViewById(R.id.mylay);
		mTxvSeekBarValue=(TextView)findViewById(R.id.txvSeekBarValue);
		
		// Reads the key without the app id; onWindowFocusChanged later replaces this text with the
		// app-scoped value.
		i = sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
       globalApplicationClass = (GlobalApplicationClass) getApplicationContext();
	    utils = new Utilities();
	    videoviewid= (VideoView) findViewById(R.id.videoviewid);
	    videoviewid.setOnTouchListener(new OnTouchListener() 
    	{
			@Override
			public boolean onTouch(View vx, MotionEvent event)
			{
				event.getAction();
				return true;
			}
    	});			        
			        
			    // The same view is looked up again, and setting its touch listener again replaces
			    // the first one.
			    videoviewid= (VideoView) findViewById(R.id.videoviewid);
			    videoviewid.setOnTouchListener(new OnTouchListener() 
		    	{
					@Override
					public boolean onTouch(View vx, MotionEvent event)
					{
						event.getAction();
						return true;
					}
		    	});
			    // vedioTwiceCall lets only the first completion event act; any later event just
			    // logs.
			    videoviewid.setOnCompletionListener(new OnCompletionListener() 
			    {
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						if(vedioTwiceCall==0)
						{
							Log.e("kestrel", "complete video "+videoviewid.getDuration());
							// VideoView reports -1 when it has no known duration; that case is
							// saved as resumable rather than finished: isPlaying and resume flags
							// set to 1, CurrentResume set to Video, done flag left false.
							if(videoviewid.getDuration() == -1)
							{
								if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)==false)
								{
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
								}
								editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
								editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
								editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "Video");
								Log.e("kestrel", "not complete video");
								editor.commit();
								globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
								isVideoPlaying = false;
								
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date today = Calendar.getInstance().getTime();
								EndDateTime =df.format(today);
								
								editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
								editor.commit();
								Global.senddata=1;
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
							else
							{
								// Any known duration counts as finished: the done flag and its
								// numeric twin are set, watched is set, and resume state is
								// cleared. The done key holds the item tag id twice, e.g. tag 2,
								// app 5, module 1 gives InnerCircleVideoDoneOrNot_2_5_1_2_ plus
								// the user key.
								gas.setStatemanage(1);
								editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
								editor.putBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
								editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
								editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
								editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "");
								globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
								isVideoPlaying = false;
								
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date today = Calendar.getInstance().getTime();
								EndDateTime =df.format(today);
								
								editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
								editor.commit();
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
					Log.e("oncomp ","oncomp if");
					// Set after either branch so that a second completion event does nothing.
					vedioTwiceCall=1;
						}
						else
						{
							Log.e("oncomp ","oncomp else");
						}
						
					}
					
			    });
			    songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
		        songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
			        btnPlay=(ImageView) findViewById(R.id.btnPlay);
				    btnPlay.setOnClickListener(this);
				    btnMax=(ImageView) findViewById(R.id.btnMax);
				    btnMax.setOnClickListener(this);
				    
			        // The bar runs from 0 to 100, and every value written to it comes from
			        // getProgressPercentage of a position and duration.
			        songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
			        songProgressBar.setOnSeekBarChangeListener(this);
			        songProgressBar.setProgress(0);
			        songProgressBar.setMax(100);
			        
			        videoviewid.setOnPreparedListener(new OnPreparedListener() 
			        {
			        	public void onPrepared(MediaPlayer mp) 
			        	{
			        		// On phones the view's background drawable is removed once the video
			        		// is prepared.
			        		if(!gas.isTablet())
							{
								videoviewid.setBackground(null);
							}
			        		
			        		// Only when returning from the full-screen player: restore the saved
			        		// position and progress before the progress loop restarts, playing or
			        		// paused as it was there. The flag is used once, so a later video
			        		// starts from 0.
			        		if(globalApplicationClass.isComeFromMax() )
							{
								globalApplicationClass.setComeFromMax(false);
								// The wait dialog is dismissed here only when the video was
								// playing before full screen; a paused return skipped the
								// auto-play timer, so no dialog was shown.
								if(globalApplicationClass.isVideoPlayForMaxMin())
								{
			        		  pdlg.cancel();
								}
			        		  Log.e("aaa","globalApplicationClass.getCurrentVideoSeekTime()... " + globalApplicationClass.getCurrentVideoSeekTime());
				                 // Update total time and progress bar
				                 long totalDuration = videoviewid.getDuration();
				                 long currentDuration = globalApplicationClass.getCurrentVideoSeekTime();
				        	     // set total duration
				                 songTotalDurationLabel.setText(""+ utils.milliSecondsToTimer(totalDuration));
							     // set current time
				                 songCurrentDurationLabel.setText(""+ utils.milliSecondsToTimer(currentDuration));
				                 int progress = utils.getProgressPercentage(currentDuration, totalDuration);
				                 songProgressBar.setProgress(progress);
				                 // Seeks to the saved time, in milliseconds, then restarts the
				                 // progress refresh from there.
				                 videoviewid.seekTo(globalApplicationClass.getCurrentVideoSeekTime());
				                  updateProgressBar();
							}
			        		
			        	}
			        });
			        Log.e("aaa","(gas.getTagIdModule() + 1)... " + (gas.getTagIdModule() + 1) + " "+ gas.getClickInnerCircleTagId());
			       
					// Both flags were set true at the top of onCreate, so the allFromServer branch
					// runs, and its flags choose the streaming address from the chapter's video
					// list. Tag ids are 1-based: tag 3 reads index 2.
					if(fromServer)
					{
						if(allFromServer)
						{
							Dravanex=false;
							SDVideo=false;
							HDVideo=false;
							StreamingVideo=true;
							if(SDVideo)
							{
								// When the quiz-failed flag for this item is set, the recap list
								// entry at the same index is used instead.
								if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
								{
									currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
									Log.e("", " if currentVideoName "+currentVideoName);
								}
								else
								{
									currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
									Log.e("", " else currentVideoName "+currentVideoName);
								}
								videoviewid.setVideoURI(Uri.parse(currentVideoName));
							}
							else if(HDVideo)
							{
								currentVideoName = ((VideoList)gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getVideolist().get(gas.getClickInnerCircleTagId()-1)).getHdvideo();
								Log.e("", " else currentVideoName "+currentVideoName);
								videoviewid.setVideoURI(Uri.parse(currentVideoName));
							}
							else if(StreamingVideo)
							{
								currentVideoName = ((VideoList)gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getVideolist().get(gas.getClickInnerCircleTagId()-1)).getHttpvideo();
								Log.d("videoview activity name",""+currentVideoName);
								videoviewid.setVideoURI(Uri.parse(currentVideoName));
							}
							else
							{
								// Fallback path: the name comes from the SD or recap SD list and
								// is played from the lesson library base address as name.mp4.
								currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
								Log.e("", " currentVideoName... else "+currentVideoName);
								if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
								{
									currentVideoName += "_recape";
									currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
									Log.e("", " if currentVideoName "+currentVideoName);
								}
								else
								{
									currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
									Log.e("", " else currentVideoName "+currentVideoName);
								}
								String url ="http://media.videolessons.example/library";
								videoviewid.setVideoURI(Uri.parse(url+"/"+currentVideoName+".mp4"));
							}
						}
						else
						{
							// Module 1, item 1 plays a raw resource bundled with the app, found by
							// name; the quiz-failed flag adds _recape, so name X becomes X_recape.
							// A name with no matching resource resolves to id 0.
							if(gas.getTagIdModule()+1==1 && gas.getClickInnerCircleTagId()==1 )
							{
								currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
								Log.e("", " currentVideoName... if "+currentVideoName);
								if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
								{
									currentVideoName += "_recape";
									Log.e("", " if currentVideoName "+currentVideoName);
								}
								else
								{
									Log.e("", " else currentVideoName "+currentVideoName);
								}
								videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
							}
							else
							{
								// Other items with allFromServer false: the flags select SD, so
								// the SD or recap SD list entry at tag id - 1 is parsed as the
								// full address.
								Dravanex=false;
								SDVideo=true;
								HDVideo=false;
								StreamingVideo=false;
								if(SDVideo)
								{
									if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
									{
										currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " if currentVideoName "+currentVideoName);
									}
									else
									{
										currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " else currentVideoName "+currentVideoName);
									}
									videoviewid.setVideoURI(Uri.parse(currentVideoName));
								}
								else if(HDVideo)
								{
									if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
									{
										currentVideoName = RecapeHDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " if currentVideoName "+currentVideoName);
									}
									else
									{
										currentVideoName = HDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " else currentVideoName "+currentVideoName);
									}
									videoviewid.setVideoURI(Uri.parse(currentVideoName));
								}
								else if(StreamingVideo)
								{
									if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
									{
										currentVideoName = RecapeStreamingVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " if currentVideoName "+currentVideoName);
									}
									else
									{
										currentVideoName = StreamingVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " else currentVideoName "+currentVideoName);
									}
									videoviewid.setVideoURI(Uri.parse(currentVideoName));
								}
								else
								{
									currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
									Log.e("", " currentVideoName... else "+currentVideoName);
									if( sharedPreferences.getBoolean("InnerCircleQuizVideoFail_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
									{
										currentVideoName += "_recape";
										currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " if currentVideoName "+currentVideoName);
									}
									else
									{
										currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
										Log.e("", " else currentVideoName "+currentVideoName);
									}
									String url ="http://media.videolessons.example/library";
									videoviewid.setVideoURI(Uri.parse(url+"/"+currentVideoName+".mp4"));
								}
								
							}
						}
					}
					else
					{
							// Without server sources, the bundled splashanimated raw video is
							// played.
							currentVideoName="splashanimated";
							videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
					}
					// Fills status before it is read; only the offline text blocks auto play and
					// shows the network toast instead.
					getConnectivityStatusString();
					if(!status.equalsIgnoreCase("Not connected to Internet"))
					{
						Log.e("play1 ", "play0");
						// Starting playback marks the item as resumable with CurrentResume set to
						// Video before any of it has been watched.
						editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);	
						editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "Video");
						editor.commit();
						// One-shot timer: after 500 ms the handler below shows the wait dialog and
						// calls play(). The task reads timeStopOnsettingBtnHandle when it runs,
						// not when it is scheduled.
						final int delay = 500;
				           Timer timer = new Timer();
				           // Back from full screen paused, it stays paused where it was.
				           if(!globalApplicationClass.isComeFromMax() || globalApplicationClass.isVideoPlayForMaxMin())
				           timer.schedule(new TimerTask() 
				           {
						   public void run() 
				           {
				   				    Message m = new Message();
				   				    timeStopOnsettingBtnHandle.sendMessage(m);
				           }
				           }, delay);
					}
					else
					{
					    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
					}
					
					// Handles the one-shot message on the main thread, where the dialog and
					// VideoView have to be touched; play() starts playback because the view is not
					// yet playing.
					timeStopOnsettingBtnHandle=new Handler()
					{
		                @Override
		                public void handleMessage(Message msg) 
		                {
		                	
		                	pdlg.show();
		      
		                	play();
		                }
		            };
				 Log.e("", "globalApplicationClass.isComeFromMax() "+globalApplicationClass.isComeFromMax()+" "+globalApplicationClass.isVideoPlayForMaxMin());
		    // Wires the drawer menu rows and their icons.
		    init();
		
	}
	@Override
	public void finish() 
	{
		// Every finish in this class, including those in listeners, gets the tablet transition
		// animation.
		super.finish();
		if(gas.isTablet())
		{
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
		
	}
	LinearLayout module_central_llxx2,module_central_llxx1;
	SimpleSideDrawer slide_me;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Phones only: orientation 2 is landscape, which shows the two central layouts; any other
		// orientation hides them.
		if(!gas.isTablet())
		{
			module_central_llxx1=(LinearLayout)findViewById(R.id.module_central_llxx1);
			module_central_llxx2=(LinearLayout)findViewById(R.id.module_central_llxx2);

			mOrient=newConfig.orientation;
			if(mOrient==2)
			{
				module_central_llxx1.setVisibility(View.VISIBLE);
				module_central_llxx2.setVisibility(View.VISIBLE);
			}
			else
			{
				module_central_llxx1.setVisibility(View.GONE);
				module_central_llxx2.setVisibility(View.GONE);
			}
		}
		
	}
	SharedPreferences.Editor editor;
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	
	/**
	 * Binds each drawer menu entry to its listener; an icon and the row that holds it share one
	 * listener, so both do the same thing.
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

	@Override
	public void onClick(View v) {
		// Only the play and full-screen buttons are registered with this listener; any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.btnPlay:
			Log.e("play1 ","play3");
			play();
			break;
		case R.id.btnMax:
			minOrMaxButtonClickCall();
			break;
		default:
			break;
		}
	
	}
	/**
	 * Play button click event
	 * plays the video and changes button to pause image
	 * pauses the video and changes button to play image
	 * */
	private void play(){
		   
			
		try 
		{
				// Toggles playback: a playing video is paused and the button shows the play icon,
				// otherwise it starts and shows the pause icon.
				if(videoviewid.isPlaying())
				{
					Log.e("btnPlay ", "btnPlay 1 ");
					if(videoviewid != null)
					{
						Log.e("btnPlay ", "btnPlay 2 ");
						try
						{
							videoviewid.pause();
					        isVideoPlaying = false;
						}
						catch (Exception e2) 
						{
							Log.e("Exception ", "inner Exception..");
							e2.printStackTrace();
						}   		    	        
						Log.e("btnPlay ", "btnPlay 6 ");
					    btnPlay.setImageResource(R.drawable.video_play);
					}
				}
				else
				{
					Log.e("btnPlay ", "btnPlay 3 ");
					if(videoviewid != null)
					{
						Log.e("btnPlay ", "btnPlay 4 ");
					    videoviewid.start();
					    isVideoPlaying = true;
					    btnPlay.setImageResource(R.drawable.video_pause);
					}
					else
					{
						Log.e("btnPlay ", "btnPlay 8 ");
					}
				}
				 // Runs in both cases, so the label refresh keeps going while paused.
				 updateProgressBar();
		}
		catch (Exception e) 
		{
			Log.e("", "In Exception 1");
			e.printStackTrace();
		}
    }  
	
	private void minOrMaxButtonClickCall() 
	{
		try
		{
 	        Log.e("aaa","globalApplicationClass.getCurrentVideoSeekTime()...set1 " + videoviewid.getCurrentPosition());
			// Hands state to the full-screen screen through the application object: position in
			// milliseconds, whether it was playing, and the video address. When isComeFromMax is
			// set on return, onPrepared reads these values back.
			globalApplicationClass.setCurrentVideoSeekTime(videoviewid.getCurrentPosition());
			globalApplicationClass.setVideoPlayForMaxMin(isVideoPlaying);
			globalApplicationClass.setCurrentVideoName(currentVideoName);
			globalApplicationClass.setFromCompanyProductActivity(false);
			// Finishes this screen before starting the full-screen one, so back from there does
			// not land on this instance.
			globalApplicationClass.setFlagForStopTwiceNewQuiz(0);
			finish();
			Intent i=new Intent(VideoViewActivity.this, MaxScreenVideoActivity.class);
			startActivity(i);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
	/**
	* Update timer on seekbar
	* */
	public void updateProgressBar() {
	    // Each call posts one more run of the refresh runnable; removeCallbacks clears all pending
	    // runs.
	    mHandler.postDelayed(mUpdateTimeTask, 100);
	    
	}       
	/**
	* Refreshes the time labels and the progress bar every 100 milliseconds.
	* */
	private Runnable mUpdateTimeTask = new Runnable() {
	   public void run() {
	    	 // The repost sits inside the try, so any exception while reading the player ends the
	    	 // refresh chain until updateProgressBar is called again.
	    	 try
	    	 {
		         long totalDuration = videoviewid.getDuration();
		         long currentDuration = videoviewid.getCurrentPosition();  
		         // Displaying Total Duration time
		         songTotalDurationLabel.setText(""+ utils.milliSecondsToTimer(totalDuration));
			     // Displaying time completed playing
			     songCurrentDurationLabel.setText(""+ utils.milliSecondsToTimer(currentDuration));
			      // Updating progress bar
			     int progress = ( utils.getProgressPercentage(currentDuration, totalDuration));
			     songProgressBar.setProgress(progress);
			      // Running this thread after 100 milliseconds
			     mHandler.postDelayed(this, 100);
	    	 }
			     catch (Exception e) 
				{
			    	e.printStackTrace();
				}
	     }
	};         
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
		// A touch stores the chosen value first, so that call never cancels the dialog itself.
		// From the start onProgressFlag is 0, so the first playback progress of 1 cancels the wait
		// dialog; after a drag to 30, the dialog goes once progress reaches 31.
		if(fromTouch)
		{
			onProgressFlag  =  progress;
		}
		try 
		{
			if(onProgressFlag < progress)
			{
				pdlg.cancel();
			}
		 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		}   
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the refresh so it cannot move the thumb while the user drags it.
		mHandler.removeCallbacks(mUpdateTimeTask);
	    }
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		try 
		{
			// Converts the released bar value to a time with progressToTimer and the current
			// duration, seeks there, then restarts the refresh.
			mHandler.removeCallbacks(mUpdateTimeTask);
		   int totalDuration = videoviewid.getDuration();
		   int currentPosition = utils.progressToTimer(seekBar.getProgress(),totalDuration);
		   Log.e("onStopTrackingTouch ", "onStopTrackingTouch " + seekBar.getProgress()+" "+videoviewid.getCurrentPosition()+" "+ videoviewid.getDuration());
		   videoviewid.seekTo(currentPosition);
		   
		  try 
		  {
			// Module 1, item 1 only logs here; every item seeks the same way.
			if( gas.getTagIdModule()+1==1 && gas.getClickInnerCircleTagId()==1 )
			{
				Log.e("play1 ", "if");
			}
		}
		  catch (Exception e1) 
			{
				e1.printStackTrace();
			}
		  updateProgressBar();
		}
		  catch (Exception e) 
			{
				e.printStackTrace();
			}  
		 
	}
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
	    
    	// Target size: 120 px on tablets under 9 inches, 60 px on larger tablets and phones.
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
		
		// ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent.
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, 
		                        targetHeight,Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// Clears the new bitmap to fully transparent before the mask is drawn.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// Corner radii of 150 on a 60 or 120 px square make the corners meet, so the mask is a
		// circle.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		// SRC_IN keeps the photo's pixels only where the mask was drawn and discards the rest.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The whole source is scaled into the square, so a non-square photo is stretched to fit.
		canvas.drawBitmap(scaleBitmapImage, 
		                 new Rect(0, 0, scaleBitmapImage.getWidth(), 
		                 scaleBitmapImage.getHeight()), rect, paint);
		return targetBitmap;
		}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the screen; the writes below still run and are committed
		// before the next screen starts.
		super.onBackPressed();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime =df.format(today);
		editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
		Log.e("StartDateTime ", "StartDateTime "+StartDateTime+" "+"EndDateTime "+EndDateTime);
		seekValue = 0;
		// Clearing the full-screen flag keeps a later visit from seeking to the saved position.
		globalApplicationClass.setComeFromMax(false);
		editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		// Only an unfinished item has its numeric done value reset to 0; a finished item keeps its
		// flags.
		if( sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)==false)
		{
			editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
			editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		}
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
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist=new ArrayList<String>();
	private String TitleCase(String input) {
	    // Splits on single spaces, upper-cases the first letter of each word and lower-cases the
	    // rest: hello WORLD becomes Hello World.
	    StringBuilder titleCase = new StringBuilder(input.length());

	    for (String word : input.split(" ")) {
	        if (!word.isEmpty()) {
	            titleCase.append(word.substring(0, 1).toUpperCase());
	            titleCase.append(word.substring(1).toLowerCase());
	        }
	        // A space is appended until the output reaches the input length, so runs of spaces
	        // survive: a  b (two spaces) gives A  B, and an empty input returns an empty string.
	        if (titleCase.length() != input.length()) {
	            titleCase.append(" ");
	        }
	    }

	    return titleCase.toString();
	}
	/**
	 * Opens the user menu dialog and pauses a playing video while it is shown.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				
			
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if(gas.isTablet())
			{
				dialog.setContentView(R.layout.sharediloag);
			}
			else
			{
				dialog.setContentView(R.layout.sharediloag_slab);
			}
			
			track = (ImageView) dialog.findViewById(R.id.track);
			
			user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
			// A zero-length animation with fillAfter leaves the icon at 30 % opacity at once.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true);
			track.startAnimation(alpha);
			// Both branches set the same background and dimming.
			if(sharedPreferences.getBoolean("GooglePlusLogin", false))
			{
				user_setting.setBackgroundResource(R.drawable.user_settings);
				user_setting.startAnimation(alpha);
			}
			else
			{
				user_setting.setBackgroundResource(R.drawable.user_settings);
				user_setting.startAnimation(alpha);
			}
			signout=(ImageView)dialog.findViewById(R.id.signout);
			// A guest sees the sign-in icon and listener; a signed-in user sees sign-out.
			if(sharedPreferences.getBoolean("GuestLogin", false))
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
			// Tapping outside cancels the dialog; playback resumes only when this dialog was the
			// one that paused it.
			dialog.setOnCancelListener(new OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					if(dialogplay == 1)
					{   
						dialogplay=0;
						Log.e("btnPlay ", "btnPlay 3 ");
						if(videoviewid != null)
						{
							Log.e("btnPlay ", "btnPlay 4 ");
							videoviewid.start();
						    isVideoPlaying = true;
						    btnPlay.setImageResource(R.drawable.video_pause);
						}
						else
						{
							Log.e("btnPlay ", "btnPlay 8 ");
						}
					}
				}
			});
			// A transparent window background and top-right gravity place the dialog 25 px from
			// the right and 60 px (tablet) or 70 px (phone) from the top.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			WindowManager.LayoutParams WMLP = dialog.getWindow()
					.getAttributes();
			if(gas.isTablet())
			{
				WMLP.x = 25;
				WMLP.y = 60;
			}
			else
			{
				WMLP.x = 25;
				WMLP.y = 70;
			}
			WMLP.gravity=Gravity.TOP|Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();
			// The pause comes after show; dialogplay marks that this dialog, not the user, paused
			// the video.
			if(videoviewid.isPlaying())
			{
				Log.e("btnPlay ", "btnPlay 1 ");
				if(videoviewid != null)
				{
					Log.e("btnPlay ", "btnPlay 2 ");
					try
					{
						dialogplay=1;
						videoviewid.pause();
				        isVideoPlaying = false;
					}
					catch (Exception e2) 
					{
						Log.e("Exception ", "inner Exception..");
						e2.printStackTrace();
					}   		    	        
					Log.e("btnPlay ", "btnPlay 6 ");
				    btnPlay.setImageResource(R.drawable.video_play);
				}
			}
			}
			 catch (Exception e) {
				 e.printStackTrace();
			}
					
		}
	};
	/**
	 * Records the end time and opens the progress tracker screen for the device class.
	 */
	View.OnClickListener tracklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("VideoViewActivity");
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			EndDateTime =df.format(today);
			editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
			editor.commit();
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
	 * Records the end time and opens the settings screen for the device class.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("VideoViewActivity");
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			EndDateTime =df.format(today);
			editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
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
	View.OnClickListener signoutlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// user_key is cleared first, but the end-time key below is still built from the
			// userKey field, which keeps the signed-in user's key for this screen.
			editor.putString("user_key","");
			  editor.commit();
			  DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime =df.format(today);
				editor.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey , EndDateTime);
				editor.commit();
			// Google sign-in users are also signed out through NetworkStatus before leaving.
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
	 * A guest leaving for sign-in: guest mode and the user key are cleared, and the come-from name
	 * is set to Module.
	 */
	View.OnClickListener siginlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin",false); 
			editor.putString("user_key","");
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
     * 1 only while the drawer poll has paused the video.
     */
    int isplay=0;
	Handler timeStopOnsettingBtnHandle;
	/**
	 * Keeps the drawer poll timer running: once cancelled, a Timer cannot be rescheduled, so it is
	 * released in onDestroy instead.
	 */
	@Override
    protected void onPause() 
    {
		super.onPause();
    	// Pauses through the view directly, not through play(), so isVideoPlaying keeps its value
    	// for onResume.
    	videoviewid.pause();
        seekValue = videoviewid.getCurrentPosition();
        
		Log.i("Value ",videoviewid.getDuration()+" seekValue "+videoviewid.getCurrentPosition()+" "+videoviewid.getDuration());

        // Statemanage is set to 1 just before starting another screen; finishing here removes this
        // screen once the new one covers it, and the flag is reset for the next screen.
        if(gas.getStatemanage()==1)
	    {
	    	gas.setStatemanage(0);
	    	finish();
	    }
    }
   
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.i("Value ", "seekValue "+seekValue);
   	    // Labels are redrawn from the position saved in onPause; seekValue is 0 before the first
   	    // pause.
   	    long totalDuration = videoviewid.getDuration();
	    long currentDuration = seekValue;
	    
	     // Displaying Total Duration time
	    songTotalDurationLabel.setText(""+ utils.milliSecondsToTimer(totalDuration));
	     // Displaying time completed playing
	    songCurrentDurationLabel.setText(""+ utils.milliSecondsToTimer(currentDuration));
	           
	      // Updating progress bar
	    int progress = ( utils.getProgressPercentage(currentDuration, totalDuration));
	    songProgressBar.setProgress(progress);
	    // Playback restarts only if isVideoPlaying was true when the screen left.
	    if(isVideoPlaying)
		 {
			 videoviewid.start();
		 }
    }
  
	public String getConnectivityStatusString() {
		// Each of the three codes maps to a fixed text; callers compare against the offline text
		// only.
		int conn = getConnectivityStatus();
		if (conn == TYPE_WIFI) {
			status = "Wifi enabled";
		} else if (conn == TYPE_MOBILE) {
			status = "Mobile data enabled";
		} else if (conn == TYPE_NOT_CONNECTED) {
			status = "Not connected to Internet";
		}
		return status;
	}

	public int getConnectivityStatus() {
		// Only Wi-Fi and mobile networks count as connected; no active network, or any other type,
		// gives 0 and the offline text.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (null != activeNetwork) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return TYPE_WIFI;

			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return TYPE_MOBILE;
		}
		return TYPE_NOT_CONNECTED;
	}
	@Override
	public void onDestroy()
	{
	     super.onDestroy();
	     // Cancelling the drawer timer stops its thread from posting to the handler after the
	     // screen is gone.
	     timer1.cancel();
	     mHandler.removeCallbacks(mUpdateTimeTask);
	     // Pending progress runs are dropped before the player is released, so the refresh does
	     // not read a stopped view.
	     videoviewid.stopPlayback();
	}
	/**
	 * Loads every link inside the same WebView and returns true, so pages never open in another
	 * app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	public void subheader(String heading) {
		// Greeting limits: 8 characters on tablets, 5 on phones, so Administrator becomes Hi
		// Admin... on a phone.
		if(gas.isTablet())
		{
			if(heading.length()>8)
			{
				heading=heading.substring(0, 8);
				heading=heading+"...";
			}
		}
		else
		{
			
			if(heading.length()>5)
			{
				heading=heading.substring(0, 5);
				heading=heading+"...";	
			}
		}
		
		user_text.setText("Hi " +  heading);
	}
	View.OnClickListener resetlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		    ShowDialogForReset();
		}
	};
	/**
	 * Asks for confirmation; Yes wipes the user's stored progress for every module and item, and
	 * No only dismisses.
	 */
	public void ShowDialogForReset()
	{
		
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
						// Modules are numbered from 1 to getTotalModule(), matching the module + 1
						// numbering used in the keys.
						for(int x=1;x<=gas.getTotalModule();x++)
						{
						// The item count per module comes from subchepterlength_<app>_<module>; an
						// unset count is 0 and skips the items, though the module percentage is
						// still zeroed.
						for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++)
							{
								// The video done keys are reset only for leading numbers 1 and 2,
								// in the layout used on completion: leading number, app id, module
								// x, item y, user.
								editor.putBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
								editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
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
								editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
								editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
							}
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
						// Commits once per module, after that module's items and percentage are
						// written.
						editor.commit();
							
						}
						// After clearing, sets the sync mode to reset, runs UpdatedSynkString,
						// then finishes and opens the training home screen.
						gas.setUpdateOrReset("reset");
						UpdatedSynkString usString=new UpdatedSynkString(mContext);
						usString.UpdatedSynkStringCall();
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
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
			}
			});
			//Show the alert dialog
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	View.OnClickListener fblistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Asks NetworkStatus for the connectivity string, then compares the application
			// object's network status with the offline text.
			System.gc(); 
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String url = (String) getText(R.string.FACEBOOK_LINK); 
				Intent i = new Intent(Intent.ACTION_VIEW); 
				i.setData(Uri.parse(url)); 
				// resolveActivity returns null when no installed app handles the link, so the
				// toast is shown instead of a failed start.
				if (i.resolveActivity(getPackageManager()) != null) 
				{
				  startActivity(i);
				}
				else
				{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		    Log.i("------", ">quillberry");
			
		}
		
	};
	View.OnClickListener emaillistener=new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			System.gc();

			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				// Feedback mail: the subject names the app and the body lists app and device
				// details, sent through a chooser.
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				PackageInfo pinfo = null;
					try 
					{
						pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
					} 
					catch (NameNotFoundException e) 
					{
						e.printStackTrace();
					}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String s = "Application Name: " + appName + "\n";
				String s1 = "Version Code: " + versionCode + "\n";
				String s2 = "Version Name: " + versionName + "\n";
				String s3 = "Code Base Version: " + getText(R.string.code_base_version) + "\n";
				String s4 = "Phone Model " + Build.MODEL + "\n";
				String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
				// Body lines hold the app name, version code and name, code base version, phone
				// model, manufacturer in upper case, and OS release.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
				if (emailIntent.resolveActivity(getPackageManager()) != null) 
				{
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				}
				else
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
	View.OnClickListener youtubelistner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside","listnere");
			// Unlike the other link actions, this one opens without a network check.
			String url = (String) getText(R.string.YOUTUBE_LINK); 
			Intent i = new Intent(Intent.ACTION_VIEW); 
			i.setData(Uri.parse(url)); 
			if (i.resolveActivity(getPackageManager()) != null) 
			{
			  startActivity(i);
			}
			else
			{
		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
		
	};
	/**
	 * Rating dialog: three to five stars open the store page, two or one star ask for feedback
	 * first, and maybe later just closes it.
	 */
	View.OnClickListener ratinglistener=new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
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
	View.OnClickListener ratingdialogonelistener=new View.OnClickListener() {
		public void onClick(View v) {
			// One star: Yes opens a feedback mail to the fixed feedback address, No opens the
			// store page.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@feedback.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n";
					String s1 = "Version Code: " + versionCode + "\n";
					String s2 = "Version Name: " + versionName + "\n";
					String s3 = "Code Base Version: " + getText(R.string.code_base_version) + "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							new String[] { 
									emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							subject);
					emailIntent
							.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,\n\n"
											+ "My Device Specification\n"
											+ s
											+ s1
											+ s2
											+ s3
											+ s4
											+ s5
											+ s6);
					if (emailIntent.resolveActivity(getPackageManager()) != null) 
					{
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}
					else
					{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});

			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					try {
					System.gc();
					mActivity.getResources();
		            String rating = mActivity.getPackageName();
		            Log.i("rating","res"+rating);
		            // Store link built from this app's package name with the market scheme.
		            String url = "market://details?id=" + rating;
		             Intent i = new Intent(Intent.ACTION_VIEW);
		             i.setData(Uri.parse(url));
		             if (i.resolveActivity(getPackageManager()) != null) 
   					{
   					  startActivity(i);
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
	View.OnClickListener ratingdialogtwolistener=new View.OnClickListener() {
		// Two stars behave like one star; only the message text differs.
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener","ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@feedback.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n";
					String s1 = "Version Code: " + versionCode + "\n";
					String s2 = "Version Name: " + versionName + "\n";
					String s3 = "Code Base Version: " + getText(R.string.code_base_version) + "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							new String[] { 
									emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							subject);
					emailIntent
							.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,\n\n"
											+ "My Device Specification\n"
											+ s
											+ s1
											+ s2
											+ s3
											+ s4
											+ s5
											+ s6);
					if (emailIntent.resolveActivity(getPackageManager()) != null) 
					{
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}
					else
					{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});

			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					try {
					System.gc();
					mActivity.getResources();
		            String rating = mActivity.getPackageName();
		            Log.i("rating","res"+rating);
		            String url = "market://details?id=" + rating;
	             Intent i = new Intent(Intent.ACTION_VIEW);
	             i.setData(Uri.parse(url));
	             if (i.resolveActivity(getPackageManager()) != null) 
					{
					  startActivity(i);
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
	View.OnClickListener maybelistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			try {
			Log.i("maybelater","maybelater");
			// Closes the rating dialog held in dlg, which the rating listener set just before.
			dlg.dismiss();
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	};
	View.OnClickListener ratingsitelistener=new View.OnClickListener() {
		public void onClick(View v) {
			try {
			System.gc();
			mActivity.getResources();
            String rating = mActivity.getPackageName();
            Log.i("rating","res"+rating);
            // The market scheme opens the store app's page for this package; if nothing handles
            // it, the toast is shown.
            String url = "market://details?id=" + rating;
             Intent i = new Intent(Intent.ACTION_VIEW);
             i.setData(Uri.parse(url));
             if (i.resolveActivity(getPackageManager()) != null) 
				{
				  startActivity(i);
				}
				else
				{
	Toast.makeText(mContext,R.string.app_not_available,Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	};
	View.OnClickListener htuselistener=new View.OnClickListener() {
		public void onClick(View v) {
			// Opens the how-to-use screen without setting statemanage, so onPause does not finish
			// this screen and back returns here.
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
	View.OnClickListener emailtofriendlistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName +" application.";
				// An empty recipient leaves the address for the user to fill in; the mail is typed
				// image/png but carries only text.
				String emailAddress = "";
				PackageInfo pinfo = null;
				try
				{
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} 
				catch (NameNotFoundException e) 
				{
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				String s = "I like "+appName+", a Quillberry application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + s + "I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null) 
				{
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				}
				else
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

	View.OnClickListener aboutuslistener = new View.OnClickListener() 
	{
		public void onClick(View v) {
			    // Each of the three info listeners builds a new dialog from the same layout and
			    // adds a fresh WebView that shows a bundled HTML page; dlg and ll1 are overwritten
			    // each time.
			    dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				WebView aboutdisc = new WebView(mContext);
				TextView header = (TextView) dlg.findViewById(R.id.header);
				header.setText("About Us");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				url="file:///android_asset/vellanex00welcome_1.html";
				aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
				dlg.show();
				
		}
	};
	View.OnClickListener disclaimerlistener = new View.OnClickListener() 
	{
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			// Same dialog as About Us with the disclaimer page.
			header.setText("Disclaimer");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	View.OnClickListener helpandsupportlistener = new View.OnClickListener() 
	{
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			// Same dialog again with the help and support page.
			header.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};	
	
	
}
