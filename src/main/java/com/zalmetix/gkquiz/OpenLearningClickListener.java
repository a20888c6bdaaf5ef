/*
 * Opens LearningActivity with a slide-in animation. Unlike the level-chooser and score-board
 * listeners, it leaves MainActivity running underneath.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.view.View;

class OpenLearningClickListener implements View.OnClickListener {
  final MainActivity activity;

  OpenLearningClickListener(MainActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity, LearningActivity.class));
    activity.overridePendingTransition(android.R.anim.slide_in_left,
            android.R.anim.slide_in_left);
  }
}
