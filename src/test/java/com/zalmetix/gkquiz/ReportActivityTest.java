/*
 * Robolectric tests for ReportActivity. Before each test, QuizSession holds twenty questions whose
 * right option is "1". The report helper plays one round with a given answer log, then waits for
 * the activity's background tasks and the results they post. The tests check the shown counts, the
 * saved score-board row, the stored answered ids, whether the next level opens, and where each
 * button leads.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.database.QuizSession;
import com.zalmetix.gkquiz.util.QuizUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Runs before each test. Ids are "1" to "20" and each answer is "1", so the helper's answer 1
	 * counts as right and 2 as wrong.
	 */
	@Before
	public void twentyQuestionsAnsweredOne() {
		QuizSession.setQuestionCount(60);
		ArrayList<HashMap<String, String>> questions = new ArrayList<HashMap<String, String>>();
		for (int i = 1; i <= 20; i++) {
			HashMap<String, String> q = new HashMap<String, String>();
			q.put("id", "" + i);
			q.put("answer", "1");
			questions.add(q);
		}
		QuizSession.setQuestions(questions);
	}

	/** Plays the given level with so many right answers, then so many wrong, the rest skipped. */
	private ReportActivity report(int level, int right, int wrong) throws InterruptedException {
		QuizSession.setLevel(level);
		ArrayList<Integer> answers = new ArrayList<Integer>();
		for (int i = 0; i < 20; i++) {
			// With right 10 and wrong 5, indexes 0–9 get 1, 10–14 get 2 and 15–19 get -1, which
			// marks a skipped question.
			answers.add(i < right ? 1 : i < right + wrong ? 2 : -1);
		}
		// setup() runs the activity through create, start and resume, so the report is built
		// before the helper returns.
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
				new Intent(app, ReportActivity.class).putExtra("answerLog", answers)).setup().get();
		// Without this wait the database row and level change might not exist yet when the test
		// asserts on them.
		ServerTestBase.finishTasks();
		return report;
	}

	private static String started(ReportActivity report) {
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activity started since the previous call.
		return shadowOf(report).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void reportCountsStoresAndSavesTheRound() throws Exception {
		ReportActivity report = report(1, 10, 5);
		assertEquals("Level 1 Report Card", ((TextView) report.findViewById(R.id.text_report_tittle)).getText().toString());
		// 10 right plus 5 wrong gives 15 attempted, and 20 − 15 leaves 5 skipped.
		assertEquals("Total Questions: 20\n\nAttemped Questions: 15\n\nSkipped Questions: 5\n\nRight Answers: 10"
				+ "\n\nWrong Answers: 5", ((TextView) report.findViewById(R.id.text_report)).getText().toString());
		Map round = (Map) new QuizDatabase(app).getScoreBoard().get(0);
		// The percent 50 is 10 right out of 20 questions.
		assertEquals("15 10 5 'B' PRO 1 50", round.get("attempted") + " " + round.get("right") + " "
				+ round.get("wrong") + " " + round.get("grade") + " " + round.get("class") + " "
				+ round.get("level") + " " + round.get("percent"));
		assertTrue(round.get("time").toString().matches("\\d+ [A-Z][a-z]+ \\d{4}, \\d\\d:\\d\\d"));
		// Moves the main looper's clock forward two seconds so delayed progress updates run before
		// the bar is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(50, report.progressBar.getProgress());
		// Half right on the highest open level opens the next.
		assertEquals(2, QuizUtils.getLevel(app));

		// The same right answers again are stored once each.
		report(2, 10, 0);
		// Both rounds answer ids 1 to 10 right, yet only 10 rows are stored, not 20.
		assertEquals(10, new QuizDatabase(app).getAnswered().size());

		// The variable still holds the first round's activity, so these clicks act on that report.
		report.reportButton1.performClick();
		assertEquals(MainActivity.class.getName(), started(report));
		report.reportButton2.performClick();
		assertEquals(LevelChooserActivity.class.getName(), started(report));
		report.reportButton3.performClick();
		assertEquals(ScoreBoardActivity.class.getName(), started(report));
		report.reportButton4.performClick();
		assertEquals(LearningActivity.class.getName(), started(report));
		assertTrue(report.isFinishing());
	}

	@Test
	public void nextLevelOpensOnlyForHalfRightOnTheHighestOpenLevelBelowTheLast() throws Exception {
		// 9 right of 20 is 45%, under half, so level 1 stays the highest open level.
		report(1, 9, 11);
		assertEquals(1, QuizUtils.getLevel(app));
		QuizUtils.setLevel(app, 2);
		// A full score on level 1 opens nothing here, because level 2 is already the highest open
		// level.
		report(1, 20, 0);
		assertEquals(2, QuizUtils.getLevel(app));
		QuizUtils.setLevel(app, 3);
		// The test treats level 3 as the last level, so a full score there leaves the level at 3.
		report(3, 20, 0);
		assertEquals(3, QuizUtils.getLevel(app));
	}
}
