/*
 * Cancel button of the splash network-error dialog; it finishes the splash activity.
 */
package com.zalmetix.gkquiz;

import android.content.DialogInterface;

class NetworkErrorCancelListener implements DialogInterface.OnClickListener {
	final NetworkErrorDialog owner;

	NetworkErrorCancelListener(NetworkErrorDialog d) {
		owner = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.task.splash.finish();
	}
}
