package com.zalmetix.gkquiz;

import android.os.AsyncTask;

import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Saves the finished round to the scoreboard, unlocks the next level when it has been earned, then
 * shows the percentage on the report's ring.
 */
public class ScoreUpdateTask extends AsyncTask<Void, Void, Void> {
	final ReportActivity activity;

	public ScoreUpdateTask(ReportActivity act) {
		activity = act;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Calendar now = Calendar.getInstance();
		String time = now.get(Calendar.DAY_OF_MONTH) + " "
				+ activity.getMonthName(now.get(Calendar.MONTH)) + " " + now.get(Calendar.YEAR)
				+ String.format(Locale.ENGLISH, ", %02d:%02d", now.get(Calendar.HOUR_OF_DAY),
						now.get(Calendar.MINUTE));
		int level = QuizSession.getLevel();
		activity.questionStore.saveScore(time, "" + activity.attemptedCount,
				"" + activity.rightCount, "" + activity.wrongCount,
				MainActivity.getGrade(activity.percentage),
				ScoreTitleUpdater.getTitle(activity.percentage), "" + level,
				"" + activity.percentage);
		// Half right or better on the highest open level opens the next one, up to the last level.
		if (level == QuizUtils.getLevel(activity.getApplicationContext())
				&& activity.percentage >= 50 && level < QuizSession.getQuestionCount() / 20) {
			QuizUtils.setLevel(activity.getApplicationContext(), level + 1);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.progressBar.setMax(100);
		activity.progressBar.setTitle(activity.percentage + "%");
		activity.progressBar.setSubTitle(ScoreTitleUpdater.getTitle(activity.percentage));
		activity.progressBar.animateProgressTo(0, activity.percentage, null);
	}
}
