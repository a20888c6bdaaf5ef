package com.zalmetix.gkquiz;

import android.content.DialogInterface;

/**
 * Retry button handler that connects the splash screen's googleApiClient again.
 */
class SplashRetryListener implements DialogInterface.OnClickListener {
	final Splash splash;

	SplashRetryListener(Splash s) {
		splash = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		splash.googleApiClient.connect();
	}
}
