/*
 * Robolectric tests for ScoreBoardActivity. Rounds saved through QuizDatabase.saveScore show up as
 * adapter rows, and tapping one opens an AlertDialog with that round's full record. Pressing back
 * starts MainActivity. With no saved rounds, the activity hides the list and shows NoDataFound.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

	@Test
	public void listsSavedRoundsAndShowsATappedOnesRecord() {
		QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication());
		// The arguments go in this order: time, attempted, right, wrong, grade, class, level,
		// percent. These are the keys that ReportActivityTest reads back from getScoreBoard.
		db.saveScore("1 March 2026, 10:00", "15", "10", "5", "'B'", "PRO", "1", "50");
		db.saveScore("2 March 2026, 11:30", "20", "18", "2", "'A+'", "MASTER", "2", "90");
		ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
		ListView list = (ListView) board.findViewById(R.id.listview_scoreboard);
		assertEquals(View.GONE, board.findViewById(R.id.NoDataFound).getVisibility());
		assertEquals(2, board.adapter.getCount());
		// Adapter positions skip the list header, so adapter position 1 is the second saved round.
		View row = board.adapter.getView(1, null, list);
		assertEquals("Level 2", ((TextView) row.findViewById(R.id.text_score_level)).getText().toString());
		assertEquals("90%", ((TextView) row.findViewById(R.id.text_score_percent)).getText().toString());

		// The header is position 0, so the second round is position 2.
		list.performItemClick(list.getChildAt(2), 2, 1);
		ShadowAlertDialog record = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Level 2 Report Card", record.getTitle().toString());
		assertEquals("Played On: 2 March 2026, 11:30\n\nAttemped Questions: 20\n\nRight Answers: 18\n\nWrong Answers: 2"
				+ "\n\nPercentage: 90%\n\nGrade: 'A+'\n\nClass: MASTER", record.getMessage().toString());

		// Back starts MainActivity as a new activity, checked below through the started intent.
		board.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noRoundsShowsTheNoDataMessage() {
		ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
		// Each test starts with an empty database, so no saved rounds exist here.
		assertEquals(View.VISIBLE, board.findViewById(R.id.NoDataFound).getVisibility());
		assertEquals(View.GONE, board.findViewById(R.id.listview_scoreboard).getVisibility());
	}
}
