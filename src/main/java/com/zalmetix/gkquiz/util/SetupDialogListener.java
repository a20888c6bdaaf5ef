/*
 * Any button on the dialog, whichever was pressed, continues setup through
 * AppDialogs.continueSetup with the stored context.
 */
package com.zalmetix.gkquiz.util;

import android.content.Context;
import android.content.DialogInterface;

class SetupDialogListener implements DialogInterface.OnClickListener {

	private final Context context;

	SetupDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppDialogs.continueSetup(context);
	}
}
