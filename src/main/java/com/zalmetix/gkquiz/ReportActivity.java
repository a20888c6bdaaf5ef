/*
 * Builds the report card for a finished round from the answer list passed in the starting intent
 * under "answerLog". initViews walks that list alongside QuizSession.getQuestions(), counting
 * attempted, right and wrong answers. It stores each correctly answered question's "id" entry in
 * QuizDatabase, which feeds the answered count on the home screen. It then themes four buttons that
 * share one ReportClickListener. onCreate writes the counts into the report text and finally starts
 * a ScoreUpdateTask with this activity.
 */
package com.zalmetix.gkquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.ActivityHelper;

import java.util.ArrayList;

public class ReportActivity extends Activity {
    int attemptedCount;
    int rightCount;
    int wrongCount;
    int percentage;
    ArrayList<Integer> answers;
    TextView titleText;
    TextView reportText;
    CircularProgressBar progressBar;
    ArrayList reportList;
    QuizDatabase questionStore;
    Button reportButton1;
    StateListDrawable reportButtonDrawable1;
    StateListDrawable reportButtonDrawable2;
    StateListDrawable reportButtonDrawable3;
    StateListDrawable reportButtonDrawable4;
    Button reportButton2;
    Button reportButton3;
    Button reportButton4;
    View.OnClickListener reportClickListener;

    /**
     * Maps 0 to 11 to month names starting from January; any other value gives "NA".
     */
    String getMonthName(int monthIndex) {
        String month;
        switch (monthIndex) {
            case 0:
                month = "Janurary";
                break;
            case 1:
                month = "Feburary";
                break;
            case 2:
                month = "March";
                break;
            case 3:
                month = "April";
                break;
            case 4:
                month = "May";
                break;
            case 5:
                month = "June";
                break;
            case 6:
                month = "July";
                break;
            case 7:
                month = "August";
                break;
            case 8:
                month = "September";
                break;
            case 9:
                month = "October";
                break;
            case 10:
                month = "November";
                break;
            case 11:
                month = "December";
                break;
            default:
                month = "NA";
        }
        return month;
    }

    @SuppressLint("NewApi")
    private void initViews() {
        titleText = (TextView) findViewById(R.id.text_report_tittle);
        reportText = (TextView) findViewById(R.id.text_report);
        // Each entry is an Integer, with -1 meaning skipped. Position i must match question i of
        // QuizSession.getQuestions(), because both lists are read with the same index.
        answers = getIntent().getIntegerArrayListExtra("answerLog");
        questionStore = new QuizDatabase(getApplicationContext());

        // Initialize Count Variables
        for (int i = 0; i < answers.size(); i++) {
            // For example, answers [2, -1, 4] against correct entries "2", "3", "1" give attempted
            // 2, right 1 (the first) and wrong 1 (the third); the skipped middle answer counts in
            // neither.
            if (answers.get(i) != -1) {
                attemptedCount++;
            }
            if (String.valueOf(answers.get(i)).equals(
                    QuizSession.getQuestions().get(i).get("answer"))) {
                rightCount++;
                // The isAnswered check stops a question from being stored twice when it is
                // answered correctly in several rounds, so the answered count only grows for new
                // questions.
                if (!questionStore.isAnswered(QuizSession.getQuestions().get(i)
                        .get("id"))) {
                    questionStore.addAnswered(QuizSession.getQuestions().get(i)
                            .get("id"));
                }
            } else if (answers.get(i) != -1) {
                wrongCount++;
            }

        }

        // Integer arithmetic against a fixed 20 questions: 13 right gives 1300 / 20 = 65, and any
        // remainder is dropped.
        percentage = (rightCount * 100) / 20;
        Log.d("ROBIN", rightCount + "");
        Log.d("ROBIN", percentage + "");
        // Initialize Status Views
        progressBar = (CircularProgressBar) findViewById(R.id.circularprogressbarreport);

        // Button press colors
        reportButtonDrawable1 = new StateListDrawable();
        // The pressed state is added before the empty state set because a StateListDrawable uses
        // the first entry that matches, and an empty set matches every state. Each button gets its
        // own drawable so that no single instance is shared between views.
        reportButtonDrawable1.addState(new int[] { android.R.attr.state_pressed },
                new ColorDrawable(Color.GRAY));
        reportButtonDrawable1.addState(new int[] {}, new ColorDrawable(
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext())));
        reportButtonDrawable2 = new StateListDrawable();
        reportButtonDrawable2.addState(new int[] { android.R.attr.state_pressed },
                new ColorDrawable(Color.GRAY));
        reportButtonDrawable2.addState(new int[] {}, new ColorDrawable(
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext())));
        reportButtonDrawable3 = new StateListDrawable();
        reportButtonDrawable3.addState(new int[] { android.R.attr.state_pressed },
                new ColorDrawable(Color.GRAY));
        reportButtonDrawable3.addState(new int[] {}, new ColorDrawable(
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext())));
        reportButtonDrawable4 = new StateListDrawable();
        reportButtonDrawable4.addState(new int[] { android.R.attr.state_pressed },
                new ColorDrawable(Color.GRAY));
        reportButtonDrawable4.addState(new int[] {}, new ColorDrawable(
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext())));
        reportButton1 = (Button) findViewById(R.id.button_report_1);
        reportButton2 = (Button) findViewById(R.id.button_report_2);
        reportButton3 = (Button) findViewById(R.id.button_report_3);
        reportButton4 = (Button) findViewById(R.id.button_report_4);
        // setBackground exists only from API 16, and older versions use setBackgroundDrawable;
        // this is why the method suppresses NewApi.
        if (Build.VERSION.SDK_INT >= 16) {
            reportButton1.setBackground(reportButtonDrawable1);
            reportButton2.setBackground(reportButtonDrawable2);
            reportButton3.setBackground(reportButtonDrawable3);
            reportButton4.setBackground(reportButtonDrawable4);
        } else {
            reportButton1.setBackgroundDrawable(reportButtonDrawable1);
            reportButton2.setBackgroundDrawable(reportButtonDrawable2);
            reportButton3.setBackgroundDrawable(reportButtonDrawable3);
            reportButton4.setBackgroundDrawable(reportButtonDrawable4);
        }

        // Set Report Button Click Events
        reportClickListener = new ReportClickListener(this);
        // A single listener instance, created with this activity, serves all four buttons.
        reportButton1.setOnClickListener(reportClickListener);
        reportButton2.setOnClickListener(reportClickListener);
        reportButton3.setOnClickListener(reportClickListener);
        reportButton4.setOnClickListener(reportClickListener);
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen before finishing, so leaving the report returns there.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ActivityHelper.applyTheme(this);
        // initViews must run first, because the report text below uses the counts it computes.
        initViews();
        titleText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        titleText.setText("Level " + QuizSession.getLevel() + " Report Card");
        reportText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        // Skipped is worked out as 20 minus attempted rather than counted. For example, 17
        // attempted shows 3 skipped.
        reportText.setText("Total Questions: 20" + "\n\nAttemped Questions: " + attemptedCount
                + "\n\nSkipped Questions: " + (20 - attemptedCount) + "\n\nRight Answers: "
                + rightCount + "\n\nWrong Answers: " + wrongCount);
        // The task is started last, after the counts and text are in place.
        new ScoreUpdateTask(ReportActivity.this).execute();
    }
}
