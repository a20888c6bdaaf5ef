/*
 * Posted to the UI thread to show the splash progress after the count request.
 */
package com.zalmetix.gkquiz;

class SplashEndProgressTicker implements Runnable {

	final SplashLoadTask task;

	SplashEndProgressTicker(SplashLoadTask t) {
		task = t;
	}

	@Override
	public void run() {
    task.splash.progressBar.setProgress(task.splash.progress);
	}
}
