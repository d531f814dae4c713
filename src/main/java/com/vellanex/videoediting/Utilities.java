package com.vellanex.videoediting;

/**
 * Time label and seek bar conversions for the video player bars. The players call these before
 * the video is prepared (duration -1 or 0), so negative or zero values give 0 and "0:00".
 */
public class Utilities {

	/**
	 * Milliseconds to a label "m:ss", or "h:mm:ss" from one hour on. For example 75 000 gives
	 * "1:15" and 3 725 000 gives "1:02:05".
	 */
	public String milliSecondsToTimer(long milliseconds) {
		// Negative durations appear before the video is prepared; they are clamped so the label
		// reads "0:00".
		if (milliseconds < 0) {
			milliseconds = 0;
		}
		// Partial seconds are dropped, so 1 999 ms shows "0:01".
		long totalSeconds = milliseconds / 1000;
		long hours = totalSeconds / 3600;
		long minutes = (totalSeconds % 3600) / 60;
		long seconds = totalSeconds % 60;

		String secondsString = (seconds < 10 ? "0" : "") + seconds;
		if (hours > 0) {
			String minutesString = (minutes < 10 ? "0" : "") + minutes;
			return hours + ":" + minutesString + ":" + secondsString;
		}
		return minutes + ":" + secondsString;
	}

	/**
	 * Position as a percentage 0..100 of the duration, for a SeekBar with max 100. For example
	 * 30 000 of 120 000 gives 25. 0 when the duration is not known yet.
	 */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		if (totalDuration <= 0 || currentDuration <= 0) {
			return 0;
		}
		// The product is computed in long before dividing. The result is capped because the
		// position can briefly pass the duration.
		long percentage = currentDuration * 100 / totalDuration;
		if (percentage > 100) {
			percentage = 100;
		}
		return (int) percentage;
	}

	/**
	 * SeekBar progress 0..100 back to milliseconds of the duration. 0 when the duration is not
	 * known yet.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		if (totalDuration <= 0 || progress <= 0) {
			return 0;
		}
		if (progress > 100) {
			progress = 100;
		}
		// The long cast keeps the product from overflowing int: 100 * 30 000 000 is 3 000 000 000.
		// The result never exceeds totalDuration.
		return (int) ((long) progress * totalDuration / 100);
	}
}
