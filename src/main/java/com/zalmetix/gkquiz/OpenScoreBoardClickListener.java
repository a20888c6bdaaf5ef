/*
 * Opens ScoreBoardActivity with a slide-in animation and finishes MainActivity, so Back from the
 * score board does not return to it.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.view.View;

class OpenScoreBoardClickListener implements View.OnClickListener {
  final MainActivity activity;

  OpenScoreBoardClickListener(MainActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity,
            ScoreBoardActivity.class));
    activity.overridePendingTransition(android.R.anim.slide_in_left,
            android.R.anim.slide_in_left);
    activity.finish();
  }
}
