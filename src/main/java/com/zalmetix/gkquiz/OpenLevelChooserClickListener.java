/*
 * Opens LevelChooserActivity with a slide-in animation and finishes MainActivity, so Back from the
 * chooser does not return to it.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.view.View;

class OpenLevelChooserClickListener implements View.OnClickListener {
  final MainActivity activity;

  OpenLevelChooserClickListener(MainActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity,
            LevelChooserActivity.class));
    activity.overridePendingTransition(android.R.anim.slide_in_left,
            android.R.anim.slide_in_left);
    activity.finish();
  }
}
