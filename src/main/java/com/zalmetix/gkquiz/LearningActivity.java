package com.zalmetix.gkquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zalmetix.gkquiz.api.HttpRequester;
import com.zalmetix.gkquiz.util.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists questions with their answers, twenty at a time: LearningInitialLoadTask loads the first
 * page, and LearningScrollListener asks for the next one at the end of the list.
 */
public class LearningActivity extends Activity {
	HttpRequester requester;
	ArrayList<HashMap<String, String>> questions;
	int loadedCount;
	View loadingView;
	LearnListAdapter adapter;
	ListView questionListView;
	View loadMoreView;
	int scrollPosition;
	boolean loadingMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning);
		ActivityHelper.applyTheme(this);
		requester = new HttpRequester();
		loadingView = findViewById(R.id.learn_loading);
		loadMoreView = findViewById(R.id.learn_load_more);
		questionListView = (ListView) findViewById(R.id.listview_learn);
		questionListView.setOnScrollListener(new LearningScrollListener(this));
		new LearningInitialLoadTask(this).execute();
	}
}
