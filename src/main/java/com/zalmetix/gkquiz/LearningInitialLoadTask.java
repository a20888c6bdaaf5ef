/*
 * Loads the first page of learning questions and shows them in LearningActivity's list.
 * onPreExecute builds the request and gives the activity a fresh questions list. doInBackground
 * posts the request through the activity's requester and fills that list. onPostExecute records
 * the count, builds the adapter and replaces the loading view with the list.
 */
package com.zalmetix.gkquiz;

import android.os.AsyncTask;
import android.view.View;

import com.zalmetix.gkquiz.api.HttpRequester;
import com.zalmetix.gkquiz.api.JsonRequests;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearningInitialLoadTask extends
		AsyncTask<Void, Void, Void> {
	final LearningActivity activity;
	JSONObject requestParams;

	public LearningInitialLoadTask(LearningActivity act) {
		activity = act;
	}

	protected Void loadInitialQuestions(Void... params) {
    String response = activity.requester.sendRequest(
            "http://www.gkquiz.example/quiz_services/GK_QUIZ/getquestions.php",
            HttpRequester.HTTP_METHOD_POST, requestParams);
		try {
			JSONObject jObj = new JSONObject(response);
			if (jObj.getBoolean("status")) {
				JSONArray jArr = jObj.getJSONArray("result");
				for (int i = 0; i < jArr.length(); i++) {
					JSONObject obj = jArr.getJSONObject(i);
					HashMap<String, String> q = new HashMap<String, String>();
					q.put("question", obj.getString("question"));
					// The answer field holds an option number, so answer 3 reads option3's text. A
					// number with no matching option throws, which ends the loop and keeps only
					// the earlier questions.
					int opt = obj.getInt("answer");
					q.put("answer", obj.getString("option" + opt));
					if (!obj.getString("option" + opt).equals("All of the above"))
            activity.questions.add(q);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showQuestions(Void reply) {
		// Set to 20 whatever arrived: with two questions skipped the list holds 18, but the next
		// page still starts at 21.
		activity.loadedCount = 20;
		activity.loadingView.setVisibility(View.GONE);
    activity.adapter = new LearnListAdapter(
            activity, activity.questions);
		// The empty, unselectable header and footer are added before setAdapter, which older
		// ListView versions require.
		activity.questionListView.addFooterView(new View(activity), null, false);
		activity.questionListView.addHeaderView(new View(activity), null, false);
    activity.questionListView.setAdapter(activity.adapter);
    activity.questionListView.setVisibility(View.VISIBLE);
		super.onPostExecute(reply);
	}

	protected Void doInBackground(Void... params) {
		return loadInitialQuestions(params);
	}

	protected void onPostExecute(Void reply) {
		showQuestions(reply);
	}

	protected void onPreExecute() {
    requestParams = JsonRequests.buildQuestionRequest(activity.getPackageName(), "ExampleDev", activity.loadedCount + 1,
            20, true);
    activity.questions = new ArrayList<>();
    super.onPreExecute();
	}
}
