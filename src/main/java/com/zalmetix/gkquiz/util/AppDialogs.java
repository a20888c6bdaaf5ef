package com.zalmetix.gkquiz.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.zalmetix.gkquiz.MainActivity;
import com.zalmetix.gkquiz.Splash;

/**
 * The dialogs that follow a reset and a theme change, and where each one leads.
 */
public class AppDialogs {

	/**
	 * Starts the splash afresh over an emptied task, so sign-in runs again.
	 */
	public static void continueSetup(Context context) {
		Intent intent = new Intent(context, Splash.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	/**
	 * Brings the home screen back in the new colour; clearAbove also closes the screens above it.
	 */
	public static void applyTheme(Context context, boolean clearAbove) {
		Intent intent = new Intent(context, MainActivity.class);
		if (clearAbove) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(intent);
	}

	public static void showSetupDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("Reset Done!")
				.setMessage("The App will Start Again to Set You Up.")
				.setPositiveButton("OK", new SetupDialogListener(context))
				.setOnCancelListener(new DialogCancelListener(context)).show();
	}

	public static void showThemeSetDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("Theme Set!")
				.setMessage("The Home Screen will Show in Your New Theme.")
				.setPositiveButton("OK", new ThemeSetDialogListener(context)).show();
	}
}
