/*
 * Reads the current user's stored progress result, parses it with XmlParserNew, and writes
 * per-item done flags into the shared preferences file for later reads. The constructor opens the
 * preferences, one editor and the application object. SetSyncDataIntoSPCall then calls
 * doInBackground directly, so the whole sync runs on the caller's thread and has finished when it
 * returns. For each module it finds the parsed chapter with the matching container id, lists the
 * module's items in a fixed order, and stores a boolean and a 0/1 integer for each item position.
 * A second pass derives a per-module all-done flag from the half-circle tags.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

/**
 * Copies per-user progress from the stored result string into per-item SharedPreferences flags, in
 * place via SetSyncDataIntoSPCall, so the caller's percentages that follow already count them.
 */
public class SetSyncDataIntoSP {
	GlobalApplicationClass gas;
	Context mContext;
	/**
	 * Set from "user_key" at the start of each run and appended as the last part of every key
	 * written.
	 */
	String userKey;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Rebuilt for each matched chapter; its order (videos, then Quiz, Tutorial and flashcard when
	 * enabled) is what the position y indexes into.
	 */
	ArrayList<String> subtitle;

	/**
	 * Each flag lets its item kind be written at most once per module; all five are reset at the
	 * top of every module iteration.
	 */
	boolean tutorialflag = true, quizflag = true, videoflag1 = true,
			videoflag2 = true, flashcardflag = true;

	public SetSyncDataIntoSP(Context mContext) {
		sharedPreferences = mContext.getSharedPreferences(
				"m3learning_sharedPreferences", 0);
		// This one editor is shared by every write below; nothing reaches storage until a commit.
		editor = sharedPreferences.edit();
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		this.mContext = mContext;
	}

	public void SetSyncDataIntoSPCall()

	{
		// Calling doInBackground itself instead of execute runs the sync synchronously, so the
		// caller's following reads already see the new flags.
		new SetSyncDataIntoSPAsynk().doInBackground();
	}

	private class SetSyncDataIntoSPAsynk extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				userKey = sharedPreferences.getString("user_key", "");

				Log.e("length", "lenngth");
				// Parses the result string saved under "ResultProgressString_" plus the user key
				// into a list of chapters with their video, quiz, tutorial and flashcard entries.
				XmlParserNew.ResultBean ob1 = new XmlParserNew(mContext)
						.getResult(sharedPreferences.getString(
								"ResultProgressString_" + userKey, ""));
				
					Log.e("gas.getTotalModule()",
							"gas.getTotalModule()" + gas.getTotalModule());
					
					
					
					
					// Container id of the app's first chapter; it is incremented after every
					// module, so module x is matched to that id plus x-1 (first id 40 means module
					// 3 looks for 42).
					int currentTag = gas.getApplist().get(Global.appid - 1)
							.getChepterlist().get(0).getContaineid();
					
					Log.i("currentTag..", "currentTag."+currentTag);
					
					for (int x = 1; x <= gas.getTotalModule(); x++) {
						Log.e("sublength", "sublength....."
								+ sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"
										+ x, 0));
						
						// With app id 1 and a starting tag of 95 the loop exits before any module,
						// so no item flags are written, though the all-done pass below still runs.
						if(Global.appid==1&&currentTag==95)
						{
							break;
						}
						tutorialflag = true;
						quizflag = true;
						videoflag1 = true;
						videoflag2 = true;
						flashcardflag = true;
						// Scans every parsed chapter and processes those whose container id equals
						// currentTag. The kind flags are not reset between matches, so a second
						// chapter with the same id writes nothing for kinds already handled.
						for (int p = 0; p < ob1.getListofchepter().size(); p++) {
							if (ob1.getListofchepter().get(p)
									.getContainerid() == currentTag) {
								subtitle = new ArrayList<String>();
								Log.i(" app cantainer id.." + currentTag," app cantainer id."+ gas.getApplist().get(Global.appid-1).getChepterlist().get(x - 1).getContaineid());
								
								// Example: video count 2, quiz "true", tutorial "false", flashcard
								// "true" gives [video1, video2, Quiz, flashcard], so y = 3 writes
								// the quiz keys with position 3.
								for (int c = 1; c <= gas.getApplist().get(Global.appid-1).getChepterlist().get(x - 1).getVideocount(); c++) {
									String str = "video" + c;
									subtitle.add(str);
								}

								if (gas.getApplist().get(Global.appid-1)
										.getChepterlist().get(x - 1).getQuiz()
										.equalsIgnoreCase("true"))
									subtitle.add("Quiz");
								if (gas.getApplist().get(Global.appid-1)
										.getChepterlist().get(x - 1)
										.getTutorial().equalsIgnoreCase("true"))
									subtitle.add("Tutorial");
								if (gas.getApplist().get(Global.appid-1)
										.getChepterlist().get(x - 1)
										.getCardbool().equalsIgnoreCase("true"))
									subtitle.add("flashcard");

								Log.e("sutitle", "sutitle" + subtitle.size());

								// Store the synced status of each sub-chapter item
								for (int y = 1; y <= sharedPreferences.getInt(
										"subchepterlength_"+Global.appid+"_" + x, 0); y++) {
									Log.i("alexis", "alexis"+sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"
											+ x, 0));

									// y runs up to the stored sub-chapter length; if that exceeds
									// subtitle's size, get throws, the outer catch ends the run,
									// and only earlier commits are kept.
									if (subtitle.get(y - 1).equalsIgnoreCase(
											"video1") && videoflag1) {
										// The first parsed video entry's id (1 or 2) chooses which
										// key family gets its status; status 0 stores false and 0,
										// any other status stores true and 1. Other ids write
										// nothing.
										videoflag1 = false;
										if (ob1.getListofchepter().get(p)
												.getVideo().size() != 0) {
											if (ob1.getListofchepter().get(p)
													.getVideo().get(0).getId() == 1) {

												if (ob1.getListofchepter()
														.get(p).getVideo()
														.get(0).getStatus() == 0) {
													editor.putBoolean(
															"InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey,
															false);
													editor.putInt(
															"InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey, 0);
													
													Log.i("video1","video1 if  id1......"+currentTag);
												} else {
													
													Log.i("video1","video1 else  id1......."+currentTag+"_" + x + "_" + y + "_");
													editor.putBoolean(
															"InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey,
															true);
													editor.putInt(
															"InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey, 1);
												}
											}

											if (ob1.getListofchepter().get(p)
													.getVideo().get(0).getId() == 2) {
												if (ob1.getListofchepter()
														.get(p).getVideo()
														.get(0).getStatus() == 0) {

													editor.putBoolean(
															"InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey,
															false);
													editor.putInt(
															"InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey, 0);
													Log.i("video1","video1 if id2......."+currentTag+"_" + x + "_" + y + "_" );
												} else {
													editor.putBoolean(
															"InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey,
															true);
													editor.putInt(
															"InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"
																	+ x + "_" + y + "_"
																	+ userKey, 1);
													Log.i("video1","video1 else id2......."+currentTag+"_" + x + "_" + y + "_");
												}

											}

											// The video2 branch is enabled only when the parsed
											// chapter holds exactly two video entries, so get(1)
											// below has an entry to read.
											if (ob1.getListofchepter().get(p)
													.getVideo().size() == 2) {
												videoflag2 = true;
											} else {
												videoflag2 = false;
											}
										}

									} else if (subtitle.get(y - 1)
											.equalsIgnoreCase("video2")
											&& videoflag2) {

										videoflag2 = false;
										if (ob1.getListofchepter().get(p)
												.getVideo().size() != 0) {
											// Stores false and 0 only when the second entry has
											// status 0 and id 2; any other combination stores true
											// and 1.
											if (ob1.getListofchepter().get(p)
													.getVideo().get(1)
													.getStatus() == 0
													&& ob1.getListofchepter()
															.get(p).getVideo()
															.get(1).getId() == 2) {

												editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, false);
												editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 0);
												
												Log.i("video2", "video2 if....."+currentTag);

											} else {
												editor.putBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, true);
												editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 1);
												Log.i("video2", "video2 else....."+currentTag+"_" + x + "_" + y + "_");
											}
										}
									} else if (subtitle.get(y - 1)
											.equalsIgnoreCase("quiz")
											&& quizflag) {

										// Only the first quiz entry's status is used; an empty
										// quiz list writes nothing and leaves any earlier value in
										// place.
										quizflag = false;
										if (ob1.getListofchepter().get(p)
												.getQuiz().size() != 0) {
											if (ob1.getListofchepter().get(p)
													.getQuiz().get(0)
													.getStatus() == 0) {

												editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, false);
												editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 0);
												Log.i("quiz", "qize if....."+currentTag);

											} else {
												editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, true);
												editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 1);
												Log.i("quiz", "qize else....."+currentTag+"_" + x + "_" + y + "_" );
											}
										}
									} else if (subtitle.get(y - 1)
											.equalsIgnoreCase("Tutorial")
											&& tutorialflag) {

										// Same rule as the quiz: first tutorial entry's status
										// decides, and an empty list writes nothing.
										tutorialflag = false;

										if (ob1.getListofchepter().get(p)
												.getTutorial().size() != 0) {
											if (ob1.getListofchepter().get(p)
													.getTutorial().get(0)
													.getStatus() == 0) {

												editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, false);

												editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 0);
												Log.i("tutorial", "tutorial if....."+currentTag);

											} else {
												Log.i("tutorial", "tutorial else....."+currentTag+"_" + x + "_" + y + "_");
												editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, true);
												editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 1);
											}
										}
									} else if (subtitle.get(y - 1)
											.equalsIgnoreCase("flashcard")
											&& flashcardflag) {

										// Same rule again for flashcards, using the first entry's
										// status.
										flashcardflag = false;
										if (ob1.getListofchepter().get(p)
												.getFlashcard().size() != 0) {
											if (ob1.getListofchepter().get(p)
													.getFlashcard().get(0)
													.getStatus() == 0) {

												editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, false);
												editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 0);
												Log.i("flashcard", "flashcard if....."+currentTag);

											} else {
												editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, true);
												editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"
														+ x + "_" + y + "_"
														+ userKey, 1);
												Log.i("flashcard", "flashcard else....."+currentTag);
											}
										}
									}

								}

							}
							// Commits after each parsed chapter, matched or not, so work done for
							// earlier modules survives an exception in a later one.
							editor.commit();
						}
						// Advances the expected container id, which assumes the chapters'
						// container ids run consecutively in module order.
						currentTag++;

					}

					/** All half circle Done or Not */

					for (int x = 1; x <= gas.getTotalModule(); x++) {
						// Counts the half-circle positions of module x not yet marked done; unlike
						// the item keys above, these keys carry no app id.
						int AllHalfCircleDoneOrNot = 0;
						for (int y = 1; y <= sharedPreferences.getInt(
								"TextArrayforOuterHalfCircleLengthDup_" + x, 0); y++) {
							if (!sharedPreferences.getBoolean(
									"HalfCircleTagDone_" + x + "_" + y + "_"
											+ userKey, false)) {
								AllHalfCircleDoneOrNot++;
							}
						}

						// A module with a stored length of zero counts no missing tags and is
						// marked true.
						if (AllHalfCircleDoneOrNot > 0) {
							editor.putBoolean("AllHalfCircleDoneOrNot_" + x
									+ "_" + userKey, false);
							editor.commit();
						} else {
							editor.putBoolean("AllHalfCircleDoneOrNot_" + x
									+ "_" + userKey, true);
							editor.commit();
						}

					}

				
				return null;

			} catch (Exception e) {
				// Any exception stops the remaining modules and the all-done pass; the method
				// returns null whether or not it completes.
				e.printStackTrace();
			}
			return null;
		}
	}
}
