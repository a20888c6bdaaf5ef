/*
 * Runs whole quiz flows under Robolectric against the ServerTestBase server, with 60 questions
 * numbered in order. One test goes from the level grid through the Ready dialog and a full
 * 20-question round to the report intent. The others check that a locked level does nothing and
 * that reaching the time limit returns the player to the levels.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizRoundTest extends ServerTestBase {

	@Before
	public void sixtyQuestionsInOrder() {
		// 60 questions give 60 / 20 = 3 levels; the grid shows them plus a fourth "..." cell.
		QuizSession.setQuestionCount(60);
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (int i = 1; i <= 60; i++) {
			numbers.add(i);
		}
		QuizSession.setQuestionNumbers(numbers);
	}

	/** Touches a grid cell as a finger does, so a locked level's own view can take the touch. */
	private static void tap(GridView grid, int position) {
		View cell = grid.getChildAt(position);
		// A child's left and top are relative to the grid, so this point is the cell's centre in
		// the grid's own coordinates.
		float x = cell.getLeft() + cell.getWidth() / 2f;
		float y = cell.getTop() + cell.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// An up event 50 ms after the down at the same point counts as a tap. The 500 ms idle lets
		// the click handlers run.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static int drawableOf(View circle) {
		// Drawables are compared by the resource id they were created from, which separates the
		// green circle from the red one.
		return shadowOf(circle.getBackground()).getCreatedFromResId();
	}

	@Test
	public void playsARoundFromTheChooserToTheReport() throws Exception {
		LevelChooserActivity chooser = Robolectric.buildActivity(LevelChooserActivity.class).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.grid_levels);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("...", ((TextView) grid.getChildAt(3)).getText().toString());
		tap(grid, 0);
		waitUntil(() -> !chooser.busy);
		AlertDialog ready = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ready?", shadowOf(ready).getTitle().toString());
		assertTrue(shadowOf(ready).getMessage().toString().contains("You Have 03:00"));
		ready.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Starting the quiz finishes the chooser.
		assertTrue(chooser.isFinishing());

		Intent start = shadowOf(chooser).getNextStartedActivity();
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start).setup().get();
		assertEquals("Q.1: Which planet is known as the Red Planet?", quiz.questionText.getText().toString());
		assertEquals("B.Mars", quiz.option2.getText().toString());
		// The toast shows 2, the same number the loop below records for the first question, which
		// that loop answers right.
		quiz.nextButton.performLongClick();
		assertEquals("2", ShadowToast.getTextOfLatestToast());
		quiz.onBackPressed();
		// Back in the middle of a round does not finish the quiz.
		assertFalse(quiz.isFinishing());

		// Question 6 is skipped, every fourth from the second is answered wrong, the rest right.
		ArrayList<Integer> expected = new ArrayList<Integer>();
		for (int i = 0; i < 20; i++) {
			int right = Integer.parseInt(QuizSession.getQuestions().get(i).get("answer"));
			// Choices per index i: i = 5 gives -1 (skipped); i % 4 == 1 gives right % 4 + 1, a
			// different option that wraps (right 4 becomes 1, right 2 becomes 3); anything else
			// gives right. So questions 2, 10, 14 and 18 are wrong.
			int choice = i == 5 ? -1 : i % 4 == 1 ? right % 4 + 1 : right;
			expected.add(choice);
			// A skip checks no radio button but still presses Next.
			if (choice != -1) {
				((RadioButton) quiz.optionGroup.getChildAt(choice - 1)).setChecked(true);
			}
			quiz.nextButton.performClick();
		}
		assertEquals("2", quiz.answerLog.get(0).toString());
		// The first circle is green for a right answer, and the second is red for the wrong answer
		// at i = 1.
		assertEquals(R.drawable.circle_green, drawableOf(quiz.circleView1));
		assertEquals(R.drawable.circle_red, drawableOf(quiz.circleView2));
		// After the twentieth answer, Next is disabled.
		assertFalse(quiz.nextButton.isEnabled());

		waitUntil(quiz::isFinishing);
		Intent report = shadowOf(quiz).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		// The report receives the whole log in order, with -1 standing for the skipped question.
		assertEquals(expected, report.getIntegerArrayListExtra("answerLog"));
	}

	@Test
	public void lockedLevelTakesTheTouchAndLoadsNothing() {
		LevelChooserActivity chooser = Robolectric.buildActivity(LevelChooserActivity.class).setup().get();
		// The second cell is a level that is not open. It must start no load and show no dialog.
		tap((GridView) chooser.findViewById(R.id.grid_levels), 1);
		assertFalse(chooser.busy);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void reachingTheTimeLimitSendsThePlayerBackToTheLevels() {
		// The questions are put into QuizSession directly: 20 of them, each with answer 1, so no
		// server load is needed.
		QuizSession.setLevel(1);
		ArrayList<HashMap<String, String>> questions = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < 20; i++) {
			HashMap<String, String> q = new HashMap<String, String>();
			q.put("question", "Question " + i);
			q.put("answer", "1");
			questions.add(q);
		}
		QuizSession.setQuestions(questions);
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
		// The window manager tells a shown window it is visible, which starts the chronometer.
		quiz.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		// At 178 seconds the timer reads between 02:50 and 02:59 of 03:00. The regex allows any
		// seconds digit because the chronometer can lag the clock. Nothing has been started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(178));
		assertTrue(quiz.timer.getText().toString().matches("02:5\\d/03:00"));
		assertNull(shadowOf(quiz).getNextStartedActivity());
		// Three more seconds, 181 in all, pass the three-minute limit. That should bring the Times
		// UP toast and a start of LevelChooserActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Times UP! Play Again.", ShadowToast.getTextOfLatestToast());
		assertEquals(LevelChooserActivity.class.getName(),
				shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}
}
