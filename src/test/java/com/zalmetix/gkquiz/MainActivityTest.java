/*
 * Drives the home screen under Robolectric. The first test seeds a name in preferences file "a"
 * under key "b" and 18 answered questions out of 60, then checks the greeting, score, grade,
 * status bar colour and the ring once it has animated. The second test clicks each entry, both
 * menu items, and Back twice.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;
import com.zalmetix.gkquiz.database.QuizSession;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * title and subTitle are private fields of CircularProgressBar, so reflection is the only way
	 * to read them.
	 */
	private static Object ring(MainActivity main, String name) throws Exception {
		Field field = CircularProgressBar.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(main.progressBar);
	}

	private static String started(MainActivity main) {
		// getNextStartedActivity takes the intent off the queue, so each call returns the next
		// start in order.
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeShowsNameScoreGradeAndRingInTheTheme() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The name is stored as "ada" and greeted as "Ada".
		app.getSharedPreferences("a", 0).edit().putString("b", "ada").commit();
		QuizSession.setQuestionCount(60);
		QuizDatabase db = new QuizDatabase(app);
		// 18 answered out of 60 should give the ring progress 18 and the title 30.0% (18 / 60 =
		// 0.3).
		for (int i = 1; i <= 18; i++) {
			db.addAnswered("" + i);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Hello Ada", text(main, R.id.textView_name));
		assertEquals("Score: '18'", text(main, R.id.textView2));
		assertEquals("Grade: 'B'", text(main, R.id.textView3));
		assertEquals(app.getResources().getColor(R.color.defcolor), main.getWindow().getStatusBarColor());

		// Two seconds covers the ring's 1500 ms animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(18, main.progressBar.getProgress());
		assertEquals("30.0%", ring(main, "title"));
		assertEquals("AMATEUR", ring(main, "subTitle"));
	}

	@Test
	public void entriesMenuAndBack() throws Exception {
		QuizSession.setQuestionCount(60);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.text_startlearn).performClick();
		assertEquals(LearningActivity.class.getName(), started(main));
		main.findViewById(R.id.text_setting).performClick();
		assertEquals(SettingsActivity.class.getName(), started(main));
		main.findViewById(R.id.text_scoreboard).performClick();
		assertEquals(ScoreBoardActivity.class.getName(), started(main));
		main.findViewById(R.id.text_startquiz).performClick();
		assertEquals(LevelChooserActivity.class.getName(), started(main));

		shadowOf(main).clickMenuItem(R.id.action_about);
		assertEquals(AboutActivity.class.getName(), started(main));
		// The database starts empty here, so one new answer must show as a score of 1 once the
		// refresh item reloads it.
		new QuizDatabase(main).addAnswered("7");
		shadowOf(main).clickMenuItem(R.id.action_refreshed);
		assertEquals("Force Refreshed", ShadowToast.getTextOfLatestToast());
		assertEquals("Score: '1'", text(main, R.id.textView2));

		// A new activity makes the first Back only warn and the second Back finish.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertEquals("Press Once More to Exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
