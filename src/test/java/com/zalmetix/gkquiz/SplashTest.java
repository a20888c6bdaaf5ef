/*
 * Robolectric tests for Splash. The app talks to the local QuizServer started by ServerTestBase,
 * and the GoogleApiClient stub signs in with the account given in system properties. The first
 * test signs in, loads the question count and numbers, finishes the login page, and greets the
 * user on MainActivity; a second launch then skips sign-in. The second test starts with the server
 * down, which shows an error dialog. It restarts the server and retries, sees sign-in fail with no
 * account set, and retries sign-in once an account is set.
 */
package com.zalmetix.gkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.zalmetix.gkquiz.database.QuizSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ServerTestBase {

	/**
	 * Runs after each test so the next one starts with no account and sign-in fails unless the
	 * test sets one.
	 */
	@After
	public void signOut() {
		System.clearProperty("gkquiz.account.name");
		System.clearProperty("gkquiz.account.email");
	}

	/**
	 * The GoogleApiClient stub reads these two properties when connect() is called.
	 */
	private static void setAccount() {
		System.setProperty("gkquiz.account.name", "ada");
		System.setProperty("gkquiz.account.email", "ada@example.com");
	}

	private static Splash launch() {
		Context context = RuntimeEnvironment.getApplication();
		// This is the manifest's launch intent, the same one the home screen would send.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Splash.class, launcher).setup().get();
	}

	private static WebView loginPage(Splash splash) throws InterruptedException {
		WebView web = (WebView) splash.findViewById(R.id.login_web);
		// The WebView gets its client only after the background loading finishes, so the test
		// polls for it.
		waitUntil(() -> shadowOf(web).getWebViewClient() != null);
		return web;
	}

	@Test
	public void launchSignsInAndGreetsTheAccount() throws Exception {
		setAccount();
		Splash splash = launch();
		WebView web = loginPage(splash);
		assertTrue(splash.progressBar.getProgress() >= 99);
		assertEquals(60, QuizSession.getQuestionCount());
		// Sorting the numbers lets the first and last entries bound their range at 1 and 60.
		List<Integer> numbers = new ArrayList<Integer>(QuizSession.getQuestionNumbers());
		numbers.sort(null);
		assertEquals(60, numbers.size());
		assertEquals(Integer.valueOf(1), numbers.get(0));
		assertEquals(Integer.valueOf(60), numbers.get(59));

		// Robolectric's WebView loads no real page, so the page-finished callback is called by
		// hand to move on to MainActivity.
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		// The account name "ada" is shown capitalised.
		assertEquals("Hello Ada", ((TextView) main.findViewById(R.id.textView_name)).getText().toString());

		// The stored name skips sign-in on the next launch.
		Splash again = launch();
		// On this launch Splash finishes on its own once it starts MainActivity, so the test waits
		// for that.
		waitUntil(again::isFinishing);
		assertEquals(MainActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serverDownShowsErrorThenRetryLoadsAndSignInRetries() throws Exception {
		// The old port is kept because the app was pointed at it through the gkquiz.server
		// property.
		int port = server.getPort();
		server.stop();
		Splash splash = launch();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error!", shadowOf(error).getTitle().toString());

		// The new server is stored in the field so the base class's @After still stops it.
		server = new QuizServer(port);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits until a new dialog, the sign-in failure, replaces the error dialog.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
		// No account is set, so sign-in fails and offers Retry and Exit.
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.VISIBLE, splash.signInButton.getVisibility());
		assertEquals("Exit", failed.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		setAccount();
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Retrying sign-in with an account set opens the login page at the local server's address.
		assertTrue(loginPage(splash).getUrl().startsWith("http://127.0.0.1:" + port));
	}
}
