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
				.setTitle("Level " + score.get("s") + " Report Card")
				.setMessage("Played On: " + score.get("m") + "\n\nAttemped Questions: "
						+ score.get("n") + "\n\nRight Answers: " + score.get("o")
						+ "\n\nWrong Answers: " + score.get("p") + "\n\nPercentage: "
						+ score.get("t") + "%\n\nGrade: " + score.get("q") + "\n\nClass: "
						+ score.get("r"))
				.setPositiveButton("OK", null).show();
	}
}
