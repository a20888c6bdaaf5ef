/*
 * Binds a list of question maps to list rows, one row per map. A row is inflated and its three
 * TextViews looked up only when no recycled view is passed in; otherwise the LearnViewHolder kept
 * in the view's tag is reused. Each row shows its number, the question and the answer, and the
 * number's background comes from ThemePreferences.
 */
package com.zalmetix.gkquiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmetix.gkquiz.util.ThemePreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each learning question with its number and answer, using the map keys "question" and
 * "answer".
 */
public class LearnListAdapter extends BaseAdapter {
	LearnViewHolder holder = null;
	Context context;
	ArrayList<HashMap<String, String>> questions;
	LayoutInflater inflater;

	public LearnListAdapter(Context c,
			ArrayList<HashMap<String, String>> qs) {
		context = c;
		questions = qs;
		inflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the question map, so callers that need the data must
		// index questions directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new LearnViewHolder();
			convertView = inflater.inflate(R.layout.learnlist_item, null);
			holder.questionText = (TextView) convertView
					.findViewById(R.id.text_question);
			holder.questionNumber = (TextView) convertView
					.findViewById(R.id.text_qnum);
			holder.answerText = (TextView) convertView
					.findViewById(R.id.text_anslist);
			convertView.setTag(holder);
		} else {
			holder = (LearnViewHolder) convertView.getTag();
		}
		// Numbers are one-based list positions, so the first row shows 1, and they are not tied to
		// any question id.
		holder.questionNumber.setText("" + (position + 1));
    holder.questionNumber.setBackgroundColor(ThemePreferences
            .getTheme(context));
		holder.questionText.setText(questions.get(position).get("question"));
		// A map without "answer" shows "Ans. null.".
		holder.answerText.setText("Ans. "+questions.get(position).get("answer")+".");
		return convertView;
	}
}
