/*
 * Stores the chosen theme color as an int under key theme in preferences file a, the same file
 * that holds the level.
 */
package com.zalmetix.gkquiz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmetix.gkquiz.R;

public class ThemePreferences {

	public static int getTheme(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		// Without a saved color, the resource color defcolor is used.
		return preferences.getInt("theme", context
				.getResources().getColor(R.color.defcolor));
	}

	public static boolean setTheme(Context context, int color) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		return preferences.edit().putInt("theme", color)
				.commit();

	}
}
