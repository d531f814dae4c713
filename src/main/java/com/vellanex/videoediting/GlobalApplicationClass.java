/*
 * Holds app-wide state in the single Application object: activities cast getApplicationContext()
 * to this class (which works only when the manifest names it as the application) and share values
 * through plain getters and setters, so a value set on one screen is seen by later screens in the
 * same process. No method here does more than assign or return a field, and nothing is persisted,
 * so every field falls back to its Java default (null, 0, 0.0 or false) when the process restarts.
 * HowToUseActivity, for example, reads isTablet() to choose layouts and writes setUpdateOrReset
 * before building sync data. Lists are stored and returned by reference, so a caller that changes
 * a list obtained from a getter changes it for every other caller.
 */
package com.vellanex.videoediting;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.plus.PlusClient;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;

public class GlobalApplicationClass extends Application{
	/**
	 * Null until setApplist is called; callers must check for null before iterating.
	 */
	private ArrayList<HowToUseVideoActivity.App>applist;
	private ArrayList<String> imagename;
    /**
     * Public as well as exposed through accessors, so code can replace it directly;
     * lengthOfTextArrayforOuterHalfCircle is a separate field and is never updated from this
     * list's size.
     */
    public ArrayList<String> TextArrayforOuterHalfCircle;

	/**
	 * Android creates this object itself before any activity runs; no field is set here, so all
	 * start at their defaults.
	 */
	public GlobalApplicationClass() {
		super();
	}

	/**
	 * Package-private, so classes in this package can reach it directly as well as through
	 * getMy_slide_me and setMy_slide_me.
	 */
	SimpleSideDrawer my_slide_me;
	/**
	 * Only stored here; this class never connects or disconnects the client, so whoever sets it
	 * manages its lifecycle.
	 */
	private PlusClient mPlusClient1;
	private ArrayList<String>QuizArraylist;
	
	private ArrayList<String>VideoArraylist;
	private ArrayList<String>TutorialArraylist;
	private String CountryName;
	private String DeviceId;
	private String workbookview;
	private boolean comeFromMax;
	private boolean videoPlayForMaxMin;
	private int currentpostion;
	private String currentVideoName;
	private int currentVideoSeekTime;
	private int statemanage;
	private int totalNumberOfQuiz;
	private int totalCurrectQuiz;
	private String outerScroolTitle;
	private String subtitle;
	/**
	 * Returns 0 until setDensity has been called.
	 */
	public int getDensity() {
		return density;
	}
	public void setDensity(int density) {
		this.density = density;
	}
	private int density;
	/**
	 * Set independently of TextArrayforOuterHalfCircle, so it can differ from that list's size if
	 * only one of them is updated.
	 */
	private int lengthOfTextArrayforOuterHalfCircle;
	private int clickInnerCircleTagId;
	private int tagIdModule;
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public ArrayList<String> getImagename() {
		return imagename;
	}
	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}
	public ArrayList<HowToUseVideoActivity.App> getApplist() {
		return applist;
	}
	public void setApplist(ArrayList<HowToUseVideoActivity.App> applist) {
		this.applist = applist;
	}
	
	public int getFlashcaredcurrentposition() {
		return flashcaredcurrentposition;
	}
	public void setFlashcaredcurrentposition(int flashcaredcurrentposition) {
		this.flashcaredcurrentposition = flashcaredcurrentposition;
	}
	private int flashcaredcurrentposition;
	public int getStatemanage() {
		return statemanage;
	}
	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}
	public int getCurrentpostion() {
		return currentpostion;
	}
	public void setCurrentpostion(int currentpostion) {
		this.currentpostion = currentpostion;
	}
	/**
	 * The getter name does not mirror its setter: the pair for DeviceId is setDeviceId and
	 * getDeviceId_2.
	 */
	public String getDeviceId_2() {
		return DeviceId;
	}
	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}
	public String getCountryName() {
		return CountryName;
	}
	public void setCountryName(String countryName) {
		CountryName = countryName;
	}
	
	/**
	 * False until setLogin(true) is called, so every new process starts as not logged in.
	 */
	public boolean isLogin() {
		return isLogin;
	}
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
	private boolean isLogin;
	/**
	 * HowToUseActivity stores "update" here just before calling createSynkXML and
	 * UpdatedSynkStringCall, so those calls can read the value through this getter; it stays null
	 * until first set.
	 */
	private String updateOrReset;
	public String getUpdateOrReset() {
		return updateOrReset;
	}
	public void setUpdateOrReset(String updateOrReset) {
		this.updateOrReset = updateOrReset;
	}
	public ArrayList<String> getTutorialArraylist() {
		return TutorialArraylist;
	}
	public void setTutorialArraylist(ArrayList<String> tutorialArraylist) {
		TutorialArraylist = tutorialArraylist;
	}
	public ArrayList<String> getQuizArraylist() {
		return QuizArraylist;
	}
	public void setQuizArraylist(ArrayList<String> quizArraylist) {
		QuizArraylist = quizArraylist;
	}
	public ArrayList<String> getVideoArraylist() {
		return VideoArraylist;
	}
	public void setVideoArraylist(ArrayList<String> videoArraylist) {
		VideoArraylist = videoArraylist;
	}
	/**
	 * Independent of the static Global.time, so setting one does not change the other.
	 */
	private int time;
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public String getWorkbookview() {
		return workbookview;
	}
	public void setWorkbookview(String workbookview) {
		this.workbookview = workbookview;
	}
	public boolean isComeFromMax() {
		return comeFromMax;
	}
	public void setComeFromMax(boolean comeFromMax) {
		this.comeFromMax = comeFromMax;
	}
	
	public boolean isVideoPlayForMaxMin() {
		return videoPlayForMaxMin;
	}
	public void setVideoPlayForMaxMin(boolean videoPlayForMaxMin) {
		this.videoPlayForMaxMin = videoPlayForMaxMin;
	}
	public String getCurrentVideoName() {
		return currentVideoName;
	}
	public void setCurrentVideoName(String currentVideoName) {
		this.currentVideoName = currentVideoName;
	}
	public int getCurrentVideoSeekTime() {
		return currentVideoSeekTime;
	}
	public void setCurrentVideoSeekTime(int currentVideoSeekTime) {
		this.currentVideoSeekTime = currentVideoSeekTime;
	}
	public int getTotalNumberOfQuiz() {
		return totalNumberOfQuiz;
	}
	public void setTotalNumberOfQuiz(int totalNumberOfQuiz) {
		this.totalNumberOfQuiz = totalNumberOfQuiz;
	}
	public int getTotalCurrectQuiz() {
		return totalCurrectQuiz;
	}
	public void setTotalCurrectQuiz(int totalCurrectQuiz) {
		this.totalCurrectQuiz = totalCurrectQuiz;
	}
	public int getTagIdModule() {
		return tagIdModule;
	}
	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}
	
	public String getOuterScroolTitle() {
		return outerScroolTitle;
	}
	public void setOuterScroolTitle(String outerScroolTitle) {
		this.outerScroolTitle = outerScroolTitle;
	}
	public ArrayList<String> getTextArrayforOuterHalfCircle() {
		return TextArrayforOuterHalfCircle;
	}
	public void setTextArrayforOuterHalfCircle(
			ArrayList<String> textArrayforOuterHalfCircle) {
		TextArrayforOuterHalfCircle = textArrayforOuterHalfCircle;
	}
	public int getLengthOfTextArrayforOuterHalfCircle() {
		return lengthOfTextArrayforOuterHalfCircle;
	}
	public void setLengthOfTextArrayforOuterHalfCircle(
			int lengthOfTextArrayforOuterHalfCircle) {
		this.lengthOfTextArrayforOuterHalfCircle = lengthOfTextArrayforOuterHalfCircle;
	}
	
	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}
	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}
	/**
	 * Null until set; getTutorialQiuzVideoNameArraylist returns the stored list itself, not a
	 * copy.
	 */
	private ArrayList<String>TutorialQiuzVideoNameArraylist;
	public ArrayList<String> getTutorialQiuzVideoNameArraylist() {
		return TutorialQiuzVideoNameArraylist;
	}
	public void setTutorialQiuzVideoNameArraylist(
			ArrayList<String> tutorialQiuzVideoNameArraylist) {
		TutorialQiuzVideoNameArraylist = tutorialQiuzVideoNameArraylist;
	}
	/**
	 * Null until set; like the other list fields, it is returned by reference.
	 */
	private ArrayList<String>TutorialQiuzVideoContentTitleArraylist;
	public ArrayList<String> getTutorialQiuzVideoContentTitleArraylist() {
		return TutorialQiuzVideoContentTitleArraylist;
	}
	public void setTutorialQiuzVideoContentTitleArraylist(
			ArrayList<String> tutorialQiuzVideoContentTitleArraylist) {
		TutorialQiuzVideoContentTitleArraylist = tutorialQiuzVideoContentTitleArraylist;
	}
	/**
	 * The SD, HD and Streaming lists are three separate references, each null until set, and
	 * nothing keeps their sizes or order in step.
	 */
	private ArrayList<String>SDVideoArraylist;
	public ArrayList<String> getSDVideoArraylist() {
		return SDVideoArraylist;
	}
	public void setSDVideoArraylist(ArrayList<String> sDVideoArraylist) {
		SDVideoArraylist = sDVideoArraylist;
	}
	public ArrayList<String> getHDVideoArraylist() {
		return HDVideoArraylist;
	}
	public void setHDVideoArraylist(ArrayList<String> hDVideoArraylist) {
		HDVideoArraylist = hDVideoArraylist;
	}
	public ArrayList<String> getStreamingVideoArraylist() {
		return StreamingVideoArraylist;
	}
	public void setStreamingVideoArraylist(
			ArrayList<String> streamingVideoArraylist) {
		StreamingVideoArraylist = streamingVideoArraylist;
	}
	/**
	 * Declared after their accessors, which Java allows because fields are visible throughout the
	 * class body.
	 */
	private ArrayList<String>HDVideoArraylist;
	private ArrayList<String>StreamingVideoArraylist;
	/**
	 * The Recape lists mirror the SD, HD and Streaming video lists but are stored separately, so
	 * setting one group does not affect the other.
	 */
	private ArrayList<String>RecapeHDVideoArraylist;
	public ArrayList<String> getRecapeHDVideoArraylist() {
		return RecapeHDVideoArraylist;
	}
	public void setRecapeHDVideoArraylist(ArrayList<String> recapeHDVideoArraylist) {
		RecapeHDVideoArraylist = recapeHDVideoArraylist;
	}
	public ArrayList<String> getRecapeSDVideoArraylist() {
		return RecapeSDVideoArraylist;
	}
	public void setRecapeSDVideoArraylist(ArrayList<String> recapeSDVideoArraylist) {
		RecapeSDVideoArraylist = recapeSDVideoArraylist;
	}
	public ArrayList<String> getRecapeStreamingVideoArraylist() {
		return RecapeStreamingVideoArraylist;
	}
	public void setRecapeStreamingVideoArraylist(
			ArrayList<String> recapeStreamingVideoArraylist) {
		RecapeStreamingVideoArraylist = recapeStreamingVideoArraylist;
	}
	private ArrayList<String>RecapeSDVideoArraylist;
	private ArrayList<String>RecapeStreamingVideoArraylist;
	private int totalModule;
	public int getTotalModule() {
		return totalModule;
	}
	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}
	
	/**
	 * An int flag that starts at 0; this class gives its values no meaning and only stores what
	 * callers set.
	 */
	private int flagForStopTwiceNewQuiz;
	public int getFlagForStopTwiceNewQuiz() {
		return flagForStopTwiceNewQuiz;
	}
	public void setFlagForStopTwiceNewQuiz(int flagForStopTwiceNewQuiz) {
		this.flagForStopTwiceNewQuiz = flagForStopTwiceNewQuiz;
	}
	private String classNameComeFrom;
	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}
	public void setClassNameComeFrom(String classNameComeFrom) {
		this.classNameComeFrom = classNameComeFrom;
	}
	private String classNameComeToSetting;
	public String getClassNameComeToSetting() {
		return classNameComeToSetting;
	}
	public void setClassNameComeToSetting(String classNameComeToSetting) {
		this.classNameComeToSetting = classNameComeToSetting;
	}
	private boolean fromCompanyProductActivity;
	public boolean isFromCompanyProductActivity() {
		return fromCompanyProductActivity;
	}
	public void setFromCompanyProductActivity(boolean fromCompanyProductActivity) {
		this.fromCompanyProductActivity = fromCompanyProductActivity;
	}
	private String networkStatus;
	public String getNetworkStatus() {
		return networkStatus;
	}
	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}
	public PlusClient getmPlusClient1() {
		return mPlusClient1;
	}
	public void setmPlusClient1(PlusClient mPlusClient1) {
		this.mPlusClient1 = mPlusClient1;
	}
	/**
	 * A separately stored Context, distinct from this Application object, which is itself a
	 * Context; it is null until setContext is called.
	 */
	private Context context;
	public SimpleSideDrawer getMy_slide_me() {
		return my_slide_me;
	}
	public void setMy_slide_me(SimpleSideDrawer my_slide_me) {
		this.my_slide_me = my_slide_me;
	}
	/**
	 * Like flagForStopTwiceNewQuiz, an int that starts at 0 and is only stored and returned here.
	 */
	private int flagForSettingSideNewQuiz;
	public int getFlagForSettingSideNewQuiz() {
		return flagForSettingSideNewQuiz;
	}
	public void setFlagForSettingSideNewQuiz(int flagForSettingSideNewQuiz) {
		this.flagForSettingSideNewQuiz = flagForSettingSideNewQuiz;
	}
	/**
	 * Starts at 0.0 until a caller stores a measured size.
	 */
	private double screenInches;
	public double getScreenInches() {
		return screenInches;
	}
	public void setScreenInches(double screenInches) {
		this.screenInches = screenInches;
	}
	/**
	 * HowToUseActivity uses the how_to_use layout and landscape images when this is true and the
	 * _slab variants when it is false; because it defaults to false, the _slab variants are used
	 * until some code calls setTablet(true).
	 */
	private boolean isTablet;
	public boolean isTablet() {
		return isTablet;
	}
	public void setTablet(boolean isTablet) {
		this.isTablet = isTablet;
	}
	/**
	 * Kept separately from isTablet and isSlabVaryWithHighResolution; nothing in this class keeps
	 * the three flags consistent with each other.
	 */
	private boolean isSlabWithHighResolution;
	public boolean isSlabWithHighResolution() {
		return isSlabWithHighResolution;
	}
	public void setSlabWithHighResolution(boolean isSlabWithHighResolution) {
		this.isSlabWithHighResolution = isSlabWithHighResolution;
	}
	private String fromWhereSubscriptionCall;
	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}
	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}
	/**
	 * False by default, so a fresh process reports that registration data has not been sent until
	 * setRegDataSendToServer(true) is called.
	 */
	private boolean isRegDataSendToServer;
	public boolean isRegDataSendToServer() {
		return isRegDataSendToServer;
	}
	public void setRegDataSendToServer(boolean isRegDataSendToServer) {
		this.isRegDataSendToServer = isRegDataSendToServer;
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	private boolean isSlabVaryWithHighResolution;
	public boolean isSlabVaryWithHighResolution() {
		return isSlabVaryWithHighResolution;
	}
	public void setSlabVaryWithHighResolution(boolean isSlabVaryWithHighResolution) {
		this.isSlabVaryWithHighResolution = isSlabVaryWithHighResolution;
	}
}
