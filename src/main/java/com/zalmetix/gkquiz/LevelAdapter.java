/*
 * Supplies LevelChooserActivity with one numbered row per level plus a trailing "..." row, reusing
 * rows through LevelViewHolder tags. Each row is coloured from ThemePreferences or set to grey.
 * Whether a row is unlocked depends on the level read through QuizUtils.
 */
package com.zalmetix.gkquiz;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmetix.gkquiz.util.QuizUtils;
import com.zalmetix.gkquiz.util.ThemePreferences;

public class LevelAdapter extends BaseAdapter {
	final LevelChooserActivity activity;
	LayoutInflater inflater;

	public LevelAdapter(LevelChooserActivity act) {
		activity = act;
    inflater = LayoutInflater.from(act
            .getApplicationContext());
  }

  @Override
  public int getCount() {
		// levelCount rows plus the "..." row, which sits at position levelCount.
		return activity.levelCount + 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
    LevelViewHolder holder;
    if (convertView == null) {
      holder = new LevelViewHolder(this);
      convertView = inflater.inflate(R.layout.levelchooser, null);
      holder.levelText = (TextView)convertView.findViewById(R.id.levelchoosertext);
      convertView.setTag(holder);
    } else {
      holder = (LevelViewHolder)convertView.getTag();
    }
    if (position == activity.levelCount) {
      holder.levelText.setText("...");
      holder.levelText.setBackgroundColor(Color.GRAY);
    } else {
      holder.levelText.setText("" + (position + 1));
      holder.levelText.setBackgroundColor(ThemePreferences
              .getTheme(activity.getApplicationContext()));
    }
    // Unlocked levels let the list handle the click; locked ones consume it and are greyed out
    if (QuizUtils.getLevel(activity
            .getApplicationContext()) > position) {
      holder.levelText.setClickable(false);
      holder.levelText.setFocusable(false);
      holder.levelText.setLongClickable(false);
      holder.levelText.setFocusableInTouchMode(false);
    } else {
      holder.levelText.setClickable(true);
      holder.levelText.setFocusable(true);
      holder.levelText.setLongClickable(true);
      holder.levelText.setFocusableInTouchMode(true);
      // Applied after the colour chosen above, so a locked row is grey whatever its number or the
      // theme.
      holder.levelText.setBackgroundColor(Color.GRAY);
    }
    return convertView;
  }
}
