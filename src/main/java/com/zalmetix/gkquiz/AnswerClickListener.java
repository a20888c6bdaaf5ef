/*
 * Turns the checked option into selectedAnswer, with -1 giving null, clears the choice and records
 * it, then shows the next question or, at the last one, starts the score card task.
 */
package com.zalmetix.gkquiz;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {

	final QuizActivity activity;

	AnswerClickListener(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (activity.getSelectedOption()) {
		case 1:
			activity.selectedAnswer = "1";
			break;
		case 2:
			activity.selectedAnswer = "2";
			break;
		case 3:
			activity.selectedAnswer = "3";
			break;
		case 4:
			activity.selectedAnswer = "4";
			break;
		case -1:
			activity.selectedAnswer = null;
			break;
		}
		activity.optionGroup.clearCheck();

		activity.recordAnswer();
		// Index 19 is the twentieth question.
		if (activity.questionIndex == 19) {
			activity.nextButton.setEnabled(false);
			new ScoreCardTask(activity).execute();
		} else {
			activity.questionIndex++;
			activity.showQuestion();
		}
	}
}
