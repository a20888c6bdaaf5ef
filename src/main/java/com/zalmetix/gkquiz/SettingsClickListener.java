/*
 * Opens the settings screen on click, using the platform's slide-in-left animation for both the
 * entering and the leaving screen.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {

	final MainActivity activity;

	SettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SettingsActivity.class));
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_in_left);
	}
}
