/*
 * Settings screen built from R.xml.settings that shows the current theme's name and passes the
 * theme and reset preferences to their click listeners.
 */
package com.zalmetix.gkquiz;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListView;

public class SettingsActivity extends PreferenceActivity {
	AlertDialog dialog;
	ListView listView;
	Preference themePreference;
	Preference resetPreference;
	/**
	 * themeNames and themeColors are parallel arrays: index i names the colour at themeColors[i].
	 * A new name therefore needs a matching assignment in onCreate, or its slot stays 0.
	 */
	String[] themeNames = new String[] { "Teal(Default)", "Royal Red", "Dark Green", "Soft Blue",
			"Cute Purple", "Leather Brown", "Indigo Blue" };
	int[] themeColors = new int[themeNames.length];
	String dataPrefix = ".DP's";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings);
		themeColors[0] = getResources().getColor(R.color.defcolor);
		themeColors[1] = Color.parseColor("#FFF44336");
		themeColors[2] = Color.parseColor("#FF4CAF50");
		themeColors[3] = Color.parseColor("#FF448AFF");
		themeColors[4] = Color.parseColor("#FF9C27B0");
		themeColors[5] = Color.parseColor("#FF795548");
		themeColors[6] = Color.parseColor("#FF3F51B5");
		// findPreference returns null when no preference has the key, so "theme" and "resetapp"
		// must exist in the settings XML.
		themePreference = findPreference("theme");
		// The summary shows the first name whose colour equals the stored theme; if none matches,
		// the summary is left unchanged.
		for (int i = 0; i < themeNames.length; i++) {
			if (com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()) == themeColors[i]) {
				themePreference.setSummary(themeNames[i]);
				break;
			}
		}
		themePreference.setOnPreferenceClickListener(new ThemeChooserClickListener(
				SettingsActivity.this));
		resetPreference = findPreference("resetapp");
		resetPreference.setOnPreferenceClickListener(new ResetClickListener(SettingsActivity.this));
	}
}
