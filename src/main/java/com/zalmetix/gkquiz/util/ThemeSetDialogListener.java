/*
 * Any button press applies the theme through AppDialogs.applyTheme, passing true, with the context
 * given at construction.
 */
package com.zalmetix.gkquiz.util;

import android.content.Context;
import android.content.DialogInterface;

class ThemeSetDialogListener implements
android.content.DialogInterface.OnClickListener {

	private final Context context;

	ThemeSetDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppDialogs.applyTheme(context, true);
	}

}
