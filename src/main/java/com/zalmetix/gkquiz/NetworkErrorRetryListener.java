/*
 * Retry button: starts a new SplashLoadTask for the same splash, because an AsyncTask runs only
 * once.
 */
package com.zalmetix.gkquiz;

import android.content.DialogInterface;

class NetworkErrorRetryListener implements DialogInterface.OnClickListener {
	final NetworkErrorDialog owner;

	NetworkErrorRetryListener(NetworkErrorDialog d) {
		owner = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new SplashLoadTask(owner.task.splash).execute();
	}
}
