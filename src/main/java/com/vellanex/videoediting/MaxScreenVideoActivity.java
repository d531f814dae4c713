/*
 * Plays one video full screen, taking its name, start position and playing state from the
 * application object and handing them back when it closes. The VideoView prepares asynchronously:
 * until onPrepared sets isPrepared, positions are kept in seekValue and applied on preparation. A
 * Handler loop refreshes the labels and seek bar every 100 ms. Every way out (the min button,
 * back, or the end of the video) goes through leaveMaxScreen, which writes the state back, sets
 * comeFromMax and restarts the calling screen.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Full-screen player opened by the max button of VideoViewActivity and CompanyProductActivity.
 * It plays gas.getCurrentVideoName() from gas.getCurrentVideoSeekTime(), playing or paused as
 * gas.isVideoPlayForMaxMin() says. Leaving it stores the position and playing state back in the
 * application object, sets comeFromMax and starts the calling screen again by its action.
 */
public class MaxScreenVideoActivity extends Activity implements OnSeekBarChangeListener,OnClickListener
{
	private VideoView maxVideoView;
	private ImageView btnPlayMax,btnMinScreen;
	private SeekBar maxProgressBar;
	private TextView maxCurrentDurationLabel,maxTotalDurationLabel;
	private Utilities utils;
	private Handler mHandler = new Handler();
	private GlobalApplicationClass gas;
	private String currentVideoName;
	/**
	 * Start position in milliseconds. onPause and a drag before preparation update it, and
	 * leaveMaxScreen falls back to it when the player was never prepared.
	 */
	private int seekValue;
	/**
	 * isVideoPlaying is the wanted state and survives onPause; isLeaving makes leaveMaxScreen run
	 * only once even when completion and a button both fire.
	 */
	private boolean isVideoPlaying,isPrepared,isLeaving;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.max_screen_videoview_activity);
		gas = (GlobalApplicationClass) getApplicationContext();
		utils = new Utilities();

		maxVideoView = (VideoView) findViewById(R.id.maxVideoView);
		btnPlayMax = (ImageView) findViewById(R.id.btnPlayMax);
		btnPlayMax.setOnClickListener(this);
		btnMinScreen = (ImageView) findViewById(R.id.btnMinScreen);
		btnMinScreen.setOnClickListener(this);
		maxCurrentDurationLabel = (TextView) findViewById(R.id.maxCurrentDurationLabel);
		maxTotalDurationLabel = (TextView) findViewById(R.id.maxTotalDurationLabel);
		maxProgressBar = (SeekBar) findViewById(R.id.maxProgressBar);
		maxProgressBar.setOnSeekBarChangeListener(this);
		maxProgressBar.setProgress(0);
		maxProgressBar.setMax(100);

		currentVideoName = gas.getCurrentVideoName();
		seekValue = gas.getCurrentVideoSeekTime();
		isVideoPlaying = gas.isVideoPlayForMaxMin();
		Log.e("MaxScreen", "currentVideoName " + currentVideoName + " seek " + seekValue + " play " + isVideoPlaying
				+ " fromCompany " + gas.isFromCompanyProductActivity());
		maxCurrentDurationLabel.setText(utils.milliSecondsToTimer(seekValue));
		btnPlayMax.setImageResource(isVideoPlaying ? R.drawable.video_pause : R.drawable.video_play);

		maxVideoView.setOnPreparedListener(new OnPreparedListener() 
		{
			public void onPrepared(MediaPlayer mp) 
			{
				isPrepared = true;
				Log.e("MaxScreen", "onPrepared duration " + maxVideoView.getDuration());
				// seekTo completes asynchronously, so the labels below use seekValue rather than
				// getCurrentPosition.
				maxVideoView.seekTo(seekValue);
				if(isVideoPlaying)
				{
					maxVideoView.start();
				}
				updateLabels(seekValue);
				updateProgressBar();
			}
		});
		maxVideoView.setOnCompletionListener(new OnCompletionListener() 
		{
			public void onCompletion(MediaPlayer mp) 
			{
				// The video ended in full screen: go back at its end, still marked playing, so
				// the calling screen runs its own completion (VideoViewActivity marks it done).
				Log.e("MaxScreen", "onCompletion");
				leaveMaxScreen(true);
			}
		});

		// With no name, no source is set and onPrepared never runs, so leaving hands back the
		// original seek time.
		if(currentVideoName != null)
		{
			if(gas.isFromCompanyProductActivity())
			{
				// Company product videos are raw resources looked up by name; other videos are
				// parsed as a URI string.
				maxVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
						+ getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
			}
			else
			{
				maxVideoView.setVideoURI(Uri.parse(currentVideoName));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPlayMax:
			play();
			break;
		case R.id.btnMinScreen:
			leaveMaxScreen(false);
			break;
		default:
			break;
		}
	}

	/** Toggles pause/start and swaps the button image. */
	private void play()
	{
		if(maxVideoView.isPlaying())
		{
			maxVideoView.pause();
			isVideoPlaying = false;
			btnPlayMax.setImageResource(R.drawable.video_play);
		}
		else
		{
			maxVideoView.start();
			isVideoPlaying = true;
			btnPlayMax.setImageResource(R.drawable.video_pause);
		}
		updateProgressBar();
	}

	/**
	 * Stores position and playing state for the calling screen, sets comeFromMax and starts that
	 * screen again (companyProductActivity or videoViewActivity, `_slab` on phones).
	 */
	private void leaveMaxScreen(boolean completed)
	{
		if(isLeaving)
			return;
		isLeaving = true;
		mHandler.removeCallbacks(mUpdateTimeTask);
		// A completed video reports its full duration, clamped to 0 in case getDuration gives -1,
		// and an unprepared one keeps seekValue. For example, leaving at the end of a 90000 ms
		// video stores 90000 with playing true.
		int position = seekValue;
		if(completed)
		{
			position = Math.max(maxVideoView.getDuration(), 0);
		}
		else if(isPrepared)
		{
			position = maxVideoView.getCurrentPosition();
		}
		Log.e("MaxScreen", "leave position " + position + " playing " + (completed || isVideoPlaying));
		gas.setCurrentVideoSeekTime(position);
		gas.setVideoPlayForMaxMin(completed || isVideoPlaying);
		gas.setComeFromMax(true);
		// Releases the player before the calling screen starts its own.
		maxVideoView.stopPlayback();
		String action = gas.isFromCompanyProductActivity() ? "com.vellanex.videoediting.companyProductActivity"
				: "com.vellanex.videoediting.videoViewActivity";
		// The phone variants of both screens use the same action with _slab appended.
		if(!gas.isTablet())
		{
			action += "_slab";
		}
		startActivity(new Intent(action));
		finish();
	}

	@Override
	public void onBackPressed() {
		leaveMaxScreen(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While leaving, leaveMaxScreen has already saved the position and stopped playback, so
		// the player is not read here.
		if(!isLeaving && isPrepared)
		{
			seekValue = maxVideoView.getCurrentPosition();
			maxVideoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause does not clear isVideoPlaying, so a video that was playing starts again here.
		if(isPrepared && isVideoPlaying && !maxVideoView.isPlaying())
		{
			maxVideoView.start();
		}
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mUpdateTimeTask);
		super.onDestroy();
	}

	private void updateLabels(long currentDuration)
	{
		// getDuration may return -1 until the duration is known; the percentage itself is computed
		// by Utilities.
		long totalDuration = maxVideoView.getDuration();
		maxTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
		maxCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
		maxProgressBar.setProgress(utils.getProgressPercentage(currentDuration, totalDuration));
	}

	/** Starts the 100 ms refresh loop (only one loop at a time). */
	public void updateProgressBar() {
		// Removing first keeps a single chain of posts; because mUpdateTimeTask reposts itself,
		// posting without removal would start a second chain and double the refresh rate.
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			if(isPrepared)
			{
				updateLabels(maxVideoView.getCurrentPosition());
			}
			// Reposts even when unprepared or paused; the chain ends only through removeCallbacks
			// in leaveMaxScreen, onDestroy or onStartTrackingTouch.
			mHandler.postDelayed(this, 100);
		}
	};

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the refresh so it does not move the thumb back while the user drags it.
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The thumb's 0 to 100 value is turned into milliseconds against the current duration.
		// Before preparation the result is kept in seekValue and applied by onPrepared.
		int currentPosition = utils.progressToTimer(seekBar.getProgress(), maxVideoView.getDuration());
		Log.e("MaxScreen", "onStopTrackingTouch " + seekBar.getProgress() + " " + currentPosition);
		if(isPrepared)
		{
			maxVideoView.seekTo(currentPosition);
		}
		else
		{
			seekValue = currentPosition;
		}
		updateProgressBar();
	}
}
