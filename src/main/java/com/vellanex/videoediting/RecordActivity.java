/*
 * Records the user's voice to a single cache file and plays it back. recorder and player double as
 * state: null means idle, so each button toggles on that test, and starting one always stops the
 * other first. recorded is set only after a clean stop, and startPlaying refuses to play without
 * it. stopRecording and stopPlaying do nothing when idle, so onPause and goBack can call both
 * unconditionally.
 */
package com.vellanex.videoediting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Record screen, opened by the workbook's "mike" button (the workbook finishes itself when it opens
 * this one). The user records their voice, stops, and plays it back. Back, or the header's back
 * control, returns to the workbook.
 */
public class RecordActivity extends Activity {

	private static final String TAG = RecordActivity.class.getSimpleName();
	private GlobalApplicationClass gas;
	private MediaRecorder recorder;
	private MediaPlayer player;
	private String fileName;
	// True once a recording has been stopped cleanly, so there is something to play.
	private boolean recorded;
	ImageView record,play;
	TextView recordtext,playtext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas=(GlobalApplicationClass) getApplicationContext();
		if(gas.isTablet()){
			setContentView(R.layout.recordlayout);
		}else if(gas.isSlabWithHighResolution()){
			setContentView(R.layout.recordlayout_slab);
		}else{
			setContentView(R.layout.recordlayout_slab_lowdensity);
		}
		// One file, overwritten by each new recording.
		fileName=new File(getCacheDir(), "voice_practice.3gp").getAbsolutePath();
		// From API 23 the microphone permission is asked for at run time; if it is not granted,
		// the recorder setup fails in startRecording and its catch reports the failure.
		if(Build.VERSION.SDK_INT>=23 && checkSelfPermission(Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED){
			requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
		}
		Typeface font=Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf");
		// These five texts share the asset font; each id must exist in all three layouts, or
		// findViewById returns null here.
		int[] textIds={R.id.mainheader,R.id.text,R.id.text1,R.id.recordtext,R.id.playtext};
		for(int id:textIds){
			((TextView)findViewById(id)).setTypeface(font);
		}
		recordtext=(TextView)findViewById(R.id.recordtext);
		playtext=(TextView)findViewById(R.id.playtext);

		record=(ImageView)findViewById(R.id.record);
		record.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(recorder==null){
					startRecording();
				}else{
					stopRecording();
				}
			}
		});
		play=(ImageView)findViewById(R.id.play);
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(player==null){
					startPlaying();
				}else{
					stopPlaying();
				}
			}
		});
		findViewById(R.id.mainheader).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});
	}

	private void startRecording(){
		// Releases any playback first, since the new recording overwrites the file being played.
		stopPlaying();
		recorder=new MediaRecorder();
		try{
			// MediaRecorder needs this order: source, format, encoder, output file, prepare, then
			// start.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(fileName);
			recorder.prepare();
			recorder.start();
			// The file is now being overwritten, so the old take can no longer be played.
			recorded=false;
			record.setImageResource(R.drawable.stopbtn);
			recordtext.setText("Recording... tap Stop");
			playtext.setText("Nothing recorded yet");
		}catch(Exception ex){
			Log.e(TAG, "record failed", ex);
			// Reset to null so the next tap tries to start again instead of stopping.
			recorder.release();
			recorder=null;
			Toast.makeText(getBaseContext(), "The microphone is not available.", Toast.LENGTH_LONG).show();
		}
	}

	private void stopRecording(){
		if(recorder==null){
			return;
		}
		try{
			// recorded becomes true only if stop succeeds, while release runs either way.
			recorder.stop();
			recorded=true;
		}catch(RuntimeException ex){
			// stop() straight after start() has no audio to write.
			Log.e(TAG, "stop failed", ex);
		}
		recorder.release();
		recorder=null;
		record.setImageResource(R.drawable.record);
		recordtext.setText(recorded?"Recorded. Tap to record again":"Tap to record");
		playtext.setText(recorded?"Tap to play":"Nothing recorded yet");
	}

	private void startPlaying(){
		// Tapping play during a recording ends it, and keeps it when the stop succeeded.
		stopRecording();
		if(!recorded){
			Toast.makeText(getBaseContext(), "Record your voice first.", Toast.LENGTH_SHORT).show();
			return;
		}
		player=new MediaPlayer();
		try{
			player.setDataSource(fileName);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					stopPlaying();
				}
			});
			// prepare is synchronous, which works for a local file; the completion listener resets
			// the button when playback ends.
			player.prepare();
			player.start();
			play.setImageResource(R.drawable.stopbtn);
			playtext.setText("Playing... tap Stop");
		}catch(Exception ex){
			Log.e(TAG, "play failed", ex);
			stopPlaying();
			Toast.makeText(getBaseContext(), "The recording cannot be played.", Toast.LENGTH_LONG).show();
		}
	}

	private void stopPlaying(){
		if(player==null){
			return;
		}
		player.release();
		player=null;
		play.setImageResource(R.drawable.play);
		// recorded is left unchanged, so the label still offers playback after a stop.
		playtext.setText(recorded?"Tap to play":"Nothing recorded yet");
	}

	private void goBack(){
		stopRecording();
		stopPlaying();
		// The workbook is started again by action name, the _slab variant on phones.
		if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.videoediting.workbookActivity"));
		}else{
			startActivity(new Intent("com.vellanex.videoediting.workbookActivity_slab"));
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Recording and playback do not go on behind another screen.
		stopRecording();
		stopPlaying();
	}
}
