package com.zalmetix.gkquiz;

/**
 * Callback to serve as a progress changed listener.
 */

public interface ProgressCallback {

  /**
   * The animation of the progress view has started.
   */
  void onStart();

  /**
   * The progress of the progress view has been changed
   *
   * @param progress The current progress
   */
  void onProgressChanged(int progress);

  /**
   * The animation of the progress view has ended
   */
  void onEnd();
}
