package com.zalmetix.gkquiz;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Shows a tapped round's whole record in a dialog.
 */
class ScoreItemClickListener implements AdapterView.OnItemClickListener {
	final ScoreBoardActivity activity;

	ScoreItemClickListener(ScoreBoardActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header takes position 0, so the first round is at position 1.
		HashMap score = (HashMap) activity.scores.get(position - 1);
		new AlertDialog.Builder(activity)
				.setTitle("Level " + score.get("level") + " Report Card")
				.setMessage("Played On: " + score.get("time") + "\n\nAttemped Questions: "
						+ score.get("attempted") + "\n\nRight Answers: " + score.get("right")
						+ "\n\nWrong Answers: " + score.get("wrong") + "\n\nPercentage: "
						+ score.get("percent") + "%\n\nGrade: " + score.get("grade") + "\n\nClass: "
						+ score.get("class"))
				.setPositiveButton("OK", null).show();
	}
}
