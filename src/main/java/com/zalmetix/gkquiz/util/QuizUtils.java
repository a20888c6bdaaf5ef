/*
 * Static helpers: the chosen level is stored as a string under key v of preferences file a, the
 * time limit text comes from the session's question count and level, and toasts are drawn with a
 * frame tinted in the theme color.
 */
package com.zalmetix.gkquiz.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.widget.Toast;

import com.zalmetix.gkquiz.R;
import com.zalmetix.gkquiz.database.QuizSession;

public class QuizUtils {
	public static int getLevel(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		// A stored value that is not a number throws NumberFormatException; nothing stored gives
		// level 1.
		return Integer.valueOf(preferences.getString("v", "1"));
	}

	public static String formatTimeLimit() {
		// For example, 100 questions at level 2 give 100/20 - 1 = 4, shown as "04:00".
		int limit = (QuizSession.getQuestionCount() / 20)
				- (QuizSession.getLevel() - 1);
		String minutes = "" + limit;
		String seconds = "00";
		if (minutes.length() == 1)
			minutes = "0" + minutes;
		// Limits below one become 01: 20 questions at level 3 give 1 - 2 = -1, which is not padded
		// and is then replaced.
		if (Integer.valueOf(minutes) < 1)
			minutes = "01";

		return minutes + ":" + seconds;
	}

	public static void setLevel(Context context, int level) {
		SharedPreferences preferences = context.getSharedPreferences(
				"a", Context.MODE_PRIVATE);
		// commit writes synchronously, and its result is ignored.
		preferences.edit().putString("v", String.valueOf(level)).commit();
	}

	@SuppressLint("NewApi")
	public static void showToast(String message, Context context) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			toast.getView().setBackground(
					context.getResources().getDrawable(R.drawable.toast_frame));
		} else {
			toast.getView().setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.toast_frame));
		}

		toast.getView()
				.getBackground()
				.setColorFilter(
						new PorterDuffColorFilter(ThemePreferences
								.getTheme(context), PorterDuff.Mode.SRC_IN));
		toast.show();
	}
}
