/*
 * One object serves both the preference tap, which opens the confirm dialog, and that dialog's Yes
 * button. No has no listener, so it only closes the dialog.
 */
package com.zalmetix.gkquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.util.AppDialogs;

/**
 * Once confirmed, wipes the scoreboard and answered questions and the stored level, name and theme.
 */
class ResetClickListener implements Preference.OnPreferenceClickListener,
		DialogInterface.OnClickListener {
	final SettingsActivity activity;

	ResetClickListener(SettingsActivity act) {
		activity = act;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.dialog = new AlertDialog.Builder(activity).setTitle("Reset App?")
				.setMessage("All Your Scores, Levels, Name and Theme will be Erased.")
				.setPositiveButton("Yes", this).setNegativeButton("No", null).show();
		// Returning true marks the preference click as handled.
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new QuizDatabase(activity.getApplicationContext()).resetDatabase();
		// This is the same preferences file, "a", that Splash opens. commit writes before it
		// returns, so the values are already gone when the setup dialog appears.
		activity.getSharedPreferences("a", 0).edit().clear().commit();
		AppDialogs.showSetupDialog(activity);
	}
}
