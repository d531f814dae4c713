/*
 * Drives one lesson screen inside a chosen module of a learning app. It picks a layout from the
 * lesson's tutorial, quiz and video flags and the device class, fills the headers, the greeting
 * and a round profile picture, and sends taps on the lesson rows to video, tutorial, quiz or
 * workbook screens. State is shared through the application object (module index, clicked lesson
 * tag, a navigation flag) and a private SharedPreferences file whose keys combine module, lesson
 * and user key. Most navigation handlers set the navigation flag to 1, start the next screen by
 * intent action and finish; onPause and onResume also finish while that flag is 1. The progress
 * bar is sized only in onWindowFocusChanged, once real widths exist.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so the four table rows, the quiz image and the quiz text share
 * the switch in onClick; every other view gets its own anonymous listener field further down.
 */
public class HalfCircleInnerActivity extends Activity implements
		View.OnClickListener {

	ImageView home;
	ImageView quizImage, outerHalfSideImage;
	private SharedPreferences sharedPreferences;
	ImageView setting_imageView;
	ImageView tracking_module;
	ImageView user_imageView;
	/**
	 * Container behind the profile picture: onCreate gives it a ring background when a stored
	 * picture decodes, or a placeholder background plus the user-menu click listener when it does
	 * not.
	 */
	private LinearLayout bigImageCirclell_module;
	SimpleSideDrawer slide_me;
	TextView headerTextInner;
	TextView headerTextModulex;
	ImageView tutorialImage;
	TextView tutorialText, flashcardText, videoText, quizText;
	private TextView communicationheader;
	ImageView flashcardImage, videoImage, small_dot7, small_dot8, small_dot9,
			track, user_setting, signout;
	TextView user_text;
	/**
	 * Drawable ids looked up by name in onCreate; Resources.getIdentifier yields 0 when no
	 * drawable of that name exists, so each may be 0.
	 */
	int id1, id2, id3;
	TableRow tableRow1, tableRow5, tableRow9, tableRow13;
	/**
	 * Chooses which text views carry the Video and Quiz labels and where quizCall and the first
	 * row lead: 2, 3 and 6 send the quiz controls to video, 4 to the tutorial, anything else to
	 * the quiz. Nothing in this class assigns it, so it holds the int default 0 unless set from
	 * outside.
	 */
	int flag;
	private Dialog dialog;
	private ImageButton resetImage, emailImage, rateitImage, facebookImage,
			emailtofriendImage, aboutusImage, disclaimerImage, helpImage,
			sound;
	private TextView resetText, shareText, emailText, rateitText, facebookText,
			youtubeText, emailtofriendText, aboutText, aboutusText,
			disclaimerText, howtouseText, helpText, morefromwagmobText,
			relateappsText;
	private ImageButton flashmain;
	private LinearLayout email, aboutus, disclaimer, helpandsupport, parent;
	private ImageButton howtouseImage;
	private TextView mTxvSeekBarValue;
	private LinearLayout mylay;
	private LinearLayout parent_parent;
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private TextView outerheader;
	private LinearLayout innerParent,innerParentsub;

	/**
	 * Runs whenever the window gains or loses focus, which can happen many times. It recomputes
	 * the progress bar from the stored percentage each time, so the bar follows any change written
	 * to preferences while another screen was on top.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		// Diagnostic output only. It reads a percentage key built without the app id, while the
		// bar below uses the key that includes Global.appid, so the logged and drawn values may
		// differ.
		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt("toatalModulePercentage_" + userKey,
						0) + " " + parent.getMeasuredHeight(), "Global.tab Width..: "
				+ parent.getMeasuredWidth() + " " + parent.getWidth());
		// Measured width is real only after layout. onCreate can only read the layout-params
		// width, which may be a size code such as -1 (MATCH_PARENT) or -2 (WRAP_CONTENT) rather
		// than pixels.
		width = parent.getWidth();

		// i is the overall percentage for this app and user, 0 when the key was never written. It
		// is not clamped, so a stored value above 100 makes the bar wider than parent.
		i = sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0);

		mTxvSeekBarValue.setText(String.valueOf(i) + "%");
		// Tablets subtract 5 pixels before scaling. For example, width 600 and i 40 give (595 *
		// 40) / 100 = 238 on a tablet and (600 * 40) / 100 = 240 on a phone. Integer division
		// truncates, and -2 keeps the height at WRAP_CONTENT.
		if (gas.isTablet()) {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width - 5)
					* i / 100), -2));

		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i) / 100,
					-2));

		}

		mylay.invalidate();
		// The wrapper around the bar and its percentage label falls back to WRAP_CONTENT for small
		// values, below 4 on tablets and below 15 on phones, so the label is not squeezed into a
		// sliver. At i 10 a phone wraps, while at i 20 and width 600 it gets 120 pixels.
		if (gas.isTablet()) {
			if (i < 4) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						((width - 10) * i / 100), -2));

			}
		} else {
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width * i) / 100,
						-2));

			}
		}

		parent_parent.invalidate();

	}

	private LinearLayout youtube, fb, Emailtofri;
	private Activity mActivity;

	/**
	 * Builds the whole screen in one pass: theme, drawer, layout choice, view lookups, listeners,
	 * headers and status. Most of this sits in one try block, so a failure part way skips the rest
	 * of that block, but the resume label, init and the progress-bar lookups after it still run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The application context is cast to the app's own Application subclass, which holds the
		// device flags and the current module and lesson selection; the cast only succeeds when
		// the manifest uses that class.
		gas = (GlobalApplicationClass) getApplicationContext();
		// setTheme has to come before super.onCreate and setContentView for the window to pick it
		// up. Tablets get a fullscreen black theme; phones get translucent or black depending on
		// the resolution check.
		if (gas.isTablet()) {
			setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		} else {
			
			if (gas.isSlabVaryWithHighResolution()) {
				setTheme(android.R.style.Theme_Translucent_NoTitleBar);
								
			} else {
				setTheme(android.R.style.Theme_Black_NoTitleBar);
				
			}

		}

		super.onCreate(savedInstanceState);

		// The drawer is built before any content view. It receives its left menu layout only after
		// the screen layout has been chosen further down.
		slide_me = new SimpleSideDrawer(HalfCircleInnerActivity.this);
		try {
			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called");

			// num is the lesson's item count: the video count plus one for each quiz, tutorial and
			// flashcard flag equal to "True", ignoring case. For example, 2 videos with quiz and
			// tutorial true and cards false give 4. It is only logged here.
			int num = 0;
			// appid counts from 1, so it is shifted to a list index. The chapter list is indexed
			// by the module index, while the tutorial, quiz and video lists below use the clicked
			// tag id minus one.
			num = gas.getApplist()
					.get(Global.appid - 1)
					.getChepterlist()
					.get(gas.getTagIdModule())
					.getVideocount();

			if (gas.getApplist()
					.get(Global.appid - 1)
					.getChepterlist()
					.get(gas.getTagIdModule())
					.getQuiz().equalsIgnoreCase("True")) {
				num = num + 1;
			}
			if (gas.getApplist()
					.get(Global.appid - 1)
					.getChepterlist()
					.get(gas.getTagIdModule())
					.getTutorial().equalsIgnoreCase("True")) {
				num = num + 1;
			}
			if (gas.getApplist()
					.get(Global.appid - 1)
					.getChepterlist()
					.get(gas.getTagIdModule())
					.getCardbool().equalsIgnoreCase("True")) {
				num = num + 1;
			}

			Log.e("number of", "number of" + num);

			// Tablets pick between two layouts by physical size alone: under 9 inches gets the
			// small-tab variant. Neither tablet layout depends on which lesson items exist.
			if (gas.isTablet()) {

				if (gas.getScreenInches()<9.0) {
					setContentView(R.layout.halfcircle_inner_small_tab);
				} else {
					setContentView(R.layout.halfcircle_inner);
			
				}

				setTheme(R.style.BlackTheme);
				slide_me.setLeftBehindContentView(R.layout.left_menu);

			} else {

	
				// On phones the layout follows how many of the clicked lesson's tutorial, quiz and
				// video flags are "True": exactly two use the two-slab layout and exactly one uses
				// the one-slab layout. For example, tutorial True, quiz False and video True
				// matches the third test and loads the two-slab layout.
				if (gas.isSlabWithHighResolution()) {
					if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_two_slab);
					}

					else if (gas.getVideoArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getTutorialArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_two_slab);
					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_two_slab);
					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_one_slab);

					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("False")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_one_slab);

					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("False")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")) {

						setContentView(R.layout.halfcircle_inner_one_slab);

					}

					else {
						// Reached when all three flags are True, when all three are False, or when
						// any flag holds text other than True or False, because every test above
						// needs at least one True and explicit False values for the rest.
						setContentView(R.layout.halfcircle_inner_slab);


					}

				} else {

					// Same counting rule as the branch above, mapped onto the low-density
					// variants: two True flags load the lowdensity_two layout, one loads
					// lowdensity_one, and anything else loads the plain low-density layout.
					if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}

					else if (gas.getVideoArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getTutorialArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("True")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);

					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("False")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);

					}

					else if (gas.getTutorialArraylist()
							.get(gas.getClickInnerCircleTagId() - 1)
							.equalsIgnoreCase("False")
							&& gas.getQuizArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("False")
							&& gas.getVideoArraylist()
									.get(gas.getClickInnerCircleTagId() - 1)
									.equalsIgnoreCase("True")) {

						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);

					}

					else {
						setContentView(R.layout.halfcircle_inner_slab_lowdensity);


					}

				}
				
				// This second setTheme call happens after setContentView, unlike the one before
				// super.onCreate; the same resolution check decides translucent or black.
				if (gas.isSlabVaryWithHighResolution()) {
					
					setTheme(R.style.Translucent);
									
				} else {
					

					setTheme(R.style.BlackTheme);
				}

				// Phones use their own left-menu layout. init later finds the drawer entries by
				// id, so both menu layouts must define the same ids.
				slide_me.setLeftBehindContentView(R.layout.left_menu_slab);

			}
			
			// swallow touches on the content behind the drawer
			innerParent=(LinearLayout) findViewById(R.id.innerParent);
			innerParent.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int action = event.getAction();
					// Returning true consumes each event from ACTION_DOWN onward, so the whole
					// gesture stops at this layout and never reaches views beneath it.
					return true;
				}
			});
			
			innerParentsub=(LinearLayout) findViewById(R.id.innerParentsub);
			// Same consuming listener for the inner sub-layout, so touches on that area also stop
			// there.
			innerParentsub.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int action = event.getAction();
					return true;
				}
			});

			// Both references point at this activity. The dialogs, toasts and store intents in the
			// listener fields below use them after onCreate has returned.
			mContext = this;
			mActivity = this;
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(
					getAssets(), "fonts/forumregular.ttf"));

			tutorialText = (TextView) findViewById(R.id.tutorialText);
			tutorialText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			flashcardText = (TextView) findViewById(R.id.flashcardText);
			flashcardText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			videoText = (TextView) findViewById(R.id.videoText);
			videoText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			quizText = (TextView) findViewById(R.id.quizText);
			quizText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// Tapping the quiz label acts like tapping the quiz image; both reach quizCall through
			// the switch in onClick.
			quizText.setOnClickListener(this);

			home = (ImageView) findViewById(R.id.home);
			// Home sets the navigation flag before starting the main screen and then finishes, so
			// the onPause check also sees the flag and does not finish a second time.
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					if (gas.isTablet()) {
						Intent intent1 = new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity");
						startActivity(intent1);
					} else {
						Intent intent1 = new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity_slab");
						startActivity(intent1);
					}

					HalfCircleInnerActivity.this.finish();
				}
			});

			small_dot7 = (ImageView) findViewById(R.id.small_dot7);
			small_dot8 = (ImageView) findViewById(R.id.small_dot8);
			small_dot9 = (ImageView) findViewById(R.id.small_dot9);

			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			// Every per-user key below ends with userKey, so the preferences and the key must be
			// loaded before any of those reads. The editor is kept in a field for the reset dialog
			// and sign-out.
			sharedPreferences = getSharedPreferences(
					"m3learning_sharedPreferences", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");

			user_imageView = (ImageView) findViewById(R.id.user_imageView);

			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

			// The gear icon only opens or closes the side drawer; it neither navigates nor touches
			// the navigation flag.
			setting_imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					slide_me.toggleLeftDrawer();
				}
			});

			tracking_module = (ImageView) findViewById(R.id.tracking_module);

			// Before opening the module tracker, this records the name of this screen in the
			// application object; the same pattern appears in the track and user-setting
			// listeners.
			tracking_module.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					gas.setStatemanage(1);
					gas.setClassNameComeFrom("HalfCircleInnerActivity");
					if (gas.isTablet()) {

						Intent intent1 = new Intent(
								"com.vellanex.videoediting.moduletraker");
						startActivity(intent1);
					} else {
						Intent intent1 = new Intent(
								"com.vellanex.videoediting.moduletraker_slab");
						startActivity(intent1);
					}
					HalfCircleInnerActivity.this.finish();
				}
			});

			// The profile picture is stored as Base64 text. Base64.decode throws
			// IllegalArgumentException on malformed text, which the surrounding catch absorbs, and
			// BitmapFactory returns null when the bytes are not an image.
			String previouslyEncodedImage = sharedPreferences.getString(
					"image_data_" + userKey, "");
			if (!previouslyEncodedImage.equalsIgnoreCase("")) {
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

				if (bitmap != null) {
					bigImageCirclell_module
							.setBackgroundResource(R.drawable.user_circle);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					// With a decoded picture, the small image view becomes the click target for
					// the user menu; in the two fallback branches the whole circle container takes
					// that role.
					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module
							.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
			} else {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			TextArrayforOuterHalfCircleLocal = gas.getTextArrayforOuterHalfCircle();
			outerHalfSideImage = (ImageView) findViewById(R.id.outerHalfSideImage);
			Log.e(
					"",
					"innerimage "
							+ gas.getApplist()
									.get(Global.appid - 1)
									.getChepterlist()
									.get(gas.getTagIdModule())
									.getSubimageView() + "_half_"
							+ Global.appid);

			// The drawable name joins the lesson's sub-image name, "_half_" and the app id. For
			// example, "ch3" with app id 2 looks up "ch3_half_2". A missing drawable gives id 0,
			// and setBackgroundResource(0) simply clears the background.
			int imageId1 = this
					.getResources()
					.getIdentifier(
							gas.getApplist()
									.get(Global.appid - 1)
									.getChepterlist()
									.get(gas.getTagIdModule())
									.getSubimageView() + "_half_"
									+ Global.appid,
							"drawable", this.getPackageName());
			outerHalfSideImage.setBackgroundResource(imageId1);

			headerTextInner = (TextView) findViewById(R.id.headerTextInner);
			headerTextInner.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			outerheader = (TextView) findViewById(R.id.outerheader);
			outerheader.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			// The outer title is cut to 30 characters plus "..." on small tablets and to 15 on
			// phones; large tablets keep it whole. The first two characters are then always
			// dropped. A title shorter than two characters makes substring throw, which ends the
			// try block early.
			String str1 = gas.getOuterScroolTitle();

			if (gas.isTablet()) {
				if (gas.getScreenInches()<9.0) {
					if (str1.length() > 30) {
						str1 = str1.substring(0, 30);
						str1 = str1 + "...";
					}
					outerheader.setText(str1.substring(2));

				} else {
					
					outerheader.setText(str1.substring(2));	
				}

			} else {

				if (str1.length() > 15) {
					str1 = str1.substring(0, 15);
					str1 = str1 + "...";
				}
				outerheader.setText(str1.substring(2));

			}

			// The outer header acts as a back link to the outer screen, using the same
			// flag-start-finish sequence as the other navigation handlers.
			outerheader.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);

					if (gas.isTablet()) {
						Intent intent1 = new Intent(
								"com.vellanex.videoediting.halfCircleOuterActivity");
						startActivity(intent1);
					} else {
						Intent intent1 = new Intent(
								"com.vellanex.videoediting.halfCircleOuterActivity_slab");
						startActivity(intent1);
					}
					HalfCircleInnerActivity.this.finish();

				}
			});

			// The lesson subtitle is cut to 25 characters on small tablets, 20 on large tablets
			// and 15 on phones before the first three characters are dropped. For example, "2.
			// Handling objections well" on a phone becomes "2. Handling obj..." and then "Handling
			// obj...".
			String str = gas.getApplist()
					.get(Global.appid - 1).getChepterlist()
					.get(gas.getTagIdModule())
					.getSubtitle();

			if (gas.isTablet()) {
				

				if (gas.getScreenInches()<9.0) {
					if (str.length() > 25) {
						str = str.substring(0, 25);
						str = str + "...";
					}

					headerTextInner.setText(str.substring(3));

				} else {
					
					if (str.length() > 20) {
						str = str.substring(0, 20);
						str = str + "...";
					}

					headerTextInner.setText(str.substring(3));
					
				}

			} else {
				if (str.length() > 15) {
					str = str.substring(0, 15);
					str = str + "...";
				}
				headerTextInner.setText(str.substring(3));
			}

			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			// The stored display name, or "User" when none is saved, is title-cased and passed to
			// subheader, which truncates it by device class for the greeting.
			final String name = this.TitleCase(sharedPreferences.getString(
					"user_name_" + userKey, "User"));
			this.subheader(name);

			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called2");

			id1 = this.getResources().getIdentifier("video", "drawable",
					this.getPackageName());
			id2 = this.getResources().getIdentifier("quiz", "drawable",
					this.getPackageName());
			id3 = this.getResources().getIdentifier("tutorial", "drawable",
					this.getPackageName());

			tutorialImage = (ImageView) findViewById(R.id.tutorialImage);
			flashcardImage = (ImageView) findViewById(R.id.flashcardImage);
			videoImage = (ImageView) findViewById(R.id.videoImage);
			quizImage = (ImageView) findViewById(R.id.quizImage);
			quizImage.setOnClickListener(this);
			tableRow1 = (TableRow) findViewById(R.id.tableRow1);
			tableRow1.setOnClickListener(this);
			tableRow5 = (TableRow) findViewById(R.id.tableRow5);
			tableRow5.setOnClickListener(this);
			tableRow9 = (TableRow) findViewById(R.id.tableRow9);
			tableRow9.setOnClickListener(this);
			tableRow13 = (TableRow) findViewById(R.id.tableRow13);
			tableRow13.setOnClickListener(this);

			// Diagnostic output of both completion flags, read with the same key layout as the
			// check below.
			Log.e("HalfCircleInnerActivity ",
					"HalfCircleInnerActivity Called3 "
							+ sharedPreferences.getBoolean(
									"InnerCircleVideoDoneOrNot_"
											+ (gas.getTagIdModule() + 1)
											+ "_"
											+ gas.getClickInnerCircleTagId()
											+ "_" + userKey,
									false)
							+ " "
							+ sharedPreferences.getBoolean(
									"InnerCircleQuizDoneOrNot_"
											+ (gas.getTagIdModule() + 1)
											+ "_"
											+ gas.getClickInnerCircleTagId()
											+ "_" + userKey,
									false));

			Log.e("HalfCircleInnerActivity ",
					" " + (gas.getTagIdModule() + 1) + "_"
							+ gas.getClickInnerCircleTagId());

			// Completion keys join the module number (index plus one), the clicked tag and the
			// user key. For example, module index 0, tag 3 and user "u1" give
			// "InnerCircleVideoDoneOrNot_1_3_u1". All three branches apply the same fully opaque
			// alpha, so quizImage looks the same whatever the stored status.
			if (sharedPreferences.getBoolean(
					"InnerCircleVideoDoneOrNot_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ gas.getClickInnerCircleTagId()
							+ "_" + userKey, false)) {

				Log.e("Inner ", "Video done ");
				AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
				// Duration 0 with fillAfter true leaves the image at the animation's alpha right
				// away and keeps it there.
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);

				quizImage.startAnimation(alpha);

			} else if (sharedPreferences.getBoolean(
					"InnerCircleQuizDoneOrNot_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ gas.getClickInnerCircleTagId()
							+ "_" + userKey, false)) {

				Log.e("Inner ", "Quiz done ");
				AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);

				quizImage.startAnimation(alpha);

			} else {
				Log.e("Inner ", "Video Not done ");
				AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);

				quizImage.startAnimation(alpha);

			}

			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called4");

		} catch (Exception e) {

			// Only the stack trace is printed; the activity keeps running with whatever views were
			// set up before the failure.
			e.printStackTrace();
		}
		Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called33 "
				+ sharedPreferences
						.getString(
								"CurrentResume_"
										+ (gas.getTagIdModule() + 1)
										+ "_"
										+ gas.getClickInnerCircleTagId()
										+ "_" + userKey, ""));
		// The resume marker uses the same module and tag key layout and is empty when never
		// written. "Video" or "Quiz" adds a resume hint to the label that currently shows that
		// item, and the flag value decides which text view that is.
		if (sharedPreferences.getString(
				"CurrentResume_"
						+ (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_"
						+ userKey, "").equalsIgnoreCase("Video")) {
			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called333");

			if (gas.isTablet()) {
				if (flag == 2) {
					quizText.setText("Video (Resume Training)");
				} else if (flag == 3) {
					quizText.setText("Video (Resume Training)");
				} else if (flag == 6) {
					quizText.setText("Video (Resume Training)");
				} else {
					videoText.setText("Video (Resume Training)");
				}

			} else {
				videoText.setText("Video (Resume Training)");
			}

		} else if (sharedPreferences.getString(
				"CurrentResume_"
						+ (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_"
						+ userKey, "").equalsIgnoreCase("Quiz")) {
			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called444");
			if (gas.isTablet()) {
				if (flag == 2) {
					tutorialText.setText("Quiz (Resume Test)");
				} else {
					quizText.setText("Quiz (Resume Test)");
				}
			} else {
				quizText.setText("Quiz (Resume Test)");
			}

		} else {
			// With no resume marker, the labels are reset to their plain text, again placed by
			// flag. Only flag 2 also relabels the tutorial text as the quiz entry.
			if (flag == 2) {
				quizText.setText("Video");
			} else if (flag == 3) {
				quizText.setText("Video");
			} else if (flag == 6) {
				quizText.setText("Video");
			} else {
				videoText.setText("Video");
			}
			if (flag == 2) {
				tutorialText.setText("Quiz");
			}

		}

		// Binds the drawer menu entries. It runs outside the try, so the drawer works even if
		// lesson setup failed part way.
		init();

		// Created with the activity context and run during onCreate, before the window first gains
		// focus.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		pc.calculation();

		// These views are looked up after the try block so onWindowFocusChanged can size them even
		// when lesson setup stopped early.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);
		// Only a provisional value; onWindowFocusChanged overwrites width with the measured pixel
		// width before using it.
		width = parent.getLayoutParams().width;


	}

	/**
	 * width is the bar container's width in pixels once measured; i is the overall percentage from
	 * preferences.
	 */
	int width, i;
	private String userKey;
	Context mContext;
	SharedPreferences.Editor editor;
	/**
	 * Shared application object holding device flags, the selected module and lesson, and the
	 * navigation flag that onPause and onResume check.
	 */
	private GlobalApplicationClass gas;

	/**
	 * Handlers set the navigation flag to 1 just before leaving for another screen. When that flag
	 * is seen here, it is reset to 0 and this activity finishes, so the screen it left is not kept
	 * on the back stack.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gas.getStatemanage() == 1) {

			gas.setStatemanage(0);
			HalfCircleInnerActivity.this.finish();
		}
	}

	/**
	 * Cuts a bitmap into a circle with a 4-pixel margin and draws a 6-pixel ring in the given
	 * color. For example, a 100x80 input gives a 108x88 output centred at (54, 44) with radius
	 * min(40, 50) = 40. SRC_IN keeps only the bitmap pixels that fall inside the filled circle
	 * drawn first.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int radius = Math.min(h / 2, w / 2);
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);

		Paint p = new Paint();
		p.setAntiAlias(true);

		Canvas c = new Canvas(output);
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);

		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		p.setStrokeWidth(6);
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);

		return output;
	}

	/**
	 * Finds the side-drawer entries and attaches one listener each. Several actions are wired on
	 * both an icon and its row layout, so tapping either one does the same thing.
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

		// setting text view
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

		// setting linear layout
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

	@Override
	public void onClick(View v) {

		// Dispatches the rows and the quiz controls. Row 9 always means video, row 5 the workbook,
		// row 1 tutorial or quiz by flag, and row 13 plus the quiz image and text go through
		// quizCall.
		switch (v.getId()) {

		case R.id.tableRow9:
			// Resets an application-wide flag to 0 before the network check, so the reset happens
			// even when the video does not open.
			gas.setFlagForStopTwiceNewQuiz(0);

			getConnectivityStatusString();
			// The status field is compared against the exact text set by
			// getConnectivityStatusString, so the two strings must stay identical.
			if (!status.equalsIgnoreCase("Not connected to Internet")) {

				gas.setStatemanage(1);

				if (gas.isTablet()) {
					Intent iq = new Intent(
							"com.vellanex.videoediting.videoViewActivity");
					startActivity(iq);
				} else {
					Intent iq = new Intent(
							"com.vellanex.videoediting.videoViewActivity_slab");
					startActivity(iq);
				}

				HalfCircleInnerActivity.this.finish();

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.tableRow13:

			quizCall();

			break;
		case R.id.quizImage:
			quizCall();
			break;
		case R.id.quizText:
			quizCall();
			break;
		// For the first row, flag 2 means the quiz, but only after the watched-video key for this
		// module and lesson is true; any other flag opens the tutorial. The navigation flag is set
		// even when the toast blocks leaving, and it stays 1 until a later pause or resume
		// finishes this screen.
		case R.id.tableRow1:
			gas.setStatemanage(1);

			if (gas.isTablet()) {
				
				if (flag == 2) {

					// Watched-video keys join module number, lesson tag and user key, without the
					// app id, for example "InnerCirclewathchVideo_1_3_u1".
					if (sharedPreferences.getBoolean("InnerCirclewathchVideo_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ gas.getClickInnerCircleTagId()
							+ "_" + userKey, false)) {
						Intent iq = new Intent(
								"com.vellanex.videoediting.newQuiz");
						startActivity(iq);
						this.finish();

					} else {
						Toast.makeText(getBaseContext(), "Please watch video",
								Toast.LENGTH_LONG).show();

					}

				} else {

					Intent iq = new Intent(
							"com.vellanex.videoediting.tutorialActivity");
					startActivity(iq);
					this.finish();
				}

			} else {
				
				if (flag == 2) {

					if (sharedPreferences.getBoolean("InnerCirclewathchVideo_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ gas.getClickInnerCircleTagId()
							+ "_" + userKey, false)) {
						Intent iq = new Intent(
								"com.vellanex.videoediting.newQuiz_slab");
						startActivity(iq);
						this.finish();

					} else {
						Toast.makeText(getBaseContext(), "Please watch video",
								Toast.LENGTH_LONG).show();

					}

				} else {

					Intent iq = new Intent(
							"com.vellanex.videoediting.tutorialActivity_slab");
					startActivity(iq);
					this.finish();
				}
			}

			break;
		// The workbook opens without any network or progress check.
		case R.id.tableRow5:
			gas.setStatemanage(1);

			if (gas.isTablet()) {
				Intent iq = new Intent(
						"com.vellanex.videoediting.workbookActivity");
				startActivity(iq);
			} else {
				Intent iq = new Intent(
						"com.vellanex.videoediting.workbookActivity_slab");
				startActivity(iq);

			}
			this.finish();

			break;
		default:
			break;
		}

	}

	/**
	 * Routes the quiz controls by flag. Flags 2, 3 and 6 open the video player if a network is
	 * present, 4 opens the tutorial, and any other value opens the quiz once the watched-video key
	 * is true, otherwise it shows a toast. The tablet and phone halves differ only in the intent
	 * actions used.
	 */
	private void quizCall() {
		if (gas.isTablet()) {
			
			if (flag == 2 || flag == 3 || flag == 6) {
				
				getConnectivityStatusString();
				if (!status.equalsIgnoreCase("Not connected to Internet")) {

					gas.setStatemanage(1);
					if (gas.isTablet()) {
						Intent iq = new Intent(
								"com.vellanex.videoediting.videoViewActivity");
						startActivity(iq);
					} else {
						Intent iq = new Intent(
								"com.vellanex.videoediting.videoViewActivity_slab");
						startActivity(iq);
					}

					HalfCircleInnerActivity.this.finish();
				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}

			} else if (flag == 4) {
				gas.setStatemanage(1);
				Intent iq = new Intent(
						"com.vellanex.videoediting.tutorialActivity");
				startActivity(iq);
				this.finish();
			} else {
				
				// Unlike the first row, this path sets the navigation flag only when the quiz
				// actually starts, so a refused tap leaves it at 0.
				if (sharedPreferences.getBoolean("InnerCirclewathchVideo_"
						+ (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_"
						+ userKey, false)) {

					gas.setStatemanage(1);
					Intent iq = new Intent(
							"com.vellanex.videoediting.newQuiz");
					startActivity(iq);
					this.finish();
				} else {
					Toast.makeText(getBaseContext(), "Please watch video",
							Toast.LENGTH_LONG).show();

				}

			}

		} else {

			if (flag == 2 || flag == 3 || flag == 6) {

				getConnectivityStatusString();
				if (!status.equalsIgnoreCase("Not connected to Internet")) {

					gas.setStatemanage(1);
					if (gas.isTablet()) {
						Intent iq = new Intent(
								"com.vellanex.videoediting.videoViewActivity");
						startActivity(iq);
					} else {
						Intent iq = new Intent(
								"com.vellanex.videoediting.videoViewActivity_slab");
						startActivity(iq);
					}

					HalfCircleInnerActivity.this.finish();
				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}

			} else if (flag == 4) {
				gas.setStatemanage(1);
				Intent iq = new Intent(
						"com.vellanex.videoediting.tutorialActivity_slab");
				startActivity(iq);
				this.finish();
			} else {
				
				if (sharedPreferences.getBoolean("InnerCirclewathchVideo_"
						+ (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_"
						+ userKey, false)) {

					gas.setStatemanage(1);
					Intent iq = new Intent(
							"com.vellanex.videoediting.newQuiz_slab");
					startActivity(iq);
					this.finish();
				} else {
					Toast.makeText(getBaseContext(), "Please watch video",
							Toast.LENGTH_LONG).show();

				}

			}
		}
	}

	/**
	 * Covers a return to this screen while the flag is still 1, for example when another activity
	 * set it; the screen is then finished instead of shown.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		if (gas.getStatemanage() == 1) {

			gas.setStatemanage(0);
			HalfCircleInnerActivity.this.finish();
		}
	}

	// for circular user image
	public Bitmap getRoundedShape(Bitmap bitmap) {
		// Output is a fixed 60x60 pixels whatever the source size.
		int targetWidth = 60;
		int targetHeight = 60;
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// Corner radii of 150 are far above half of 60, so the rounded rectangle is drawn as a
		// full circle. It is then the mask for the SRC_IN draw.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;
		// The whole source is scaled into the 60x60 square. Aspect ratio is not kept, so a 120x60
		// photo is squeezed to half its width.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,
				targetHeight), paint);
		return output;
	}

	/**
	 * super.onBackPressed already finishes this activity. The code after it still starts the
	 * module screen and sets the navigation flag, so back always leads to the module list rather
	 * than to whatever screen was below.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			Intent myintent = new Intent("com.vellanex.videoediting.module");
			startActivity(myintent);
		} else {
			Intent myintent = new Intent(
					"com.vellanex.videoediting.module_slab");
			startActivity(myintent);
		}
		finish();
	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest. A space
	 * is added after a word unless the result already matches the input length, which keeps runs
	 * of spaces. For example, "good MORNING" gives "Good Morning"; "a  b" gives "A  B", because
	 * the empty piece between the spaces is skipped yet still adds a space.
	 */
	private String TitleCase(String s) {
		final StringBuilder ret = new StringBuilder(s.length());

		for (final String word : s.split(" ")) {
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
	 * Asks for confirmation, then on Yes clears every stored progress value for all modules of
	 * this app for the current user. After that it requests a sync, leaves for the main screen and
	 * finishes. No just closes the dialog.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					gas.setStatemanage(1);

					// setting to default sharepref
					for (int x = 1; x <= gas.getTotalModule(); x++) {
						// Modules run from 1 to the total, and lessons from 1 to the per-module
						// lesson count stored under "subchepterlength_" plus app id and module. A
						// module with no stored count has no lesson keys cleared, but its module
						// percentage is still zeroed.
						for (int y = 1; y <= sharedPreferences.getInt(
								"subchepterlength_" + Global.appid + "_" + x, 0); y++) {
							editor.putBoolean("InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + x + "_"
											+ y + "_" + userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x + "_"
											+ y + "_" + userKey, false);
							editor.putBoolean(
									"InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x + "_" + y
											+ "_" + userKey, false);
							editor.putBoolean(
									"InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_"
											+ userKey, false);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_" + x
									+ "_" + y + "_" + userKey, 0);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_" + x + "_"
									+ y + "_" + userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_" + x
									+ "_" + y + "_" + userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_" + x
									+ "_" + y + "_" + userKey, 0);

							// setting to default quiz question count and
							// attempted question count
							editor.putInt("totalquestioncount_" + Global.appid + "_" + x + "_" + y + "_"
									+ userKey, 0);
							editor.putInt("correctquestioncount_" + Global.appid + "_" + x + "_" + y + "_"
									+ userKey, 0);

							editor.putString("startTime_" + Global.appid + "_" + x + "_" + y + "_"
									+ userKey, "0000-00-00 00:00:00");

							editor.putString("endTime_" + Global.appid + "_" + x + "_" + y + "_"
									+ userKey, "0000-00-00 00:00:00");

							// These two keys are written without the app id, in the same layout
							// that onCreate and onClick read, so each reset clears exactly what
							// the resume label and quiz gate look at.
							editor.putString("CurrentResume_" + x + "_" + y + "_"
									+ userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_" + x + "_" + y + "_"
									+ userKey, false);

						}
						editor.putFloat("modulePercentage_" + Global.appid + "_" + x + "_" + userKey, 0);
						// Changes are committed once per module, so a failure part way leaves
						// earlier modules already cleared.
						editor.commit();

					}

					// Marks the next sync as a reset before the sync call, so the sync helper can
					// read this mode from the application object.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString updatedSynkString = new UpdatedSynkString(
							mContext);
					updatedSynkString.UpdatedSynkStringCall();

					HalfCircleInnerActivity.this.finish();
					if (gas.isTablet()) {
						Intent myintent = new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity");
						startActivity(myintent);

					} else {
						Intent myintent = new Intent(
								"com.vellanex.videoediting.goSalesTrainActivity_slab");
						startActivity(myintent);
					}

				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			// Create the alert dialog using alert dialog builder
			AlertDialog dialog = builder.create();
			// Displaying the alert dialog
			dialog.show();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Turns the numeric status into the text that callers compare against and also stores it in
	 * the status field, which onClick and quizCall read right after the call. Each of the three
	 * codes returned by getConnectivityStatus maps to one of the branches.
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
	 * Reports the active network's type: Wi-Fi gives 1 and mobile gives 2. No active network, or
	 * any other type such as Ethernet, gives 0, which callers treat as offline.
	 */
	public int getConnectivityStatus() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				return TYPE_WIFI;
			}
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				return TYPE_MOBILE;
			}
		}
		return TYPE_NOT_CONNECTED;
	}

	// user menu dialog shown from the profile picture
	View.OnClickListener userimagelistener = new View.OnClickListener() {

		// Builds the small user menu as a fresh dialog each tap, with track, settings and sign-out
		// icons. When the boolean preference checked below is true, the settings icon is dimmed to
		// 30 percent opacity and gets no click listener, so it does nothing.
		@Override
		public void onClick(View v) {
			try {
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track = (ImageView) dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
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
				signout.setOnClickListener(signoutlistener);
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				// With gravity TOP|RIGHT, x and y are offsets from the top-right corner: 25 in
				// from the right and 60 (tablet) or 70 (phone) down, which puts the menu just
				// under the header.
				if (gas.isTablet()) {
					params.x = 25;
					params.y = 60;
				} else {
					params.x = 25;
					params.y = 70;
				}
				params.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(params);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Opens the module tracker from the user menu. It records this screen's name first, as the
	 * header icon does.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleInnerActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.moduletraker");
				startActivity(intent1);
			} else {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.moduletraker_slab");
				startActivity(intent1);
			}
			HalfCircleInnerActivity.this.finish();
		}
	};

	/**
	 * Opens the settings screen. Only the non-dimmed settings icon gets this listener.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleInnerActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.settingActivity");
				startActivity(intent1);
			} else {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.settingActivity_slab");
				startActivity(intent1);
			}
			HalfCircleInnerActivity.this.finish();
		}
	};

	/**
	 * Clears the stored user key and commits it before doing anything else, so the per-user keys
	 * of the signed-out account are not read again. The extra sign-out through NetworkStatus runs
	 * only when the login preference is true, and then the screen moves to the how-to-use
	 * activity.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			if (gas.isTablet()) {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.howToUseActivity");
				startActivity(intent1);
			} else {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.howToUseActivity_slab");
				startActivity(intent1);
			}
			HalfCircleInnerActivity.this.finish();
		}
	};

	// ///////////RESET LISTENER <<<<<<<<<<<<
	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only opens the confirmation dialog; nothing is cleared until Yes is pressed.
			ShowDialogForReset();

		}
	};

	/**
	 * One dialog field shared by the rating, disclaimer and help dialogs; each opens a new dialog
	 * here, and maybelistener dismisses whichever was stored last.
	 */
	private Dialog dlg;

	View.OnClickListener fblistener = new View.OnClickListener() {

		// Opens the FACEBOOK_LINK string resource in a viewer app. The network check reads the
		// status kept in the application object after the NetworkStatus call, not a value returned
		// to this listener.
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				Log.i("------", ">brightleaf");
				String url = (String) HalfCircleInnerActivity.this
						.getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				// resolveActivity returns null when no installed app handles the intent, and
				// startActivity would then throw, so the toast is shown instead.
				if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	View.OnClickListener emaillistener = new View.OnClickListener() {

		// Builds a feedback email addressed to the emailaddress string resource, with a body
		// listing app name, version code and name, code-base version, phone model, maker and OS
		// release, and offers it through a chooser.
		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				System.gc();
				final String appName = (String) HalfCircleInnerActivity.this
						.getText(R.string.app_name);
				final String subject = "Feedback for " + appName
						+ " application";
				final String emailAddress = (String) HalfCircleInnerActivity.this
						.getText(R.string.emailaddress);

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// pinfo stays null only if this app's own package is not found, which the catch
				// above reports.
				final int versionCode = pinfo.versionCode;
				final String versionName = pinfo.versionName;
				final String s = "Application Name: " + appName + "\n";
				final String s1 = "Version Code: " + versionCode + "" + "\n";
				final String s2 = "Version Name: " + versionName + "" + "\n";
				final String s3 = "Code Base Version: "
						+ (String) HalfCircleInnerActivity.this
								.getText(R.string.code_base_version) + "\n";
				final String s4 = "Phone Model " + Build.MODEL + "\n";
				final String s5 = "Phone Manufacturer: "
						+ Build.MANUFACTURER.toUpperCase() + "\n";
				final String s6 = "Software Version: " + Build.VERSION.RELEASE
						+ "\n";

				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);

				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3
								+ s4 + s5 + s6);
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};

	ImageButton mayblater, star1, star2, star3, star4, star5;
	private LinearLayout ll1;
	/**
	 * Connectivity codes used by getConnectivityStatus and getConnectivityStatusString; the two
	 * methods must agree on these values.
	 */
	int TYPE_WIFI = 1;
	int TYPE_MOBILE = 2;
	int TYPE_NOT_CONNECTED = 0;
	Runnable r;
	Handler hand = new Handler();
	String url = "";
	/**
	 * Last connectivity text; it stays null until getConnectivityStatusString first runs.
	 */
	String status = null;

	// Rateing Listener
	View.OnClickListener ratinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens the rating dialog only when online. The offline branch shows the same
			// network-error toast as the other online-only entries.
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				dlg = new Dialog(mContext);
				// Feature id 1 is Window.FEATURE_NO_TITLE and has to be requested before
				// setContentView.
				dlg.requestWindowFeature(1);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);

				// Three to five stars go straight to the store page; two and one stars first show
				// a dialog offering feedback mail; maybe-later only dismisses.
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				dlg.show();

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * One-star answer: Yes composes the same device-info feedback email as emaillistener but to a
	 * fixed address, and No opens the store page instead.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);

			// set dialog message
			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.gc();
							final String appName = (String) HalfCircleInnerActivity.this
									.getText(R.string.app_name);
							final String subject = "Feedback for " + appName
									+ " application";
							final String emailAddress = "team@brightleaf.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							final int versionCode = pinfo.versionCode;
							final String versionName = pinfo.versionName;
							final String s = "Application Name: " + appName
									+ "\n";
							final String s1 = "Version Code: " + versionCode
									+ "" + "\n";
							final String s2 = "Version Name: " + versionName
									+ "" + "\n";
							final String s3 = "Code Base Version: "
									+ (String) HalfCircleInnerActivity.this
											.getText(R.string.code_base_version)
									+ "\n";
							final String s4 = "Phone Model " + Build.MODEL
									+ "\n";
							final String s5 = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							final String s6 = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";

							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);

							emailIntent.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,\n\nMy Device Specification\n" + s + s1
											+ s2 + s3 + s4 + s5 + s6);
							// The same resolveActivity guard as the other send and view intents:
							// toast instead of a crash when no mail app exists.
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
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								System.gc();
								HalfCircleInnerActivity.this.mActivity
										.getResources();
								String rating = HalfCircleInnerActivity.this.mActivity
										.getPackageName();
								Log.i("rating", "res" + rating);
								// The store URI is built from this app's own package name, so it
								// always points at this app's listing.
								String url = "market://details?id=" + rating; // entering url

								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));

								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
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
	 * Two-star answer: only the message differs from the one-star handler; Yes sends feedback mail
	 * and No opens the store page.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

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
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.gc();
							final String appName = (String) HalfCircleInnerActivity.this
									.getText(R.string.app_name);
							final String subject = "Feedback for " + appName
									+ " application";
							final String emailAddress = "team@brightleaf.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							final int versionCode = pinfo.versionCode;
							final String versionName = pinfo.versionName;
							final String s = "Application Name: " + appName
									+ "\n";
							final String s1 = "Version Code: " + versionCode
									+ "" + "\n";
							final String s2 = "Version Name: " + versionName
									+ "" + "\n";
							final String s3 = "Code Base Version: "
									+ (String) HalfCircleInnerActivity.this
											.getText(R.string.code_base_version)
									+ "\n";
							final String s4 = "Phone Model " + Build.MODEL
									+ "\n";
							final String s5 = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							final String s6 = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";

							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);

							emailIntent.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,\n\nMy Device Specification\n" + s + s1
											+ s2 + s3 + s4 + s5 + s6);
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
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								System.gc();
								HalfCircleInnerActivity.this.mActivity
										.getResources();
								String rating = HalfCircleInnerActivity.this.mActivity
										.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating; // entering url

								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));

								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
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
	 * Dismisses the shared dialog field. A NullPointerException when no dialog was ever stored is
	 * caught and only printed.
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
	 * Opens this app's store page; reached from the three-, four- and five-star buttons.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				System.gc();
				HalfCircleInnerActivity.this.mActivity
						.getResources();
				String rating = HalfCircleInnerActivity.this.mActivity
						.getPackageName();
				Log.i("rating", "res" + rating);
				// market scheme URI with the package name as the id parameter; it opens only when
				// a store app is installed, otherwise the toast explains why.
				String url = "market://details?id=" + rating; // entering url

				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));

				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Opens the how-to-use screen without setting the navigation flag or finishing, so this screen
	 * stays underneath and is shown again on back.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			if (gas.isTablet()) {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.howToUseActivityforSetting");
				startActivity(intent1);
			} else {
				Intent intent1 = new Intent(
						"com.vellanex.videoediting.howToUseActivityforSetting_slab");
				startActivity(intent1);
			}

		}
	};

	/**
	 * Shares the app by email: the recipient list holds one empty entry for the user to fill in,
	 * and the subject and text come from the app name. It shares only when online.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				final String appName = (String) HalfCircleInnerActivity.this
						.getText(R.string.app_name);
				final String subject = "Have a look at " + appName
						+ " application.";
				final String emailAddress = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				final int versionCode = +pinfo.versionCode;
				final String versionName = pinfo.versionName;
				Bitmap bm = BitmapFactory.decodeResource(
						HalfCircleInnerActivity.this.getResources(),
						R.drawable.ic_launcher);

				String s = "I like " + appName + ", a Brightleaf application.\n\n";

				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				// The MIME type set here decides which apps the chooser lists; no attachment is
				// put on the intent.
				emailIntent.setType("image/png");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);

				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hello Friend ,\n\n" + s
								+ "I think you should use this application.\n\n"
								+ "It will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}

	};

	/**
	 * Opens the web page whose address is stored in the HOW_TO_USE string resource, after the same
	 * connectivity check.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				// About Us URL
				String url = (String) HalfCircleInnerActivity.this
						.getText(R.string.HOW_TO_USE);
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
						getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}

	};

	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			// Builds a fresh untitled dialog and adds a new WebView to its container each tap,
			// loading a bundled HTML page from the assets folder; it works offline, so there is no
			// network check.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(1);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			((TextView) dlg.findViewById(R.id.header)).setText("Disclaimer");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}

	};

	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			// Same dialog pattern as the disclaimer, with the help and support asset page and
			// header text.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(1);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			((TextView) dlg.findViewById(R.id.header))
					.setText("Help and Support");
			WebView aboutdisc = new WebView(mContext);
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}

	};

	View.OnClickListener youtubelistner = new View.OnClickListener() {

		// Opens the YOUTUBE_LINK string resource in a viewer app. There is no connectivity check
		// here, unlike the other web links.
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) HalfCircleInnerActivity.this
					.getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {

				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * Loads each clicked link inside the same WebView and returns true, so link navigation stays
	 * in the dialog instead of launching a browser.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	private LinearLayout htuse;
	private LinearLayout rating;
	RelativeLayout reset;
	private LinearLayout relatedappsbtn;

/**
 * Shows "Hi " plus the name, cut to 8 characters on tablets or 5 on phones with "..." added. For
 * example, "Learner" on a phone becomes "Hi Learn...", while on a tablet it stays whole.
 */
public void subheader(String heading )
{
	
	if (gas.isTablet()) {
		
		if (heading.length() > 8) {
			heading = heading.substring(0, 8);
			heading = heading + "...";	
		}
	} else {
	
		if (heading.length() > 5) {
				heading = heading.substring(0, 5);
				heading = heading + "...";	
			}
	}
	
	
	
	user_text.setText("Hi "+heading);

	
	
}
}
