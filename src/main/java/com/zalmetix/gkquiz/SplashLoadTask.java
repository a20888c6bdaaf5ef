/*
 * Runs the splash start-up: it animates the progress bar, fetches the total question count, then
 * either opens MainActivity or offers sign-in. doInBackground steps the shared splash.progress
 * from 0 to 25, sends the count request, then steps on to 99, posting tickers that push each value
 * to the bar. onPostExecute parses the saved response and fills QuizSession with the count and a
 * shuffled list of question numbers. It then picks the next screen.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.zalmetix.gkquiz.api.HttpRequester;
import com.zalmetix.gkquiz.api.JsonRequests;
import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoadTask extends
        AsyncTask<Void, Void, Void> {
	final Splash splash;
	ArrayList<Integer> questionNumbers;
	String response;

	public SplashLoadTask(Splash s) {
		splash = s;
	}

	protected Void loadData(Void... params) {

		try {
			splash.progress = 0;
			// Twenty-six steps 10 ms apart. Each ticker reads splash.progress when it runs, so it
			// may show a later value than the one current at posting.
			while (splash.progress < 26) {
				splash.runOnUiThread(new SplashStartProgressTicker(this));
				Thread.sleep(10);
				splash.progress += 1;
			}
		} catch (Exception e) {
		}

		try {
			response = new HttpRequester().sendRequest(
					"http://www.gkquiz.example/quiz_services/GK_QUIZ/getquestions.php",
					HttpRequester.HTTP_METHOD_POST, JsonRequests.buildCountRequest());
			if (response == null) {
        // No reply raises the error dialog on the UI thread and skips the second sweep, leaving
        // the bar near 26. onPostExecute still runs and only logs.
        splash.runOnUiThread(new NetworkErrorDialog(this));
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		try {
			splash.progress = 26;
			while (splash.progress < 100) {
				splash.runOnUiThread(new SplashEndProgressTicker(this));
				Thread.sleep(10);
				splash.progress += 1;
			}
		} catch (Exception e) {
		}
		return null;
	}

	protected void handleResult(Void reply) {
		try {
			if (response != null) {
				JSONObject replyObject = new JSONArray(response).getJSONObject(0);
				if (replyObject.getBoolean("status")) {
					// Numbers run from 1 to count, so a count of 4 gives [1, 2, 3, 4] before
					// shuffling, and a count of 0 leaves the list empty.
					for (int i = 0; i < replyObject.getInt("count"); i++) {
						questionNumbers.add(i + 1);
					}
          QuizSession.setQuestionCount(replyObject.getInt("count"));
					Collections.shuffle(questionNumbers);
          QuizSession.setQuestionNumbers(questionNumbers);
          // LoginWebViewClient writes the "b" key after sign-in, so its presence skips the sign-in
          // button.
          if (splash.preferences.contains("b")) {
						splash.startActivity(new Intent(splash,
								MainActivity.class));
						splash.finish();
						splash.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.slide_in_left);
					} else {
						splash.progressBar.setVisibility(View.GONE);
            splash.nameText.setVisibility(View.GONE);
						splash.signInButton.setVisibility(View.VISIBLE);
            splash.googleApiClient.connect();
					}
				}
			} else {
				Log.d("GKQUIZ", "COUNT IS NULL OR 0");
			}
		} catch (Exception e) {
			Log.d("GKQUIZ", ""+e.toString());
			Log.d("GKQUIZ","RESPONSE-"+response);
			QuizUtils
            .showToast("Oops! Somthing went wrong! Try Again Later.", splash.getApplicationContext());
			e.printStackTrace();
			return;
		}
		super.onPostExecute(reply);
	}

	protected Void doInBackground(Void... params) {
		return loadData(params);
	}

	protected void onPostExecute(Void reply) {
		handleResult(reply);
	}

	protected void onPreExecute() {
		questionNumbers = new ArrayList<Integer>();
    splash.progressBar = (ProgressBar) splash.findViewById(R.id.splash_progress);
    splash.progressBar.setMax(100);
    splash.progressBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
		super.onPreExecute();
	}

}
