/*
 * Downloads the questions for the level chosen in LevelChooserActivity and asks the player whether
 * to start. onPreExecute sets the busy flag that LevelItemClickListener checks, resets the
 * question list, shows a progress dialog and builds the request for the level's range.
 * doInBackground fills the list. onPostExecute clears the flag, stores the questions in
 * QuizSession and opens the "Ready?" dialog.
 */
package com.zalmetix.gkquiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zalmetix.gkquiz.api.HttpRequester;
import com.zalmetix.gkquiz.api.JsonRequests;
import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelLoadTask extends
		AsyncTask<Void, Void, Void> {
	final LevelChooserActivity activity;
	JSONObject requestParams;

	public LevelLoadTask(LevelChooserActivity act) {
		activity = act;
	}

	protected Void fetchLevelQuestions(Void... params) {
    try {
			// Uses a new HttpRequester of its own, and a null reply leaves the list empty.
			String response = new HttpRequester().sendRequest(
					"http://www.gkquiz.example/quiz_services/GK_QUIZ/getquestions.php",
					HttpRequester.HTTP_METHOD_POST, requestParams);
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				if (jObj.getBoolean("status")) {
					JSONArray jArr = jObj.getJSONArray("result");
					for (int i = 0; i < jArr.length(); i++) {
						JSONObject result = jArr.getJSONObject(i);
						HashMap<String, String> q = new HashMap<String, String>();
						// Each field of the reply is kept under its own name.
						q.put("id", result.getString("id"));
						q.put("question", result.getString("question"));
						q.put("answer", result.getString("answer"));
						q.put("option1", result.getString("option1"));
						q.put("option2", result.getString("option2"));
						q.put("option3", result.getString("option3"));
						q.put("option4", result.getString("option4"));
            activity.questions.add(q);
					}
				}
			}
		} catch (Exception e) {
			// A reply that fails partway loads nothing, as the round needs all its questions.
			activity.questions.clear();
		}
		return null;
	}

	protected void showLevelDialog(Void reply) {
		activity.busy = false;
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		// An empty list, whether from no reply, a false status or a failed parse, only dismisses
		// the progress dialog. busy is already cleared, so another tap can try again.
		if (!activity.questions.isEmpty()) {
			QuizSession.setQuestions(activity.questions);
			new AlertDialog.Builder(activity)
					.setTitle("Ready?")
					.setMessage(
							"Level "
                                  + QuizSession.getLevel()
									+ " is Ready,\nYou Have "
									+ QuizUtils.formatTimeLimit()
									+ " to Complete this Quiz,\n\nEverything is Ready from our Side, Should we Start?")
					.setPositiveButton("Yes",
                            new StartQuizClickListener(this))
                    .setNegativeButton("No!",
                            new CancelQuizClickListener(this)).show();
		}
		super.onPostExecute(reply);
	}

	protected Void doInBackground(Void... params) {
		return fetchLevelQuestions(params);
	}

	protected void onPostExecute(Void reply) {
		showLevelDialog(reply);
	}

	protected void onPreExecute() {
    activity.busy = true;
    activity.questions = new ArrayList<>();
    activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Preparing For Your Quiz, Please Wait!");
		// Only outside touches are barred from dismissing it; onPostExecute dismisses it when the
		// load ends.
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
		int questionNumber = 0;
		if (QuizSession.getLevel() == 1) {
			questionNumber = 0;
		} else {
			// Each level covers 20 questions: level 3 gives 40, and the request carries 40 and 59.
			questionNumber = (QuizSession.getLevel() - 1) * 20;
		}
		requestParams = JsonRequests.buildQuestionRequest(
				activity.getPackageName(), "ExampleDev", questionNumber,
				questionNumber + 20 - 1, false);
    super.onPreExecute();
  }
}
