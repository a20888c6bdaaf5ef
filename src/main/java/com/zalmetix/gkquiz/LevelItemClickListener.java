package com.zalmetix.gkquiz;

import android.view.View;
import android.widget.AdapterView;

import com.zalmetix.gkquiz.database.QuizSession;

/**
 * Tapping a level stores it as the session's level and loads that level's questions.
 */
class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final LevelChooserActivity activity;

	LevelItemClickListener(LevelChooserActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions start at 0, so the first item is level 1.
		QuizSession.setLevel(position + 1);
		// busy blocks a second load while one is running.
		if (!activity.busy) {
			new LevelLoadTask(activity).execute();
		}
	}
}
