/*
 * Caches a level row's TextView and keeps the adapter that made it.
 */
package com.zalmetix.gkquiz;

import android.widget.TextView;

public class LevelViewHolder {
  TextView levelText;
  final LevelAdapter adapter;

  public LevelViewHolder(LevelAdapter parent) {
    adapter = parent;
  }
}
