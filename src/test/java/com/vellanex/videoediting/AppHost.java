package com.vellanex.videoediting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import webservice.SoapServiceStandIn;

/**
 * The host's part, inside Robolectric: what Android and the device do for the app. It grants the
 * manifest's permissions, runs the web-service stand-in, starts SplashActivity, then follows every
 * activity the app starts (resolved through the manifest), keeps the main looper and background work
 * running, gives the media player a duration for any video, creates video surfaces, and returns to
 * the activity below when the top one finishes. Used by the Launcher and by the tests.
 */
public class AppHost {
	/** Duration the host's media player gives every video, in ms. */
	public static int videoMs = 1500;

	public final Application app = RuntimeEnvironment.getApplication();
	public SoapServiceStandIn server;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Object[]> resultTargets = new ArrayList<>(); // {child, source, requestIntent}
	public final List<Intent> sentOut = new ArrayList<>();
	private final Map<WebView, String> loadedPages = new java.util.WeakHashMap<>();
	/** A slow network: while true, the pages the app loads have not finished loading yet. */
	public boolean pagesLoading;
	private final java.util.Set<Activity> pausedFinishing = new java.util.HashSet<>(); // paused by start(), not yet destroyed
	private Object[] outsideRequest; // {source, requestIntent}: the latest request for a result that left the app

	public AppHost(boolean tablet) throws Exception {
		// A new app process: the app's statics start from their initial values.
		Global.appid = Global.senddata = 0;
		Global.market = "google";
		Global.inapp1 = Global.inapp2 = Global.inapp3 = Global.inapp4 = false;
		if (tablet)
			RuntimeEnvironment.setQualifiers("xlarge-land");
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		if (info.requestedPermissions != null)
			shadowOf(app).grantPermissions(info.requestedPermissions);
		installOtherApps();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(videoMs, 0));
		URL url = new URL(app.getString(R.string.web_service_secured_link));
		if (portFree(url.getPort())) {
			server = new SoapServiceStandIn(url.getPort(), app.getString(R.string.secured_login_string),
					app.getString(R.string.secured_password_string));
			server.start();
		}
	}

	/** A browser, a mail app, a gallery and a store on the device, so that links, mails and picks leave the app. */
	private void installOtherApps() {
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		ComponentName gallery = new ComponentName("org.example.gallery", "org.example.gallery.Pick");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_DEFAULT);
		for (String scheme : new String[] {"http", "https", "market"})
			view.addDataScheme(scheme);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, view);
		try {
			IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "*/*");
			send.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, send);
			IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
			pick.addCategory(Intent.CATEGORY_DEFAULT);
			pick.addCategory(Intent.CATEGORY_OPENABLE);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Connects the device to Wi-Fi, or takes it offline. */
	public void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private static boolean portFree(int port) {
		try (ServerSocket s = new ServerSocket(port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Closes the app as the device does: its screens are finished (their timers stop), then the stand-in server. */
	public void close() {
		for (ActivityController<? extends Activity> c : stack)
			c.get().finish();
		pump();
		if (server != null)
			server.stop();
		server = null;
	}

	/** Starts the app as the launcher icon does. */
	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		return start(main);
	}

	/** Starts the activity an intent names (by action or class) on top of the stack. */
	public Activity start(Intent intent) {
		ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
		if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
			sentOut.add(intent);
			return top();
		}
		try {
			Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
			ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
			// Android pauses the caller before the new activity resumes, also when it is finishing.
			if (below != null && (!below.get().isFinishing() || pausedFinishing.add(below.get())))
				below.pause();
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
			stack.add(c);
			c.setup();
			createSurfaces(c.get().getWindow().getDecorView());
			idle();
			if (!c.get().isFinishing())
				c.windowFocusChanged(true);
			if (below != null && !below.get().isFinishing())
				below.stop();
			return c.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The device's media surfaces: a VideoView opens its video once its surface exists. */
	private static void createSurfaces(View v) {
		if (v instanceof SurfaceView) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks()))
				cb.surfaceCreated(holder);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				createSurfaces(((ViewGroup) v).getChildAt(i));
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		loadPages();
	}

	/** The device's WebView: each page the app loads finishes loading (the client's callbacks run). */
	private void loadPages() {
		if (pagesLoading)
			return;
		List<View> roots = new ArrayList<>();
		if (top() != null)
			roots.add(top().getWindow().getDecorView());
		if (topDialog() != null)
			roots.add(topDialog().getWindow().getDecorView());
		for (View root : roots)
			for (WebView w : views(root, WebView.class, new ArrayList<>())) {
				String url = shadowOf(w).getLastLoadedUrl();
				// A javascript: URL runs script in the page; it loads no page (no callbacks).
				if (url != null && !url.startsWith("javascript:") && !url.equals(loadedPages.get(w))) {
					loadedPages.put(w, url);
					android.webkit.WebViewClient client = shadowOf(w).getWebViewClient();
					if (client != null) { // Robolectric's performSuccessfulPageLoadClientCallbacks() only affects later loads
						client.onPageStarted(w, url, null);
						client.onPageFinished(w, url);
					}
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
	}

	/** Runs what is due on the main looper, then follows started and finished activities until nothing changes. */
	public void pump() {
		for (int round = 0; round < 50; round++) {
			idle();
			boolean changed = false;
			ShadowActivity.IntentForResult next;
			while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
				changed = true;
				Activity source = top();
				Activity child = start(next.intent);
				if (next.requestCode >= 0 && source != null && child != source)
					resultTargets.add(new Object[] {child, source, next.intent});
				else if (next.requestCode >= 0 && source != null)
					outsideRequest = new Object[] {source, next.intent};
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					changed = true;
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i);
					(pausedFinishing.remove(c.get()) ? c : c.pause()).stop().destroy();
					deliverResult(c.get());
					if (wasTop && !stack.isEmpty()) {
						ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
						if (!back.get().isFinishing()) {
							back.restart().resume();
							idle();
							back.windowFocusChanged(true);
						}
					}
				}
			}
			if (!changed)
				return;
		}
	}

	private void deliverResult(Activity finished) {
		for (Object[] t : new ArrayList<>(resultTargets)) {
			if (t[0] != finished)
				continue;
			resultTargets.remove(t);
			Activity source = (Activity) t[1];
			if (!source.isFinishing() && !source.isDestroyed())
				shadowOf(source).receiveResult((Intent) t[2], shadowOf(finished).getResultCode(),
						shadowOf(finished).getResultIntent());
		}
	}

	/** Lets ms of time pass: the main looper's clock and, in real time, the app's threads and timers. */
	public void waitMs(long ms) {
		for (long done = 0; done < ms; done += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			pump();
		}
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The latest dialog showing over the top activity (one its screen opened), if any. */
	public Dialog topDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && owner(shown.get(i)) == top())
				return shown.get(i);
		return null;
	}

	private static Activity owner(Dialog d) {
		if (d.getOwnerActivity() != null)
			return d.getOwnerActivity();
		android.content.Context c = d.getContext();
		while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper)
			c = ((android.content.ContextWrapper) c).getBaseContext();
		return c instanceof Activity ? (Activity) c : null;
	}

	/** Finds a view by its id name in the top dialog, else in the top activity. */
	public View find(String idName) {
		if (idName.matches("\\d+")) {
			int n = Integer.parseInt(idName);
			View v = findClickable(top().getWindow().getDecorView(), n);
			// A list row not drawn yet: the list scrolls to it first, as a finger would.
			for (android.widget.ListView list : views(top().getWindow().getDecorView(), android.widget.ListView.class, new ArrayList<>()))
				if (v == null && n < list.getCount()) {
					list.setSelection(n);
					pump();
					v = findClickable(top().getWindow().getDecorView(), n);
				}
			if (v == null)
				throw new IllegalArgumentException("no clickable view with id " + n);
			return v;
		}
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("no id named " + idName);
		Dialog d = topDialog();
		View v = d != null ? d.findViewById(id) : null;
		if (v == null)
			v = top().findViewById(id);
		if (v == null)
			throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
		return v;
	}

	/** A view the code gave a numeric id (chapter icons, chapter rows) that reacts to a click. */
	private static View findClickable(View v, int id) {
		if (v.getId() == id && v.hasOnClickListeners())
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findClickable(((ViewGroup) v).getChildAt(i), id);
				if (f != null)
					return f;
			}
		return null;
	}

	public void click(String idName) {
		find(idName).performClick();
		pump();
	}

	/** A horizontal swipe across the top activity, from x to x, taking 100 ms. */
	public void swipe(float fromX, float toX, float y) {
		drag(top().getWindow().getDecorView(), fromX, toX, y);
	}

	/** A finger pressed on the view at fromX, moved and lifted at toX (view coordinates), taking 100 ms. */
	public void drag(View v, float fromX, float toX, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		float[] xs = {fromX, (fromX + toX) / 2, toX};
		int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 50 * i, actions[i], xs[i], y, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		pump();
	}

	/** A swipe across the top activity, the finger moving left or right. */
	public void swipe(String direction) {
		View root = top().getWindow().getDecorView();
		float a = root.getWidth() * 0.9f, b = root.getWidth() * 0.1f;
		if (direction.equals("left"))
			swipe(a, b, root.getHeight() / 2f);
		else if (direction.equals("right"))
			swipe(b, a, root.getHeight() / 2f);
		else
			throw new IllegalArgumentException("swipe left or right");
	}

	/** A finger's press and lift at the view's centre. */
	public void tap(String idName) {
		View v = find(idName);
		drag(v, v.getWidth() / 2f, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** A seek bar's thumb dragged from where it is to percent of the bar. */
	public void seek(String idName, int percent) {
		android.widget.SeekBar s = (android.widget.SeekBar) find(idName);
		float track = s.getWidth() - s.getPaddingLeft() - s.getPaddingRight();
		drag(s, s.getPaddingLeft() + track * s.getProgress() / Math.max(1, s.getMax()), s.getPaddingLeft() + track * percent / 100f,
				s.getHeight() / 2f);
	}

	/** Answers the latest request for content that left the app with a file, as the device's gallery would. */
	public void pick(File file) {
		if (outsideRequest == null || outsideRequest[0] != top())
			throw new IllegalStateException("no request for content from " + top().getClass().getSimpleName());
		android.net.Uri uri = android.net.Uri.parse("content://org.example.gallery/" + android.net.Uri.encode(file.getName()));
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new java.io.FileInputStream(file);
			} catch (java.io.FileNotFoundException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
		shadowOf(top()).receiveResult((Intent) outsideRequest[1], Activity.RESULT_OK, new Intent().setData(uri));
		outsideRequest = null;
		pump();
	}

	public void type(String idName, String text) {
		((TextView) find(idName)).setText(text);
		pump();
	}

	/** The back key: it closes the top dialog if one shows, else goes back from the top activity. */
	public void back() {
		Dialog d = topDialog();
		if (d != null)
			d.onBackPressed();
		else
			top().onBackPressed();
		pump();
	}

	/** Presses a button of the top screen's alert dialog: positive, negative or neutral. */
	public void button(String which) {
		Dialog top = topDialog();
		if (!(top instanceof AlertDialog))
			throw new IllegalStateException("no alert on " + top().getClass().getSimpleName());
		AlertDialog d = (AlertDialog) top;
		int b = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
				: which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		d.getButton(b).performClick();
		pump();
	}

	/** Calls what the page's script would call on a JavaScript interface of a WebView of the top activity. */
	public void js(String method, String arg) throws Exception {
		for (WebView w : views(top().getWindow().getDecorView(), WebView.class, new ArrayList<>()))
			for (String name : new String[] {"Android"}) {
				Object bridge = shadowOf(w).getJavascriptInterface(name);
				if (bridge == null)
					continue;
				Method m = bridge.getClass().getMethod(method, String.class);
				m.setAccessible(true);
				m.invoke(bridge, arg);
				waitMs(100);
				return;
			}
		throw new IllegalStateException("no JavaScript interface on " + top().getClass().getSimpleName());
	}

	static <T> List<T> views(View v, Class<T> type, List<T> out) {
		if (type.isInstance(v) && v.isShown())
			out.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), type, out);
		return out;
	}

	/** The texts a user sees: the top activity's, then the top dialog's. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		for (TextView t : views(top().getWindow().getDecorView(), TextView.class, new ArrayList<>()))
			if (t.getText().length() > 0)
				out.add(t.getText().toString());
		Dialog d = topDialog();
		if (d != null)
			for (TextView t : views(d.getWindow().getDecorView(), TextView.class, new ArrayList<>()))
				if (t.getText().length() > 0)
					out.add(t.getText().toString());
		return out;
	}

	public String show() {
		StringBuilder s = new StringBuilder();
		s.append("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName()).append('\n');
		if (topDialog() != null)
			s.append("dialog: showing\n");
		s.append("texts: ").append(texts()).append('\n');
		s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		for (Intent i : sentOut)
			s.append("sent out: ").append(describe(i)).append('\n');
		return s.toString();
	}

	static String describe(Intent i) {
		if (Intent.ACTION_CHOOSER.equals(i.getAction()) && i.getParcelableExtra(Intent.EXTRA_INTENT) != null)
			return "chooser \"" + i.getStringExtra(Intent.EXTRA_TITLE) + "\" " + describe((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT));
		StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
		if (i.getData() != null)
			s.append(' ').append(i.getData());
		if (i.getType() != null)
			s.append(" type=").append(i.getType());
		if (i.getExtras() != null)
			for (String k : new java.util.TreeSet<>(i.getExtras().keySet()))
				{
				Object v = i.getExtras().get(k);
				s.append(' ').append(k.replace("android.intent.extra.", "")).append('=').append(v instanceof String[] ? java.util.Arrays.toString((String[]) v) : String.valueOf(v));
			}
		return s.toString();
	}

	/** Draws the top activity (and its top dialog) into a PNG file. */
	public void shot(File file) throws Exception {
		View root = top().getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		root.draw(canvas);
		Dialog d = topDialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
			dv.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A SharedPreferences file as sorted key=value lines. */
	public String prefs(String name) {
		StringBuilder s = new StringBuilder();
		for (Map.Entry<String, ?> e : new TreeMap<>(app.getSharedPreferences(name, 0).getAll()).entrySet())
			s.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		return s.toString();
	}
}
