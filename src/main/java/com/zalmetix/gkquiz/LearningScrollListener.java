/*
 * Starts loading another page of learning questions when the visible list is scrolled to its last
 * item. It does so only while loadedCount does not exceed QuizSession's question count and no load
 * is already running.
 */
package com.zalmetix.gkquiz;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.zalmetix.gkquiz.database.QuizSession;

class LearningScrollListener implements AbsListView.OnScrollListener {
	final LearningActivity activity;

	LearningScrollListener(LearningActivity act) {
		activity = act;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int lastInScreen = firstVisibleItem + visibleItemCount;

		if ((lastInScreen == totalItemCount)
				&& activity.questionListView.getVisibility() == View.VISIBLE) {
			if (activity.loadedCount <= QuizSession.getQuestionCount()) {
				if (!activity.loadingMore) {
					Log.d("GKQUIZ", "Adding More Questions");
					// Saved so the task can return here after replacing the adapter: 42 items with
					// 8 visible gives 34.
					activity.scrollPosition = totalItemCount - visibleItemCount;
					new LearningMoreQuestionsTask(activity).execute();
				} else {
					Log.d("GKQUIZ", "Already Adding");
				}
			}
		}
	}
}
