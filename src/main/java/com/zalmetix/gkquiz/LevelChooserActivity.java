package com.zalmetix.gkquiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A grid of levels, twenty questions each; LevelItemClickListener loads the tapped one.
 */
public class LevelChooserActivity extends Activity {
	int levelCount;
	ArrayList<HashMap<String, String>> questions;
	ProgressDialog progressDialog;
	boolean busy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_chooser);
		ActivityHelper.applyTheme(this);
		levelCount = QuizSession.getQuestionCount() / 20;
		GridView levelGrid = (GridView) findViewById(R.id.grid_levels);
		levelGrid.setAdapter(new LevelAdapter(this));
		levelGrid.setOnItemClickListener(new LevelItemClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen and then finishes this one.
		startActivity(new Intent(this, MainActivity.class));
		super.onBackPressed();
	}
}
