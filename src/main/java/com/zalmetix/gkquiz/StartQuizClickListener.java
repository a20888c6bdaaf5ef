/*
 * Yes button of the level-ready dialog: opens QuizActivity with slide animations, wishes the
 * player luck in a toast and finishes LevelChooserActivity so it leaves the back stack.
 */
package com.zalmetix.gkquiz;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalmetix.gkquiz.util.QuizUtils;

class StartQuizClickListener implements DialogInterface.OnClickListener {
	final LevelLoadTask owner;

	StartQuizClickListener(LevelLoadTask t) {
		owner = t;
	}

	public void onClick(DialogInterface dialog, int which) {
    owner.activity.startActivity(new Intent(owner.activity,
            QuizActivity.class));
    owner.activity.overridePendingTransition(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		QuizUtils.showToast(
        "Best of Luck!",
        owner.activity.getApplicationContext());
    owner.activity.finish();
	}
}
