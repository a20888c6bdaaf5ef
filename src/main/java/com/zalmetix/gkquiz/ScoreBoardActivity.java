/*
 * Shows the stored scoreboard from QuizDatabase, or a no-data message when it is empty. initViews
 * loads the list and builds a ScoreBoardAdapter from this activity. onCreate then decides which
 * view is visible and sets up the list only when there is data.
 */
package com.zalmetix.gkquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.util.ActivityHelper;

import java.util.ArrayList;

public class ScoreBoardActivity extends Activity {
    ListView scoreList;
    QuizDatabase questionStore;
    ArrayList scores;
    ScoreBoardAdapter adapter;
    TextView noDataText;

    private void initViews() {
        questionStore = new QuizDatabase(getApplicationContext());
        // Loaded once here; the empty check in onCreate uses this snapshot.
        scores = questionStore.getScoreBoard();
        scoreList = (ListView) findViewById(R.id.listview_scoreboard);
        adapter = new ScoreBoardAdapter(ScoreBoardActivity.this);
        noDataText = (TextView) findViewById(R.id.NoDataFound);
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen and then finishes this one.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);
        ActivityHelper.applyTheme(this);
        initViews();
        if (scores.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
            scoreList.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            scoreList.setVisibility(View.VISIBLE);
            ActivityHelper.applyTheme(this);
            scoreList.setAdapter(adapter);
            // The empty header and footer cannot be selected, but ListView still counts the header
            // in item positions, so the first real row reaches the click listener as position 1.
            scoreList.addFooterView(new View(ScoreBoardActivity.this), null, false);
            scoreList.addHeaderView(new View(ScoreBoardActivity.this), null, false);
            scoreList.setOnItemClickListener(new ScoreItemClickListener(ScoreBoardActivity.this));
        }
    }
}
