/*
 * Ends the quiz when the chronometer's text reaches the time limit text, returning to the level
 * chooser; otherwise it shows the limit beside the elapsed time.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.widget.Chronometer;

import com.zalmetix.gkquiz.util.QuizUtils;

class QuizTimerListener implements Chronometer.OnChronometerTickListener {

	final QuizActivity activity;

	QuizTimerListener(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		String currTime = activity.timer.getText().toString();

		if (currTime.equals(activity.timeLimitText)) {
			QuizUtils.showToast("Times UP! Play Again.", activity.getApplicationContext());
			activity.startActivity(new Intent(activity,
					LevelChooserActivity.class));
			activity.finish();
		} else {
			// For example 01:23 becomes 01:23/04:00.
			activity.timer.append("/" + activity.timeLimitText);
		}
	}
}
