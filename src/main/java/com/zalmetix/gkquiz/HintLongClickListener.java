package com.zalmetix.gkquiz;

import android.view.View;

import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.QuizUtils;

class HintLongClickListener implements View.OnLongClickListener {

	final QuizActivity activity;

	HintLongClickListener(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {

		// The hint is read from key "answer" of the current question's answer map; a missing entry
		// throws and a missing key shows a null message.
		QuizUtils.showToast(QuizSession.getQuestions()
				.get(activity.questionIndex).get("answer"),
				activity.getApplicationContext());
		// Returning true consumes the long press, so no normal click follows.
		return true;
	}

}
