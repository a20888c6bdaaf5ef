package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmetix.gkquiz.database.QuizSession;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LearningActivityTest extends ServerTestBase {

	private static LearningActivity firstPage() throws InterruptedException {
		QuizSession.setQuestionCount(60);
		LearningActivity learn = Robolectric.buildActivity(LearningActivity.class).setup().get();
		waitUntil(() -> learn.questionListView.getVisibility() == View.VISIBLE);
		return learn;
	}

	private static void scrollToEnd(ListView list) {
		// The footer can't be selected, so the last question is, and a frame lays the list out.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String row(LearningActivity learn, int position, int id) {
		View row = learn.adapter.getView(position, null, learn.questionListView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsQuestionsWithAnswersAndLoadsTheNextPageAtTheEnd() throws Exception {
		LearningActivity learn = firstPage();
		// Question 7's answer is "All of the above", which the first page drops.
		assertEquals(19, learn.adapter.getCount());
		assertEquals("1", row(learn, 0, R.id.text_qnum));
		assertEquals("Which planet is known as the Red Planet", row(learn, 0, R.id.text_question));
		assertEquals("Ans. Mars.", row(learn, 0, R.id.text_anslist));
		assertEquals("Ans. All the above.", row(learn, 10, R.id.text_anslist));

		scrollToEnd(learn.questionListView);
		waitUntil(() -> !learn.loadingMore);
		// Questions 21 to 40 less 27 ("All the above") and 36 ("None of the above").
		assertEquals(37, learn.adapter.getCount());
		assertEquals(40, learn.loadedCount);
		assertEquals("Ans. Albert Einstein.", row(learn, 19, R.id.text_anslist));
		assertEquals(learn.scrollPosition, learn.questionListView.getFirstVisiblePosition());

		// Once the next page is read off the UI thread, the rows on screen still stand for the
		// list behind them, until the UI thread applies the page (41 to 60 less 45).
		new LearningMoreQuestionsTask(learn).execute();
		CountDownLatch read = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(read::countDown);
		read.await(10, TimeUnit.SECONDS);
		assertEquals(37, learn.adapter.getCount());
		waitUntil(() -> !learn.loadingMore);
		assertEquals(56, learn.adapter.getCount());
	}

	@Test
	public void serverDownToastsAndKeepsTheList() throws Exception {
		LearningActivity learn = firstPage();
		server.stop();
		scrollToEnd(learn.questionListView);
		waitUntil(() -> !learn.loadingMore);
		assertEquals("Unable to load data! Please try Again Later", ShadowToast.getTextOfLatestToast());
		assertEquals(19, learn.adapter.getCount());
		assertEquals(20, learn.loadedCount);
		assertEquals(View.GONE, learn.loadMoreView.getVisibility());
	}
}
