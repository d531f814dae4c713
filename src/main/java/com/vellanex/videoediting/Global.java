/*
 * Static values shared app-wide without any instance; any class can read or write them, nothing
 * synchronizes access, and they last only for the process lifetime, e.g. HowToUseActivity treats
 * senddata == 1 as a one-shot request and resets it to 0.
 */
package com.vellanex.videoediting;

public class Global {
	public static String userAnswer;
	public static String gut = " ";
	public static int senddata;
	public static boolean inapp1 = false, inapp2 = false, inapp3 = false, inapp4 = false;
	public static int time;
	public static String market = "google";
	public static String inappkey = "inapp_introsalesforceandlinkedin";
	public static int mainappid = 7;
	public static int appid;
}
