/*
 * Caches one learning-list row's three TextViews for reuse.
 */
package com.zalmetix.gkquiz;

import android.widget.TextView;

public class LearnViewHolder {
  public TextView questionText;
  public TextView questionNumber;
  public TextView answerText;
}
