/*
 * Posted to the UI thread by SplashLoadTask when the count request gets no reply; shows an error
 * dialog offering Retry or Cancel.
 */
package com.zalmetix.gkquiz;

import android.app.AlertDialog;

class NetworkErrorDialog implements Runnable {
	final SplashLoadTask task;

	NetworkErrorDialog(SplashLoadTask t) {
		task = t;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(task.splash)
				.setMessage("An Network Error has Been Raised, Please Try Again.")
				.setTitle("Error!")
				.setPositiveButton("Retry", new NetworkErrorRetryListener(this))
				.setNegativeButton("Cancel", new NetworkErrorCancelListener(this)).show();
	}
}
