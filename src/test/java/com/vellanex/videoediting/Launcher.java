package com.vellanex.videoediting;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, as Android would from its launcher icon, and reads commands
 * from standard input, one a line, on the topmost activity or its top dialog:
 * click ID, tap ID, swipe left|right, seek ID PERCENT, type ID TEXT, js METHOD ARG,
 * button positive|negative|neutral, back, wait MS, show, shot FILE.png, prefs NAME, start ACTION (as "am start -a"
 * does); and for the device: network on|off, account EMAIL NAME (a Google account on the device), pick FILE (the
 * gallery's answer to the app's request for content). "--tablet" starts on a tablet-sized screen, "--kindle" as the
 * app built for the Amazon market.
 * Not a test: see README for the command that runs it.
 */
public class Launcher {
	public static void main(String[] args) {
		java.util.List<String> options = java.util.Arrays.asList(args);
		// JUnitCore builds Session itself and passes it no arguments, so the flags travel as
		// system properties.
		System.setProperty("launcher.tablet", String.valueOf(options.contains("--tablet")));
		System.setProperty("launcher.kindle", String.valueOf(options.contains("--kindle")));
		org.junit.runner.Result r = new JUnitCore().run(Session.class);
		for (Failure f : r.getFailures())
			System.out.println("error: " + f.getTrace());
		// The exit status is 0 only if the session ran without a failure.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Session {
		@Test
		public void run() throws Exception {
			AppHost host = new AppHost(Boolean.getBoolean("launcher.tablet"));
			if (Boolean.getBoolean("launcher.kindle"))
				Global.market = "kindle";
			host.launch();
			host.pump();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				// The line splits into at most three words: the command, the target and the rest.
				// A "type" text therefore keeps its spaces.
				String[] w = line.trim().split("\\s+", 3);
				// Blank lines and lines starting with "#" are skipped.
				if (w[0].isEmpty() || w[0].startsWith("#"))
					continue;
				// Each command is echoed so its output can be matched to it.
				System.out.println("> " + line.trim());
				try {
					switch (w[0]) {
					case "click": host.click(w[1]); break;
					case "tap": host.tap(w[1]); break;
					case "swipe": host.swipe(w[1]); break;
					case "seek": host.seek(w[1], Integer.parseInt(w[2])); break;
					case "pick": host.pick(new File(w[1])); break;
					case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
					case "js": host.js(w[1], w.length > 2 ? w[2] : ""); break;
					case "button": host.button(w[1]); break;
					case "back": host.back(); break;
					case "wait": host.waitMs(Long.parseLong(w[1])); break;
					case "show": System.out.print(host.show()); break;
					case "shot": host.shot(new File(w[1])); System.out.println("wrote " + w[1]); break;
					case "prefs": System.out.print(host.prefs(w[1])); break;
					case "start": host.start(new android.content.Intent(w[1])); break;
					case "network": host.setOnline(w[1].equals("on")); break;
					// The name is optional and defaults to the email. The absolute path
					// "/photo?sz=50" replaces the path of the web service link and keeps its
					// scheme and host.
					case "account": com.google.android.gms.plus.PlusClient.setDeviceAccount(w.length > 2 ? w[2] : w[1], w[1],
							new java.net.URL(new java.net.URL(host.app.getString(R.string.web_service_secured_link)), "/photo?sz=50").toString()); break;
					default: System.out.println("unknown command: " + w[0]);
					}
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
			}
			// At the end of standard input the host is closed.
			host.close();
		}
	}
}
