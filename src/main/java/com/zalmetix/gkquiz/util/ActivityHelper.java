package com.zalmetix.gkquiz.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.WindowManager;

/**
 * Puts the stored theme colour on a screen's action bar and status bar.
 */
public class ActivityHelper {

	public static void applyTheme(Activity activity) {
		activity.getActionBar().setBackgroundDrawable(
				new ColorDrawable(ThemePreferences.getTheme(activity)));
	}

	@SuppressLint("NewApi")
	public static void applyWindowSettings(Activity activity) {
		// The status bar takes a colour from Lollipop (21) on.
		if (Build.VERSION.SDK_INT >= 21) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			activity.getWindow().setStatusBarColor(ThemePreferences.getTheme(activity));
		}
	}
}
