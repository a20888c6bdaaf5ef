package com.zalmetix.gkquiz;

import android.animation.Animator;

/**
 * An animator listener that sets the progress to the given value in
 * onAnimationEnd() and notifies the ProgressCallback (if any)
 */
class ProgressAnimatorListener implements Animator.AnimatorListener {

  /**
   * The bar gets its final value when the animation ends, even if the update ticks rounded down
   * along the way.
   */
  final CircularProgressBar bar;
  private final int progress;
    private final ProgressCallback callback;

    ProgressAnimatorListener(CircularProgressBar b, int p, ProgressCallback c) {
        bar = b;
        progress = p;
        callback = c;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Sets the exact target, because ProgressUpdateListener truncates float values.
        bar.setProgress(progress);
        // The callback is optional, so null is allowed.
        if (callback != null) {
            callback.onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onStart();
        }
    }
}
