/*
 * Every button leads to one screen and then finishes the report, so Back from that screen does not
 * come back to it.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.view.View;

/**
 * Serves the report's four buttons: home, levels, scoreboard and learning; the report finishes.
 */
class ReportClickListener implements View.OnClickListener {
	final ReportActivity activity;

	ReportClickListener(ReportActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// MainActivity covers the home button and any id not listed below.
		Class<?> screen = MainActivity.class;
		switch (v.getId()) {
		case R.id.button_report_2:
			screen = LevelChooserActivity.class;
			break;
		case R.id.button_report_3:
			screen = ScoreBoardActivity.class;
			break;
		case R.id.button_report_4:
			screen = LearningActivity.class;
			break;
		}
		activity.startActivity(new Intent(activity, screen));
		// Both the enter animation and the exit animation are slide_in_left.
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_in_left);
		activity.finish();
	}
}
