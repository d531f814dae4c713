/*
 * Runs a timed quiz for the selected module and inner circle. ParseXML reads the question list
 * from an XML asset into myQuestionsList and myAnsweredList. generateQuestion then loads the
 * matching HTML page into a WebView, and once that page has loaded, callOnSixtysecond starts a
 * one-second countdown. quizOrOptionTouch checks the answer, and the correct or wrong dialog
 * advances to the next question or ends at the report card. Progress and timing live in static
 * fields and in SharedPreferences keys built from the module index plus one, the inner circle tag
 * id and the user key. onPause saves them, and generateQuestion and onResume read them back. A
 * separate one-second poll of the side drawer pauses and restarts the countdown through a Handler,
 * and every exit path records an end time before starting another screen by intent action.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Almost all state sits in public static fields, so it outlives one instance of the activity and
 * other classes can read it. onCreate resets only some of it: the correct count, the stop flag,
 * the remaining time, fromOnCreate and isRandomization.
 */
public class NewQuiz extends Activity {
	/**
	 * Set to 1 in onCreate and to 0 in onPause, so onResume can tell the first resume after
	 * creation from a return to a paused screen.
	 */
	public static int fromOnCreate;
	public static LinearLayout mylay,parent,parent_parent;
	/**
	 * Overall percentage read from preferences in onWindowFocusChanged; the progress bar widths
	 * are scaled by it.
	 */
	public static int i;
	public static int quizPlayedforProgress;
	public static LinearLayout myscreen;
	/**
	 * Copy of the question index, set in generateQuestion next to currentQuestion.
	 */
	public static int temp;
	public static final HashMap<Object, Object> myobj = new HashMap<Object, Object>();
	public static String url="";
	public static final int SWIPE_MAX_OFF_PATH = 250;
	public static LinearLayout questionscreen;
	/**
	 * Seconds given to each question. timeVartoShow is set back to this after every answer dialog
	 * and every timeout.
	 */
	private static final int TIMEFORQUIZ = 60;
	/**
	 * Seconds left for the current question. The countdown handler shows it and then lowers it by
	 * one per tick. onPause saves it under the "timeVartoShow_" key so a resumed quiz can carry on
	 * from the same second.
	 */
	public static int timeVartoShow ;
	/**
	 * Count of correct answers. quizOrOptionTouch raises it on a match, onCreate zeroes it, a
	 * resumed quiz restores it, and at the end it is handed to the application object for the
	 * report card.
	 */
	public static int totalCurrectAns = 0;

	ImageView tracking_module;
	public static quizDataBean qdata;
	/**
	 * Correct option text of the question on screen, taken from the parsed bean in
	 * generateQuestion and compared with Global.userAnswer.
	 */
	public static String correctAns;
	public static TextView timeText, pagecount, questionTextView, timeleftText,
			percentageText;
	public static SQLiteDatabase sqlitedb;

	public static TextView question;
	public static ImageView quizNextButton;
	public static Cursor cr;



	public static String descriptionOfAnswer;
	public static int id;
	public static LinearLayout optionscreen;


	public static String StartDateTime;
	public static String EndDateTime;

	/**
	 * Number of question elements in the XML; when currentQuestion reaches it, the quiz ends.
	 */
	public static  int totalPagesinquiz=0;
	/**
	 * Zero-based index of the question on screen. Asset names and the page counter use it plus
	 * one, so index 0 loads the "00que1" page and shows "Question 1".
	 */
	public static int currentQuestion=0;
	/**
	 * Overwritten for every parsed question, so after ParseXML it holds the answer of the last
	 * question in the file.
	 */
	public static String Correct_Ans;
	/**
	 * Created empty in onCreate; generateQuestion reads its answer and clicked option into
	 * currectFromBean and userClickedOption.
	 */
	public static OneHtmlAnsBean oneHtmlAnsBean = null;
    public static  boolean isRandomization=false;	
	/**
	 * Fed from dispatchTouchEvent, onTouchEvent and gestureListener, and reports flings to
	 * MyGestureDetector.
	 */
	public static GestureDetector gestureDetector;
	public static OnTouchListener gestureListener;
	public static int lastQuiz;
	

	public static ArrayList<String> TextArrayforOuterHalfCircleLocal=null;

	
	 public static TextView headerTextQuiz1,headerTextQuiz2, headerTextTutorial;
	 public static ImageView home_imageView;
	 public static ImageView user_imageView;
	 ImageView setting_imageView;
	 public static TextView user_text;
	 public static TextView reqText;
	 public static GlobalApplicationClass gas;
	 public static RelativeLayout lowerProgressBarQuizScreenRL;
	 public static RelativeLayout quz;
	 public static SharedPreferences sharedPreferences1;
     public static ArrayList<String> TutorialQiuzVideoContentTitleArraylist= new ArrayList<String>();
     public static Editor editor1;
     public static LinearLayout bigImageCirclell_module;
     
	  public static int width ;
	  /**
	   * 1 while an exit dialog is up. onResume checks it so that returning to the screen does not
	   * restart the countdown or reload the page behind the dialog.
	   */
	  public static int dialogShowing = 0;
	  /**
	   * Set to 1 wherever the countdown is stopped and back to 0 where it is restarted.
	   */
	  public static int flagForStopHandler = 0;
	  /**
	   * Set to 1 by the drawer poll when the drawer is open and cleared by the drawer handler
	   * after it restarts the countdown. While it is 1, the poll keeps sending pause or resume
	   * messages.
	   */
	  public static int flagForSettingSide = 0;
	  

	public static TextView communicationheader;
	public static TextView outerheader;
	public static TextView quizheader;
	public static TextView mTxvSeekBarValue;
	/**
	 * Set in onPause from the screen power state; true means the pause came from the screen
	 * turning off.
	 */
	private boolean diveceLocked;

	public static String userKey;
	private int dup_current1;
	private int dup_timeVartoShow;
	private int dup_flag;
	/**
	 * One-second poll of the side drawer, created once in onCreate and cancelled when the quiz
	 * ends or the activity is destroyed.
	 */
	public static Timer  timer;
	/**
	 * Per-question countdown, created anew by each callOnSixtysecond. It stays null until the
	 * first question page finishes loading, which is why several callers test it first.
	 */
	public static Timer  timer1;
	/**
	 * This activity, stored in onCreate so listeners and inner classes can start intents and build
	 * dialogs.
	 */
	public static Context mContext;
	public static  Activity activity;

	
	//quiz options
	public static String userClickedOption;
	public static String currectFromBean;
	
	public static String option1;
	public static String option2;
	public static String option3;
	public static String option4;
	public static String option5;
	public static String option6;
	//end quiz options
	
	public static String[] optionSplitArray;
	/**
	 * Question image name from the XML with any ".html" ending cut off, for example "q1.html"
	 * becomes "q1".
	 */
	public static String key;
	public static String givenquestion1;
	/**
	 * A right-to-left fling is accepted when this length equals flagForNextSwap, which counts the
	 * matches found by makeGreenOrRed.
	 */
	public static int lenght_of_optionSplitArray=0;
	/**
	 * Raised by makeGreenOrRed and set back to 0 when an answer dialog is continued, so each
	 * question starts its count from zero.
	 */
	public static int flagForNextSwap=0;
	/**
	 * Holds six integer option values and whether at least one option has been touched. The flag
	 * starts false.
	 */
	public class QuizAnsBean{
		
		public int getFirstOption() {
			return firstOption;
		}
		public void setFirstOption(int firstOption) {
			this.firstOption = firstOption;
		}
		public int getSecondOption() {
			return secondOption;
		}
		public void setSecondOption(int secondOption) {
			this.secondOption = secondOption;
		}
		public int getThirdOption() {
			return thirdOption;
		}
		public void setThirdOption(int thirdOption) {
			this.thirdOption = thirdOption;
		}
		public int getFourthOption() {
			return fourthOption;
		}
		public void setFourthOption(int fourthOption) {
			this.fourthOption = fourthOption;
		}
		public int getFifthOption() {
			return fifthOption;
		}
		public void setFifthOption(int fifthOption) {
			this.fifthOption = fifthOption;
		}
		public int getSixthOption() {
			return sixthOption;
		}
		public void setSixthOption(int sixthOption) {
			this.sixthOption = sixthOption;
		}
		int firstOption;
		int secondOption;
		int thirdOption;
		int fourthOption;
		int fifthOption;
		int sixthOption;
		
		boolean atleastOneOptionTouch=false;
		
		public void setAtleastOneOptionTouch(boolean atleastOneOptionTouch){
			this.atleastOneOptionTouch=atleastOneOptionTouch;
		}
		
		public boolean isAtleastOneOptionTouch(){
			
			return atleastOneOptionTouch;
		}		
		
	}// end class	
	
	
	
	
	/**
	 * One parsed question. ParseXML fills its correct answer, question image, question type and,
	 * in optionImage, the text of the description element; the text and option fields are left
	 * unset by that parser.
	 */
	public class quizDataBean{
		String description;
		
		String questionImage;
		/**
		 * Receives the description element's text, not an image name.
		 */
		String optionImage;
		
		String questionType;
		
		/**
		 * Correct option as written in the XML, for example "A"; compared ignoring case and
		 * surrounding spaces.
		 */
		String correctAns;
		String questionText1;
		String option1;
		String option2;
		String option3;
		String option4;
		String option5;
		String option6;
		
		public String getQuestionImage() {
			return questionImage;
		}
		public void setQuestionImage(String questionImage) {
			this.questionImage = questionImage;
		}
		public String getOptionImage() {
			return optionImage;
		}
		public void setOptionImage(String optionImage) {
			this.optionImage = optionImage;
		}
		public String getQuestionType() {
			return questionType;
		}
		public void setQuestionType(String questionType) {
			this.questionType = questionType;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getCorrectAns() {
			return correctAns;
		}
		public void setCorrectAns(String correctAns) {
			this.correctAns = correctAns;
		}
		public String getQuestionText1() {
			return questionText1;
		}
		public void setQuestionText1(String questionText1) {
			this.questionText1 = questionText1;
		}
		public String getOption1() {
			return option1;
		}
		public void setOption1(String option1) {
			this.option1 = option1;
		}
		public String getOption2() {
			return option2;
		}
		public void setOption2(String option2) {
			this.option2 = option2;
		}
		public String getOption3() {
			return option3;
		}
		public void setOption3(String option3) {
			this.option3 = option3;
		}
		public String getOption4() {
			return option4;
		}
		public void setOption4(String option4) {
			this.option4 = option4;
		}
		public String getOption5() {
			return option5;
		}
		public void setOption5(String option5) {
			this.option5 = option5;
		}
		public String getOption6() {
			return option6;
		}
		public void setOption6(String option6) {
			this.option6 = option6;
		}
		
		
	}//end quizDataBean
	
	/**
	 * Cleared and refilled by ParseXML in file order, and indexed by currentQuestion in
	 * generateQuestion.
	 */
	public static ArrayList<quizDataBean> myQuestionsList = new ArrayList<quizDataBean>();
	public static AnsBeen ansbean;
	/**
	 * Runs in step with myQuestionsList: ParseXML adds one AnsBeen for each question it adds.
	 */
	public static ArrayList<AnsBeen> myAnsweredList = new ArrayList<AnsBeen>();
	
	/**
	 * A fling must travel more than this many pixels horizontally, faster than
	 * SWIPE_THRESHOLD_VELOCITY pixels per second, and drift vertically no more than
	 * SWIPE_MAX_OFF_PATH pixels.
	 */
	public static final int SWIPE_MIN_DISTANCE = 120;
	public static final int SWIPE_THRESHOLD_VELOCITY = 200;
	public static Handler hand = new Handler();
	public static SimpleSideDrawer slide_me;
	/**
	 * Read by makeGreenOrRed at option number minus one; an entry of 1 marks that option for the
	 * letter search.
	 */
	public static int[] quizPlayArray;
	/**
	 * Letters for options 1 to 6 at indexes 0 to 5, so option 3 maps to "c".
	 */
	public static String[] TotalOptionArray = { "a", "b", "c", "d", "e", "f" };
	/**
	 * Saved in onPause under the "flagForTime_" key and read back on resume; generateQuestion sets
	 * it to 0 on both of its paths.
	 */
	public static int flag = 0;
	public static Handler timeStopOnsettingBtnHandle,timeStopOnsettingBtnHandle1;

	private Activity mActivity ;
	public static Runnable runnable,runnable1;
	public static boolean running;
	public static boolean nav = true;
	/**
	 * Gate for backward swipes: false on the first question and true on every later one.
	 */
	public static boolean isLeftSwep = false;
	/**
	 * Gate for forward swipes, set true whenever the question list is rebuilt.
	 */
	public static boolean isRightSwep = true;
	/**
	 * True while the correct or wrong dialog is showing. onResume checks it to avoid restarting
	 * the countdown or reloading the question under the dialog.
	 */
	public static boolean isPopupShow = false;
	public static int ramdom_number;
	public static Random random = new Random();
	public static ArrayList<Integer> random_array = new ArrayList<Integer>();

	public static Handler handler, handler1;
	public static Runnable r;
    public static Dialog dlg,dialog;
	/**
	 * Scroll view around the question, scrolled back to the top when time runs out.
	 */
	public static ScrollView msv;

	/********Bean related varible declared*****/
	public static QuizAnsBean QAB;
	/**
	 * Created as a new empty list in onCreate.
	 */
	public static ArrayList<QuizAnsBean> QuizAnsBeanList;
	/*******End Bean related varible declared*****/
	
	
	
	/******Menu items***********/
    public static RelativeLayout reset;
    public static LinearLayout fb, youtube, email, rating, htuse, Emailtofri, ll1, disclaimer,aboutus,helpandsupport;
    public static ImageButton option, resourse_button_quizscreen, sync_button_quizscreen, program_button_quizscreen, progress_button_quizscreen, registration_button_quizscreen, resetImage, emailImage, rateitImage, facebookImage, emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage, helpImage,
    star5,star4,star3,star2,star1,mayblater;
    public static  TextView resetText, shareText, emailText, rateitText, facebookText, youtubeText, emailtofriendText, aboutText, aboutusText, disclaimerText, howtouseText, helpText, morefromwagmobText, relateappsText;

    public static ImageView track, signout, user_setting, seperator;
    /******End Menu items***********/
    
    
	public static RelativeLayout hidden;
	public static LinearLayout reset_all;
	public static ImageView bottombarregister_nav;
	public static LinearLayout relatedappsbtn;
	public static int appcount;
	public static View vie, app;
	/**
	 * Size in pixels of the rounded profile image, set by getRoundedShape for each call.
	 */
	int targetWidth;
	int targetHeight;
	public static int optioncount;
	public static int progress;
	public static String nameofXML;
	public static LinearLayout about_us, slider_email;
	public static ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	public static int[] totalCountArray = new int[10];

	/**
	 * Builds the whole screen: it picks the layout for the device, wires headers and exit paths,
	 * records the start time, starts the drawer poll and loads the first question. Any exception
	 * in this body is printed and skips the rest of it, but init still runs afterwards.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
	
	try{
		super.onCreate(savedInstanceState);
		Log.e("","in NewQuiz ");
		
		Log.e("Tamsin", "in onCreate flagForStopHandler a "+flagForStopHandler);
		// A fresh screen starts with the countdown allowed, no correct answers and the full time
		// per question.
		flagForStopHandler = 0;
		totalCurrectAns = 0;
		Log.e("Tamsin", "in onCreate flagForStopHandler b "+flagForStopHandler);
        timeVartoShow =TIMEFORQUIZ;
        mContext =  this;
        activity = this;
        mActivity = this;
        // Tells onResume that the next resume is the first one after creation, not a return from
        // pause.
        fromOnCreate = 1;
        
        gas = (GlobalApplicationClass) getApplicationContext();
        isRandomization = false;
        
        TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();
        
        getWindowManager().getDefaultDisplay();
		
		Log.e("","in NewQuiz 2 ");
		
		// The drawer is kept on the application object so other code can reach the same instance.
		slide_me = new SimpleSideDrawer(this);
		slide_me.clearAnimation();
		gas.setMy_slide_me(slide_me);
		
		// Tablets under 9 inches get the small tablet layout and larger tablets the full one;
		// phones get the "_slab" layout and the "_slab" drawer menu.
		if (gas.isTablet()) {
			
			if(gas.getScreenInches()<9)
			{
			 setContentView(R.layout.quizscreenlayout_small_tab);	
			}
			else
			{
			 setContentView(R.layout.quizscreenlayout);	
			}
			
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		}
		else
		{
			setContentView(R.layout.quizscreenlayout_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		
		msv = (ScrollView) findViewById(R.id.quizscroll);
		
		
		
		// The detector reports to MyGestureDetector, and gestureListener lets any view forward its
		// touches to the same detector.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// One preferences file is shared with the other screens under this name. editor1 is reused
		// for every write in this class, and each block of writes ends with commit.
		sharedPreferences1 = getSharedPreferences(
				"m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor1 = sharedPreferences1.edit();
		
		
		
		oneHtmlAnsBean = new OneHtmlAnsBean();
		myscreen = (LinearLayout) findViewById(R.id.myquestionscreen);
		
		
		
		// Pauses the question timer while the side drawer is open and restarts it once it closes
         timeStopOnsettingBtnHandle = new Handler() {
					public void handleMessage(Message msg) {
					Bundle bundle = msg.getData();
					Log.e("Tamsin","in timeStopOnsettingBtnHandle "+bundle.getString("isRun"));
				// "No" only marks the countdown as stopped. "Yes" clears both flags and starts a
				// new countdown, which continues from the current timeVartoShow because
				// callOnSixtysecond does not reset it. The Handler is created in onCreate, so its
				// messages are handled on the main thread even though the timer sends them from
				// its own thread.
				if (bundle.getString("isRun").equalsIgnoreCase("No")) {
						Log.e("Tamsin", "in handleMessage flagForStopHandler b "+flagForStopHandler);
					     flagForStopHandler = 1;
					     Log.e("Tamsin", "in handleMessage flagForStopHandler a "+flagForStopHandler);
					} else {
						 flagForStopHandler = 0;
						// Clearing this stops the poll from sending further "Yes" messages until
						// the drawer opens again; left at 1, each second would start another
						// countdown.
						flagForSettingSide = 0;
						callOnSixtysecond();
					}
				}
		};
		
		
			
			int delay = 0;
			int period = 1000;
			timer = new Timer();

			// Polls the side drawer state once per second
			timer.scheduleAtFixedRate(new TimerTask() {

				// Runs on the Timer's own thread, so it touches no views and reports only through
				// messages to the main-thread handler.
				public void run() {
					System.out.println("done");

					if (slide_me.isClosed() == true) {

					} else {
						// An open drawer cancels the countdown at once; before the first page has
						// finished loading there is no countdown to cancel yet.
						flagForSettingSide = 1;
						if (timer1 != null) timer1.cancel();
					}
					
					Log.e("", "MyThread " + slide_me.isShown() + " "
							+ slide_me.isActivated() + " "
							+ slide_me.isClosed() + " " + slide_me.isFocusable() + 
							" " + flagForSettingSide);
					

					if (slide_me.isClosed() == true) {
					}
					// Example: the drawer opens at second 3, so the flag is set, the countdown is
					// cancelled and a "No" goes out each second it stays open. It closes at second
					// 7, and a "Yes" goes out to restart the countdown with the seconds that were
					// left.
					if (slide_me.isClosed() == false && flagForSettingSide == 1) {
						Message m1 = new Message();
						Bundle bundle1 = new Bundle();
						bundle1.putString("isRun", "No");
						m1.setData(bundle1);
						timeStopOnsettingBtnHandle.sendMessage(m1);
					}
					if (slide_me.isClosed() == true && flagForSettingSide == 1) {
						Message m1 = new Message();
						Bundle bundle1 = new Bundle();
						bundle1.putString("isRun", "Yes");
						m1.setData(bundle1);
						timeStopOnsettingBtnHandle.sendMessage(m1);
					}
				}

			}, delay, period);
		
		
		Log.e("","in NewQuiz 3");
		
		
		
		
		LinearLayout llmain =(LinearLayout)activity.findViewById(R.id.frontlayoutquiz);
		// Returning true consumes every touch on the front layout, so it is not passed on from
		// here; the listener only logs the action.
		llmain.setOnTouchListener(new OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event) {
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            Log.d("TouchTest", "Touch down" +" "+  event.getAction() );
		           
		            break;
		            }
		        case MotionEvent.ACTION_UP:
		          Log.e("TouchTest", "Touch up"+" "+  event.getAction());
		          break;
		        default:
		        	 Log.e("TouchTest", "else"+ " "+ event.getAction());
		          break;
		        }
		        return true;
		    }
		
		});

		//for tutorial
		headerTextTutorial = (TextView) findViewById(R.id.headerTextInner);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
	     
	    TutorialQiuzVideoContentTitleArraylist	=  gas.getTutorialQiuzVideoContentTitleArraylist();
	
	    // Header texts taken from the app list held in the application class
	    
	     communicationheader = (TextView) findViewById(R.id.communicationheader);
	     communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
	     
	     
	     // Global.appid counts from 1, so it is lowered by one to index the app list, and
	     // substring(2) drops the first two characters of the title. A title shorter than two
	     // characters would throw here and end onCreate's body early.
	     String headerTitle = gas.getApplist()
		    		.get(Global.appid - 1).getApptitle().substring(2);	
		  communicationheader.setText(headerTitle);
		  
		
		  if(!gas.isTablet())
		  {
			  String shortHeaderTitle = headerTitle;
		 
		  // Phones show at most 20 characters plus "...", so a 25-character title becomes 23
		  // characters on screen.
		  if(shortHeaderTitle.length()>20){
			 shortHeaderTitle =shortHeaderTitle.substring(0, 20);
			 shortHeaderTitle=shortHeaderTitle+"...";
		 }
		  
		  communicationheader.setText(shortHeaderTitle);
		  
		  }
		
		outerheader = (TextView) findViewById(R.id.outerheader);
		outerheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		quizheader = (TextView) findViewById(R.id.quizheader);
		quizheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		quizheader.setText("Quiz");
		

		 // The outer header keeps the full title: cut to 30 characters plus "..." on tablets under
		 // 9 inches, to 10 on phones, and not cut on larger tablets.
		 String outerTitle = gas.getApplist().get(Global.appid - 1).getApptitle();

		
			if (gas.isTablet()) {
				
				if(gas.getScreenInches()<9)
				{
				 if(outerTitle.length()>30){
					 outerTitle =outerTitle.substring(0, 30);
					 outerTitle=outerTitle+"...";
				    }
				 outerheader.setText(outerTitle);
				}
				else
				{
				outerheader.setText(outerTitle);
				}
				
			}
			else
			{
				 if(outerTitle.length()>10){
					 outerTitle =outerTitle.substring(0, 10);
					 outerTitle=outerTitle+"...";
				    }
					 outerheader.setText(outerTitle);
			}
		 
	     // Tapping the outer header records an end time, stops the countdown and asks whether to
	     // leave. "Yes" opens the module screen; "No" restarts the countdown only if the drawer is
	     // closed.
	     outerheader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				String createdate = df.format(today);
				EndDateTime =createdate;
				// The end time key joins the app id, the module number counted from 1, the inner circle id
				// and the user key, for example "endTime_1_2_3_" followed by the user key.
				editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
				EndDateTime);
				editor1.commit();
				
				
				Log.e("Tamsin","in 2 flagForStopHandler a "+flagForStopHandler);
				flagForStopHandler = 1;
				if (timer1 != null) timer1.cancel();
				Log.e("Tamsin","in 2 flagForStopHandler b "+flagForStopHandler);
				dialogShowing = 1;
				new AlertDialog.Builder(mActivity)
				.setMessage("Do you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						 // Marking the state before starting the next screen makes onPause finish
						 // this activity and set the mark back to 0.
						 gas.setStatemanage(1);
						if (gas.isTablet()) {
							mContext.startActivity(new Intent(
									"com.vellanex.videoediting.module"));
						} else {
							mContext.startActivity(new Intent(
									"com.vellanex.videoediting.module_slab"));
						}
						finish();
					}
				})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								// With the drawer open, the countdown stays stopped here; the
								// drawer poll restarts it when the drawer closes, because it set
								// flagForSettingSide when the drawer opened.
								if (slide_me.isClosed() == true) {
									flagForStopHandler = 0;
									dialogShowing = 0;
									callOnSixtysecond();
								}
							}
						}).show(); 
		 
			}
		}); 
	     // gas.getTagIdModule() is used as a zero-based chapter index here, while preference keys
	     // add one to it.
	     String subtitle = gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getSubtitle();
	     
			if (gas.isTablet()) {
				
				if(gas.getScreenInches()<9)
				{
				 // Subtitle limits are 20 characters on small tablets and 35 on phones, each
				 // followed by "..."; larger tablets show it whole.
				 if(subtitle.length()>20){
					 subtitle =subtitle.substring(0, 20);
					 subtitle=subtitle+"...";
				    }
				 headerTextTutorial.setText(subtitle);
				}
				else
				{
				headerTextTutorial.setText(subtitle);
				}
				
			}
			else
			{
				 if(subtitle.length()>35){
					 subtitle =subtitle.substring(0, 35);
					 subtitle=subtitle+"...";
				    }
				headerTextTutorial.setText(subtitle);
			}
		  
	    
	    // Devices other than high-resolution phones get fixed 12-point header text.
	    if (!gas.isSlabWithHighResolution()) {
			headerTextTutorial.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			outerheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			quizheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		}
	    
	    
	    // Same exit flow as the outer header, but "Yes" opens the outer half circle screen instead
	    // of the module screen.
	    headerTextTutorial.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				String createdate = df.format(today);
				EndDateTime =createdate;
				editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
				EndDateTime);
				editor1.commit();
				
				
				Log.e("Tamsin","in 3 flagForStopHandler a "+flagForStopHandler);
				flagForStopHandler = 1;
				if (timer1 != null) timer1.cancel();
				Log.e("Tamsin","in 3 flagForStopHandler b "+flagForStopHandler);
				dialogShowing = 1;
				new AlertDialog.Builder(mActivity)
				.setMessage("Do you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						 gas.setStatemanage(1);
						 if (gas.isTablet()) {
							 mContext.startActivity(new Intent(
										"com.vellanex.videoediting.halfCircleOuterActivity"));
								} else {
									mContext.startActivity(new Intent(
											"com.vellanex.videoediting.halfCircleOuterActivity_slab"));
								}
							
							finish();
					}
				})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								if (slide_me.isClosed() == true) {
									flagForStopHandler = 0;
									dialogShowing = 0;
									callOnSixtysecond();
								}
							}
						}).show(); 
				
			}
		}); 
	    
	    
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
       
    
     reqText = (TextView) findViewById(R.id.reqText);
	 reqText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
      
     
     home_imageView = (ImageView) findViewById(R.id.home_imageView);
     // Home asks the same exit question, but its "No" restarts the countdown without checking the
     // drawer, and "Yes" opens the home screen.
     home_imageView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			String createdate = df.format(today);
			EndDateTime =createdate;
			editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
			EndDateTime);
			editor1.commit();
			
			dialogShowing = 1;
		     
			Log.e("Tamsin","in 4 flagForStopHandler a "+flagForStopHandler);
			// timer1 exists only after a question page has finished loading; before that there is
			// no countdown to cancel.
			if (timer1 != null) timer1.cancel();
			flagForStopHandler = 1;
			Log.e("Tamsin","in 4 flagForStopHandler b "+flagForStopHandler);
			new AlertDialog.Builder(mActivity)
			.setMessage("Do you want to exit?")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					 editor1.commit(); 
						Log.e("Tamsin","in 5 flagForStopHandler a "+flagForStopHandler);
						flagForStopHandler = 1;
						Log.e("Tamsin","in 5 flagForStopHandler b "+flagForStopHandler);
					gas.setStatemanage(1);
					if (gas.isTablet()) {
						
						mContext.startActivity(new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity"));} else {
									mContext.startActivity(new Intent(
											"com.vellanex.videoediting.goSalesTrainActivity_slab"));
								}
					finish();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					flagForStopHandler = 0;
					dialogShowing = 0;
					callOnSixtysecond();
				}
			}).show();
		}
	});
     
      bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
     
      // Read before the start time key and before createQuestion, both of which build keys from
      // it; when no user is stored the key part is an empty string.
      userKey = sharedPreferences1.getString("user_key","");
     
      // Times are stored as "yyyy-MM-dd HH:mm:ss" text in the device's default time zone, under a
      // key with appid placed before the module number.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		String createdate = df.format(today);
	     StartDateTime =createdate;
	     editor1.putString("startTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
	     StartDateTime);
	     editor1.commit();
	    
	     user_imageView = (ImageView) findViewById(R.id.user_imageView);
	     setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
	     
	     // The settings icon only toggles the drawer; the pause itself comes from the drawer poll.
	     setting_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("", "setting_imageView clicked");
				slide_me.toggleLeftDrawer();
			}
		});  	 
		
		
		tracking_module = (ImageView)findViewById(R.id.tracking_module);
		// Opening the tracker stops the countdown, marks the "formTrackSettingSignout_" key,
		// records the end time and closes this screen, the same flow as tracklistener.
		tracking_module.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flagForStopHandler = 1;
				editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
				editor1.commit();
				gas.setClassNameComeFrom("NewQuiz");
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				String createdate = df.format(today);
				EndDateTime =createdate;
				editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
				EndDateTime);
				editor1.commit();
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					mContext.startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
				} else {
					mContext.startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
				}
				finish();
			}
		});
		
		
		 // The profile picture is stored as Base64 text under "image_data_" plus the user key; the
		 // name falls back to "User".
		 String previouslyEncodedImage = sharedPreferences1.getString("image_data_" + userKey, "");
		 String name = sharedPreferences1.getString("user_name_" + userKey, "User");	     
		  String name1 = TitleCase(name);
		  subheader(name1);
		 
		
		
		// An empty or undecodable picture falls back to the placeholder circle, and then the
		// circle layout, not the image view, takes the tap.
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, 0);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if (bitmap != null) {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
			user_imageView.setImageBitmap(getRoundedShape(bitmap));
			user_imageView.setOnClickListener(userimagelistener);
			} else {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		} else {
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		
		
		// This calculation runs before the window gets focus, when onWindowFocusChanged reads the
		// stored percentage for the bar.
		PercentageCalculation percentageCalculation = new PercentageCalculation(mContext);
		percentageCalculation.calculation();

		mTxvSeekBarValue=(TextView)findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);

          
		try {
			Log.e("quizPlayedforProgress ", "quizPlayedforProgress "
					+ quizPlayedforProgress);
				   QuizAnsBeanList = new ArrayList<QuizAnsBean>();
				  
				  				
		} catch (Exception e) {
			e.printStackTrace();
		}

		optionscreen = (LinearLayout) findViewById(R.id.addlayouthere);

		questionscreen = (LinearLayout) findViewById(R.id.addlayouthere1);

		pagecount = (TextView) findViewById(R.id.pagecount);
		
		pagecount.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		questionTextView = (TextView) findViewById(R.id.questionTextView);
		questionTextView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		timeText = (TextView) findViewById(R.id.timeText);
		timeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		timeleftText = (TextView) findViewById(R.id.timeleftText);
		timeleftText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		percentageText=(TextView)findViewById(R.id.percentageText);
		percentageText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		if (!gas.isSlabWithHighResolution()) {
		questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		timeText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		timeleftText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		percentageText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
		reqText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
		pagecount.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);

		
		
	}
		
		// Starts from index 0; generateQuestion may replace it with a saved index when resuming.
		currentQuestion=0;
		createQuestion(currentQuestion);
		          
	} catch (Exception e) {
		e.printStackTrace();
	}
	 // Outside the try block, so the drawer items are wired even when building the screen threw.
	 init();
}
	
	/**
	 * After finishing, tablets replace the default transition with the app's own pair of
	 * animations.
	 */
	@Override
	public void finish()
	{
	    super.finish();
		if (gas.isTablet()) {
		((Activity)mContext).overridePendingTransition(R.anim.animation, R.anim.animation2);}
	}	
/**
 * Finds the drawer views and sets their listeners. Each icon and its row share one listener, so
 * both open the same action.
 */
void init()
{	
	  // Setting drawer views and their listeners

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
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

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
	 * Width is read here because views are measured by the time the window gains focus, while in
	 * onCreate getWidth would still be 0.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		Log.e("","in onWindowFocusChanged ");
		Log.i("Global.tab Height..: " + sharedPreferences1.getInt("toatalModulePercentage_" + userKey, 0) + " " + parent.getMeasuredHeight(), "Global.tab Width..: " + parent.getMeasuredWidth() + " " + parent.getWidth());
		 width = parent.getWidth();
		 // This read uses the key with appid; the log line above reads a key without it.
		 i = sharedPreferences1.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0);
		mTxvSeekBarValue.setText(i + "%");
		 // Multiplying before dividing keeps precision in integer math: a tablet width of 805 at
		 // 40 percent gives (805 - 5) * 40 / 100 = 320 pixels, and a phone width of 720 gives 288.
		 if(gas.isTablet())
		 {
			 mylay.setLayoutParams(new LinearLayout.LayoutParams(((width - 5) * i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));}
		 else
		 {
			 mylay.setLayoutParams(new LinearLayout.LayoutParams(((width) * i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		 }
		mylay.invalidate();

		// Below 4 percent on tablets or 15 percent on phones the outer bar wraps its content.
		// Above that it is scaled, for example (815 - 10) * 50 / 100 = 402 pixels on a tablet.
		if(gas.isTablet())
		{
			if (i < 4) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width - 10) * i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		else
		{
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width) * i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		
		parent_parent.invalidate();

	}

    
	/**
	 * Empties the option area, rebuilds both lists from the XML and shows the question at
	 * currentQuestion.
	 */
	private void createQuestion(int currentclicked) {

		optionscreen.removeAllViews();
		try {

			if (myQuestionsList.size() > 0) {
				myQuestionsList.clear();
			}
			ParseXML();

			// The first question cannot be swiped back from
			isLeftSwep = false;
			isRightSwep = true;

			generateQuestion(currentQuestion);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the file as the chapter's html view name, "_", appid and ".xml", so a view name
	 * "abc" with appid 2 opens "abc_2.xml" from the assets. Any exception after opening, such as a
	 * question with no correctoption element, ends the loop at that question; the questions
	 * already added stay in both lists.
	 */
	private void ParseXML() {

		AssetManager assetManager = getAssets();

		try {
			if (myQuestionsList.size() > 0) {
				myQuestionsList.removeAll(myQuestionsList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (myAnsweredList.size() > 0) {
				myAnsweredList.removeAll(myAnsweredList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			String filename = gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"_" + Global.appid + ".xml";			
			Log.i("the filename is ","here is the final build"+ filename);
			InputStream stream = assetManager.open(filename);

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Create a new DOM tree from the xml data from that input stream
			Document dom = builder.parse(stream);
			// Pull the root node out of the DOM tree
			Element root = dom.getDocumentElement();
			// Get a list of each question in the xml tree
			NodeList items = root.getElementsByTagName("question");
			Log.i("Total count cont here ,..", "" + items.getLength());
			// Set from the node count before the loop, so it counts every question element even if
			// parsing stops part way.
			totalPagesinquiz = items.getLength();

			for (int i = 0; i < items.getLength(); i++) {
				quizDataBean appcont = new quizDataBean();
				
				String questionImage= null;
				String optionImage= null;
				String correctAns = null;
				String questionType= null;
			
				Node item = items.item(i);

				// Child nodes include whitespace text nodes named "#text", which match none of the
				// names below and are skipped.
				NodeList properties = item.getChildNodes();

				for (int j = 0; j < properties.getLength(); j++) {

					Node property = properties.item(j);
					String name = property.getNodeName();
					// Element names match ignoring case, and each value is the first child's node
					// value. An element with no child would throw here, and a missing element
					// leaves its field null.
					if (name.equalsIgnoreCase("questionImage")) {
						Log.i("*******", "*****"+ property.getFirstChild().getNodeValue());						
						questionImage = property.getFirstChild().getNodeValue();
						Log.i("Value of ", "questionImage "+questionImage);
					}

					else if (name.equalsIgnoreCase("description")) {

						Log.i("*******", "*****"+ property.getFirstChild().getNodeValue());
						optionImage=	property.getFirstChild().getNodeValue().toString();
						Log.e("description", "description"+optionImage);

					}							
					else if (name.equalsIgnoreCase("correctoption")) {

						Log.i("correctoption", "correctoption"+ property.getFirstChild().getNodeValue());
						correctAns = property.getFirstChild().getNodeValue().toString();
					}
					else if (name.equalsIgnoreCase("questiontype")) {
						Log.i("*******", "*****"+ property.getFirstChild().getNodeValue());
						questionType=property.getFirstChild().getNodeValue().toString();
						Log.i("Value of ", "questiontype "+questionType);
					}

					}
				Correct_Ans = correctAns;		
				
				appcont.setCorrectAns(correctAns);
				appcont.setOptionImage(optionImage);
				appcont.setQuestionImage(questionImage);
				appcont.setQuestionType(questionType);
				// add to the collection
				
				myQuestionsList.add(appcont);
				Log.e("myQuestionsList", "myQuestionsList"+ myQuestionsList.size());
				
				
				AnsBeen asb = new AnsBeen();
				asb.setQuestion(questionImage);
				asb.setCurrentAns(optionImage);
				asb.setAnswered(false);
				asb.setIssekeeped(false);
				asb.setUserAns(0);// 0-.null,1.a, 2.b,3.c,4.d
				// Letters A to D map to 1 to 4 ignoring case, so "c" stores 3; any other letter
				// leaves the number at its default 0.
				if (correctAns.equalsIgnoreCase("A"))
					asb.setQuestionAns(1);
				else if (correctAns.equalsIgnoreCase("B"))
					asb.setQuestionAns(2);
				else if (correctAns.equalsIgnoreCase("C"))
					asb.setQuestionAns(3);
				else if (correctAns.equalsIgnoreCase("D"))
					asb.setQuestionAns(4);
				myAnsweredList.add(asb);
				
				OneHtmlAnsBean oneHtmlObject= new OneHtmlAnsBean();
				oneHtmlObject.setCurrectAns(correctAns);
				oneHtmlObject.setMode("play");
				oneHtmlObject.setUserClickedOption("");
				
				Log.e("correctAns ", "correctAns "+correctAns);
			
			}
		} catch (Exception e) {
			// could not parse correctly...
			System.out.println(e.getMessage() + e.getStackTrace());
		}

	}

	
	
	/**
	 * The first block decides which question to show and with what time, resuming from saved keys
	 * when asked to. The second block updates the counter and loads the question page, and the
	 * countdown starts only from that page's load callback.
	 */
	private void generateQuestion(int current11) {

		try {

			Log.e("random", "generateQuestion "
					+ sharedPreferences1.getInt("isPlaying_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0) + " " + current11);

			// Resume a quiz that was interrupted while playing
			if (sharedPreferences1.getInt("isPlaying_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0) == 1) {
				// The flag is written back to 0 at once, so the saved state is used by one call
				// only.
				editor1.putInt("isPlaying_"+ (gas.getTagIdModule()+1) + "_"
						+ gas.getClickInnerCircleTagId() + "_" + userKey, 0);
				editor1.commit();

				current11 = sharedPreferences1.getInt("currentQuestion_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
               
				totalCurrectAns = sharedPreferences1.getInt("totalCurrectAns_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
                flag = sharedPreferences1.getInt("flagForTime_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
				// A missing key reads as 0 seconds, and then the first countdown tick skips
				// straight to the next question.
				timeVartoShow = sharedPreferences1.getInt("timeVartoShow_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
				
				
                flag = 0;
				
				Log.e("random", "generateQuestion if " + flag + " "+ timeVartoShow + " " + current11);

			} else {
				Log.e("random", "generateQuestion TIMEFORQUIZ "+ TIMEFORQUIZ);
				flag = 0;

				Log.e("random", "generateQuestion else " + flag + " "+ timeVartoShow + " " + current11);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			Log.e("currentQuestion", "currentQuestion geneA.. " + currentQuestion);
			
			// Shown one-based, for example index 2 of 10 reads "Question 3 of 10".
			pagecount.setText("Question " + (current11 + 1)+ " of " + totalPagesinquiz);
			// Unlike the resume keys, this key places appid before the module number.
			editor1.putInt("totalquestioncount_"+ Global.appid+"_"+(gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, totalPagesinquiz);
			editor1.commit();

			temp = current11;
			currentQuestion = current11;
			
			Log.e("currentQuestion", "currentQuestion geneB.. " + currentQuestion);

			// Backward swipes are allowed on every question after the first.
			if (current11 == 0) {
				isLeftSwep = false;
			} else {
				isLeftSwep = true;
			}

			

			try {
				// Removing the previous page keeps one question WebView on the screen at a time.
				myscreen.removeAllViews();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("myQuestionsList generateQuestion", "myQuestionsList generateQuestion "+ myQuestionsList + " " +currentQuestion+ " "+current11);
			// Throws if the list is shorter than the index, for example after a failed parse. The
			// generic catch below then prints it, and no page or countdown starts.
			quizDataBean qdata = myQuestionsList.get(current11);
			
			String imageName=qdata.getQuestionImage();
			key=imageName;			
			// Only an ".html" ending is cut; other names are kept as given.
			if (imageName.contains(".html")) {				
				key= imageName.substring(0,imageName.indexOf(".html"));
			}
			Log.i("the finala image here","yhe "+key);	
			
			String givenquestion=key+"_"+(gas.getTagIdModule()+1)+".html";
			Log.i("the finala image here..","yhe "+givenquestion);	
		
			qdata.getOptionImage();
			correctAns = qdata.getCorrectAns();// correct answer		

			Log.e("quizQuestionType", " qdata.getQuestionType()"+qdata.getQuestionType());
			
			currectFromBean=oneHtmlAnsBean.getCurrectAns();
			
			Log.e("correctAns ", " correctAns "+correctAns);
			userClickedOption=oneHtmlAnsBean.getUserClickedOption();
			

			    final WebView refview = new WebView(mContext);
				refview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				// A transparent background with a software layer lets the page show over the
				// screen's own background.
				refview.setBackgroundColor(0x00000000);
	    	    refview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				// Page script can call the JavaScriptInterface object under the name "Android".
				refview.addJavascriptInterface(new JavaScriptInterface(this),"Android");
				refview.getSettings().setJavaScriptEnabled(true);

				// Once the question page is loaded, run its script and start the countdown
				refview.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageFinished(WebView view, String url) {

						Log.e("onPageFinished..", "onPageFinished 1 ");
						
						
					// Runs the page's own Wrapper1 function once loading is done, and only then
					// starts the countdown; this is the point where timer1 first gets a value.
					refview.loadUrl("javascript:Wrapper1()");					
					
					Log.e("onPageFinished..", "onPageFinished 2");
		    	    callOnSixtysecond();
				}
			});

				
				Log.e("", "html is : "+gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00que"+(currentQuestion+1)+"_"+Global.appid+".html");
			    			refview.loadUrl("file:///android_asset/HTML/"+gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00que"+(currentQuestion+1)+"_"+Global.appid+".html");

			myscreen.addView(refview);
		
			
			System.gc();
			
			System.gc();
			

		} catch (ArrayIndexOutOfBoundsException AIOBE) {
			AIOBE.printStackTrace();
		} catch (NullPointerException NPE) {
			NPE.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * indexofArray is a one-based option number. If quizPlayArray marks it with 1 and its letter
	 * appears in optionSplitArray, flagForNextSwap rises by one. The return after the first match
	 * means a letter listed twice still counts once; for example option 3 searches for "c".
	 */
	public void makeGreenOrRed(int indexofArray) {
	

		if (quizPlayArray[indexofArray - 1] == 1) {

			String searchingFor = TotalOptionArray[indexofArray - 1];

			for (String s : optionSplitArray) {
				if (searchingFor.equals(s)) {
					flagForNextSwap++;
					return;
				}
			}
		}

	}

	/**
	 * Compares after trimming and ignoring case, so a user answer " b " matches "B". The correct
	 * count is raised before the dialog opens, so it already includes this answer when the last
	 * dialog reads it.
	 */
	public void quizOrOptionTouch() {
		Log.d("my_check", correctAns + "");
		if (correctAns.trim().equalsIgnoreCase(Global.userAnswer.trim())) {
			Log.d("inside if statement", correctAns + " "+ Global.userAnswer);
			totalCurrectAns++;
			Log.e("", "callAlertforCurrect");
			callAlertforCurrect(this);
		} else {
			Log.e("", "callAlertforWrong");
			callAlertforWrong(this);
		}
	}

	
	
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev)) {
			Log.v("Orrin", "screen touched");
				return true;
		}	else {
				return false;
		}
	}

	/**
	 * The views get the event first, and then the detector's result is returned in place of the
	 * result from super.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	/**
	 * Only horizontal flings are looked at: vertical travel over 250 pixels rejects the fling at
	 * once. For example, a start X of 500, an end X of 300 and a velocity of -900 count as right
	 * to left. Each path returns false, so a fling is never reported as consumed.
	 */
	public class MyGestureDetector extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				}
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {


					Log.i("isRightSwep","value currentQuestion isRightSwep"+ currentQuestion+ " "+lenght_of_optionSplitArray+ " "+ flagForNextSwap);
					// A forward fling is let through on the last question, or when the match count
					// equals the number of option letters.
					if (isRightSwep&& totalPagesinquiz - 1 == currentQuestion) {
						Log.e("",totalPagesinquiz + " "+ currentQuestion);
					} else if ((lenght_of_optionSplitArray == flagForNextSwap)&& isRightSwep) {
					} else {
						return false;
					}

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					Log.i("isLeftSwep", "value currentQuestion isLeftSwep"+ currentQuestion + " "+lenght_of_optionSplitArray + " "+ flagForNextSwap);
					if (isLeftSwep) {
					} else {
						return false;
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				// nothing
			}
			return false;
		}
	}

	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	public void onLongPress(MotionEvent arg0) {

	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {

	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	
	
	/**
	 * Takes over the back key completely, since super is not called. It records the end time and
	 * stops the countdown, then asks whether to leave: "Yes" opens the outer half circle screen,
	 * and "No" restarts the countdown only when the drawer is closed.
	 */
	public void onBackPressed() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		String createdate = df.format(today);
		EndDateTime =createdate;
		editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
		EndDateTime);
		editor1.commit();
	    
		Log.e("Tamsin","in 8 flagForStopHandler a "+flagForStopHandler);
		if (timer1 != null) timer1.cancel();
		flagForStopHandler = 1;
		Log.e("Tamsin","in 8 flagForStopHandler b "+flagForStopHandler);
		dialogShowing = 1;
	    new AlertDialog.Builder(this)
		.setMessage("Do you want to exit?")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
						dialogShowing = 0;
						gas.setStatemanage(1);
						if (gas.isTablet()) {
							mContext.startActivity(new Intent(
									"com.vellanex.videoediting.halfCircleOuterActivity"));
						} else {
							mContext.startActivity(new Intent(
									"com.vellanex.videoediting.halfCircleOuterActivity_slab"));
						}
						
						finish();
					}
				})
		.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int which) {
								if (slide_me.isClosed() == true) {
									flagForStopHandler = 0;
									dialogShowing = 0;
									callOnSixtysecond();
								}
					}
				}).show();
	}

	private void quitQuiz() {
	}

	
	/**
	 * Three cases. After a screen-off pause it only restores the time and restarts the countdown.
	 * After any other pause it reloads the current question unless a dialog or answer popup is up.
	 * On the first resume after onCreate it only shows the time.
	 */
	@Override
	protected void onResume() {	
		super.onResume();
		Log.e("", "onResume " + isPopupShow  + " "+diveceLocked + " " + dialogShowing + " "+dup_current1  + " " + fromOnCreate + " " + timeVartoShow);
		// diveceLocked is set in onPause when the screen was off, and then the saved time is
		// shown again and the countdown restarts, without reloading the question.
		if (diveceLocked) {
			// The countdown restarts only with no exit dialog and no answer popup; otherwise the
			// text is refreshed and the dialog's buttons restart it later.
			if (dialogShowing == 0) {
				timeText.setText(String.valueOf(timeVartoShow));
				if (!isPopupShow) {
					callOnSixtysecond();
				}

			} else {
			flag = dup_flag;
				timeText.setText(String.valueOf(timeVartoShow));
			}
		}

		else {
			if (fromOnCreate == 0) {
			if (dialogShowing == 0) {
				if (isPopupShow) {
					timeText.setText(String.valueOf(timeVartoShow));

				} else {
					
		timeText.setText(String.valueOf(timeVartoShow));
				// Reloading the page restarts the countdown from its load callback, using the
				// seconds that were left when paused.
				generateQuestion(currentQuestion);
				}
			} else {
	 timeText.setText(String.valueOf(timeVartoShow));
				
		}
			}
			else
			{
				// generateQuestion, run from onCreate before this point, writes this flag back to
				// 0 when it was 1.
				if (sharedPreferences1.getInt("isPlaying_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0) == 1) 
				{
          flag = sharedPreferences1.getInt("flagForTime_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
          timeVartoShow = sharedPreferences1.getInt("timeVartoShow_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 0);
					timeText.setText(String.valueOf(timeVartoShow));
				} else {
					flag = 0;	
					timeText.setText(String.valueOf(timeVartoShow));
				}
			
			}
				
	   }
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Everything here sits in one try block. While timer1 is still null, before the first page
		// has loaded, the first call throws, and the saved state and the finish check below are
		// skipped.
		try {
			
			// Only the countdown is cancelled. A cancelled java.util.Timer cannot be used again, and
			// the drawer poll timer is created only in onCreate, so it is cancelled in onDestroy.
		
			timer1.cancel();
			Log.e("Tamsin","in 9 flagForStopHandler a "+flagForStopHandler);
			flagForStopHandler = 1;
			Log.e("Tamsin","in 9 flagForStopHandler b "+flagForStopHandler);
			// Marks later resumes as returns from pause, not the first resume after creation.
			fromOnCreate = 0;
			PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			boolean isScreenOn = powerManager.isScreenOn();
			Log.e("", "onPause " + isPopupShow + " "+ currentQuestion + " " + timeVartoShow + " "+ isScreenOn + " "+(gas.getTagIdModule()+1) + " "
					 +gas.getClickInnerCircleTagId()+ " "+ userKey + " "+ sharedPreferences1.getBoolean("InnerCircleQuizVideoAgain_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, false));
			 // Save the quiz state so it can be resumed later
			 editor1.putInt("InnerCircleQuizResume_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 1);
			 editor1.putString("CurrentResume_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey,"Quiz");
             editor1.putInt("isPlaying_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey,0);
			 // Keys take the form name, module index plus one, inner circle tag id and user key;
			 // for module index 2 and circle 2 that is "currentQuestion_3_2_" followed by the user
			 // key.
			 editor1.putInt("currentQuestion_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, currentQuestion);
             editor1.putInt("timeVartoShow_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey,timeVartoShow);
			 editor1.putInt("flagForTime_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey,flag);
			 editor1.putInt("totalCurrectAns_"+ (gas.getTagIdModule()+1) + "_"+gas.getClickInnerCircleTagId()+"_"+ userKey, totalCurrectAns);
			 editor1.commit();

			
			// A pause with the screen off makes onResume only restart the countdown instead of
			// reloading the question.
			if (!isScreenOn) {
				timer1.cancel();
				diveceLocked = true;
			} else {
				timer1.cancel();
				diveceLocked = false;
			}

			// Exit paths set this mark before starting another screen, so the pause they cause
			// finishes this activity; the mark is reset to 0 first.
			if(gas.getStatemanage()==1)
			{
				gas.setStatemanage(0);
				finish();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void progressWheelModuleCall(Activity activity) {
	
	}
	
	

	/**showing celeberation dialog starts from here**/
	private void callAlertforCurrect(Context context) {
		// Stops the countdown and shows a dialog that cannot be dismissed, holding the question's
		// description page. Its continue button moves to the next question or, after the last one,
		// to the report card.
		try {
			timer1.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}		
		try{
			isPopupShow = true;
		Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (gas.isTablet()) {
			dialog.setContentView(R.layout.quiz_currect_dialog);
		} else {
			dialog.setContentView(R.layout.quiz_currect_dialog_slab);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		try {
			FrameLayout decsPage = (FrameLayout) dialog.findViewById(R.id.descdialog);
			// The description page is the question page name with "_desc" added, for example
			// "abc00que1_desc_2.html".
			String descriptnPage=gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00que"+ (currentQuestion+1)+"_desc_"+Global.appid+".html";
			
			Log.d("description page name---------------",descriptnPage);
			WebView mImgView = new WebView(mContext);
			mImgView.setBackgroundColor(0x00000000);
			mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			mImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			mImgView.getSettings().setJavaScriptEnabled(true);

			mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			mImgView.setScrollbarFadingEnabled(true);

			mImgView.getSettings().setLoadsImagesAutomatically(true);
			mImgView.setWebViewClient(new WebViewClient());
			mImgView.loadUrl("file:///android_asset/HTML/"+descriptnPage);
			decsPage.addView(mImgView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		final ImageView dialog_continue_button = (ImageView) dialog
				.findViewById(R.id.dialog_continue_button);
		dialog_continue_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{	
				dialog.dismiss();	
				// Continuing resets the swipe count, the popup flag and the time, then advances
				// the index.
				flagForNextSwap = 0;
				isPopupShow = false;
				timeVartoShow = TIMEFORQUIZ;
				
				currentQuestion ++;

				Log.e("count", "callAlertforCurrect "+totalPagesinquiz + " " + currentQuestion);
				// With 10 questions, continuing on index 9 raises it to 10, which equals the total
				// and ends the quiz.
				if (totalPagesinquiz == currentQuestion) {

					Log.e("",  "callAlertforCurrect.. "+totalPagesinquiz+ " " + currentQuestion + " "+ totalCurrectAns);
					gas.setTotalNumberOfQuiz(totalPagesinquiz);
					gas.setTotalCurrectQuiz(totalCurrectAns);

					Log.e("Tamsin","in 10 flagForStopHandler a "+flagForStopHandler);
					flagForStopHandler = 1;
					Log.e("Tamsin","in 10 flagForStopHandler b "+flagForStopHandler);

					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					String createdate = df.format(today);
					EndDateTime = createdate;
					editor1.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1) + "_"
											+ gas.getClickInnerCircleTagId()
											+ "_" + userKey,
									EndDateTime);
					editor1.commit();

					// The drawer poll is cancelled here so it cannot restart a countdown after the
					// quiz has ended.
					timer.cancel();

					if (gas.isTablet()) {
						mContext.startActivity(new Intent(
								"com.vellanex.videoediting.repordCardActivity"));
					} else {
						mContext.startActivity(new Intent(
								"com.vellanex.videoediting.repordCardActivity_slab"));
					}
					finish();

				} else {
					
					generateQuestion(currentQuestion);
					pagecount.setText("Question " + (currentQuestion + 1)+ " of " + totalPagesinquiz);

					lastQuiz = currentQuestion;
				}
			}
		});

		dialog.show();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**showing celeberation dialog end here**/	
	
	
	
	/**showing alertbox if answer is wrong**/
	private void callAlertforWrong(Context context) {
		
		// Same flow as the correct-answer dialog, but it leaves the correct count unchanged, since
		// only a match raises it.
		try {
			timer1.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}

		isPopupShow = true;
		Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		if (gas.isTablet()) {
			dialog.setContentView(R.layout.quiz_wrong_dialog);
		} else {
			dialog.setContentView(R.layout.quiz_wrong_dialog_slab);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		try {
			FrameLayout decsPage = (FrameLayout) dialog.findViewById(R.id.descdialog);
			String descriptnPage=gas.getApplist().get(Global.appid - 1).getChepterlist().get(gas.getTagIdModule()).getHtmlview()+"00que"+ (currentQuestion+1)+"_desc_"+Global.appid+".html";
			
			Log.d("description page name---------------",descriptnPage);
			WebView mImgView = new WebView(mContext);
			mImgView.setBackgroundColor(0x00000000);
			mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			mImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			mImgView.getSettings().setJavaScriptEnabled(true);

			mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			mImgView.setScrollbarFadingEnabled(true);

			mImgView.getSettings().setLoadsImagesAutomatically(true);
			mImgView.setWebViewClient(new WebViewClient());
			mImgView.loadUrl("file:///android_asset/HTML/"+descriptnPage);
			decsPage.addView(mImgView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageView dialog_continue_button = (ImageView) dialog
				.findViewById(R.id.dialog_continue_button);
		dialog_continue_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				flagForNextSwap = 0;
				isPopupShow = false;
				timeVartoShow = TIMEFORQUIZ;

				currentQuestion ++;

				if (totalPagesinquiz == currentQuestion) {

					Log.e("", "callAlertforWrong.. "
							+ totalPagesinquiz + " " + currentQuestion
							+ " " + totalCurrectAns);
					gas.setTotalNumberOfQuiz(totalPagesinquiz);
					gas.setTotalCurrectQuiz(totalCurrectAns);

					Log.e("Tamsin","in 11 flagForStopHandler a "+flagForStopHandler);
					flagForStopHandler = 1;
					Log.e("Tamsin","in 11 flagForStopHandler b "+flagForStopHandler);

					DateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					Date today = Calendar
							.getInstance().getTime();
					String createdate = df
							.format(today);
					EndDateTime = createdate;
					editor1.putString("endTime_"+ Global.appid+"_"+(gas.getTagIdModule()+1) + "_"
											+ gas.getClickInnerCircleTagId()
											+ "_" + userKey,
									EndDateTime);
					editor1.commit();

					timer.cancel();

					if (gas.isTablet()) {
						mContext.startActivity(new Intent(
								"com.vellanex.videoediting.repordCardActivity"));
					} else {
						mContext.startActivity(new Intent(
								"com.vellanex.videoediting.repordCardActivity_slab"));
					}
					finish();

				} else {
				
					generateQuestion(currentQuestion);
					pagecount.setText("Question " + (currentQuestion + 1)+ " of " + totalPagesinquiz);
					lastQuiz = currentQuestion;
				}
			}
		});

		dialog.show();
	}
	
	/**showing wrong dialog end here**/
	
	
	OnClickListener userimagelistener=new OnClickListener() {
		
		// Stops the countdown and opens the account dialog near the top right corner. Canceling
		// the dialog restarts the countdown.
		@Override
		public void onClick(View v) {
			
			try {
				timer1.cancel();
				flagForStopHandler = 1;
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				
				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
			    alpha.setFillAfter(true); // Tell it to persist after the animation ends
				
				// A Google Plus login only dims the settings button, with an instant animation
				// held at 0.3 alpha, and gives it no listener.
				if (sharedPreferences1.getBoolean("GooglePlusLogin", false)
						== true) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}

				
				signout=(ImageView)dialog.findViewById(R.id.signout);
				// A guest login gets a sign-in button; any other login gets sign-out.
				if (sharedPreferences1.getBoolean("GuestLogin", false)
						== true) {
					signout.setBackgroundResource(R.drawable.shinin);
					signout.setOnClickListener(siginlistener);
				} else {
					signout.setBackgroundResource(R.drawable.signout);
					signout.setOnClickListener(signoutlistener);
				}
				
				
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));

				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				if (gas.isTablet()) {
					// Offsets in pixels from the top right corner: 25 by 60 on tablets and 25 by
					// 70 on phones.
					WMLP1.x = 25; 
					WMLP1.y = 60; 
				} else {
					WMLP1.x = 25; 
					WMLP1.y = 70; 
				}
				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
				// Canceling, by tapping outside or pressing back, restarts the countdown; a button
				// that starts another screen finishes this activity instead.
				dialog.setOnCancelListener(new OnCancelListener() {
					
					@Override
						public void onCancel(DialogInterface dialog) {
						flagForStopHandler = 0;
						callOnSixtysecond();
						
					}
				});
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	};
	
	
	OnClickListener tracklistener=new OnClickListener() {
		
		// Stops the countdown, marks the tracker key, records the end time and opens the tracker
		// screen, closing this one.
		@Override
		public void onClick(View v) {
			flagForStopHandler = 1;
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.commit();
			gas.setClassNameComeFrom("NewQuiz");
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			String createdate = df.format(today);
			EndDateTime =createdate;
			editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
			EndDateTime);
			editor1.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				mContext.startActivity(new Intent("com.vellanex.videoediting.moduletraker"));
			} else {
				mContext.startActivity(new Intent("com.vellanex.videoediting.moduletraker_slab"));
			}
			finish();
		}
	};
	
	OnClickListener usersettinglistener=new OnClickListener() {
		
		// Same as the tracker flow, but it opens the settings screen.
		@Override
		public void onClick(View v) {
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.commit();
			Log.e("Tamsin", "in 6 flagForStopHandler a "+flagForStopHandler);
			flagForStopHandler = 1;
			Log.e("Tamsin", "in 6 flagForStopHandler b "+flagForStopHandler);

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			String createdate = df.format(today);
			EndDateTime =createdate;
			editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
			EndDateTime);
			editor1.commit();
			gas.setClassNameComeFrom("NewQuiz");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				mContext.startActivity(new Intent("com.vellanex.videoediting.settingActivity"));
			} else {
				mContext.startActivity(new Intent("com.vellanex.videoediting.settingActivity_slab"));
			}
			finish();
		}
	};
	
	OnClickListener siginlistener=new OnClickListener() {
		
		// Clears the guest flag and the stored user key before opening the sign-in screen, so that
		// screen starts with no user.
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor1.putBoolean("GuestLogin", false);
			editor1.putString("user_key", "");
			editor1.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity"));
			} else {
				startActivity(new Intent("com.vellanex.videoediting.createAccountAndSignInActivity_slab"));
			}		
			finish();
		}
	};
	
	OnClickListener signoutlistener=new OnClickListener() {
		
		// Marks the key, records the end time and opens the how-to-use screen, closing this one.
		@Override
		public void onClick(View v) {
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.commit();
			Log.e("Tamsin", "in 7 flagForStopHandler a "+flagForStopHandler);
			flagForStopHandler = 1;
			Log.e("Tamsin", "in 7 flagForStopHandler b "+flagForStopHandler);

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			String createdate = df.format(today);
			EndDateTime =createdate;
			editor1.putString("endTime_" +Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, 
			EndDateTime);
			editor1.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				mContext.startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
			} else {
				mContext.startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
			}
			finish();
		}
	};
	OnClickListener youtubelistner = new OnClickListener() {


		// Opens the link from the string resource only if some app can handle it; otherwise it
		// shows a toast.
		public void onClick(View arg0) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			
			if (i1.resolveActivity(getPackageManager()) != null) {
				mContext.startActivity(i1);
			} else {
				Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
			}
		}
	};

	// ReSet button starts from here
	OnClickListener resetlistener = new OnClickListener() {


		public void onClick(View arg0) {

			ShowDialogForReset();
		}

	};
	// ReSet button ends here
	
	// FacebookURl
		OnClickListener fblistener = new OnClickListener() {


			// Any status other than the text "Not connected to Internet", compared ignoring case,
			// counts as online.
			public void onClick(View view) {
				
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!(gas.getNetworkStatus()
						.equalsIgnoreCase("Not connected to Internet"))) {

					Log.i("------", ">lumora");


						String url = (String) getText(R.string.FACEBOOK_LINK);

						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						
						if (i1.resolveActivity(getPackageManager()) != null) {
							mContext.startActivity(i1);
						} else {
							Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
						}
					
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			}

		};

	OnClickListener emaillistener = new OnClickListener() {

		public void onClick(View v) {

			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!(gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet"))) {

				// The body lists the app name, version code and name, code base version and the
				// phone model, maker and release. The message goes to the address from the string
				// resource through a chooser.
				String appName = (String) getText(R.string.app_name);

				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				
				// If getPackageInfo threw, pinfo is still null here and this read throws.
				int versionCode = pinfo.versionCode; 
				String versionName = pinfo.versionName;
				
				
				String AppName = "Application Name: " + appName + "\n";
				String VersionCode = "Version Code: " + versionCode + "\n";
				String VersionName = "Version Name: " + versionName + "\n";
				String CodeBaseVersion = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
				
				String PhoneModel = "Phone Model " + Build.MODEL + "\n" ;
				String PhoneManufacturer = "Phone Manufacturer: "  + Build.MANUFACTURER.toUpperCase() + "\n";
				String SoftwareVersion = "Software Version: " + Build.VERSION.RELEASE + "\n";
				
				
				String msg = "Hi," + "\n\n" + "My Device Specification" + "\n"+
						AppName + 	VersionCode +
						VersionName + CodeBaseVersion +
						PhoneModel + PhoneManufacturer+
						SoftwareVersion;
				
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,msg);

			    
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					mContext.startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
				} else {
					Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
				}
				
			} else {
				   Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		}

	};

	// End email button

	// Rating button starts from here

	OnClickListener ratinglistener = new OnClickListener() {

		// When online, shows a five-star dialog. Three to five stars open the store page, two and
		// one ask for feedback first, and "maybe later" only closes the dialog.
		public void onClick(View arg0) {

			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.rating);

			// set up image view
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
			
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * For one star, "Yes" writes the same device details into a feedback email, and "No" opens the
	 * store page.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {
		public void onClick(View v) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							System.gc();
							String appName = (String) getText(R.string.app_name);

							String subject = "Feedback for " + appName + " application";
							String emailAddress = "team@lumora.example";
							
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							
							int versionCode = pinfo.versionCode; 
							String versionName = pinfo.versionName;
							
							
							String AppName = "Application Name: " + appName + "\n";
							String VersionCode = "Version Code: " + versionCode + "\n";
							String VersionName = "Version Name: " + versionName + "\n";
							String CodeBaseVersion = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
							
							String PhoneModel = "Phone Model " + Build.MODEL + "\n" ;
							String PhoneManufacturer = "Phone Manufacturer: "  + Build.MANUFACTURER.toUpperCase() + "\n";
							String SoftwareVersion = "Software Version: " + Build.VERSION.RELEASE + "\n";
							
							String msg = "Hi," + "\n\n" + "My Device Specification" + "\n"+
									AppName + 	VersionCode +
									VersionName + CodeBaseVersion +
									PhoneModel + PhoneManufacturer+
									SoftwareVersion;
							
							
							
							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,msg);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								mContext.startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
							} else {
								Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
							}
						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							try {
								System.gc();
								mActivity.getResources();
								String res = mActivity.getPackageName();
								Log.i("rating", "res" + res);
								// The store link is the "market" scheme with this app's package
								// name as the id.
								String url = "market://details?id=" + res;

								
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								
								if (i1.resolveActivity(getPackageManager()) != null) {
									mContext.startActivity(i1);
								} else {
									Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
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
	 * For two stars, the same Yes-feedback and No-store choice, with a milder message.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {
		public void onClick(View v) {

			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			
			
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface arg0, int arg1) {

							System.gc();

							String appName = (String) getText(R.string.app_name);

							String subject = "Feedback for " + appName + " application";
							String emailAddress = "team@lumora.example";
							
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							
							int versionCode = pinfo.versionCode; 
							String versionName = pinfo.versionName;
							
							
							String AppName = "Application Name: " + appName + "\n";
							String VersionCode = "Version Code: " + versionCode + "\n";
							String VersionName = "Version Name: " + versionName + "\n";
							String CodeBaseVersion = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
							
							String PhoneModel = "Phone Model " + Build.MODEL + "\n" ;
							String PhoneManufacturer = "Phone Manufacturer: "  + Build.MANUFACTURER.toUpperCase() + "\n";
							String SoftwareVersion = "Software Version: " + Build.VERSION.RELEASE + "\n";
							
							String msg = "Hi," + "\n\n" + "My Device Specification" + "\n"+
									AppName + 	VersionCode +
									VersionName + CodeBaseVersion +	PhoneModel + PhoneManufacturer+
									SoftwareVersion;
							
							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,msg);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								mContext.startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
							} else {
								Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
							}

						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

							try {
								System.gc();
								mActivity.getResources();
								String res = mActivity.getPackageName();
								Log.i("rating", "res" + res);
								String url = "market://details?id=" + res;

								
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								
								if (i1.resolveActivity(getPackageManager()) != null) {
									mContext.startActivity(i1);
								} else {
									Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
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
	 * dlg holds the rating dialog opened last, so this dismisses that one.
	 */
	OnClickListener maybelistener = new OnClickListener() {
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
	 * Opens the store page for this app's package, or shows a toast when no app handles the link.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {
		public void onClick(View v) {
			try {

				System.gc();
				mActivity.getResources();
				String res = mActivity.getPackageName();
				Log.i("rating", "res" + res);
				String url = "market://details?id=" + res;

				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				
				if(i1.resolveActivity(getPackageManager())!=null){
					mContext.startActivity(i1);
				}
				else{
					Toast.makeText(mContext,R.string.app_not_available, Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	

	// ****************Help button click
			OnClickListener helpandsupportlistener = new OnClickListener() {
				// Shows the help page in a WebView inside a dialog with no title. dlg and ll1 are
				// shared with the about and disclaimer dialogs, so each opening replaces the
				// reference.
				public void onClick(View v) {
					System.gc();
					dlg = new Dialog(mContext);
					dlg.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.aboutusanddisclaimer);
					ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
					WebView aboutdisc = new WebView(mContext);
					TextView header = (TextView) dlg.findViewById(R.id.header);
					header.setText("Help and Support");
					aboutdisc.setWebViewClient(new MyWebViewClient());
					url = "file:///android_asset/help00and00support_1.html";
					aboutdisc.loadUrl(url);

					ll1.addView(aboutdisc);
					dlg.show();

				}
			};

	
	//*****************Aboutus Button click*********************
	
	OnClickListener aboutuslistener = new OnClickListener() {
		
		
			// Same dialog as help, with the about page and heading.
			public void onClick(View v) {
				 
				
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);	
				ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				WebView aboutdisc = new WebView(mContext);
				TextView header = (TextView) dlg.findViewById(R.id.header);
				header.setText("About Us");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				url = "file:///android_asset/vellanex00welcome_1.html";
			    aboutdisc.loadUrl(url);
				
				
				ll1.addView(aboutdisc);
				dlg.show();

			}
		};
		

	//*******Disclaimer button click******************
		OnClickListener disclaimerlistener = new OnClickListener() {


			// Same dialog as help, with the disclaimer page and heading.
			public void onClick(View v) {
				System.gc();
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.aboutusanddisclaimer);
				ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				WebView aboutdisc = new WebView(mContext);
				TextView header = (TextView) dlg.findViewById(R.id.header);
				header.setText("Disclaimer");
				aboutdisc.setWebViewClient(new MyWebViewClient());
				url = "file:///android_asset/disclaimer_1.html";
			    aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
				dlg.show();
			}
		};
   


//************** Email to friends button click
   
	OnClickListener emailtofriendlistener = new OnClickListener() {

		// When online, offers an email with an empty recipient and a short recommendation text
		// through a chooser titled "Email to Friend".
		public void onClick(View view) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))) {
			
				String appName = (String) getText(R.string.app_name);

				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				String msg = "I like " + appName + ", a Lumora application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hello Friend ,\n\n"
						+ msg
						+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					mContext.startActivity(Intent.createChooser(emailIntent,"Email to Friend"));
				} else {
					Toast.makeText(mContext,R.string.app_not_available , Toast.LENGTH_LONG).show();
				}

			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();	 
			    } 
			
			
			 }

		};
		  
	
	// ****htuseclick
    OnClickListener htuselistener = new OnClickListener() {

    	// Opens the how-to-use screen for settings without finishing this activity or stopping the
    	// countdown.
    	public void onClick(View v) {
				System.gc();
				if(gas.isTablet())
				{
				mContext.startActivity(new Intent(
						"com.vellanex.videoediting.howToUseActivityforSetting"));
				}
				else
				{
					mContext.startActivity(new Intent(
							"com.vellanex.videoediting.howToUseActivityforSetting_slab"));	
				}
			}
		};
    	
    	// Keeps link navigation inside the same WebView
    	   private class MyWebViewClient extends WebViewClient{
    		   
    	    	  /**
    	    	   * Loads each link into the same WebView and returns true, so no outside browser
    	    	   * is opened.
    	    	   */
    	    	  @Override
    	    	  public boolean shouldOverrideUrlLoading(WebView view, String url){
    	    	   view.loadUrl(url);
    	    	   return true;
    	    	  }
    	    	 }
    	   

		/**
		 * Asks for confirmation and then resets all stored progress of the current user
		 */
		public void ShowDialogForReset() {
			// On "Yes", clears every module's and chapter's progress keys for the current user,
			// asks for a sync in reset mode and then goes to the home screen.
			try {

				final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setCancelable(true);

				builder.setTitle(getString(R.string.resetDialogTitle));
				builder.setMessage(getString(R.string.resetDialogMessage));
				builder.setInverseBackgroundForced(true);

				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

	gas.setStatemanage(1);
	 // Modules count from 1 up to the total. Each module's chapter count comes from
	 // "subchepterlength_", and a missing count of 0 skips that module's inner loop, so 2 modules
	 // with 3 and 4 chapters give 7 chapter passes.
	 for(int x=1;x<=gas.getTotalModule();x++)
	    	{
		 for(int y=1;
		 y<=sharedPreferences1.getInt("subchepterlength_" + Global.appid + "_"+x,
					0);y++)
		 {
			
	editor1.putBoolean("InnerCircleVideoDoneOrNot_1_" + Global.appid + "_"+x+"_"+y+"_" + userKey,false);
	editor1.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_"+x+"_"+y+"_" + userKey,false);
	editor1.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_"+x+"_"+y+"_" + userKey, false);
	
	editor1.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_"+x+"_"+y+"_" + userKey, false);
	editor1.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_"+x+"_"+y+"_" + userKey, false);
	
	
	editor1.putInt("InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);		
	editor1.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	editor1.putInt("InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	editor1.putInt("InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	editor1.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	
	
	editor1.putInt("totalquestioncount_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	editor1.putInt("correctquestioncount_" + Global.appid + "_"+x+"_"+y+"_" + userKey, 0);
	
	// The reset times use the placeholder "0000-00-00 00:00:00", not a removed key, so readers see
	// a fixed string. These keys put appid before the module and chapter, as the quiz writes them.
	editor1.putString("startTime_"+Global.appid + "_"+x+"_"+y+ "_" +userKey, "0000-00-00 00:00:00");					           
	editor1.putString("endTime_"+Global.appid + "_"+x+"_"+y+"_" +userKey, "0000-00-00 00:00:00");					           							
	editor1.putString("CurrentResume_" +x+"_"+y+  "_"+userKey, "");
	editor1.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
	
		 }
		 // The module percentage is zeroed and the batch is committed once per module, after its
		 // chapter keys.
		 editor1.putFloat("modulePercentage_" +Global.appid + "_"+x+  "_"+userKey, (float) 0.00);
		editor1.commit();
	    	}

							// The reset mode is set first so the sync object sees it when called.
							gas.setUpdateOrReset("reset");
							UpdatedSynkString obj = new UpdatedSynkString(mContext);

							obj.UpdatedSynkStringCall();

							finish();
							if (gas.isTablet()) {
								startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));

							} else {
								startActivity(new Intent( "com.vellanex.videoediting.goSalesTrainActivity_slab"));
							}
						}
					});

					builder.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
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
		 * Cuts the name to 8 characters on tablets or 5 on phones, each followed by "...", so
		 * "Username" stays whole on a tablet and reads "Hi Usern..." on a phone.
		 */
		public void subheader(String heading)
		{
	           if(gas.isTablet())
	           {
			if(heading.length()>8)
		    {
			heading = heading.substring(0, 8);
			heading = heading + "...";
		    }
	           }
	    else
	    {
		if(heading.length()>5)
		{
		heading = heading.substring(0, 5);
		heading = heading + "...";
		}
	       }
	    user_text.setText("Hi " + heading);

		}
		
		/**
		 * Small tablets get a 120-pixel square and other devices 60. A rounded rectangle is filled
		 * first, then SRC_IN keeps source pixels only where that shape was drawn. The corner
		 * radius of 150 is larger than either size, and the whole source image is scaled into the
		 * square.
		 */
		public Bitmap getRoundedShape(Bitmap scaleBitmapImage) 
		{
		   
			if(gas.isTablet())
			{
				
				if(gas.getScreenInches()<9)
				{
					targetWidth=120;
					targetHeight=120;
				}
				else
				{
					targetWidth=60;
					targetHeight=60;
				}
			}
			else
			{
				targetWidth=60;
				targetHeight=60;
			}
		    Bitmap output = Bitmap.createBitmap(targetWidth,targetHeight,Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(output);

		    int color = -12434878;
		    Paint paint = new Paint();
		    Rect rect = new Rect(0, 0, targetWidth,targetHeight);
		    RectF rectF = new RectF(rect);
		    float roundPx = 150;
		    paint.setAntiAlias(true);
		    canvas.drawARGB(0, 0, 0, 0);
		    paint.setColor(color);
		    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		    // Scale the whole source image into the rounded target area
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		    canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()), rect, paint);

		    return output;
		}
		
		/**
		 * Splits on single spaces, uppercases the first letter of each word and lowercases the
		 * rest. A space is added after each word until the length matches the input. So "hello
		 * wORLD" becomes "Hello World", "a  b" keeps its double space as "A  B", and an empty
		 * string stays empty.
		 */
		private String TitleCase(String s) {
			StringBuilder ret = new StringBuilder(s.length());
			for (String word : s.split(" ")) {
				if (!word.isEmpty()) {
					ret.append(word.substring(0, 1).toUpperCase());
					ret.append(word.substring(1).toLowerCase());
				}
				if (!(ret.length() == s.length()))
					ret.append(" ");
			}
			return ret.toString();
		}
		
		@Override
	    protected void onDestroy()
	    {
	        super.onDestroy();
	        // finish is called again inside onDestroy; the drawer poll timer is cancelled here, and
	        // the countdown keeps running unless onPause has already cancelled it.
	        if (timer != null) timer.cancel();
	        // Clears this flag on the application object when the activity goes away.
	        gas.setFlagForStopTwiceNewQuiz(0);
	        Log.e("Tamsin","in 15 flagForStopHandler a "+flagForStopHandler);
			Log.e("Tamsin","in 15 flagForStopHandler b "+flagForStopHandler);
	        finish();
	       
	    }
		
		// Starts the per-question countdown; moves to the next question when it runs out
		private void callOnSixtysecond() {
			
			// Each call builds a new handler on the calling thread (page load callbacks, dialog
			// buttons and main-thread handlers) and a new one-second timer. With 60 seconds, ticks
			// show 60 down to 1. On the next tick the time is below 1, so "Yes" is sent and the
			// time goes back to 60. The handler then cancels the timer and loads the next
			// question, whose page load starts another countdown.
			try {

				timeStopOnsettingBtnHandle1 = new Handler() {
					public void handleMessage(Message msg) {
						Bundle bundle = msg.getData();
						Log.e("Tamsin","in timeStopOnsettingBtnHandle "+ bundle.getString("isTimer"));
	                // Time is up: scroll to the top and advance, ending at the report card after
	                // the last question.
	                if (bundle.getString("isTimer").equalsIgnoreCase("Yes")) {
	                	
	                	timer1.cancel();
	            		msv.fullScroll(View.FOCUS_UP);
						currentQuestion ++;
						if (totalPagesinquiz == currentQuestion) {

							Log.e("", totalPagesinquiz
									+ " " + currentQuestion + " "+ totalCurrectAns);
							gas.setTotalNumberOfQuiz(totalPagesinquiz);
							gas.setTotalCurrectQuiz(totalCurrectAns);

							Log.e("Tamsin","in 13 flagForStopHandler a "+flagForStopHandler);
							flagForStopHandler = 1;
							Log.e("Tamsin","in 13 flagForStopHandler b "+flagForStopHandler);
							// Setting the mark makes the pause caused by opening the report card
							// finish this activity.
							gas.setStatemanage(1);
							if (gas.isTablet()) {
								mContext.startActivity(new Intent(
										"com.vellanex.videoediting.repordCardActivity"));
							} else {
								mContext.startActivity(new Intent(
										"com.vellanex.videoediting.repordCardActivity_slab"));
							}
							finish();

						} else {

							Log.e("currentQuestion", "currentQuestion call else "+ currentQuestion);
							generateQuestion(currentQuestion);

							pagecount.setText("Question " + (currentQuestion + 1)+ " of " + totalPagesinquiz);
							lastQuiz = currentQuestion;
						}
						
					}else {
						
						Log.e("Tamsin", "In else");
						// The text is shown before the decrement, so the first tick, which runs at
						// once, shows the full time.
						timeText.setText(String.valueOf(timeVartoShow));
						timeVartoShow--;
					}
						
					}
				};

				int delay = 0;
				int period = 1000;
				// A countdown that is still running (the exit dialog's No came before the page
				// had loaded) stops here, so only one timer counts the question down.
				if (timer1 != null) timer1.cancel();
				timer1 = new Timer();

				timer1.scheduleAtFixedRate(new TimerTask() {

					public void run() {
						Log.e("Tamsin", "In timer1 timeVartoShow "+ timeVartoShow);
						// The check and the reset to TIMEFORQUIZ run on the timer thread, right
						// after the "Yes" message is queued.
						if (timeVartoShow < 1) {
							Log.e("Tamsin", "In timer1 if ");
							Message m1 = new Message();
							Bundle bundle1 = new Bundle();
							bundle1.putString("isTimer", "Yes");
							m1.setData(bundle1);
							timeStopOnsettingBtnHandle1.sendMessage(m1);
							timeVartoShow = TIMEFORQUIZ;
						} else {
							Log.e("Tamsin", "In timer1 else");
							Message m1 = new Message();
							Bundle bundle1 = new Bundle();
							bundle1.putString("isTimer", "No");
							m1.setData(bundle1);
							timeStopOnsettingBtnHandle1.sendMessage(m1);
						}
					}

				}, delay, period);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	/**
	 * One record per question, built by ParseXML. It holds the question name and the description
	 * text as CurrentAns, the correct option as 1 to 4 (0 for other letters), the chosen option
	 * starting at 0, and false answered and issekeeped flags.
	 */
	public class AnsBeen {

		String question, fill_blank_ans;
		int  userAns, questionAns;
		String CurrentAns;
		boolean issekeeped = false;
		public boolean isAnswered = false;

		public String getQuestion() {
			return question;
		}

		public String getUserans_fill() {
			return fill_blank_ans;
		}

		public int getQuestionAns() {
			return questionAns;
		}

		public int getUserAns() {
			return userAns;

		}

		public void setQuestion(String q) {
			question = q;
		}

		public void setUserans_fill(String userans) {
			fill_blank_ans = userans;
		}

		public void setQuestionAns(int questionAns) {
			this.questionAns = questionAns;
		}

		public void setUserAns(int userAns) {
			this.userAns = userAns;

		}

		public String getCurrentAns() {
			return CurrentAns;
		}

		public void setCurrentAns(String currentans) {
			CurrentAns = currentans;

		}

		public void setAnswered(boolean isAnswered) {
			this.isAnswered = isAnswered;
		}

		public boolean isAnswered() {
			return this.isAnswered;
		}

		public void setIssekeeped(boolean isAnswer) {
			this.issekeeped = isAnswer;
		}

		public boolean isIssekeeped() {
			return this.issekeeped;
		}
	}


	
	/**
	 * Holds an answer text, a mode string and a clicked option; ParseXML fills one per question
	 * with mode "play" and an empty clicked option.
	 */
	public class OneHtmlAnsBean{
		String currectAns,mode,userClickedOption;

		public String getCurrectAns() {
			return currectAns;
		}

		public void setCurrectAns(String currectAns) {
			this.currectAns = currectAns;
		}

		public String getMode() {
			return mode;
		}

		public void setMode(String mode) {
			this.mode = mode;
		}

		public String getUserClickedOption() {
			return userClickedOption;
		}

		public void setUserClickedOption(String userClickedOption) {
			this.userClickedOption = userClickedOption;
		}
		
	}
	
	 
} // class end
