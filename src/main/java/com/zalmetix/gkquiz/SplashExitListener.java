/*
 * Dialog button handler that ends the whole process with System.exit(0), whichever button was
 * pressed.
 */
package com.zalmetix.gkquiz;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
	final Splash splash;

	SplashExitListener(Splash s) {
		splash = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
    System.exit(0);
	}
}
