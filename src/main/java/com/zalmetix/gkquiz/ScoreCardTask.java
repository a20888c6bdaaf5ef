/*
 * Shows a non-cancelable progress dialog, waits three seconds off the UI thread, then dismisses it
 * and opens the report screen with the activity's answer log, finishing the quiz activity.
 * onPreExecute must create the dialog before onPostExecute reads it.
 */
package com.zalmetix.gkquiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public class ScoreCardTask extends AsyncTask<Void, Void, Void> {

	ProgressDialog dialog;

	final QuizActivity activity;

	public ScoreCardTask(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(activity);
		dialog.setMessage("Making Your ScoreCard!\nPlease Wait...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// An interruption is ignored and the report still opens.
			Thread.sleep(3000);
		} catch (Exception e) {

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (dialog.isShowing())
			dialog.dismiss();
		//Report Activity
		Intent intent = new Intent(activity, ReportActivity.class);
		// The score report travels to the report screen under extra key "answerLog".
		intent.putExtra("answerLog", activity.answerLog);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_in_left);
		// Finishing removes the quiz screen from the back stack.
		activity.finish();

		super.onPostExecute(result);
	}

}
