/*
 * On each animation frame, truncates the animator's Float value to an int. Only when that differs
 * from the bar's progress does it set the new value and report it to the optional callback, so
 * frames at 41.2 and 41.9 set 41 at most once.
 */
package com.zalmetix.gkquiz;

import android.animation.ValueAnimator;

/**
 * Listener that updates the callback with the current progress
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final CircularProgressBar bar;
  private final ProgressCallback callback;

    ProgressUpdateListener(CircularProgressBar b, ProgressCallback c) {
        bar = b;
        callback = c;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int progress = ((Float) animation.getAnimatedValue()).intValue();
        if (progress != bar.getProgress()) {
            bar.setProgress(progress);
            if (callback != null) {
                callback.onProgressChanged(progress);
            }
        }
    }
}
