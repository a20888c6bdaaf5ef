/*
 * When progress ends, writes the activity's percentage and a rank word into the progress bar's
 * title and subtitle; start and change events do nothing.
 */
package com.zalmetix.gkquiz;

class ScoreTitleUpdater implements ProgressCallback {

	final MainActivity activity;

	ScoreTitleUpdater(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onEnd() {
		double progress = activity.getPercentage();
		activity.progressBar.setTitle(progress + "%");
		activity.progressBar.setSubTitle(getTitle(progress));
	}

	/**
	 * Bands are 20 wide: 45.0 gives PRO, and 80 or more gives MASTER.
	 */
	static String getTitle(double progress) {
		String title = "";
		if (progress < 20)
			title = "NOVOICE";
		else if (progress < 40 && progress >= 20)
			title = "AMATEUR";
		else if (progress < 60 && progress >= 40)
			title = "PRO";
		else if (progress < 80 && progress >= 60)
			title = "EXPERT";
		else
			title = "MASTER";
		return title;
	}

	@Override
	public void onProgressChanged(int progress) {

	}

}
