/*
 * The count, the items and the rows all read activity.scores at the moment they are called. The
 * adapter keeps no copy, so that list is the only source.
 */
package com.zalmetix.gkquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmetix.gkquiz.util.ThemePreferences;

import java.util.HashMap;

/**
 * One row per saved round: its level, date, percentage and grade, read with the keys that
 * QuizDatabase.getScoreBoard writes.
 */
public class ScoreBoardAdapter extends BaseAdapter {
	final ScoreBoardActivity activity;
	LayoutInflater inflater;

	public ScoreBoardAdapter(ScoreBoardActivity act) {
		activity = act;
		inflater = LayoutInflater.from(act);
	}

	@Override
	public int getCount() {
		return activity.scores.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Every text below is set again, so no stale value from
		// an earlier round stays on screen.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.scoreboard_item, parent, false);
		}
		// These positions do not count the list header, which is why ScoreItemClickListener
		// subtracts one. Values other than time are joined into strings, so a missing key shows as
		// "null".
		HashMap score = (HashMap) activity.scores.get(position);
		TextView levelText = (TextView) convertView.findViewById(R.id.text_score_level);
		levelText.setText("Level " + score.get("level"));
		// The theme is read for every row, so a new theme colour shows the next time rows are
		// bound.
		levelText.setBackgroundColor(ThemePreferences.getTheme(activity.getApplicationContext()));
		((TextView) convertView.findViewById(R.id.text_score_time)).setText((String) score.get("time"));
		((TextView) convertView.findViewById(R.id.text_score_percent))
				.setText(score.get("percent") + "%");
		((TextView) convertView.findViewById(R.id.text_score_grade)).setText("Grade: "
				+ score.get("grade"));
		return convertView;
	}
}
