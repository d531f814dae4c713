/*
 * Shows a screen of flashcard modules read from the bundled flashcard.xml asset, drawn as a chain
 * of numbered icons joined by connector images, next to a side drawer of settings, sharing and
 * help actions. onCreate chooses a tablet or phone layout from the application object gas and
 * calls ParseXML to fill totalItems and totalTitleArray. It then reads the signed-in user's name,
 * picture and progress from SharedPreferences and inflates one child view per item; init
 * afterwards wires the drawer's buttons to the listener fields. Tapping a module icon stores its
 * zero-based index and a state flag on gas, then launches the flashcard screen by action string.
 * onPause reads that flag and finishes this activity when it is 1, so flagged navigations replace
 * this screen instead of stacking on it.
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

public class SalesVocabularyModule extends Activity {
	/**
	 * Holds this activity as a Context; the listener objects use it to build dialogs, toasts and
	 * chooser intents after onCreate has set it.
	 */
	Context mContext;
	private ImageView signout, track;
	private ImageView user_setting;
	private ImageButton resetImage, emailImage, rateitImage, facebookImage,
			emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage,
			helpImage;
	ImageButton mayblater;
	ImageButton star1;
	ImageButton star2;
	ImageButton star3;
	ImageButton star4;
	ImageButton star5;
	private TextView  resetText, shareText,
			emailText, rateitText, facebookText, youtubeText,
			emailtofriendText, aboutText, aboutusText, disclaimerText,
			mTxvSeekBarValue, howtouseText, morefromwagmobText,
			relateappsText,helpText;
	private LinearLayout youtube, email, rating,
			Emailtofri, aboutus, disclaimer, htuse, helpandsupport, 
			parent_parent, parent,mylay;
	private LinearLayout fb;
	private Dialog dlg;
	private LinearLayout salesVocabParent, salesVocabParentsub, ll1;
	private TextView headerTextModule, communicationheader,headerTextModulex;
	private TextView user_text;
	/**
	 * Application object cast in onCreate; it supplies the tablet check, screen size in inches,
	 * network status string and the navigation state flag shared across screens.
	 */
	private GlobalApplicationClass gas;
	private Activity mActivity;
	/**
	 * Drawer that holds the left menu layout; it is created before setContentView and opened or
	 * closed by the settings icon.
	 */
	SimpleSideDrawer slide_me;
	/**
	 * Number of item elements found in flashcard.xml; if parsing fails before it is assigned it
	 * stays 0, and both module loops then add no views.
	 */
	private int totalItems;
	/**
	 * Parallel arrays filled by ParseXML in document order, so index i holds the id and title of
	 * the i-th item; the loops read the title for icon count at index count - 1.
	 */
	int[] totalIdArray;
	String[] totalTitleArray;
	/**
	 * Loop counter for the module loops, running from 1 to totalItems; its value also becomes the
	 * view id of each icon.
	 */
	private int count;
	private LinearLayout bigImageCirclell_module, module_central_ll;
	private LinearLayout module_inflater_bottomtext_layout;
	private ImageView user_imageView, module_inflater_bottomtext_imageView;
	ImageView setting_imageView;
	private TextView module_inflater_bottomtext_textView;
	/**
	 * Taken from the layout params of the parent view rather than measured, because no layout pass
	 * has run yet when onCreate reads it; it is the base width of the progress bar.
	 */
	int width;
	/**
	 * These coordinates are derived from the display size and the intrinsic size of the "first"
	 * drawable; they position the zigzag of module icons on tablets and the connectors on phones.
	 */
	private float centerPointSlab;
	private float middleForDots;
	private float imageHeight;
	private float imageWidth;
	private float upperLayoutPoint, displaymetricswidth, displaymetricsheight;
	private float bottomLayoutPoint;
	Handler hand = new Handler();
	/**
	 * Holds the asset address last loaded into a disclaimer or help WebView.
	 */
	String url = "";
	/**
	 * Preference file "m3learning_sharedPreferences"; most keys end with userKey, so each user
	 * keeps separate progress, name and picture entries.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read from "user_key" with an empty default; it is appended to the per-user preference keys,
	 * so an empty value selects the entries stored under an empty suffix.
	 */
	private String userKey;
	SharedPreferences.Editor editor;
	/**
	 * Popup opened by tapping the user picture; userimagelistener builds a new one on each tap.
	 */
	private Dialog dialog;
	RelativeLayout reset;
	Runnable r;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup up to the module views sits in one try block; an exception skips the remaining
		// steps but is only printed, and init still runs after the catch.
		try {
			super.onCreate(savedInstanceState);
			// Tablets under 9 inches use the small-tablet layout and larger tablets the full one,
			// both with left_menu in the drawer; every other device uses the slab layout and the
			// slab drawer menu.
			slide_me = new SimpleSideDrawer(this);
			gas = (GlobalApplicationClass) getApplicationContext();
			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9.0) {
					setContentView(R.layout.sales_vocabulary_module_small_tab);
				} else {
					setContentView(R.layout.sales_vocabulary_module);
				}

				slide_me.setLeftBehindContentView(R.layout.left_menu);
			} else {
				setContentView(R.layout.sales_vocabulary_module_slab);

				slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
			}

			mContext = this;
			mActivity = this;

			// salesVocabParent and salesVocabParentsub both return true from onTouch, so touches
			// that reach these containers are consumed there and do not pass on to views behind
			// them.
			salesVocabParent = (LinearLayout) findViewById(R.id.salesVocabParent);

			// consumes every touch event
			salesVocabParent.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}
			});

			salesVocabParentsub = (LinearLayout) findViewById(R.id.salesVocabParentsub);
			salesVocabParentsub.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}
			});

			// Each text view loads the font from assets separately with Typeface.createFromAsset.
			headerTextModule = (TextView) findViewById(R.id.headerTextModule);
			headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			// Small tablets clip the header to 30 characters plus "..." and phones to 20; this
			// 26-character title stays whole on a small tablet, while on a phone substring(0, 20)
			// gives "English Grammar Voca...".
			String headerModuleString = "English Grammar Vocabulary";

			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9.0) {
					if (headerModuleString.length() > 30) {
						headerModuleString = headerModuleString.substring(0, 30);
						headerModuleString = headerModuleString + "...";
					}
					headerTextModule.setText(headerModuleString);
				} else {
					headerTextModule.setText(headerModuleString);
				}
			} else {
				if (headerModuleString.length() > 20) {
					headerModuleString = headerModuleString.substring(0, 20);
					headerModuleString = headerModuleString + "...";
				}
				headerTextModule.setText(headerModuleString);
			}

			// Tapping the header returns to the main training screen, using the _slab action on
			// non-tablets; setting the state flag first lets onPause see that a navigation
			// happened.
			headerTextModule.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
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
			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// When gas does not report a high-resolution slab, the header texts get a fixed
			// 12-point size and the user greeting 10 points.
			if (!gas.isSlabWithHighResolution()) {
				headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				(communicationheader).setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			}
			// Must run before the module loops below, because they read totalItems and
			// totalTitleArray.
			ParseXML("flashcard");

			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

			sharedPreferences = getSharedPreferences(
					"m3learning_sharedPreferences",
					Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");

			// The stored name defaults to "User", is title-cased, and is then shortened by
			// subheader before it is shown.
			String user_name = TitleCase(sharedPreferences.getString(
					"user_name_" + userKey, "User"));
			subheader(user_name);

			// The logged percentage comes from a key without Global.appid, unlike the key read
			// further down for the progress bar.
			Log.e("userKey", "Module userKey " + userKey + " "
					+ sharedPreferences.getInt("toatalModulePercentage_" + userKey, 0)
					+ " " + sharedPreferences.getString("user_name_" + userKey, "User"));
			user_imageView = (ImageView) findViewById(R.id.user_imageView);
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

			setting_imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
				}
			});
			// The picture is stored as a Base64 string under "image_data_" plus userKey; an empty
			// string skips decoding, and bytes that BitmapFactory cannot decode return null.
			String previouslyEncodedImage = sharedPreferences.getString("image_data"
					+ "_" + userKey, "");
			if (!previouslyEncodedImage.equalsIgnoreCase("")) {
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				if (bitmap != null) {
					// A decoded picture is rounded by getRoundedShape and the image view takes the
					// click; without a picture, the placeholder circle background is shown and the
					// whole circle layout takes the click, so both cases open the same popup.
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
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circlepic);

				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			// Runs before the stored percentage is read below, so anything it writes is seen by
			// the progress bar.
			PercentageCalculation pc = new PercentageCalculation(mContext);
			pc.calculation();

			mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

			parent = (LinearLayout) findViewById(R.id.parent);
			parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
			mylay = (LinearLayout) findViewById(R.id.mylay);

			width = parent.getLayoutParams().width;

			// Overall percentage for this app and user, defaulting to 0 when the key is absent.
			int temp = sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0);

			mTxvSeekBarValue.setText(temp + "%");
			
			// Bar width uses integer math on the parent width minus 10 pixels: width 410 and 37
			// percent give 400 * 37 / 100 = 148 pixels; -2 is WRAP_CONTENT for the height.
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-10)*temp/100), -2));
			mylay.invalidate();
			
			// Below 4 percent the outer container wraps its content instead of taking the
			// proportional width; width 410 at 3 percent would otherwise give it only 12 pixels.
			if (temp < 4) 
			{ 
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			}
			else
			{ 
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10)*temp/100), -2));
			}

			parent_parent.invalidate();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Screen size in pixels; the tablet and phone layout math below works from these two
			// values.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			displaymetricsheight = displaymetrics.heightPixels;
			displaymetricswidth = displaymetrics.widthPixels;

			// The intrinsic size of the "first" drawable is the reference icon size for every
			// offset in the tablet zigzag.
			Drawable d = getResources().getDrawable(R.drawable.first);
			imageHeight = d.getIntrinsicHeight();
			imageWidth = d.getIntrinsicWidth();
			if (gas.isTablet()) {

				module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				// With a 1200-pixel tall screen and 150-pixel icons, bottomLayoutPoint = 600 - 50
				// - 20 = 530 and upperLayoutPoint = 530 - 225 - 20 = 285.
				bottomLayoutPoint = displaymetricsheight / 2 - (imageHeight / 3)
						- 20;
				upperLayoutPoint = bottomLayoutPoint - 3 * (imageHeight / 2) - 20;

				// Only the first item gets this left margin of a quarter icon width; the params
				// built later in the loop start with margin 0 again.
				params.leftMargin = (int) (imageWidth / 4);

				// For the first item with a 150-pixel wide icon, small tablets get a top margin of
				// 530 + 50 + 50 = 630 and large tablets 530 + 50 - 60 = 520.
				if (gas.getScreenInches() < 9.0) {
					params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 + 50);
				} else {
					params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 - 60);
				}

				// Odd items inflate the bottom-text layout and even items the upper-text layout;
				// each item adds its icon view, then a connector if it is not last, then new
				// params for the next item, which makes the row zigzag.
				for (count = 1; count <= totalItems; count++) {

					if (count % 2 == 1) {
						View child = getLayoutInflater().inflate(
								R.layout.moduleinflate_bottomtext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_bottomtext_layout);
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_bottomtext_imageView);
						// The icon id is count so the click handler can recover the zero-based
						// module index as getId() - 1.
						module_inflater_bottomtext_imageView.setId(count);
						// The drawable is found by the name "c" plus count; getIdentifier returns
						// 0 when no such resource exists.
						int drawbleId = getResources().getIdentifier("c" + count,
								"drawable", getPackageName());
						module_inflater_bottomtext_imageView
								.setBackgroundResource(drawbleId);

						// The per-module done flag is read here only for the log line; it does not
						// change how the icon is drawn or handled.
						Log.e("module ", "module if "
								+ userKey
								+ " "
								+ sharedPreferences.getBoolean("moduleDoneOrNot_"
										+ (count - 1) + "_" + userKey, false));
						// Both arms apply the same zero-duration, fill-after animation at full
						// opacity and attach the same click handler.
						if (count == 1) {
							AlphaAnimation alpha1 = new AlphaAnimation(1F, 1F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);
							// Module 3 stores tag id 2 and then opens the flashcard screen, with
							// the _slab action on non-tablets; finish follows the flagged
							// navigation.
							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}
											finish();
										}
									});

						} else {
							Log.e("module ", "if done " + count);

							AlphaAnimation alpha1 = new AlphaAnimation(1.0F, 1.0F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);

							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										@SuppressWarnings("unused")
										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}
											finish();
										}
									});

						}
						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface
								.createFromAsset(getAssets(),
										"fonts/forumregular.ttf"));
						// Text ids are shifted past the icon ids: with 5 items the icons take ids
						// 1 to 5 and the texts ids 7 to 11, so the two ranges never overlap.
						module_inflater_bottomtext_textView.setId(count
								+ (totalItems + 1));

						module_inflater_bottomtext_textView
								.setText(totalTitleArray[(count - 1)]);

						// Uses the params prepared at the end of the previous pass, or the initial
						// ones when count is 1.
						module_central_ll.addView(child, params);

						// Connectors go only between items; on a 1200-pixel screen with 150-pixel
						// icons, the top margin is 600 - 50 = 550 on small tablets and 600 - 75 -
						// 80 = 445 on large ones.
						if (count != totalItems) {
							ImageView im = new ImageView(this);
							im.setTag((count));

							im.setBackgroundResource(R.drawable.connector_sel);
							// The empty listener makes the connector clickable, so a tap on it
							// does nothing rather than passing to views beneath.
							im.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});
							params = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);

							if (gas.getScreenInches() < 9.0) {
								params.topMargin = (int) (displaymetricsheight / 2 - imageHeight / 3);
							} else {
								params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 2 - 80);
							}

							module_central_ll.addView(im, params);
						}
						// Fresh params start with left margin 0, and assigning the field to itself
						// keeps it 0.
						params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin;

						// The next item is even and sits in the upper row: 285 + 160 = 445 on
						// small tablets or 285 + 20 = 305 on large ones, using the earlier example
						// values.
						if (gas.getScreenInches() < 9.0) {
							params.topMargin = (int) upperLayoutPoint + 160;
						} else {
							params.topMargin = (int) upperLayoutPoint + 20;
						}

					} else {

						// Even items use the upper-text layout with its own view ids, but are
						// stored in the same fields as the odd items.
						View child = getLayoutInflater().inflate(
								R.layout.moduleinflate_uppertext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_uppertext_layout);
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_uppertext_imageView);

						module_inflater_bottomtext_imageView.setId(count);
						int drawbleId = getResources().getIdentifier("c" + count,
								"drawable", getPackageName());
						module_inflater_bottomtext_imageView
								.setBackgroundResource(drawbleId);

						Log.e("module ", "module else "
								+ userKey
								+ " "
								+ sharedPreferences.getBoolean("moduleDoneOrNot_"
										+ (count - 1) + "_" + userKey, false));
						if (count == 1) {
							AlphaAnimation alpha1 = new AlphaAnimation(1.0F, 1.0F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);
							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										@SuppressWarnings("unused")
										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}
											finish();
										}
									});

						} else {
							Log.e("module ", "else done " + count);
							AlphaAnimation alpha1 = new AlphaAnimation(1.0F, 1.0F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);

							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										@SuppressWarnings("unused")
										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}

											finish();
										}
									});

						}

						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_uppertext_textView);
						// Text ids follow the same count + totalItems + 1 rule as in the odd
						// branch.
						module_inflater_bottomtext_textView.setId(count
								+ (totalItems + 1));
						module_inflater_bottomtext_textView.setTypeface(Typeface
								.createFromAsset(getAssets(),
										"fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView
								.setText(totalTitleArray[(count - 1)]);

						module_central_ll.addView(child, params);
						// After an even item, the connector image points downward toward the next
						// odd item; its top margin follows the same rules as the odd branch.
						if (count != totalItems) {
							ImageView im = new ImageView(this);
							im.setTag((count));

							im.setBackgroundResource(R.drawable.connector_down_sel1);
							im.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});
							params = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);

							if (gas.getScreenInches() < 9.0) {
								params.topMargin = (int) (displaymetricsheight / 2 - imageHeight / 3);
							} else {
								params.topMargin = (int) (displaymetricsheight / 2
										- imageHeight / 2 - 80);
							}

							module_central_ll.addView(im, params);
						}

						params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin;

						// The next odd item returns to the lower row: small tablets reuse the
						// first item's margin, while large tablets use half the screen height
						// minus 100, which is 500 on a 1200-pixel screen against 520 for the first
						// item.
						if (gas.getScreenInches() < 9.0) {
							params.topMargin = (int) (bottomLayoutPoint + imageWidth / 3 + 50);
						} else {
							params.topMargin = (int) (displaymetricsheight / 2)
									- (100);
						}

					}

				}

			} else {
				// slab code here......
				module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
				// On phones the items stack with zero margins; only the connectors are shifted, by
				// centerPointSlab - middleForDots = 5/14 of the screen width, for example 720 / 2
				// - 720 / 7 truncated to 257 pixels.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				centerPointSlab = displaymetricswidth / 2;
				middleForDots = displaymetricswidth / 7;

				params.leftMargin = 0;

				params.topMargin = 0;

				// Odd items use the right-text layout and even items the left-text layout, with
				// drawables named "c" plus count plus "_slab".
				for (count = 1; count <= totalItems; count++) {

					if (count % 2 == 1) {
						View child = getLayoutInflater().inflate(
								R.layout.moduleinflate_righttext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_righttext_layout);
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_righttext_imageView);
						module_inflater_bottomtext_imageView.setId(count);
						int drawbleId = getResources().getIdentifier(
								"c" + count + "_slab", "drawable",
								getPackageName());
						module_inflater_bottomtext_imageView
								.setBackgroundResource(drawbleId);

						// Odd phone icons get no opacity animation, but their click handler stores
						// the same zero-based index and opens the same flashcard screen.
						module_inflater_bottomtext_imageView
								.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										gas.setTagIdModule(v.getId() - 1);
										gas.setStatemanage(1);

										if (gas.isTablet()) {
											startActivity(new Intent(
													"com.vellanex.videoediting.flashcard"));
										} else {
											startActivity(new Intent(
													"com.vellanex.videoediting.flashcard_slab"));
										}

										finish();
									}
								});

						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_righttext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface
								.createFromAsset(getAssets(),
										"fonts/forumregular.ttf"));
						// Module titles follow the same resolution rule as the headers, with a
						// fixed 12-point size on non-high-resolution slabs.
						if (!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView.setTextSize(
									TypedValue.COMPLEX_UNIT_PT, 12);
						}
						module_inflater_bottomtext_textView.setId(count
								+ (totalItems + 1));

						module_inflater_bottomtext_textView
								.setText(totalTitleArray[(count - 1)]);

						module_central_ll.addView(child, params);

						// A downward connector joins an odd item to the next one; if the odd item
						// is last, an invisible placeholder is added instead, and because it is
						// INVISIBLE rather than GONE it still takes up layout space.
						if (count != totalItems) {
							ImageView im = new ImageView(this);
							im.setTag((count));
							im.setBackgroundResource(R.drawable.connector_down_sel1_slab);
							im.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});

							params = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							params.leftMargin = (int) (centerPointSlab - middleForDots);
							module_central_ll.addView(im, params);

						} else {
							ImageView im = new ImageView(this);
							im.setTag((count));
							im.setBackgroundResource(R.drawable.connector_two_small_sel_slab);
							im.setVisibility(View.INVISIBLE);

							im.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});

							params = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							params.leftMargin = (int) (centerPointSlab - middleForDots);
							module_central_ll.addView(im, params);

						}

						// Resets the margins to zero for the next item, since the connector
						// changed params.
						params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

					} else {
						View child = getLayoutInflater().inflate(
								R.layout.moduleinflate_lefttext, null);
						module_inflater_bottomtext_layout = (LinearLayout) child
								.findViewById(R.id.module_inflater_lefttext_layout);
						module_inflater_bottomtext_imageView = (ImageView) child
								.findViewById(R.id.module_inflater_lefttext_imageView);

						module_inflater_bottomtext_imageView.setId(count);
						int drawbleId = getResources().getIdentifier(
								"c" + count + "_slab", "drawable",
								getPackageName());
						module_inflater_bottomtext_imageView
								.setBackgroundResource(drawbleId);

						// Both arms hold the icon at full opacity and attach the same click
						// handler.
						if (count != 1) {

							Log.e("module ", "else done " + count);
							AlphaAnimation alpha1 = new AlphaAnimation(1.0F, 1.0F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);

							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										@SuppressWarnings("unused")
										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}

											finish();
										}
									});

						} else {
							AlphaAnimation alpha1 = new AlphaAnimation(1.0F, 1.0F);
							alpha1.setDuration(0);
							alpha1.setFillAfter(true);
							module_inflater_bottomtext_imageView
									.startAnimation(alpha1);

							module_inflater_bottomtext_imageView
									.setOnClickListener(new OnClickListener() {

										@SuppressWarnings("unused")
										public void onClick(View v) {
											gas.setTagIdModule(v.getId() - 1);
											gas.setStatemanage(1);

											if (gas.isTablet()) {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard"));
											} else {
												startActivity(new Intent(
														"com.vellanex.videoediting.flashcard_slab"));
											}

											finish();
										}
									});
						}

						module_inflater_bottomtext_textView = (TextView) child
								.findViewById(R.id.module_inflater_lefttext_textView);
						module_inflater_bottomtext_textView.setId(count
								+ (totalItems + 1));
						module_inflater_bottomtext_textView.setTypeface(Typeface
								.createFromAsset(getAssets(),
										"fonts/forumregular.ttf"));
						if (!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView.setTextSize(
									TypedValue.COMPLEX_UNIT_PT, 12);
						}
						module_inflater_bottomtext_textView
								.setText(totalTitleArray[(count - 1)]);

						module_central_ll.addView(child, params);

						// After an even item there is a connector only if more items follow; an
						// even last item gets no placeholder, unlike an odd last one.
						if (count != totalItems) {
							ImageView im = new ImageView(this);
							im.setTag((count));

							im.setBackgroundResource(R.drawable.connector_sel_slab);
							im.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});

							params = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							params.leftMargin = (int) (centerPointSlab - middleForDots);

							module_central_ll.addView(im, params);
						}

						params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

					}

				}
			}
		} catch (Exception e) {
			// A failure anywhere above is only printed; the screen stays with whatever views were
			// added before the failure.
			e.printStackTrace();
		}
		// Runs outside the try, so the drawer is wired even when module building failed.
		init();

	}

	/**
	 * Finds the drawer's views and attaches the shared listener fields; several image buttons and
	 * their row layouts get the same listener, so tapping either one does the same thing.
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
		resetText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
 
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"fonts/forumregular.ttf"));

		// The reset row and the reset image button both open the reset confirmation dialog.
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
	 * Builds a new popup on every tap, placed at the top right of the window.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				
				// The track icon is dimmed to 30 percent opacity by a zero-duration fill-after
				// animation, and no click listener is attached to it here.
				track = (ImageView) dialog.findViewById(R.id.track);
				AlphaAnimation alpha1 = new AlphaAnimation(0.3F, 0.3F);
				alpha1.setDuration(0);
				alpha1.setFillAfter(true);
				track.startAnimation(alpha1);
				
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				// For a Google Plus login the settings icon is dimmed by the same animation and
				// gets no click handler; otherwise it opens the settings screen.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha1);

				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);
				dialog.setCanceledOnTouchOutside(true);
				// A ColorDrawable of 0 is fully transparent, so only the popup's own layout shows.
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow()
						.getAttributes();
				if (gas.isTablet()) {

					WMLP1.x = 25; // x position
					WMLP1.y = 60; // y position

				} else {
					WMLP1.x = 25; // x position
					WMLP1.y = 70; // y position

				}
				// With RIGHT | TOP gravity, x counts from the right edge and y from the top, so
				// the popup sits 25 pixels from the right and 60 pixels down on tablets or 70 on
				// phones.
				WMLP1.gravity = Gravity.RIGHT | Gravity.TOP;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};


	/**
	 * Records this class name as the origin for the target screen, then opens the module tracker
	 * as a flagged navigation.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("SalesVocabularyModule");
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
	 * Opens the settings screen, recording this class as the origin and setting the state flag so
	 * onPause finishes this activity.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("SalesVocabularyModule");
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

	View.OnClickListener signoutlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Clears the stored user key before leaving, so later reads of "user_key" get an empty
			// string; the Google Plus sign-out runs only when that login flag is set.
			editor.putString("user_key", "");
			editor.commit();
			if ((boolean) sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}

			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// After sign-out the user is sent to the how-to-use screen, not back to the
				// training screen.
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
	 * Opens the YouTube link from resources without a network check; resolveActivity guards
	 * startActivity, which would otherwise throw ActivityNotFoundException when no app handles the
	 * address.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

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
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	View.OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			// The connectivity call runs before the status is read from gas, and only the exact
			// text "Not connected to Internet", compared ignoring case, counts as offline.
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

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
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			Log.i("------", ">brightleaf");

		}
	};
	/**
	 * Builds a feedback email whose subject names the app and whose body lists the version code
	 * and name, code base version, device model, manufacturer in upper case and OS release, then
	 * offers a chooser.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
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

				String ApplicationName = "Application Name: " + appName
						+ "\n";
				String VersionCode = "Version Code: " + versionCode
						+ "\n";
				String VersionName = "Version Name: " + versionName + "\n";

				String CodeBaseVersion = "Code Base Version: "
						+ (String) getText(R.string.code_base_version)
						+ "\n";

				String PhoneModel = "Phone Model " + android.os.Build.MODEL
						+ "\n";

				String PhoneManufacturer = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";

				String SoftwareVersion = "Software Version: "
						+ android.os.Build.VERSION.RELEASE + "\n";
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				String extraText = "Hi,\n\nMy Device Specification\n"
						+ ApplicationName + VersionCode + VersionName
						+ CodeBaseVersion + PhoneModel + PhoneManufacturer
						+ SoftwareVersion;
				emailIntent.putExtra(Intent.EXTRA_TEXT, extraText);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {

					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));

				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Online only. The rating dialog sends three to five stars to the store page and one or two
	 * stars to feedback prompts, while "maybe later" dismisses it.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				// dlg is shared with the disclaimer and help dialogs, so maybelistener dismisses
				// whichever of these was assigned last.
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
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};

	// ratingdialogonelistener
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// For a one-star rating, Yes composes the same device-detail feedback email to a fixed
			// address and No opens the store page for this package.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);

			// set dialog message
			alertDialogBuilder
					.setMessage(
							"Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									System.gc();
									String appName = (String) getText(R.string.app_name);
									String subject = "Feedback for "
											+ appName + " application";
									String emailAddress = "team@brightleaf.example";
									PackageInfo pinfo = null;
									try {
										pinfo = getPackageManager()
												.getPackageInfo(
														getPackageName(), 0);
									} catch (NameNotFoundException e2) {
										e2.printStackTrace();
									}
									int versionCode = pinfo.versionCode;
									String versionName = pinfo.versionName;

									String ApplicationName = "Application Name: "
											+ appName + "\n";
									String VersionCode = "Version Code: "
											+ versionCode + "\n";
									String VersionName = "Version Name: "
											+ versionName + "\n";

									String CodeBaseVersion = "Code Base Version: "
											+ (String) getText(R.string.code_base_version)
											+ "\n";

									String PhoneModel = "Phone Model "
											+ android.os.Build.MODEL + "\n";

									String PhoneManufacturer = "Phone Manufacturer: "
											+ android.os.Build.MANUFACTURER
													.toUpperCase() + "\n";

									String SoftwareVersion = "Software Version: "
											+ android.os.Build.VERSION.RELEASE
											+ "\n";
									Intent emailIntent = new Intent(
											android.content.Intent.ACTION_SEND);
									emailIntent
											.putExtra(
													Intent.EXTRA_EMAIL,
													new String[] { emailAddress });
									emailIntent.setType("text/plain");
									emailIntent.putExtra(
											Intent.EXTRA_SUBJECT, subject);
									String extraText = "Hi,\n\nMy Device Specification\n"
											+ ApplicationName
											+ VersionCode
											+ VersionName
											+ CodeBaseVersion
											+ PhoneModel
											+ PhoneManufacturer
											+ SoftwareVersion;
									emailIntent.putExtra(Intent.EXTRA_TEXT,
											extraText);

									if (emailIntent
											.resolveActivity(getPackageManager()) != null) {

										startActivity(Intent.createChooser(
												emailIntent, "FeedBack Us"));

									} else {
										Toast.makeText(mContext,
												R.string.app_not_available,
												Toast.LENGTH_LONG).show();
									}
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									try {
										System.gc();
										mActivity.getResources();
										String Packagename = mActivity
												.getPackageName();

										Log.i("rating", "res" + Packagename);

										String url = "market://details?id="
												+ Packagename;
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										if (i.resolveActivity(getPackageManager()) != null) {

											startActivity(i);

										} else {
											Toast.makeText(
													mContext,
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
	 * Same as the one-star flow but with a milder message: Yes sends device-detail feedback and No
	 * opens the store page.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);

			// set dialog message
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									System.gc();
									String appName = (String) getText(R.string.app_name);
									String subject = "Feedback for "
											+ appName + " application";
									String emailAddress = "team@brightleaf.example";
									PackageInfo pinfo = null;
									try {
										pinfo = getPackageManager()
												.getPackageInfo(
														getPackageName(), 0);
									} catch (NameNotFoundException e2) {
										e2.printStackTrace();
									}
									int versionCode = pinfo.versionCode;
									String versionName = pinfo.versionName;

									String ApplicationName = "Application Name: "
											+ appName + "\n";
									String VersionCode = "Version Code: "
											+ versionCode + "\n";
									String VersionName = "Version Name: "
											+ versionName + "\n";

									String CodeBaseVersion = "Code Base Version: "
											+ (String) getText(R.string.code_base_version)
											+ "\n";

									String PhoneModel = "Phone Model "
											+ android.os.Build.MODEL + "\n";

									String PhoneManufacturer = "Phone Manufacturer: "
											+ android.os.Build.MANUFACTURER
													.toUpperCase() + "\n";

									String SoftwareVersion = "Software Version: "
											+ android.os.Build.VERSION.RELEASE
											+ "\n";
									Intent emailIntent = new Intent(
											android.content.Intent.ACTION_SEND);
									emailIntent
											.putExtra(
													Intent.EXTRA_EMAIL,
													new String[] { emailAddress });
									emailIntent.setType("text/plain");
									emailIntent.putExtra(
											Intent.EXTRA_SUBJECT, subject);
									String extraText = "Hi,\n\nMy Device Specification\n"
											+ ApplicationName
											+ VersionCode
											+ VersionName
											+ CodeBaseVersion
											+ PhoneModel
											+ PhoneManufacturer
											+ SoftwareVersion;
									emailIntent.putExtra(Intent.EXTRA_TEXT,
											extraText);

									if (emailIntent
											.resolveActivity(getPackageManager()) != null) {

										startActivity(Intent.createChooser(
												emailIntent, "FeedBack Us"));

									} else {
										Toast.makeText(mContext,
												R.string.app_not_available,
												Toast.LENGTH_LONG).show();
									}
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									try {
										System.gc();
										mActivity.getResources();
										String Packagename = mActivity
												.getPackageName();

										Log.i("rating", "res" + Packagename);

										String url = "market://details?id="
												+ Packagename;
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										if (i.resolveActivity(getPackageManager()) != null) {

											startActivity(i);

										} else {
											Toast.makeText(
													mContext,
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
	 * Dismisses the shared rating dialog; any exception, for example from a dialog that was never
	 * shown, is only printed.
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
	 * Three to five stars go straight to this package's store listing, guarded by resolveActivity.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				System.gc();
				mActivity.getResources();
				String Packagename = mActivity.getPackageName();

				Log.i("rating", "res" + Packagename);

				String url = "market://details?id=" + Packagename;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager()) != null) {

					startActivity(i);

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
	 * Opens the how-to-use help screen without setting the state flag or calling finish, unlike
	 * the other navigations here.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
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
	 * Online only. It shares the app with a friend through a chooser, leaving the recipient empty
	 * for the user to fill in; the message type is image/png and the body is plain text.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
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

				Bitmap icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);

				String bodytext = "I like " + appName
						+ ", a Brightleaf application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				String extraText = "Hello Friend ,\n\n"
						+ bodytext
						+ "I think you should use this application.\n\nIt will be helpful for you.\n\n";
				emailIntent.putExtra(Intent.EXTRA_TEXT, extraText);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {

					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));

				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Produces a fixed 60 by 60 image: an opaque rounded rectangle is drawn first as a mask, then
	 * SRC_IN draws the source only where that mask is opaque.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 60;
		int targetHeight = 60;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		// Only the full alpha of this color matters for the mask, because SRC_IN replaces the
		// colors with the source pixels.
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 150, 150, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The whole source is scaled into 60 by 60 without keeping its aspect ratio, so a 120 by
		// 80 picture is squeezed horizontally more than vertically.
		canvas.drawBitmap(
				scaleBitmapImage,
				new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage
						.getHeight()), new Rect(0, 0, targetWidth, targetHeight),
				paint);

		return targetBitmap;
	}

	/**
	 * Reads assets/<name>.xml with the DOM parser, and every element named item found anywhere
	 * under the root, in document order, becomes one entry of the two arrays.
	 */
	private void ParseXML(String nameofxml) {

		AssetManager assetManager = getAssets();
		InputStream is;
		try {

			String filename = nameofxml + ".xml";
			is = assetManager.open(filename);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom = db.parse(is);
			Element docEle = dom.getDocumentElement();
			NodeList ll = docEle.getElementsByTagName("item");
			// Set before the arrays are filled, so if an exception interrupts the loop, totalItems
			// still counts every item and later entries keep their defaults of 0 and null.
			totalItems = ll.getLength();

			totalIdArray = new int[totalItems];
			totalTitleArray = new String[totalItems];
			Log.e("", "+properties.getLength() " + ll.getLength());

			for (int i = 0; i < totalItems; i++) {
				int idOfImages = 0;
				String titleOfImages = null;
				Node item = ll.item(i);
				NodeList properties = item.getChildNodes();

				// Child nodes include whitespace text nodes, which match neither name; names are
				// compared ignoring case, so <ID> counts too.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					// Text like <id>3</id> parses to 3; a non-numeric id, or an empty element with
					// no first child, throws and is caught below.
					if (name.equalsIgnoreCase("id")) {
						idOfImages = Integer.parseInt(property.getFirstChild()
								.getNodeValue());
						Log.e("", "+idOfImages " + idOfImages);
					}

					if (name.equalsIgnoreCase("title")) {
						titleOfImages = property.getFirstChild().getNodeValue();
						Log.e("", "+idOfImages " + titleOfImages);
					}

				}
				// An item without an id keeps 0 and one without a title keeps null.
				totalIdArray[i] = idOfImages;
				totalTitleArray[i] = titleOfImages;
				Log.e("", "+idOfImages " + totalIdArray[i] + " "
						+ totalTitleArray[i]);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for confirmation before wiping the current user's progress; No only dismisses the
	 * dialog.
	 */
	public void ShowDialogForReset() {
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
					// Modules run from 1 to gas.getTotalModule(), and each module's subchapter
					// count comes from preferences with a default of 0, which skips the inner
					// loop. With 2 modules of 3 and 0 subchapters, module 1 gets three sets of
					// subchapter keys reset and both module percentages go to 0.
					for (int i = 1; i <= gas.getTotalModule(); i++) {

						for (int j = 1; j <= sharedPreferences
								.getInt("subchepterlength_" + Global.appid + "_"
										+ i, 0); j++) {

							editor.putBoolean("InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + i
									+ "_" + j + "_" + userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + i + "_" + j + "_" + userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + i
									+ "_" + j + "_" + userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
									+ i + "_" + j + "_" + userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_"
									+ i + "_" + j + "_" + userKey, false);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_" + i
									+ "_" + j + "_" + userKey, 0);
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + i + "_" + j + "_" + userKey, 0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_" + i
									+ "_" + j + "_" + userKey, 0);
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_"
									+ i + "_" + j + "_" + userKey, 0);
							editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_"
									+ i + "_" + j + "_" + userKey, 0);
							editor.putInt("totalquestioncount_" + Global.appid + "_" + i + "_" + j
									+ "_" + userKey, 0);
							editor.putInt("correctquestioncount_" + Global.appid + "_" + i + "_" + j
									+ "_" + userKey, 0);

							// Start and end times are reset to an all-zero timestamp string; the
							// resume and watched-video keys are built without Global.appid, unlike
							// the others.
							editor.putString("startTime_" + Global.appid + "_" + i + "_" + j + "_"
									+ userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_" + Global.appid + "_" + i + "_" + j + "_"
									+ userKey, "0000-00-00 00:00:00");
							editor.putString("CurrentResume_" + i + "_" + j
									+ "_" + userKey, "");
							editor.putBoolean("InnerCirclewathchVideo_" + i + "_" + j + "_" + userKey, false);

						}

						editor.putFloat("modulePercentage_" + Global.appid + "_" + i + "_" + userKey,
								0.0f);
						// Commits once per module, after that module's subchapter keys and its
						// percentage are staged.
						editor.commit();
					}

					// The reset is committed to preferences before the sync helper runs, and the
					// "reset" mode is set on gas before that call.
					gas.setUpdateOrReset("reset");

					UpdatedSynkString updatedSynkString = new UpdatedSynkString(
							mContext);
					updatedSynkString.UpdatedSynkStringCall();

					// finish only schedules the close, so the following startActivity still opens
					// the training screen.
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

			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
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
	 * Online only. It opens the address stored in the HOW_TO_USE string resource in whatever app
	 * handles ACTION_VIEW.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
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
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * Builds a new untitled dialog each time and adds a WebView created in code to its layout; the
	 * WebView shows the bundled disclaimer page from the asset folder.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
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
	 * Same as the disclaimer dialog, but with the help header and the help page asset; it replaces
	 * the shared dlg field.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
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
	 * Returning true after loading the address in the same view keeps every link followed from
	 * these pages inside the dialog's WebView.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the flag is set and the training screen is
		// opened, so back always leads there.
		super.onBackPressed();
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

	@Override
	protected void onPause() {
		super.onPause();
		// The flag works as a one-shot signal: a flagged navigation sets it to 1, and this resets
		// it to 0 and finishes the activity. When it is 0, as when a chooser or browser covers the
		// screen, the activity survives the pause.
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	// capitalizes the first letter of each word and lowercases the rest
	private String TitleCase(String str) {
		// Splits on single spaces and adds a space after each word until the output is as long as
		// the input; "jOHN smith" becomes "John" plus a space, then "Smith" reaches length 10 and
		// stops. An empty word from a double space adds only the space, so "a  b" becomes "A  B",
		// and an empty input returns "".
		StringBuilder ret = new StringBuilder(str.length());
		for (String word : str.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (!(ret.length() == str.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * Tablets keep 8 characters and phones 5 before adding "..."; "Administrator" shows as "Hi
	 * Administ..." on a tablet and "Hi Admin..." on a phone, while the default "User" shows as "Hi
	 * User".
	 */
	public void subheader(String substring) {

		if (gas.isTablet()) {
			if (substring.length() > 8) {
				substring = substring.substring(0, 8);
				substring = substring + "...";
			}
		} else {
			if (substring.length() > 5) {
				substring = substring.substring(0, 5);
				substring = substring + "...";
			}

		}
		user_text.setText("Hi " + substring);

	}
}
