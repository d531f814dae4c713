/*
 * Shows a course-completion certificate with the user's full name, the course title, today's date
 * and a progress bar, and hosts the settings drawer and profile popup for that screen. onCreate
 * picks a layout by device class, fills the text and profile image from the preferences file and
 * binds every listener. onWindowFocusChanged sizes the progress bar from the stored total-module
 * percentage, because view widths are known only after layout. User progress lives in the
 * preferences file, in keys built from Global.appid, module and submodule numbers and the current
 * user key. The statemanage flag in GlobalApplicationClass is set to 1 before each navigation
 * away, and onPause checks it to finish this screen.
 */
package com.vellanex.videoediting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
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
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Certificate extends Activity {

	/**
	 * View references are filled in onCreate and init; any method that uses them must run after
	 * those have bound the views.
	 */
	TextView headerTextModule, communicationheader;
	ImageView user_imageView, home_imageView_congratulation;
	private LinearLayout bigImageCirclell_module;
	ImageView setting_imageView, tracking_module;
	ImageView track, user_setting, signout;
	TextView user_text, userNameOnCertificate, userDateOnCertificate;
	private TextView userdataCertificate;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;
	private TextView mTxvSeekBarValue;
	/**
	 * Measured width of the parent bar container, refreshed on each focus change.
	 */
	int width;
	/**
	 * Total completion percentage read in onWindowFocusChanged; it drives both the label and the
	 * bar widths.
	 */
	int i;
	Runnable r;
	Handler hand = new Handler();
	/**
	 * Asset URL most recently loaded into an about, disclaimer or help WebView; each of those
	 * listeners overwrites it.
	 */
	String url = "";
	private GlobalApplicationClass gas;
	ImageButton star1, star2, star3, star4, star5, mayblater;
	SimpleSideDrawer slide_me;
	Context mContext;
	private Activity mActivity;
	/**
	 * dlg is shared by the rating, about, disclaimer and help dialogs, so it always points at the
	 * most recently built one; dialog holds the profile popup.
	 */
	private Dialog dlg, dialog;
	private ImageButton resetImage, emailImage, rateitImage, facebookImage,
			emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage,
			helpImage, sound, flashmain;

	private TextView resetText, shareText, emailText, rateitText, facebookText,
			youtubeText, emailtofriendText, aboutText, aboutusText,
			disclaimerText, howtouseText, helpText, morefromwagmobText,
			relateappsText;

	RelativeLayout reset;

	private LinearLayout youtube, email, rating,
			Emailtofri, htuse, fb, aboutus, disclaimer, helpandsupport, ll1,
			mylay, relatedappsbtn, parent, parent_parent;

	/**
	 * Runs on every focus gain or loss, after onCreate has bound parent, mylay, parent_parent and
	 * mTxvSeekBarValue. Widths are read here rather than in onCreate because getWidth returns zero
	 * until the view has been laid out. The inner bar gets width times percent over 100: with
	 * width 600 and 40 percent a phone gets 240 px and a tablet (600 - 5) * 40 / 100 = 238 px,
	 * truncated by integer division.
	 */
	@SuppressLint({ "Range", "NewApi" })
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");

		Log.i("Global.tab Height..: "
				+ String.valueOf(sharedPreferences.getInt(
						"toatalModulePercentage_" + userKey, 0)) + " "
				+ String.valueOf(parent.getMeasuredHeight()), "Global.tab Width..: "
				+ String.valueOf(parent.getMeasuredWidth()) + " "
				+ String.valueOf(parent.getWidth()));

		width = parent.getWidth();

		// The key combines app id and user key; with no stored value the default 0 gives a
		// zero-width bar and a "0%" label.
		i = sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append(
				"%").toString());

		if (gas.isTablet()) {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					(int) (width - 5) * i / 100,
					LayoutParams.WRAP_CONTENT));
		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					(int) (width) * i / 100,
					LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();

		// Below a small percentage (under 4 on tablets, under 15 on phones) the outer container
		// switches to WRAP_CONTENT, so its width comes from its children instead of the computed
		// fraction. At 10 percent on a phone it wraps; at 20 percent with width 600 it becomes 120
		// px.
		if (gas.isTablet()) {
			if (i < 4)
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			else {
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								(int) (width - 10) * i / 100,
								LayoutParams.WRAP_CONTENT));
			}
		} else {
			if (i < 15)
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			else {
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								(int) (width) * i / 100,
								LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}

	/**
	 * Builds the whole screen in a fixed order: layout, preferences, header texts, certificate
	 * text, navigation buttons, date, profile image, drawer menu, then the progress views. The
	 * progress views are looked up last, and onWindowFocusChanged reads them later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass) getApplicationContext();
		// Tablets under 9 inches get the small-tablet layout and larger tablets the full one; all
		// other devices get the slab layout and the slab drawer menu.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				setContentView(R.layout.certificate_small_tab);
			} else {
				setContentView(R.layout.certificate);
			}
			slide_me.setLeftBehindContentView(R.layout.left_menu);
		} else {
			setContentView(R.layout.certificate_slab);
			slide_me.setLeftBehindContentView(R.layout.left_menu_slab);
		}
		mContext = this;
		mActivity = this;

		// consume touches so they don't reach the views behind
		LinearLayout certificateParent = (LinearLayout) findViewById(R.id.certificateParent);
		certificateParent.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int maskedAction = event.getAction();
				return true;
			}
		});
		LinearLayout certificateParentsub = (LinearLayout) findViewById(R.id.certificateParentsub);
		certificateParentsub.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int maskedAction = event.getAction();
				return true;
			}
		});
		
		// The same named preferences file holds the current user key and all per-user progress; an
		// empty user key is used when none is stored.
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences",
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");

		headerTextModule = (TextView) findViewById(R.id.headerTextModule);
		headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		communicationheader = (TextView) findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// Global.appid is one-based, so it is reduced by one to index the app list. The title must
		// be at least three characters long, or substring throws StringIndexOutOfBoundsException.
		String str2=gas.getApplist().get(Global.appid-1).getApptitle();
		str2=str2.substring(3);
		communicationheader.setText(str2);
		// On phones long titles are cut to 20 characters plus "...": a 25-character title shows
		// its first 20 characters followed by the ellipsis, 23 characters in all.
		if (!gas.isTablet()) {
			if(str2.length()>20){
				str2=str2.substring(0, 20);
				str2=str2+"...";
			}
			communicationheader.setText(str2);
		}
		
		user_text = (TextView) findViewById(R.id.user_text);
		user_text
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/forumregular.ttf"));

		userNameOnCertificate = (TextView) findViewById(R.id.userNameOnCertificate);
		userNameOnCertificate.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		userdataCertificate = (TextView) findViewById(R.id.userdataCertificate);
		userdataCertificate.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		// This copy of the title drops two leading characters, not the three removed for the
		// header above.
		String str=gas.getApplist().get(Global.appid-1).getApptitle();
		str=str.substring(2);
		userdataCertificate.setText(new StringBuilder("has successfully completed all the modules of ").append(str).toString());

		// First and last names each fall back to "User" when missing, so an unnamed user appears
		// as "User User". TitleCase normalises case, for example "john SMITH" becomes "John
		// Smith".
		String name = TitleCase(sharedPreferences.getString("user_name_"
				+ userKey, "User"));
		String lastname = TitleCase(sharedPreferences.getString("user_last_name_"
				+ userKey, "User"));
		
		userNameOnCertificate.setText(new StringBuilder(name).append(" ")
				.append(lastname).toString());

		subheader(name);		
		
		user_imageView = (ImageView) findViewById(R.id.user_imageView);

		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		setting_imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		tracking_module = (ImageView) findViewById(R.id.tracking_module);
		// Records where the tracker was opened from, raises the statemanage flag so onPause also
		// finishes this screen, and starts the tracker by intent action chosen per device class.
		tracking_module.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("Certificate");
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
		});

		headerTextModule.setText("Certificate");
		// Text sizes are set in points (1/72 inch) here only when the device is not a
		// high-resolution slab; otherwise the layout sizes stay in effect.
		if (!gas.isSlabWithHighResolution()) {
			headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
		}
		
		

		// The date uses the default locale and the current device time, as a two-digit month,
		// two-digit day and four-digit year separated by slashes.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
		String todayDate = simpleDateFormat.format(Calendar.getInstance()
				.getTime());

		userDateOnCertificate = (TextView) findViewById(R.id.userDateOnCertificate);
		userDateOnCertificate.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/SEGOEUIL.TTF"));
		userDateOnCertificate.setText(todayDate);

		// Replaces the greeting that subheader set above, so the final text carries the full
		// title-cased first name.
		user_text.setText("Hi "
				+ TitleCase(sharedPreferences.getString("user_name_" + userKey,
						"User")));

		// The profile picture is stored as a Base64 string per user; an empty string means no
		// picture was saved.
		String previouslyEncodedImage = sharedPreferences.getString(
				"image_data_" + userKey, "");
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory
					.decodeByteArray(b, 0, b.length);
			// decodeByteArray returns null when the bytes are not a decodable image. Then the
			// placeholder circle is shown and the click listener goes on the container rather than
			// on the image view.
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

		home_imageView_congratulation = (ImageView) findViewById(R.id.home_imageView_congratulation);
		// Goes to the main screen for the device class and finishes, with statemanage raised like
		// the other navigation paths.
		home_imageView_congratulation.setOnClickListener(new OnClickListener() {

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

		init();
		// Runs inside onCreate, so anything it stores is already in place when the first
		// onWindowFocusChanged reads the preferences.
		new PercentageCalculation(mContext).calculation();
		
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);
		
		
	}

	/**
	 * Every finish in this class goes through here, so on tablets each exit plays the custom enter
	 * and exit animations.
	 */
	@Override
	public void finish() {
		super.finish();
		if (gas.isTablet())
			overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	/**
	 * Binds the settings drawer. Icons and their surrounding rows share one listener, so tapping
	 * either does the same thing. Each label loads the font from assets again.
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
	 * Output size of the rounded avatar, written by getRoundedShape on each call.
	 */
	int targetWidth,targetHeight;

	/**
	 * Returns a new circular avatar bitmap. The target is 120 px square on tablets under 9 inches
	 * and 60 px otherwise. A grey round rectangle is drawn as a mask; its radius of 150 is more
	 * than half of either size, so the radii are scaled down to fit and the square becomes a
	 * circle. With SRC_IN only the source pixels that fall inside the opaque mask are kept. The
	 * whole source bitmap is scaled into the target square, so non-square photos are stretched.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {

		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				targetWidth = 120;
				targetHeight = 120;
			} else {
				targetWidth = 60;
				targetHeight = 60;
			}
		} else {

			targetWidth = 60;
			targetHeight = 60;
		}

		Bitmap output = Bitmap.createBitmap(targetWidth,
				targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, targetWidth,
				targetHeight);
		final RectF rectF = new RectF(rect);
		final float roundPx = 150;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		final Rect src = new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight());

		canvas.drawBitmap(bitmap, src, rect, paint);

		return output;
	}


	/****************************** back button press code *****************/
	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the module screen for the device
		// class is then started, with statemanage raised first.
		super.onBackPressed();
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			startActivity(new Intent("com.vellanex.videoediting.module"));
		} else {
			startActivity(new Intent("com.vellanex.videoediting.module_slab"));
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// statemanage works as a one-shot flag: navigation code sets it to 1, and the next pause
		// clears it to 0 and finishes this screen, so it does not stay on the back stack.
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}
	
	/**
	 * Opens the account popup at the top-right corner, offset 25 px from the right edge and 60 px
	 * (tablet) or 70 px (phone) from the top. Any exception while building it is printed and no
	 * popup appears.
	 */
	OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				dialog = new Dialog(mContext,R.style.CustomDialog);

				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}

				track = (ImageView) dialog.findViewById(R.id.track);
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);

				// A zero-duration AlphaAnimation with fillAfter keeps the view at 30 percent
				// opacity; it is used to dim buttons.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0);
				alpha.setFillAfter(true);

				track.setEnabled(false);
				track.startAnimation(alpha);
				// The settings button is dimmed in both branches but stays enabled only when the
				// user signed in through Google Plus; in all other cases it is disabled. The track
				// button is always disabled.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
					user_setting.setEnabled(false);
				}

				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);

				signout.setOnClickListener(signoutlistener);

				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow()
						.getAttributes();

				if (gas.isTablet()) {
					WMLP1.x = 25;
					WMLP1.y = 60;
				} else {
					WMLP1.x = 25;
					WMLP1.y = 70;
				}

				WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;

				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Opens the module tracker, marked as coming from this screen. It matches the tracking_module
	 * click handler in onCreate.
	 */
	OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Certificate");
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
	 * Opens the settings screen for the device class, marked as coming from this screen, then
	 * finishes.
	 */
	OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Certificate");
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
	 * Clears the stored user key with a synchronous commit, so the new value is already written
	 * when the next screen starts. A Google Plus session is also signed out through NetworkStatus.
	 * Then the how-to-use screen opens.
	 */
	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();

			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}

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

	/***************setting tab****************************/

	OnClickListener youtubelistner = new OnClickListener() {

		// Opens the link from the string resource with any app that handles ACTION_VIEW.
		// resolveActivity returns null when none does, and a toast is shown instead of letting
		// startActivity fail. This path makes no network check.
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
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

	OnClickListener resetlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	OnClickListener fblistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// getConnectivityStatusString is called first and the status is then read back from
			// gas. Any text other than "Not connected to Internet" (case-insensitive) counts as
			// connected.
			System.gc();

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet")) {
				Log.i("------", ">brightleaf");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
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

	OnClickListener emaillistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Builds a feedback email addressed to the resource address. The body lists the app
			// name, version code and name, code base version, device model, manufacturer in upper
			// case and OS release, one per line. The chooser lets the user pick a mail app.
			System.gc();

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				String s, s1, s2, s3, s4, s5, s6;
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				s = "Application Name: " + appName + "\n";
				s1 = "Version Code: " + versionCode + "\n";
				s2 = "Version Name: " + versionName + "\n";
				s3 = "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";
				s4 = "Phone Model " + android.os.Build.MODEL + "\n";
				s5 = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				s6 = "Software Version: " + android.os.Build.VERSION.RELEASE
						+ "\n"; // OS Version

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent.putExtra(
						Intent.EXTRA_TEXT,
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
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}
		}
	};

	OnClickListener ratinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens a star-rating dialog after the network check. Three to five stars go straight
			// to the store page, two and one stars open follow-up prompts, and "maybe later"
			// dismisses it.
			System.gc();

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet")) {
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);// this should be
																	// before call
																	// of
																	// setContentView
																	// method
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
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * One-star follow-up, shown only when connected. "Yes" sends the same device-spec feedback
	 * email to a fixed address, and "No" opens this package's store page.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet")) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						mContext);
				alertDialogBuilder
						.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
				alertDialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								System.gc();

								String appName = (String) getText(R.string.app_name);
								String subject = "Feedback for " + appName
										+ " application";
								String emailAddress = "feedback@mail.example";
								PackageInfo pinfo = null;
								try {
									pinfo = getPackageManager().getPackageInfo(
											getPackageName(), 0);
								} catch (NameNotFoundException e) {
									e.printStackTrace();
								}
								String s, s1, s2, s3, s4, s5, s6;
								int versionCode = pinfo.versionCode;
								String versionName = pinfo.versionName;

								s = "Application Name: " + appName + "\n";
								s1 = "Version Code: " + versionCode + "\n";
								s2 = "Version Name: " + versionName + "\n";
								s3 = "Code Base Version: "
										+ (String) getText(R.string.code_base_version)
										+ "\n";
								s4 = "Phone Model " + android.os.Build.MODEL + "\n";
								s5 = "Phone Manufacturer: "
										+ android.os.Build.MANUFACTURER
												.toUpperCase() + "\n";
								s6 = "Software Version: " + android.os.Build.VERSION.RELEASE
										+ "\n"; // OS Version

								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
										new String[] { emailAddress });
								emailIntent.setType("text/plain");

								emailIntent.putExtra(
										android.content.Intent.EXTRA_SUBJECT, subject);
								emailIntent
										.putExtra(
												Intent.EXTRA_TEXT,
												"Hi,\n\nMy Device Specification\n"
														+ s + s1 + s2 + s3 + s4
														+ s5 + s6);

								if (emailIntent.resolveActivity(getPackageManager()) != null) {
									startActivity(Intent.createChooser(
											emailIntent, "FeedBack Us"));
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
							public void onClick(DialogInterface arg0, int arg1) {
								try {
									System.gc();
									Resources res = mActivity.getResources();
									String rating = mActivity.getPackageName();
									Log.i("rating", "res" + rating);
									String url = "market://details?id=" + rating;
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
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();

			}
		}
	};

	/**
	 * Two-star follow-up with the same Yes and No actions as the one-star prompt, but with its own
	 * message and no network check before it is shown.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							System.gc();

							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "feedback@mail.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}
							String s, s1, s2, s3, s4, s5, s6;
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;

							s = "Application Name: " + appName + "\n";
							s1 = "Version Code: " + versionCode + "\n";
							s2 = "Version Name: " + versionName + "\n";
							s3 = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							s4 = "Phone Model " + android.os.Build.MODEL + "\n";
							s5 = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							s6 = "Software Version: " + android.os.Build.VERSION.RELEASE
									+ "\n"; // OS Version

							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");

							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(
									Intent.EXTRA_TEXT,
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
						public void onClick(DialogInterface arg0, int arg1) {
							try {
								System.gc();
								Resources res = mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;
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
	 * Dismisses whatever dlg currently references: normally the rating dialog, unless an about,
	 * disclaimer or help dialog has replaced it since. Exceptions are printed.
	 */
	OnClickListener maybelistener = new OnClickListener() {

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
	 * Opens this app's store details page, built from the package name, through ACTION_VIEW, or
	 * shows a toast when no app can handle it.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				System.gc();
				Resources res = mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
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
	 * Opens the how-to-use screen for settings without finishing or raising statemanage, so this
	 * screen stays beneath it.
	 */
	OnClickListener htuselistener = new OnClickListener() {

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
	 * Builds a share email with no recipient filled in, so the user picks one in the mail app.
	 * Only the subject and a text body are attached; the image/png type controls which apps the
	 * chooser lists.
	 */
	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus()
					.equalsIgnoreCase("Not connected to Internet")) {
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
				Bitmap bm = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);

				String s = "I like " + appName + ", a Brightleaf application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Hello Friend ,\n\n"
										+ s
										+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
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
	 * Each of the about, disclaimer and help listeners builds a fresh untitled dialog, adds a new
	 * WebView to its container and loads a bundled HTML asset. MyWebViewClient keeps followed
	 * links inside that WebView.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);// this should be
																// before call of
																// setContentView
																// method
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

			final WebView aboutdisc = new WebView(mContext);

			TextView t2 = (TextView) dlg.findViewById(R.id.header);
			t2.setText("About Us");

			aboutdisc.setWebViewClient(new MyWebViewClient());

			url = "file:///android_asset/vellanex00welcome_1.html";

			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Same construction as About Us, with the disclaimer header and asset.
	 */
	OnClickListener disclaimerlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);// this should be
																// before call of
																// setContentView
																// method
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

			final WebView aboutdisc = new WebView(mContext);

			TextView t2 = (TextView) dlg.findViewById(R.id.header);
			t2.setText("Disclaimer");

			aboutdisc.setWebViewClient(new MyWebViewClient());

			url = "file:///android_asset/disclaimer_1.html";

			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Same construction as About Us, with the help and support header and asset.
	 */
	OnClickListener helpandsupportlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);// this should be
																// before call of
																// setContentView
																// method
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			final WebView aboutdisc = new WebView(mContext);
			TextView t2 = (TextView) dlg.findViewById(R.id.header);
			t2.setText("Help and Support");
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};


	/**
	 * Splits on single spaces, capitalises the first letter of each non-empty word and lowercases
	 * the rest, using the default locale. A space goes after a word unless the output already
	 * matches the input length. Trace for "john smith" (10 chars): "John" is 4, so a space is
	 * added; "Smith" brings it to 10, so none follows. Empty pieces from double spaces still add a
	 * space, so spacing is kept. An empty input returns an empty string.
	 */
	@SuppressLint("DefaultLocale")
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
	 * Returning true after loading the URL in the same view keeps clicked links inside the dialog
	 * instead of handing them to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Asks for confirmation, and on "Yes" clears all of the current user's progress for this app,
	 * then restarts on the main screen. "No" or cancelling leaves everything unchanged. Exceptions
	 * while building the dialog are printed.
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
							// Module numbers run from 1 to getTotalModule and submodules from 1 to
							// the stored chapter length, which is 0 when missing. With 3 modules
							// of 4, 0 and 2 submodules, 6 inner passes write 16 keys each, plus 3
							// module percentages: 99 writes and 3 commits. A module with no stored
							// length still has its percentage zeroed.
							for (int x = 1; x <= gas.getTotalModule(); x++) {
								for (int y = 1; y <= sharedPreferences.getInt(
										"subchepterlength_" + Global.appid + "_" + x, 0); y++) {

									editor.putBoolean(
											"InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);
									editor.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);

									editor.putBoolean(
											"InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);

									editor.putBoolean(
											"InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);

									editor.putBoolean(
											"InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x
													+ "_" + y + "_" + userKey,
											false);

									editor.putInt(
											"InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);

									editor.putInt(
											"InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);

									editor.putInt(
											"InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);
									editor.putInt(
											"InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_"
													+ x + "_" + y + "_"
													+ userKey, 0);

									editor.putInt("totalquestioncount_" + Global.appid + "_" + x
											+ "_" + y + "_" + userKey, 0);
									editor.putInt("correctquestioncount_" + Global.appid + "_" + x
											+ "_" + y + "_" + userKey, 0);

									// Start and end times are reset to an all-zero timestamp
									// string, not removed.
									editor.putString("startTime_" + Global.appid + "_" + x + "_" + y
											+ "_" + userKey, "0000-00-00 00:00:00");
									editor.putString("endTime_" + Global.appid + "_" + x + "_" + y
											+ "_" + userKey, "0000-00-00 00:00:00");
									
									editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey,"");
									editor.putBoolean("InnerCirclewathchVideo_"+x+"_"+y+"_"+userKey, false);
								}

								editor.putFloat("modulePercentage_" + Global.appid + "_" + x + "_"
										+ userKey, 0);

								// Commits once per module, so each module's keys are written
								// before the next module is processed.
								editor.commit();
							}
							// Marks the pending sync as a reset and then runs the sync call, after
							// the preference writes above have been committed.
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString = new UpdatedSynkString(
									mContext);
							updatedSynkString.UpdatedSynkStringCall();
							// finish only schedules teardown, so startActivity below still runs
							// from this context. The flag set here is then cleared by onPause.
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
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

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
	 * Shortens names longer than 8 characters to their first 8 plus "...": "Alexandra" becomes "Hi
	 * Alexandr...". Names of 8 characters or fewer are shown in full.
	 */
	public void subheader(String heading) {

		if (heading.length() > 8) {
			heading = heading.substring(0, 8);
			heading = heading + "...";
		}
		user_text.setText("Hi " + heading);
	}
	
}
