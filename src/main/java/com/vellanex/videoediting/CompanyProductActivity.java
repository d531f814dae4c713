/*
 * Runs a screen that plays a bundled video in an embedded VideoView, with a play/pause button, a
 * seek bar and a button that opens a full-screen player, next to a settings panel and a left
 * slide-out drawer. The application object (GlobalApplicationClass) carries state that this screen
 * and the full-screen screen both use: the seek time, the play state, the video name and the
 * return flags. A Timer thread ticks once a second and sends messages to a main-thread Handler,
 * which pauses the video while the drawer is open and resumes it when the drawer closes. A
 * separate 100 ms Runnable keeps the time labels and the seek bar in step with the player. User
 * name, avatar, sign-in key and progress flags are read from and written to one private
 * SharedPreferences file, keyed by the stored user key.
 */
package com.vellanex.videoediting;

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
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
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
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself is registered as the seek bar listener and as the click listener for the
 * play and full-screen buttons; every other control gets its own anonymous listener field.
 */
public class CompanyProductActivity extends Activity implements
		OnSeekBarChangeListener, OnClickListener {
	/**
	 * Variable Declaration of RelativeLayout
	 */
	RelativeLayout reset;
	/**
	 * Variable Declaration of LinearLayout
	 */
	private LinearLayout helpandsupport, aboutus, Emailtofri, rating, email,
			disclaimer, fb, player_footer_bg, youtube, bigImageCirclell_module,
			companyProductParent, companyProductParentsub, htuse, ll1, mylay,
			parent, parent_parent;
	// Context

	Context mContext;
	/**
	 * Holds the last local asset URL that the disclaimer or help dialog loaded into its WebView.
	 */
	String url = "";

	/**
	 * video player layout
	 */
	private VideoView videoviewid;
	private ImageView btnPlay, btnMax, user_imageView;
	ImageView setting_imageView;
	private TextView songCurrentDurationLabel, songTotalDurationLabel,
			mTxvSeekBarValue, user_text;
	private SeekBar songProgressBar;
	// Dialog Declaration
	private Dialog dlg;
	private Dialog dialog;
	// SharedPreferences Declaration.
	private SharedPreferences sharedPreferences;
	// SharedPreferences.Editor Declaration
	SharedPreferences.Editor editor;
	// Activity Declaration
	private Activity mActivity;
	// ImageButton initialization
	private ImageButton flashmain,helpImage, emailtofriendImage, aboutusImage,
			facebookImage, resetImage, rateitImage, emailImage, disclaimerImage,
			sound, howtouseImage;

	// ImageButtonstar Declataion.. one,two,three,four and five
	ImageButton mayblater, star5, star4, star3, star2, star1;

	// userkey Declaration
	private String userKey;
	// Utilities Class Declaration
	private Utilities utils;
	// emailtofriendText,relateappsText,morefromwagmobText,aboutText etc
	// are TextView
	private TextView communicationheader,
			emailtofriendText, relateappsText, morefromwagmobText, aboutText,
			resetText, shareText, rateitText, emailText, facebookText,
			youtubeText, aboutusText, disclaimerText, howtouseText, helpText;
	// headerTextTutorial textView Declaration
	private TextView headerTextTutorial;
	// Handler Declaration
	Handler hand = new Handler();
	/**
	 * Only timeStopOnsettingBtnHandle1 is assigned in this class; it receives the drawer-state
	 * messages that timer1 sends.
	 */
	Handler timeStopOnsettingBtnHandle, timeStopOnsettingBtnHandle1;
	// Runnable Declaration
	Runnable r;
	// Timer Declaration
	Timer timer1;
	// SwipeMenu Declaration
	SimpleSideDrawer slide_me;
	// ImageView
	ImageView user_setting, signout, track;
	// ArrayList<String> Declaration
	private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	/**
	 * Set from getApplicationContext() near the end of onCreate; gas (below) is cast from the same
	 * call earlier, so both refer to one application object.
	 */
	private GlobalApplicationClass globalApplicationClass;
	/**
	 * Set to true wherever start() is called and to false on each pause; minOrMaxButtonClickCall
	 * passes it to the full-screen player, and onResume reads it to decide whether to restart.
	 */
	private boolean isVideoPlaying;
	/**
	 * Raw resource name of the video; both network branches of onCreate set the same value, so the
	 * full-screen handoff always has a name.
	 */
	private String currentVideoName;
	// Handler Declaration
	private Handler mHandler = new Handler();
	/**
	 * Playback position in milliseconds, saved by onPause and read by onResume; it is reset to 0
	 * on create, on a header tap and on back.
	 */
	int seekValue = 0;
	private GlobalApplicationClass gas;
	// ProgressDialog Declaration
	private ProgressDialog pdlg;
	// int Declaration
	private int onProgressFlag = 0;
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist = new ArrayList<String>();
	/**
	 * Not assigned anywhere in this class.
	 */
	int width;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Device-specific layouts are chosen after this: tablets below 9 inches get the small-tab
		// layout and larger tablets get the full one, while phones choose between two slab layouts
		// by resolution. For example, an 8.0 inch tablet gets company_product_activity_small_tab.
		super.onCreate(savedInstanceState);
		
		// The drawer is built before any content view is set; the left-menu layout is attached
		// after setContentView, once the device branch has been chosen.
		slide_me = new SimpleSideDrawer(this);
		gas = ((GlobalApplicationClass) getApplicationContext());

		// Tablets and phones also get different left-menu layouts, left_menu and left_menu_slab.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9d) {
				setContentView(R.layout.company_product_activity_small_tab);
			} else {
				setContentView(R.layout.company_product_activity);
			}

			slide_me.setLeftBehindContentView(R.layout.left_menu);
		} else {
			if (gas.isSlabWithHighResolution()) {
				setContentView(R.layout.company_product_activity_slab);
			} else {
				setContentView(R.layout.company_product_activity_slab_lowdensity);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}

		// mContext and mActivity both point at this activity; listeners use them where an inner
		// class would otherwise see its own this.
		mContext = this;
		mActivity = this;
		
		seekValue = 0;

		companyProductParent = (LinearLayout) findViewById(R.id.companyProductParent);
		// Returning true consumes every touch that reaches this layout, so touches on it go no
		// further; the getAction() result is discarded.
		companyProductParent.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent motionEvent) {
				motionEvent.getAction();
				return true;
			}
		});

		companyProductParentsub = (LinearLayout) findViewById(R.id.companyProductParentsub);
		companyProductParentsub.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent motionEvent) {
				motionEvent.getAction();
				return true;
			}
		});
		// Reset on entry; minOrMaxButtonClickCall sets it back to true just before it starts the
		// full-screen activity.
		gas.setFromCompanyProductActivity(false);
		Log.e("gas.getFlagForStopTwiceNewQuiz() CompanyProductActivity ",
				"gas.getFlagForStopTwiceNewQuiz() CompanyProductActivity "+gas.getFlagForStopTwiceNewQuiz());
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		// userKey is the empty string when nobody is signed in, because signout writes "" to
		// "user_key"; the per-user keys below then end in an empty suffix.
		sharedPreferences = getSharedPreferences(
				"m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		// Header
		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

		// The gear icon opens or closes the drawer; timer1 then notices the new state within about
		// a second and pauses or resumes the video.
		setting_imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
			}
		});

		Log.e("play1 ", "play11");

		headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// Tapping the header only resets the saved position and clears the come-from-full-screen
		// flag; it does not navigate.
		headerTextTutorial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				seekValue = 0;
				globalApplicationClass.setComeFromMax(false);
			}
		});

		communicationheader = (TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		// The stored name defaults to "User", is title-cased, and is then cut to at most 8
		// characters by subheader.
		String name = TitleCase(sharedPreferences.getString("user_name_"
				+ userKey, "User"));
		subheader(name);
		player_footer_bg = (LinearLayout) findViewById(R.id.player_footer_bg);

		// The avatar is kept as a Base64 string under "image_data_"+userKey; an empty string means
		// that no picture is stored.
		String previouslyEncodedImage = sharedPreferences.getString(
				"image_data_" + userKey, "");

		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			// decodeByteArray returns null when the bytes are not a decodable image; that case
			// gets the same placeholder circle as an empty string.
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if (bitmap != null) {
				// With a real picture the click listener goes on the round image itself; otherwise
				// it goes on the surrounding circle layout.
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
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

		// Created in onCreate on the main thread, so its handleMessage runs on the UI thread and
		// can touch views even though the messages come from the Timer thread.
		timeStopOnsettingBtnHandle1 = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// "No" means the drawer is open. The video is paused only if it is playing, and
				// isplay records that this handler did the pausing.
				if (msg.getData().getString("isRun").equalsIgnoreCase("No")) {

					if (videoviewid.isPlaying()) {
						isplay = 1;
						Log.e("btnPlay ", "btnPlay 1 ");
						if (videoviewid != null) {
							Log.e("btnPlay ", "btnPlay 2 ");
							try {
								videoviewid.pause();
								isVideoPlaying = false;
							} catch (Exception e) {
								Log.e("Exception ", "inner Exception..");
								e.printStackTrace();
							}
							Log.e("btnPlay ", "btnPlay 6 ");
							btnPlay.setImageResource(R.drawable.video_play);
						}
					}
				} else {
					Log.e("No ", "Yes");
					// "Yes" (drawer closed) resumes only when isplay is 1, so a pause the user
					// made with the play button is not undone every second.
					if (isplay == 1) {
						isplay = 0;
						Log.e("btnPlay ", "btnPlay 3 ");
						if (videoviewid != null) {
							Log.e("btnPlay ", "btnPlay 4 ");
							videoviewid.start();
							isVideoPlaying =true;
							btnPlay.setImageResource(R.drawable.video_pause);
						} else {
							Log.e("btnPlay ", "btnPlay 8 ");
						}
					}
				}
			}
		};

		// The first tick comes 500 ms after scheduling and then one every 1000 ms, on the Timer's
		// own background thread.
		int delay1 = 500; // delay for half a second.
		int period1 = 1000; // repeat every second.
		timer1 = new Timer();

		// Exactly one of the two if blocks below sends a message on each tick, unless the drawer
		// changes state between the two isClosed() reads.
		timer1.scheduleAtFixedRate(new TimerTask() {

			public void run() {
				System.out.println("timer ");
				if (!slide_me.isClosed()) {
					Message m = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("isRun", "No");
					m.setData(bundle);
					timeStopOnsettingBtnHandle1.sendMessage(m);
				}

				if (slide_me.isClosed()) {

					Message m = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("isRun", "Yes");
					m.setData(bundle);
					timeStopOnsettingBtnHandle1.sendMessage(m);
				}
			}

		}, delay1, period1);

		Log.e("play1 ", "play12");

		// The wait dialog cannot be dismissed by back or by an outside touch. It closes through
		// onPrepared on a return from full screen, through onProgressChanged once playback moves,
		// or through its Cancel button.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle("Please Wait...");
		pdlg.setCanceledOnTouchOutside(false);
		pdlg.setCancelable(false);
		pdlg.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Cancel leaves the screen: statemanage 1 is the marker that onPause
						// checks before it finishes the activity.
						finish(); 
						gas.setStatemanage(1);
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.videoediting.goSalesTrainActivity")); 
						} else {
							startActivity(new Intent(
									"com.vellanex.videoediting.goSalesTrainActivity_slab"));
						}						
					}
				});
		// The home icon goes back to the sales-training screen (tablet or slab action string) and
		// finishes this one.
		home_imageView_tutorial = (ImageView) findViewById(R.id.home_imageView_tutorial);
		home_imageView_tutorial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent(
							"com.vellanex.videoediting.goSalesTrainActivity")); 
				} else {
					startActivity(new Intent(
							"com.vellanex.videoediting.goSalesTrainActivity_slab"));
				}
				finish(); 
			}
		});

		globalApplicationClass = (GlobalApplicationClass) getApplicationContext();
		utils = new Utilities();
		videoviewid = (VideoView) findViewById(R.id.videoviewid);
		// The video surface consumes all touches, so playback is controlled only through btnPlay,
		// btnMax and the seek bar.
		videoviewid.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent motionEvent) {
				motionEvent.getAction();
				return true;
			}
		});

		videoviewid
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					// The icon is reset to play on every completion. Only the first completion
					// after the flag is set to 0 also marks the video as stopped; later ones only
					// log.
					public void onCompletion(MediaPlayer arg0) {
						btnPlay.setImageResource(R.drawable.video_play);
						Log.e("globalApplicationClass.getFlagForStopTwiceNewQuiz() ",
								"globalApplicationClass.getFlagForStopTwiceNewQuiz() "+globalApplicationClass.getFlagForStopTwiceNewQuiz());
						if (globalApplicationClass
								.getFlagForStopTwiceNewQuiz() == 0) {
							globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
							isVideoPlaying = false;
							Log.e("oncomp ", "oncomp if");
						} else {
							Log.e("oncomp ", "oncomp else");
						}

					}
				});

		Log.e("play1 ", "play13");

		songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
		btnPlay = (ImageView) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(this);
		btnMax = (ImageView) findViewById(R.id.btnMax);
		btnMax.setOnClickListener(this);
		// The bar runs from 0 to 100; utils converts between that scale and milliseconds in both
		// directions.
		songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
		songProgressBar.setOnSeekBarChangeListener(this);
		songProgressBar.setProgress(0);
		songProgressBar.setMax(100);

		// This only applies when returning from the full-screen player. It restores the saved
		// position, the labels and the bar, and restarts the 100 ms update loop.
		videoviewid.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				if (globalApplicationClass.isComeFromMax()) {
						pdlg.cancel();

					Log.e("aaa",
							"globalApplicationClass.getCurrentVideoSeekTime()... "
									+ globalApplicationClass
											.getCurrentVideoSeekTime());

					// The saved seek time from full screen is used in place of the player's
					// current position, because the player has only just been prepared here.
					long totalDuration = videoviewid.getDuration();
					long currentDuration = globalApplicationClass
							.getCurrentVideoSeekTime();
					songTotalDurationLabel.setText(""
							+ utils.milliSecondsToTimer(totalDuration));
					songCurrentDurationLabel.setText(""
							+ utils.milliSecondsToTimer(currentDuration));
					// Updating progress bar

					int progress = utils.getProgressPercentage(currentDuration,
							totalDuration);

					songProgressBar.setProgress(progress); 
					// Seeking after the labels are set makes playback continue where the
					// full-screen player left off; updateProgressBar then resumes the 100 ms
					// refresh.
					videoviewid.seekTo(globalApplicationClass
							.getCurrentVideoSeekTime());
					updateProgressBar();
				}
			}
		});

		// Called for its side effect: it fills the status field, which is still null until this
		// call and is compared right after.
		getConnectivityStatusString();

		if (!status.equalsIgnoreCase("Not connected to Internet")) {
			currentVideoName = "wagmobile_commercial"; 
			videoviewid.setVideoURI(Uri.parse("android.resource://"
					+ getPackageName() + "/"
					+ getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
			pdlg.show();
			Log.e("play1 ", "play0");
			play();

		} else {
			// Offline, no video URI is set and the wait dialog is not shown, but currentVideoName
			// is still filled in for a later handoff.
			Toast.makeText(getBaseContext(), "Network Error", Toast.LENGTH_LONG).show();
			currentVideoName = "wagmobile_commercial";
		}

		Log.e("play1 ", "play14");

		Log.e("play1 ", "play15");

		// On a return from full screen the URI is set again. If the video was playing there,
		// play() sees it is not yet playing and starts it; otherwise pause() leaves it stopped
		// until the user taps play. onPrepared then seeks to the saved time.
		if (globalApplicationClass.isComeFromMax()) {
			if (globalApplicationClass.isVideoPlayForMaxMin()) {
				videoviewid.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/"
						+ getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
				btnPlay.setImageResource(R.drawable.video_pause);
				Log.e("play1 ", "play1");
				play();
			} else {
				videoviewid.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/"
						+ getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
				btnPlay.setImageResource(R.drawable.video_pause);
				videoviewid.pause();
			}
		}

		Log.e("play1 ", "play16");

		// The settings panel is wired last, after the player and the header are set up.
		init();

	}
	private ImageView home_imageView_tutorial;

	/**
	 * Binds the settings panel. Each entry has an icon ImageButton and a row layout, and both get
	 * the same listener, so tapping either one does the same thing.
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

		// Every label gets the same asset font; createFromAsset is called again for each view.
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

		// The reset row opens the same confirmation dialog as resetImage.
		reset = (RelativeLayout) findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);
	 

		// The Facebook row's view id is likeit and its rate row's id is rate, so the ids do not
		// match the field names.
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
	 * Shows a small popup of user options, anchored at the top right, and pauses the video while
	 * it is open. dialogplay records that the pause came from here, so that cancelling the popup
	 * can resume playback.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			try {
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track = (ImageView) dialog.findViewById(R.id.track);
				// An AlphaAnimation from 0.3 to 0.3 with zero duration and fillAfter leaves the
				// track and user-setting icons drawn at 30% opacity.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist after the
											// animation ends
				track.startAnimation(alpha);

				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				user_setting.startAnimation(alpha);

				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
				}
				// Of the three icons, only signout is given a click listener here.
				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);

				// Cancelling is possible by an outside touch or by back, and both routes reach the
				// cancel listener below.
				dialog.setCanceledOnTouchOutside(true);
				
				dialog.setOnCancelListener(new OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						// Playback resumes only when this popup paused it; if the video was
						// already paused when the popup opened, it stays paused.
						if (dialogplay == 1) {
							dialogplay = 0;
							if (videoviewid != null) {
								Log.e("btnPlay ", "btnPlay 4 ");
								videoviewid.start();
								isVideoPlaying = true;
								btnPlay.setImageResource(R.drawable.video_pause);
							} else {
								Log.e("btnPlay ", "btnPlay 8 ");
							}
						} 
					}
				});

				// A ColorDrawable with colour 0 is fully transparent, so only the popup layout
				// itself is visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow()
						.getAttributes();
				if (gas.isTablet()) {
					// The offsets are measured from the top-right corner because of the gravity
					// set below; phones use a slightly larger y offset (70) than tablets (60).
					WMLP1.x = 25; // x position
					WMLP1.y = 60; // y position
				} else {
					WMLP1.x = 25; // x position
					WMLP1.y = 70; // y position
				}

				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(WMLP1);
				
				dialog.show();
				
				// The pause happens after show(); dialogplay is set before pause() so the cancel
				// listener sees it even if pause throws.
				if (videoviewid.isPlaying()) {
					Log.e("btnPlay ", "btnPlay 1 ");
					if (videoviewid != null) {
						Log.e("btnPlay ", "btnPlay 2 ");
						try {
							dialogplay = 1;
							videoviewid.pause();
							isVideoPlaying = false;
						} catch (Exception e) {
							Log.e("Exception ", "inner Exception..");
							e.printStackTrace();
						}
						Log.e("btnPlay ", "btnPlay 6 ");
						btnPlay.setImageResource(R.drawable.video_play);
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Records this class as the origin and sets statemanage to 1 before opening the tracker, so
	 * the following onPause finishes this screen; finish() is also called directly.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			gas.setClassNameComeFrom("CompanyProductActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.moduletraker"));
			} else {
				startActivity(new Intent(
						"com.vellanex.videoediting.moduletraker_slab"));
			}

			finish();

		}
	};
	/**
	 * Same origin-and-statemanage pattern as the tracker listener, but the target is the settings
	 * activity for tablet or slab.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("CompanyProductActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.settingActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.videoediting.settingActivity_slab"));
			}

			finish();
		}
	};
	/**
	 * Signs the user out by writing an empty user key; commit() writes it synchronously before any
	 * navigation. The extra signout call happens only when the "GooglePlusLogin" preference flag
	 * is true.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			editor.putString("user_key", "");
			editor.commit();
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}

			// After sign-out the how-to-use screen opens and this one finishes.
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.videoediting.howToUseActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.videoediting.howToUseActivity_slab"));
			}

			finish();
		}
	};


	/**
	 * Refresh loop for the time labels and the seek bar. Each run reads the player's duration and
	 * position and then reposts itself 100 ms later. The loop stops when mHandler.removeCallbacks
	 * removes it, or when an exception skips the repost.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {

		public void run() {
			try { 
				
				long totalDuration = videoviewid.getDuration();
				long currentDuration = videoviewid.getCurrentPosition();
				songTotalDurationLabel.setText(""
						+ utils.milliSecondsToTimer(totalDuration));
				songCurrentDurationLabel.setText(""
						+ utils.milliSecondsToTimer(currentDuration));
				// Updating progress bar

				int progress = utils.getProgressPercentage(currentDuration,
						totalDuration);

				songProgressBar.setProgress(progress);

				// Reposting is the last step inside the try, so a failure earlier in the run stops
				// the loop until updateProgressBar is called again.
				mHandler.postDelayed(this, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Opens the link stored in the YOUTUBE_LINK string resource with ACTION_VIEW. Unlike the other
	 * link handlers, it does not check the network first.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent i = new Intent(Intent.ACTION_VIEW);

			i.setData(Uri.parse(url));
			// resolveActivity returns null when no installed app can handle the intent; a toast is
			// shown then instead of starting it.
			if (i.resolveActivity(getPackageManager()) != null) {
				startActivity(i);
			} else {

				Toast.makeText(mContext, R.string.app_not_available,

				Toast.LENGTH_LONG).show();
			}
		}
	};

	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			ShowDialogForReset();
		}
	}; 

	/**
	 * Opens the FACEBOOK_LINK resource URL. The network test reads gas.getNetworkStatus()
	 * immediately after NetworkStatus.getConnectivityStatusString is called with this context.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				Log.i("------", ">brightleaf");

				String url = (String) getText(R.string.FACEBOOK_LINK);

				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager()) != null) {
					startActivity(i);
				} else {

					Toast.makeText(mContext, R.string.app_not_available,

					Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}

		}
	};

	/**
	 * Composes a feedback email with a device summary: app name, version code and name from
	 * PackageInfo, the code-base version resource, model, upper-cased manufacturer and OS release.
	 * It is sent through a chooser titled "FeedBack Us".
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				String appName = (String) getText(R.string.app_name);

				String subject = "Feedback for " + appName + " application";

				String emailAddress = "team@northwind-apps.example";
				PackageInfo pinfo = null;
				try {
					// getPackageInfo for the app's own package name supplies versionCode and
					// versionName for the mail body.
					pinfo = getPackageManager().getPackageInfo(getPackageName(),
							0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;

				String versionName = pinfo.versionName;
				String mail;

				mail = "Application Name: " + appName + "\n";
				String mail1 = "Version Code: " + versionCode + "\n";
				String mail2 = "Version Name: " + versionName + "\n";
				String mail3 = "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";

				String mail4 = "Phone Model " + android.os.Build.MODEL + "\n";
				String mail5 = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String mail6 = "Software Version: " + android.os.Build.VERSION.RELEASE
						+ "\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);

				// The body is "Hi," followed by a "My Device Specification" line and the seven
				// lines built above, each ending in a newline.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,"
						+ "\n\n" + "My Device Specification" + "\n" + mail
						+ mail1 + mail2 + mail3 + mail4 + mail5 + mail6);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));
				} else {

					Toast.makeText(mContext, R.string.app_not_available,

					Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}

		}
	};

	/**
	 * Shows the star-rating dialog when online. Five, four and three stars go to the store
	 * listing; two and one stars open a prompt that offers a feedback email or the store; "maybe
	 * later" closes the dialog.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				// dlg is shared with the disclaimer and help dialogs, so maybelistener always
				// dismisses whichever of them was created last.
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

			else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}
		}
	};
	/**
	 * One-star prompt: Yes builds the same device-spec feedback email as emaillistener, and No
	 * opens the store listing.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			String five_star = "Sorry to disappoint you. " +
								"\nPlease give us suggestions and another chance.\n " +
								"Wait for its Upgraded Version.";
			alertDialogBuilder.setMessage(five_star);
			alertDialogBuilder.setPositiveButton(
					"Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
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
							String mail;

							mail = "Application Name: " + appName + "\n";
							String mail1 = "Version Code: " + versionCode + "\n";
							String mail2 = "Version Name: " + versionName + "\n";
							String mail3 = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String mail4 = "Phone Model " + android.os.Build.MODEL
									+ "\n";
							String mail5 = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String mail6 = "Software Version: "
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
											"Hi," + "\n\n"
													+ "My Device Specification"
													+ "\n" + mail + mail1 + mail2
													+ mail3 + mail4 + mail5 + mail6);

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
			alertDialogBuilder.setNegativeButton(
					"No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							try {

								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;
								Intent i = new Intent(Intent.ACTION_VIEW);

								i.setData(Uri.parse(url));
								if (i.resolveActivity(getPackageManager()) != null) {
									startActivity(i);
								} else {

									Toast.makeText(mContext,
											R.string.app_not_available,

											Toast.LENGTH_LONG).show();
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
	 * Two-star prompt with a different message; the Yes and No actions are the same as in the
	 * one-star prompt.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			String five_star = "Is it Ok ? \nPlease send us feedback to make it \nbetter.";
			alertDialogBuilder.setMessage(five_star);
			alertDialogBuilder.setPositiveButton(
					"Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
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
							String mail;

							mail = "Application Name: " + appName + "\n";
							String mail1 = "Version Code: " + versionCode + "\n";
							String mail2 = "Version Name: " + versionName + "\n";
							String mail3 = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String mail4 = "Phone Model " + android.os.Build.MODEL
									+ "\n";
							String mail5 = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String mail6 = "Software Version: "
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
											"Hi," + "\n\n"
													+ "My Device Specification"
													+ "\n" + mail + mail1 + mail2
													+ mail3 + mail4 + mail5 + mail6);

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
			alertDialogBuilder.setNegativeButton(
					"No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							try {

								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;
								Intent i = new Intent(Intent.ACTION_VIEW);

								i.setData(Uri.parse(url));
								if (i.resolveActivity(getPackageManager()) != null) {
									startActivity(i);
								} else {

									Toast.makeText(mContext,
											R.string.app_not_available,

											Toast.LENGTH_LONG).show();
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
	 * Closes the current dlg. A failure is caught and only printed, so the tap never crashes the
	 * screen.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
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
	 * Used for three, four and five stars. The network is checked again at tap time, and the store
	 * listing is opened when a connection is reported.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			try {
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());

				if (!gas.getNetworkStatus().equalsIgnoreCase(
						"Not connected to Internet")) {
					System.gc();
					mActivity.getResources();
					String rating = mActivity.getPackageName();
					Log.i("rating", "res" + rating);
					String url = "market://details?id=" + rating;
					Intent i = new Intent(Intent.ACTION_VIEW);

					i.setData(Uri.parse(url));
					if (i.resolveActivity(getPackageManager()) != null) {
						startActivity(i);
					} else {

						Toast.makeText(mContext, R.string.app_not_available,

						Toast.LENGTH_LONG).show();
					}
				}

				else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error),
							Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Opens the how-to-use screen without setting statemanage or calling finish, so this activity
	 * stays alive underneath and onPause does not end it.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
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

	/**
	 * Shares the app by email with an empty recipient list, so the user fills in the address. The
	 * MIME type is set to image/png, but only a subject and a text body are attached.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
				// The subject and body use the app_name string resource; for example "Have a look
				// at " + appName + " application.".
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
				BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);

				String mail;
				mail = "I like " + appName + ", a Brightleaf application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);

				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hello Friend ," + "\n\n" + mail
								+ "I think you should use this application.\n\n"
								+ "It will be helpful for you." + "\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
				} else {

					Toast.makeText(mContext, R.string.app_not_available,

					Toast.LENGTH_LONG).show();
				}
			}else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}
		}
	};
	/**
	 * The about-us entry opens the URL stored in the HOW_TO_USE string resource, and only when a
	 * connection is reported.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				System.gc();

				String url = (String) getText(R.string.HOW_TO_USE);

				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager()) != null) {
					startActivity(i);
				} else {

					Toast.makeText(mContext, R.string.app_not_available,

					Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}

		}
	};

	/**
	 * Builds a dialog with a WebView created in code, adds it to the mainlayoutsetting container
	 * and loads the disclaimer page from the app's assets. No network check is made because the
	 * page is local.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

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
 
	/**
	 * Same dialog layout as the disclaimer, with the header "Help and Support" and a different
	 * local asset page.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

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

	/**
	 * Loading each requested URL in the same view and returning true keeps every link tap inside
	 * this WebView instead of handing it to a browser app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		// Only btnPlay and btnMax register this activity as their listener; other ids fall into
		// the default branch and do nothing.
		switch (v.getId()) {

		/**
		 * 
		 * play button pause start video or audio
		 */
		case R.id.btnPlay:
			Log.e("play1 ", "play3");
			play();
			break;
		case R.id.btnMax:
			minOrMaxButtonClickCall();
			break;

		default:
			break;
		}
	}

	/*
	 * Play or pause - video or audio
	 */
	private void play() {
		// Toggles between pause and start based on isPlaying() and swaps the button icon to match.
		// It always ends by scheduling the 100 ms refresh, which also keeps the bar current after
		// a pause.
		try { 

			
			if (videoviewid.isPlaying()) {
				Log.e("btnPlay ", "btnPlay 1 ");
				if (videoviewid != null) { 
					Log.e("btnPlay ", "btnPlay 2 ");
					try {
						videoviewid.pause();
						isVideoPlaying = false;
					} catch (Exception e) {
						Log.e("Exception ", "inner Exception..");
						e.printStackTrace();
					}
					Log.e("btnPlay ", "btnPlay 6 ");
					btnPlay.setImageResource(R.drawable.video_play);
				}
			} else { 
				Log.e("btnPlay ", "btnPlay 3 ");
				if (videoviewid != null) {
					Log.e("btnPlay ", "btnPlay 4 ");
					videoviewid.start();
					isVideoPlaying = true;
					btnPlay.setImageResource(R.drawable.video_pause);
				} else {
					Log.e("btnPlay ", "btnPlay 8 ");
				}
			}
			updateProgressBar();

		} catch (Exception e) {
			Log.e("", "In Exception 1");
			e.printStackTrace();
		}
	}

	/**
	 * Hands playback over to MaxScreenVideoActivity. The position, play state and video name go
	 * into the application object, the completion flag is reset to 0, and this activity finishes.
	 * onCreate reads those values again when isComeFromMax is true.
	 */
	private void minOrMaxButtonClickCall() {
		try {
			
				Log.e("aaa",
						"globalApplicationClass.getCurrentVideoSeekTime()...set1 "
								+ videoviewid.getCurrentPosition());
				// The position is read before anything else changes, so the full-screen player can
				// continue from the same millisecond.
				globalApplicationClass.setCurrentVideoSeekTime(videoviewid
						.getCurrentPosition());
			 
				globalApplicationClass.setVideoPlayForMaxMin(isVideoPlaying);
				
			globalApplicationClass.setCurrentVideoName(currentVideoName);
			globalApplicationClass.setFromCompanyProductActivity(true);
			globalApplicationClass.setFlagForStopTwiceNewQuiz(0);

			Log.e("minOrMaxButtonClickCall Comp ",
					""+globalApplicationClass.isFromCompanyProductActivity());
			
			Intent i = new Intent(CompanyProductActivity.this, MaxScreenVideoActivity.class);
			startActivity(i);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// The first refresh runs 100 ms from now; after that mUpdateTimeTask reposts itself.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Only drags by the user move the threshold. Changes made by the refresh loop just compare
		// against it.
		if (fromUser) {
			onProgressFlag = progress;
		}
		try {
			// The wait dialog is cancelled once progress passes the last user value. With the
			// threshold at 0, the first tick to 1 cancels it; after a drag to 40 it stays until
			// playback reaches 41.
			if (onProgressFlag < progress) {
				pdlg.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * When user starts moving the progress handler
	 * */
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);

	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	public void onStopTrackingTouch(SeekBar seekBar) {
		try {
			// The refresh loop is stopped first so it cannot overwrite the bar between the drag
			// and the seek.
			mHandler.removeCallbacks(mUpdateTimeTask);
			int totalDuration = videoviewid.getDuration();
			// progressToTimer maps the bar value back onto the video's duration in milliseconds;
			// seekTo then jumps there and updateProgressBar restarts the loop.
			int currentPosition = utils.progressToTimer(seekBar.getProgress(),
					totalDuration);

			Log.e("onStopTrackingTouch ",
					"onStopTrackingTouch " + seekBar.getProgress() + " "
							+ videoviewid.getCurrentPosition() + " "
							+ videoviewid.getDuration());

			// forward or backward to certain seconds
			videoviewid.seekTo(currentPosition);

			// update timer progress again
			updateProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set to 1 when the user-image popup paused the video; the popup's cancel listener resumes
	 * playback and clears it.
	 */
	int dialogplay;
	/**
	 * Returns a new 60×60 ARGB bitmap with the picture cut to a circle. A rounded rectangle is
	 * drawn as a mask, and the source is then drawn with SRC_IN so only pixels inside the mask are
	 * kept. The whole source is scaled into the square without keeping its aspect ratio; a 200×100
	 * photo is squeezed to 60×60.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		int targetWidth = 60;
		int targetHeight = 60;
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clearing to fully transparent gives the corners outside the mask an alpha of 0.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);
		// Corner radii of 150 are larger than half of the 60 px side, so the corners meet and the
		// mask is a full circle.
		canvas.drawRoundRect(rectF, 150, 150, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
		bitmap.getHeight()), rect, paint);
		return output;
	} 

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity; the lines after it still run, clearing the
		// return state and opening the sales-training screen.
		super.onBackPressed();
		seekValue = 0;
		globalApplicationClass.setComeFromMax(false);
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			startActivity(new Intent(
					"com.vellanex.videoediting.goSalesTrainActivity")); 
		} else {
			startActivity(new Intent(
					"com.vellanex.videoediting.goSalesTrainActivity_slab"));
		}
				
		finish(); 
	}

	/**
	 * Capitalises the first letter of each space-separated word and lower-cases the rest. A space
	 * goes after each word until the builder is as long as the input. Example: "hELLO wORLD" gives
	 * "Hello" (5 of 11) plus a space, then "World" reaches 11, so no trailing space is added:
	 * "Hello World".
	 */
	private String TitleCase(String s) {

		StringBuilder ret = new StringBuilder(s.length()); // accounting for
															// optional spaces
															// removal - not
															// done here
		for (String word : s.split(" ")) {
			// Empty pieces from doubled spaces add no letters, only the separating space from the
			// length check below.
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
	 * Display the dialog box for confirmation, whether to reset module or not
	 * If user clicks the Yes button then set the resumeStatus, videoStatus,
	 * quizStatus etc...
	 */
	public void ShowDialogForReset() {
		// On Yes, every progress key for the current user is cleared, for each module 1 to
		// getTotalModule() and each sub-chapter 1 to its stored count. Example key for module 2,
		// sub-chapter 3: "InnerCircleQuizDoneOrNot_" + appid + "_2_3_" + userKey. A module whose
		// "subchepterlength" key is missing reads 0 and only has its percentage reset.
		try {
			// Create an AlertDialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			// Dialog cancelable
			builder.setCancelable(true);
			// Set the Title / Message etc...
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);

			// on Success click
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							// statemanage 1 lets the following onPause finish this activity, in
							// addition to the explicit finish() below.
							gas.setStatemanage(1);
							for (int x = 1; x <= gas.getTotalModule(); x++) {

								for (int y = 1; y <= sharedPreferences
										.getInt("subchepterlength_" + Global.appid + "_"
												+ x, 0); y++) {

									// To update video status
									editor.putBoolean(
											"InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);
									editor.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
									// To update quiz status
									editor.putBoolean(
											"InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);
									// To update tutorial status
									editor.putBoolean(
											"InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);

									// To update workbook status
									editor.putBoolean(
											"InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);

									/*
									 * To update video status which is en Numeric
									 */
									editor.putInt(
											"InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
									// To update quiz status
									editor.putInt(
											"InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);
									// To update tutorial status
									editor.putInt(
											"InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt(
											"InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);

									// user stats data update
									editor.putInt("totalquestioncount_" + Global.appid + "_" + x
											+ "_" + y + "_" + userKey, 0);
									editor.putInt("correctquestioncount_" + Global.appid + "_" + x
											+ "_" + y + "_" + userKey, 0);
									// Start and end times are reset to the all-zero timestamp
									// string rather than removed.
									editor.putString("startTime_" + Global.appid + "_" + x + "_" + y
											+ "_" + userKey, "0000-00-00 00:00:00");
									editor.putString("endTime_" + Global.appid + "_" + x + "_" + y
											+ "_" + userKey, "0000-00-00 00:00:00");
									// The resume and watch-video keys use only module, sub-chapter
									// and user key, with no appid, unlike the keys above.
									editor.putString("CurrentResume_" + x + "_"
											+ y + "_" + userKey, "");
									editor.putBoolean("InnerCirclewathchVideo_" + x + "_"
											+ y + "_" + userKey, false);

								}

								// To update percentage counter
								editor.putFloat("modulePercentage_" + Global.appid + "_" + x + "_"
										+ userKey, 0.0f);
								// commit() runs once per module, after that module's sub-chapter
								// keys and its percentage have been written.
								editor.commit();
							}
							// The "reset" marker is set on the application object before
							// UpdatedSynkStringCall runs.
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString = new UpdatedSynkString(
									mContext);
							updatedSynkString.UpdatedSynkStringCall();
							finish();
							if (gas.isTablet()) {
								startActivity(new Intent(
										"com.vellanex.videoediting.goSalesTrainActivity")); 
							} else {
								startActivity(new Intent(
										"com.vellanex.videoediting.goSalesTrainActivity_slab"));
							}
						}
					});

			// On failure Click 
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						// No closes the dialog and changes nothing.
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		}

		catch (Exception exc) {
			exc.printStackTrace();
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		// The position is saved after pausing, so onResume can redraw the labels and the bar with
		// the same value.
		videoviewid.pause();
		seekValue = videoviewid.getCurrentPosition();

		Log.i("Value ", videoviewid.getDuration() + "onPause seekValue "
				+ videoviewid.getCurrentPosition() + " "
				+ videoviewid.isPlaying());
		// A statemanage of 1 means this screen itself started the next activity. The flag is
		// consumed (set back to 0) and the activity finishes. Pauses for other reasons, such as
		// the how-to-use screen or an external app, leave it alive.
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}

	}

	@Override
	protected void onResume() { 
		super.onResume();
		/**
		 * video play seek bar update
		 */

		Log.i("Value ", "seekValue.. onResume " + seekValue);

		// The labels and bar are redrawn from seekValue and not from the player, using the
		// position saved at the last pause.
		long totalDuration = videoviewid.getDuration();
		long currentDuration = seekValue;
		songTotalDurationLabel.setText(""
				+ utils.milliSecondsToTimer(totalDuration));
		songCurrentDurationLabel.setText(""
				+ utils.milliSecondsToTimer(currentDuration));
		// Updating progress bar

		int progress = utils.getProgressPercentage(currentDuration,
				totalDuration);

		songProgressBar.setProgress(progress);
		// Restart happens only when the video was playing and a non-zero position was saved. On
		// first launch seekValue is 0, so the start comes from play() in onCreate instead.
		if (isVideoPlaying) {
			if (seekValue != 0) {

				videoviewid.start();

			}

		}

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Cancelling the Timer stops the background thread from sending drawer messages to the
		// Handler after the screen is gone.
		timer1.cancel();
		mHandler.removeCallbacks(mUpdateTimeTask);
		// stopPlayback releases the player; the refresh loop is removed first, so it does not read
		// from a released player.
		videoviewid.stopPlayback();
		Log.i("Value ", "onDestroy compactivity ");
		finish();

	}

	/**
	 * 1 while the drawer handler holds the video paused; cleared when the drawer closes and
	 * playback resumes.
	 */
	int isplay = 0;
	/**
	 * Connectivity text set by getConnectivityStatusString; onCreate compares it with "Not
	 * connected to Internet".
	 */
	String status = null;

	/**
	 * Local codes for getConnectivityStatus, separate from the ConnectivityManager type constants
	 * they are mapped from.
	 */
	int TYPE_WIFI = 1;
	int TYPE_MOBILE = 2;
	int TYPE_NOT_CONNECTED = 0;

	/**
	 * Maps the code from getConnectivityStatus to text, stores it in status and returns it. Every
	 * code that method returns has a branch here, so status is non-null afterwards.
	 */
	public String getConnectivityStatusString() {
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

	/**
	 * Only Wi-Fi and mobile count as connected. No active network, or any other network type,
	 * returns TYPE_NOT_CONNECTED (0).
	 */
	public int getConnectivityStatus() {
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

	public void subheader(String heading) {
		// Names longer than 8 characters are cut to 8 and given an ellipsis: "Hello World" shows
		// as "Hi Hello Wo...". A name of exactly 8 characters is shown whole.
		if (heading.length() > 8) {
			heading = heading.substring(0, 8);
			heading = heading + "...";
		}
		user_text.setText("Hi " + heading);
	}

}
