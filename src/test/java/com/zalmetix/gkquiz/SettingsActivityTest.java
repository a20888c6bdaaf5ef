/*
 * Robolectric tests for SettingsActivity, driven through its preference list. The tap helper
 * clicks a list position and returns the dialog it opened. The confirm helper checks the newest
 * dialog's title, presses its positive button, and returns the activity that was started. One test
 * picks a theme. The other confirms a reset and checks that every store seeded beforehand is back
 * to its default.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.util.QuizUtils;
import com.zalmetix.gkquiz.util.ThemePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Taps a preference in the settings list and returns the dialog it opens. */
	private static AlertDialog tap(SettingsActivity settings, int position) {
		// Position 0 is the theme preference and position 1 is reset in these tests. No row view
		// is needed, so null is passed.
		settings.getListView().performItemClick(null, position, position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static Intent confirm(SettingsActivity settings, String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs work the click posted to the main thread before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void chosenThemeIsStoredNamedAndBringsTheHomeScreenBack() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Before any choice, the summary shows the default theme's name.
		assertEquals("Teal(Default)", settings.themePreference.getSummary().toString());
		// Picking the second entry stores the colour #FFF44336 and renames the summary.
		shadowOf(tap(settings, 0)).clickOnItem(1);
		assertEquals(Color.parseColor("#FFF44336"), ThemePreferences.getTheme(app));
		assertEquals("Royal Red", settings.themePreference.getSummary().toString());
		Intent home = confirm(settings, "Theme Set!");
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// The flag is tested with a bit mask because other flags may also be set on the intent.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void confirmedResetWipesEverythingAndStartsTheSplash() {
		QuizDatabase db = new QuizDatabase(app);
		// The lines from here seed each store that reset must clear: a score row, an answered id,
		// level 3, a red theme, and an unrelated preferences file "a".
		db.saveScore("1 March 2026, 10:00", "15", "10", "5", "'B'", "PRO", "1", "50");
		db.addAnswered("4");
		QuizUtils.setLevel(app, 3);
		ThemePreferences.setTheme(app, Color.RED);
		app.getSharedPreferences("a", 0).edit().putString("b", "ada").commit();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The positive button of the reset dialog confirms the wipe.
		tap(settings, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(db.getScoreBoard().isEmpty());
		assertTrue(db.getAnswered().isEmpty());
		assertEquals(1, QuizUtils.getLevel(app));
		// Reset clears even the preferences file "a", which the app itself never writes.
		assertFalse(app.getSharedPreferences("a", 0).contains("b"));
		// After reset, the theme falls back to the colour resource R.color.defcolor.
		assertEquals(app.getResources().getColor(R.color.defcolor), ThemePreferences.getTheme(app));
		Intent splash = confirm(settings, "Reset Done!");
		assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
		assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}
}
