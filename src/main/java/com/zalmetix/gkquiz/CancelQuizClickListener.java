/*
 * No button of the level-ready dialog: it only dismisses the dialog and leaves the loaded
 * questions in QuizSession.
 */
package com.zalmetix.gkquiz;

import android.content.DialogInterface;

class CancelQuizClickListener implements DialogInterface.OnClickListener {
	final LevelLoadTask owner;

	CancelQuizClickListener(LevelLoadTask t) {
		owner = t;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
