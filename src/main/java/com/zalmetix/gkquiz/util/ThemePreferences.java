package com.zalmetix.gkquiz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmetix.gkquiz.R;

public class ThemePreferences {

	public static int getTheme(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		// Without a saved theme, falls back to the default color resource.
		int t = preferences.getInt("theme", context
				.getResources().getColor(R.color.defcolor));
		return t;
	}

	public static boolean setTheme(Context context, int t1) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		// commit writes synchronously and reports whether the write succeeded.
		boolean c = preferences.edit().putInt("theme", t1)
				.commit();
		return c;

	}
}
