/*
 * Runs one quiz round over the questions in QuizSession.getQuestions(), showing one at a time and
 * tracking them with twenty progress circles. onCreate themes the screen, looks up the views,
 * starts the chronometer with a tick listener and shows the question at index 0. The next button's
 * click and long-click listeners are each given this activity. The package-private fields
 * questionIndex, selectedAnswer and answerLog are the state that showQuestion and recordAnswer
 * work on. recordAnswer appends one integer per question to answerLog and paints the matching
 * circle green or red.
 */
package com.zalmetix.gkquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.ActivityHelper;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.util.ArrayList;

public class QuizActivity extends Activity {
    /**
     * Zero-based index into QuizSession.getQuestions(). showQuestion displays it one higher, so
     * index 0 appears as "Q.1".
     */
    int questionIndex = 0;
    /**
     * Holds one Integer per recorded question, in order: the chosen value parsed from
     * selectedAnswer, or -1 when nothing was chosen.
     */
    ArrayList answerLog;

    Chronometer timer;
    TextView questionText;
    RadioButton option1, option2, option3, option4;
    RadioGroup optionGroup;
    Button nextButton;
    /**
     * selectedAnswer is compared as a string with the question's "answer" entry, and it must parse
     * as an integer because recordAnswer passes it to Integer.valueOf.
     */
    String selectedAnswer, timeLimitText;
    View circleView1, circleView2, circleView3, circleView4, circleView5, circleView6, circleView7,
            circleView8, circleView9, circleView10, circleView11, circleView12, circleView13,
            circleView14, circleView15, circleView16, circleView17, circleView18, circleView19,
            circleView20;

    // Change Circle Status
    @SuppressLint("NewApi")
    private void setCircleState(View v, boolean status) {

        // true paints the circle_green drawable and false paints circle_red. Below SDK 16 the
        // older setBackgroundDrawable is used because setBackground exists only from API 16, which
        // is also why the NewApi lint check is suppressed.
        if (status) {
            if (Build.VERSION.SDK_INT < 16) {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_green));
            } else {
                v.setBackground(getResources().getDrawable(R.drawable.circle_green));

            }
        } else {
            if (Build.VERSION.SDK_INT < 16) {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_red));
            } else {
                v.setBackground(getResources().getDrawable(R.drawable.circle_red));

            }

        }
    }

    // Show Question on Quiz Board
    final void showQuestion() {
        // The question text comes from the current map's "question" entry with a question mark
        // appended; for questionIndex 4 the heading reads "Q.5: ...?".
        questionText.setText("Q." + (questionIndex + 1) + ": "
                + QuizSession.getQuestions().get(questionIndex).get("question") + "?");
        // Both animations are loaded fresh on each call and started at once, so every new question
        // slides in again.
        Animation questionAnime = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.abc_slide_in_top);
        Animation optionAnime = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.abc_slide_in_bottom);
        questionText.setAnimation(questionAnime);
        questionAnime.startNow();
        // The "option1" to "option4" entries fill options A to D, in that order.
        option1.setText("A." + QuizSession.getQuestions().get(questionIndex).get("option1"));
        option2.setText("B." + QuizSession.getQuestions().get(questionIndex).get("option2"));
        option3.setText("C." + QuizSession.getQuestions().get(questionIndex).get("option3"));
        option4.setText("D." + QuizSession.getQuestions().get(questionIndex).get("option4"));
        optionGroup.setAnimation(optionAnime);
        optionGroup.setAnimationCacheEnabled(false);
        optionAnime.startNow();

    }

    // Init Views
    private void initViews() {
        circleView1 = findViewById(R.id.circle1);
        circleView2 = findViewById(R.id.circle2);
        circleView3 = findViewById(R.id.circle3);
        circleView4 = findViewById(R.id.circle4);
        circleView5 = findViewById(R.id.circle5);
        circleView6 = findViewById(R.id.circle6);
        circleView7 = findViewById(R.id.circle7);
        circleView8 = findViewById(R.id.circle8);
        circleView9 = findViewById(R.id.circle9);
        circleView10 = findViewById(R.id.circle10);
        circleView11 = findViewById(R.id.circle11);
        circleView12 = findViewById(R.id.circle12);
        circleView13 = findViewById(R.id.circle13);
        circleView14 = findViewById(R.id.circle14);
        circleView15 = findViewById(R.id.circle15);
        circleView16 = findViewById(R.id.circle16);
        circleView17 = findViewById(R.id.circle17);
        circleView18 = findViewById(R.id.circle18);
        circleView19 = findViewById(R.id.circle19);
        circleView20 = findViewById(R.id.circle20);
        timer = (Chronometer) findViewById(R.id.timer);
        optionGroup = (RadioGroup) findViewById(R.id.quiz_options);
        questionText = (TextView) findViewById(R.id.text_q_quiz);
        questionText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        option1 = (RadioButton) findViewById(R.id.option1);
        option2 = (RadioButton) findViewById(R.id.option2);
        option3 = (RadioButton) findViewById(R.id.option3);
        option4 = (RadioButton) findViewById(R.id.option4);
        nextButton = (Button) findViewById(R.id.btn_next_quiz);
        nextButton.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        timeLimitText = QuizUtils.formatTimeLimit();
        // A new empty log is created whenever the views are set up, so a round starts with no
        // recorded answers.
        answerLog = new ArrayList();
    }

    // Record the answer and mark its circle
    final void recordAnswer() {
        // A skipped question only adds -1 to the log and leaves its circle unchanged.
        if (selectedAnswer == null) {
            answerLog.add(-1);
        } else {
            // Correctness is a string comparison with the question's "answer" entry. For example,
            // with "answer" equal to "3", selectedAnswer "3" logs 3 and turns the circle green,
            // while "2" logs 2 and turns it red.
            boolean isCorrect = selectedAnswer.equals(QuizSession.getQuestions().get(questionIndex)
                    .get("answer"));
            answerLog.add(Integer.valueOf(selectedAnswer));

            // Only indices 0 to 19 have circles; at any other index the answer is still logged,
            // but no circle changes.
            switch (questionIndex) {
                case 0:
                    setCircleState(circleView1, isCorrect);
                    break;
                case 1:
                    setCircleState(circleView2, isCorrect);
                    break;
                case 2:
                    setCircleState(circleView3, isCorrect);
                    break;
                case 3:
                    setCircleState(circleView4, isCorrect);
                    break;
                case 4:
                    setCircleState(circleView5, isCorrect);
                    break;
                case 5:
                    setCircleState(circleView6, isCorrect);
                    break;
                case 6:
                    setCircleState(circleView7, isCorrect);
                    break;
                case 7:
                    setCircleState(circleView8, isCorrect);
                    break;
                case 8:
                    setCircleState(circleView9, isCorrect);
                    break;
                case 9:
                    setCircleState(circleView10, isCorrect);
                    break;
                case 10:
                    setCircleState(circleView11, isCorrect);
                    break;
                case 11:
                    setCircleState(circleView12, isCorrect);
                    break;
                case 12:
                    setCircleState(circleView13, isCorrect);
                    break;
                case 13:
                    setCircleState(circleView14, isCorrect);
                    break;
                case 14:
                    setCircleState(circleView15, isCorrect);
                    break;
                case 15:
                    setCircleState(circleView16, isCorrect);
                    break;
                case 16:
                    setCircleState(circleView17, isCorrect);
                    break;
                case 17:
                    setCircleState(circleView18, isCorrect);
                    break;
                case 18:
                    setCircleState(circleView19, isCorrect);
                    break;
                case 19:
                    setCircleState(circleView20, isCorrect);
                    break;
            }
        }

    }

    /**
     * Returns the number of the first checked option, 1 for A through 4 for D, or -1 when none is
     * checked. This -1 is the same value recordAnswer stores for a skip.
     */
    final int getSelectedOption() {
        if (option1.isChecked()) {
            return 1;
        } else if (option2.isChecked()) {
            return 2;
        } else if (option3.isChecked()) {
            return 3;
        } else if (option4.isChecked()) {
            return 4;
        } else
            return -1;
    }

    // On Backpressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only shows the toast and the round cannot
        // be left this way.
        QuizUtils.showToast("You Cannot Go Back At This Stage!", getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ActivityHelper.applyTheme(this);
        getActionBar().setTitle("Level " + QuizSession.getLevel());
        findViewById(R.id.main_quiz).setBackgroundColor(
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        // The views must be looked up before the timer starts and before showQuestion writes the
        // first question into them.
        initViews();
        timer.start();
        timer.setOnChronometerTickListener(new QuizTimerListener(this));
        showQuestion();
        nextButton.setOnClickListener(new AnswerClickListener(this));
        nextButton.setOnLongClickListener(new HintLongClickListener(this));
    }

}
