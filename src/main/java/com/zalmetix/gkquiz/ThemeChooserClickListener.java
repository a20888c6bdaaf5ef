/*
 * themeNames and themeColors are parallel arrays, both indexed by the chosen item, so themeColors
 * must be at least as long as themeNames.
 */
package com.zalmetix.gkquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;

import com.zalmetix.gkquiz.util.AppDialogs;
import com.zalmetix.gkquiz.util.ThemePreferences;

/**
 * Offers the settings' theme names; the chosen one's colour is stored and named in the summary.
 */
class ThemeChooserClickListener implements Preference.OnPreferenceClickListener,
		DialogInterface.OnClickListener {
	final SettingsActivity activity;

	ThemeChooserClickListener(SettingsActivity act) {
		activity = act;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.dialog = new AlertDialog.Builder(activity).setTitle("Choose Your Theme")
				.setSingleChoiceItems(activity.themeNames, -1, this).show();
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThemePreferences.setTheme(activity.getApplicationContext(), activity.themeColors[which]);
		activity.themePreference.setSummary(activity.themeNames[which]);
		// Picking a single-choice item does not close the dialog by itself, so it is dismissed
		// before the confirmation dialog is shown.
		dialog.dismiss();
		AppDialogs.showThemeSetDialog(activity);
	}
}
