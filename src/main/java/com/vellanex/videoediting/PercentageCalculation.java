/*
 * Derives course progress from per-subchapter completion flags kept in the app's private
 * SharedPreferences. calculation turns each module's flags into a module percentage, stores it,
 * then calls allModuleCalculation, which averages the stored module values into one rounded
 * overall figure. createSynkXML copies the same flags into numeric 0/1 keys and marks container
 * ids as done. Every key combines Global.appid, the module and subchapter numbers and the user
 * key, so all three methods rely on the same key layout.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PercentageCalculation {
	Context context;
	private SharedPreferences sharedPreferences;
	private GlobalApplicationClass gas;
	private int quizDone,videoDone1,videoDone2,tutorialDone,flashcardDone;
	private double currentModulePercentage;
	private String userKey;
	private float totalModulePercentage;
	SharedPreferences.Editor editor;
	/**
	 * Running container id used by createSynkXML, advanced once per subchapter.
	 */
	int containerTagId;
	
	
	public PercentageCalculation(Context context) {
		super();
		this.context = context;
		sharedPreferences=context.getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		gas=(GlobalApplicationClass) context.getApplicationContext();
		// Read once here, so this instance keeps the user key stored at construction.
		userKey=sharedPreferences.getString("user_key", "");
	}
	
	// per-module percentage calculation....
	public void calculation(){
		Log.e("","currentModule_ calculation "+sharedPreferences.getInt("currentModule_"+userKey, 0));
		// Modules and subchapters count from 1. Each flag is reset per module and becomes 1 if any
		// subchapter has it set, so the numerator is at most 4 however many subchapters exist.
		for(int x=1;x<=gas.getTotalModule();x++){
			videoDone1=0;
			videoDone2=0;
			quizDone=0;
			tutorialDone=0;
			flashcardDone=0;
			currentModulePercentage=0;
			for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++){
				// video Done or not..
				if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					videoDone1=1;
				}
				if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					videoDone2=1;
				}
				// quiz Done or not...
				if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					quizDone=1;
				}
				// tutorial Done or not..
				if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					tutorialDone=1;
				}
				// flashcard Done or not... It stays 0: the divisor below counts the subchapters
				// without flashcards, so a flashcard adds nothing to the module percentage.
				if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					flashcardDone=0;
				}
			}
			
			Log.e("","TextArrayforOuterHalfCircleLength_ PercentageCalculation.. "+sharedPreferences.getInt("subchepterlengthwitoutflash_"+Global.appid+"_"+x, 0)+" "+sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0)); 
	               // The stored count without flashcards, read as a float so the percentage uses
	               // floating-point division.
	               float divideVar= (float)sharedPreferences.getInt("subchepterlengthwitoutflash_"+Global.appid+"_"+x, 0);
	                Log.e("subchepterlength_"+Global.appid+"_"+x, "subchepterlength_"+divideVar+" "+videoDone1+" "+videoDone2+" "+quizDone+" "+tutorialDone+" "+flashcardDone);
              
              // Modules with no stored subchapters are skipped and keep any earlier value. Video 1
              // and quiz done with a divisor of 4 give 2 × 100 / 4 = 50; a divisor of 0 gives an
              // infinite or NaN result.
              if(sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0)!=0){
						// module percentage...
						currentModulePercentage=((videoDone1+videoDone2+quizDone+tutorialDone+flashcardDone)*100)/(divideVar);
						Log.e("currentModulePercentage","currentModulePercentage"+currentModulePercentage);
						editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, (float)currentModulePercentage);
						editor.commit();
              }
			}
	
		// Runs after every module value is committed, so the average reads the new values.
		allModuleCalculation();
	}
	
	// all modules calculation....
	public void allModuleCalculation(){
		totalModulePercentage=0;
		for(int x=1;x<=gas.getTotalModule();x++){
			Log.e("Per", sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0)+"");
			// The sum accumulates into a field, which is reset at the start of each call.
			totalModulePercentage=totalModulePercentage+sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
			Log.e("totalModulePercentage","allModuleCalculation before totalModulePercentage "+totalModulePercentage); 
		}
		// Modules never stored count as 0, so 50, 100 and 0 average to 50; with zero modules this
		// is 0 / 0, NaN, which Math.round turns into 0.
		totalModulePercentage=totalModulePercentage / (float)gas.getTotalModule();
		Log.e("totalModulePercentage","allModuleCalculation after totalModulePercentage "+totalModulePercentage);
		
		editor.putInt("toatalModulePercentage_"+Global.appid+"_"+userKey, Math.round(totalModulePercentage));
				
		editor.commit();
		
	}
	
	public void createSynkXML(){
		// Ids start at the current app's first chapter container id; appid counts from 1, hence
		// the -1 index.
		containerTagId=gas.getApplist().get(Global.appid-1).getChepterlist().get(0).getContaineid();
		for(int x=1;x<=gas.getTotalModule();x++){
			// Each flag gets a numeric 1 or 0 mirror, and any set flag marks this subchapter's
			// container id done; nothing here writes that key back to false.
			for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x, 0);y++){
				if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 1);
					editor.putBoolean("ContainerIdDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey+"_"+containerTagId, true);
				}else{
					editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				}
				if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 1);
					editor.putBoolean("ContainerIdDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey+"_"+containerTagId, true);
				}else{
					editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				}
				// quiz Done or not...
				if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 1);
					editor.putBoolean("ContainerIdDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey+"_"+containerTagId, true);
				}else{
					editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				}
				// tutorial Done or not..
				if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 1);
					editor.putBoolean("ContainerIdDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey+"_"+containerTagId, true);
				}else{
					editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				}
				// flashcard Done or not...
				if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false)){
					editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 1);
					editor.putBoolean("ContainerIdDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey+"_"+containerTagId, true);
				}else{
					editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				}
				// Committed per subchapter before the id advances, so ids run consecutively across
				// all modules' subchapters in order.
				editor.commit();
				containerTagId++;
			}
				
		}
	}
	
	
	
}
