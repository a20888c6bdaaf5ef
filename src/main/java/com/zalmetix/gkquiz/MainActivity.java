/*
 * Home screen that greets the user, shows progress, score and a letter grade, and opens the learn,
 * quiz, scoreboard and settings screens. onCreate looks up the views and fills them through
 * updateViews, then gives each of the four entry texts a click listener. onResume calls
 * updateViews again, so the figures are recomputed from QuizDatabase each time the screen returns.
 * Progress, score and grade all come from the same two inputs: the size of QuizDatabase's answered
 * list and QuizSession.getQuestionCount(). The options menu opens store pages, a share sheet or
 * the about screen, or forces a refresh.
 */
package com.zalmetix.gkquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.ActivityHelper;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.util.Locale;

public class MainActivity extends Activity {
    /**
     * Time of the last back press that did not exit, taken from System.currentTimeMillis(). It
     * starts at 0, so the first press never exits.
     */
    private long lastBackPressTime;

    CircularProgressBar progressBar;

    private TextView nameText;
    private TextView scoreText;
    private TextView gradeText;
    private TextView startLearnText;
    private TextView startQuizText;
    private TextView scoreboardText;
    private TextView settingText;
    private SharedPreferences prefs;

    // Init Views
    private void initViews() {
        progressBar = (CircularProgressBar) findViewById(R.id.circularprogressbar2);
        prefs = getSharedPreferences("a", 0);
        nameText = (TextView) findViewById(R.id.textView_name);
        scoreText = (TextView) findViewById(R.id.textView2);
        gradeText = (TextView) findViewById(R.id.textView3);
        startLearnText = (TextView) findViewById(R.id.text_startlearn);
        startQuizText = (TextView) findViewById(R.id.text_startquiz);
        scoreboardText = (TextView) findViewById(R.id.text_scoreboard);
        settingText = (TextView) findViewById(R.id.text_setting);
    }

    // Update Views
    private void updateViews() {
        // Every colour on this screen is read fresh from ThemePreferences.getTheme on each call,
        // so a theme chosen in settings appears on the next refresh.
        ActivityHelper.applyTheme(this);
        findViewById(R.id.main_maniact).setBackgroundColor(com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        // The maximum is set before the animation runs, so the ring shows answered questions out
        // of the total question count.
        progressBar.setMax(QuizSession.getQuestionCount());
        progressBar.animateProgressTo(0, new QuizDatabase(this).getAnswered().size(), new ScoreTitleUpdater(
                MainActivity.this));
        // Only the first letter is upper-cased and the rest are lower-cased, so the default "NA"
        // is shown as "Hello Na".
        String userName = prefs.getString("b", "NA");
        nameText.setText("Hello " + userName.substring(0, 1).toUpperCase(Locale.ENGLISH)
                + userName.substring(1, userName.length()).toLowerCase(Locale.ENGLISH));
        // The score is the raw count of answered questions, not a percentage; for example, 12
        // answered shows Score: '12'.
        scoreText.setText("Score: '"
                + new QuizDatabase(this).getAnswered().size() + "'");
        gradeText.setText("Grade: " + getGrade(getPercentage()));
        settingText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        scoreboardText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        startQuizText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
        startLearnText.setShadowLayer(20, 5, 5,
                com.zalmetix.gkquiz.util.ThemePreferences.getTheme(getApplicationContext()));
    }

    // Method to get percentage
    final double getPercentage() {
        // Both the multiplication and the division use ints, so the fraction is cut off before it
        // is widened to double. For example, 7 answered out of 30 gives 700 / 30 = 23, returned as
        // 23.0 rather than 23.33.
        return (new QuizDatabase(this).getAnswered().size() * 100)
                / QuizSession.getQuestionCount();
    }

    // Get String Grade
    static String getGrade(double percentForGrade) {
        String grade = null;
        // The ranges overlap at their edges, but the first matching branch wins, so an exact
        // boundary gets the lower grade: 25 gives 'C', 50 'B', 75 'A' and 95 'A+'. Only values
        // above 95 reach 'A++'. For example, 60 fails the first two tests and returns 'A'.
        if (percentForGrade <= 25) {
            grade = "'C'";
        } else if (percentForGrade >= 25 && percentForGrade <= 50) {
            grade = "'B'";
        } else if (percentForGrade >= 50 && percentForGrade <= 75) {
            grade = "'A'";
        } else if (percentForGrade >= 75 && percentForGrade <= 95) {
            grade = "'A+'";
        } else if (percentForGrade >= 95) {
            grade = "'A++'";
        } else
            grade = "'D'";
        return grade;
    }

    // On Back Pressed
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one exits. Otherwise the press only shows
        // a toast and restarts the window, so pressing once every three seconds never leaves the
        // screen.
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            QuizUtils.showToast("Press Once More to Exit!", getApplicationContext());
            lastBackPressTime = System.currentTimeMillis();

        }
    }

    // On Activity Created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView must inflate the layout before initViews looks up views, and initViews
        // must run before updateViews, which reads the fields it assigns.
        initViews();
        updateViews();
        startLearnText.setOnClickListener(new OpenLearningClickListener(MainActivity.this));
        startQuizText.setOnClickListener(new OpenLevelChooserClickListener(MainActivity.this));
        scoreboardText.setOnClickListener(new OpenScoreBoardClickListener(MainActivity.this));
        settingText.setOnClickListener(new SettingsClickListener(MainActivity.this));

    }

    // On Create Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    // On Clicked Option Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled item falls through to super.onOptionsItemSelected, so the return value
        // always comes from the base class.
        switch (item.getItemId()) {

            case R.id.action_rate: {
                // The market: scheme is tried first. If no installed app can open it,
                // startActivity throws and the same page is opened as a web address instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getPackageName())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
            }
                break;
            case R.id.action_moreapps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://developer?id=Sample+Studio")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/search?q=pub:Sample%20Studio")));
                } finally {
                    // The finally block applies the slide transition whichever of the two intents
                    // was started.
                    overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                }
                break;
            case R.id.action_refreshed:
                updateViews();
                QuizUtils.showToast("Force Refreshed", getApplicationContext());
                break;
            case R.id.action_invite:
                // A plain-text share intent with a subject and a message that ends with this app's
                // store page. The page is built from getPackageName(), so it follows the installed
                // package.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "An Awesome App to Enhance Your G.K.\n\n");
                sendIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Hey, Check This App to Learn or Play General Knowledge and Enhance You G.K. Easily.\nGet This App From Below Link.\n\n"
                                        + "https://play.google.com/store/apps/details?id="
                                        + getPackageName());
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(sendIntent);
                break;
            case R.id.action_IQ:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.samplestudio.reasoningtest")));
                } catch (Exception e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.reasoningtest")));
                }
                break;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_in_left);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // On Resumed
    @Override
    protected void onResume() {
        // Any exception while recomputing the views becomes a toast that points to the refresh
        // menu item, and super.onResume still runs afterwards. On a fresh start this is the second
        // updateViews call, after the one in onCreate.
        try {
            updateViews();
        } catch (Exception e) {
            QuizUtils.showToast("Oops! Unable to Refresh,do it from menu!", getApplicationContext());
        }
        super.onResume();
    }

    // On Started
    @Override
    protected void onStart() {
        // Theme and window settings are applied before super.onStart, so they are in place before
        // the screen becomes visible.
        com.zalmetix.gkquiz.util.ActivityHelper.applyTheme(this);
        com.zalmetix.gkquiz.util.ActivityHelper.applyWindowSettings(this);
        super.onStart();
    }

}
