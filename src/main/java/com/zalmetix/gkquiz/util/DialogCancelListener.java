/*
 * Cancelling the dialog, for example with back, continues setup through AppDialogs.continueSetup,
 * as a button press would.
 */
package com.zalmetix.gkquiz.util;

import android.content.Context;
import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	private final Context context;

	DialogCancelListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		AppDialogs.continueSetup(context);
	}

}
