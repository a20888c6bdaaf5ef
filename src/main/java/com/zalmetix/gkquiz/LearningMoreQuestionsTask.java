/*
 * Fetches the next page of learning questions and appends it to the list. onPreExecute marks the
 * activity as loading and shows the themed load-more view. doInBackground requests the range after
 * loadedCount and collects the usable questions into page. onPostExecute merges them, rebuilds the
 * adapter and restores the scroll position.
 */
package com.zalmetix.gkquiz;

import android.os.AsyncTask;
import android.view.View;

import com.zalmetix.gkquiz.api.HttpRequester;
import com.zalmetix.gkquiz.api.JsonRequests;
import com.zalmetix.gkquiz.util.QuizUtils;
import com.zalmetix.gkquiz.util.ThemePreferences;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearningMoreQuestionsTask extends
		AsyncTask<Void, Void, Void> {
	final LearningActivity activity;
	JSONObject requestParams;
	String response;
	// Read off the UI thread, and added to the adapter's list only on it, in applyMoreQuestions.
	final ArrayList<HashMap<String, String>> page = new ArrayList<HashMap<String, String>>();

	public LearningMoreQuestionsTask(LearningActivity act) {
		activity = act;
  }

  protected Void loadMoreQuestions(Void... params) {

    // With loadedCount at 20, the values sent are 21 and 40.
    requestParams = JsonRequests.buildQuestionRequest(activity.getPackageName(), "ExampleDev",
            activity.loadedCount + 1,
            activity.loadedCount + 20, true);
    response = activity.requester.sendRequest(
            "http://www.gkquiz.example/quiz_services/GK_QUIZ/getquestions.php",
            HttpRequester.HTTP_METHOD_POST, requestParams);
		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				if (jObj.getBoolean("status")) {
					JSONArray jArr = jObj.getJSONArray("result");
					for (int i = 0; i < jArr.length(); i++) {
						JSONObject obj = jArr.getJSONObject(i);
						HashMap<String, String> q = new HashMap<String, String>();
						q.put("question", obj.getString("question"));
						int opt = obj.getInt("answer");
						q.put("answer", obj.getString("option" + opt));
						// Questions whose answer is any of these three catch-all texts are
						// dropped, so a page may hold fewer than 20.
						if (!obj.getString("option" + opt).equals(
								"All of the above")
								&& !obj.getString("option" + opt).equals(
										"All the above")
								&& !obj.getString("option" + opt).equals(
										"None of the above"))
							page.add(q);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void applyMoreQuestions(Void reply) {
		if (response != null) {
			// Advances by 20 whenever any reply arrived, even one with a false status or a failed
			// parse, so such a page is skipped rather than fetched again.
			activity.loadedCount += 20;
			activity.questions.addAll(page);
			// Setting a new adapter moves the list back to its top, which is why setSelection
			// below restores the position that LearningScrollListener saved.
			activity.adapter = new LearnListAdapter(activity, activity.questions);
			activity.questionListView.setAdapter(activity.adapter);
		} else {
			QuizUtils.showToast("Unable to load data! Please try Again Later",
					activity.getApplicationContext());
		}
		activity.loadMoreView.setVisibility(View.GONE);
		activity.questionListView.setSelection(activity.scrollPosition);
		// Cleared last, so the scroll listener can start another page only after this one has been
		// applied.
		activity.loadingMore = false;
		super.onPostExecute(reply);
	}

	protected Void doInBackground(Void... params) {
		return loadMoreQuestions(params);
	}

	protected void onPostExecute(Void reply) {
		applyMoreQuestions(reply);
	}

	protected void onPreExecute() {
		activity.loadingMore = true;
		activity.loadMoreView.setVisibility(View.VISIBLE);
    activity.loadMoreView.setBackgroundColor(ThemePreferences
            .getTheme(activity.getApplicationContext()));
		super.onPreExecute();
	}

}
