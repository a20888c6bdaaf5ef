package com.zalmetix.gkquiz;

/**
 * Posted to the UI thread to push the current progress into the progress bar.
 */
class SplashStartProgressTicker implements Runnable {
	final SplashLoadTask task;

	SplashStartProgressTicker(SplashLoadTask t) {
		task = t;
	}

	@Override
	public void run() {
    task.splash.progressBar.setProgress(task.splash.progress);
	}
}
