/*
 * Launcher screen: SplashLoadTask fills the bar while it asks the quiz server for the question
 * count, then opens the home screen for a stored name or signs in. A connected account's login page
 * is loaded in a WebView, whose LoginWebViewClient stores the name; a failed sign-in asks to retry
 * or exit.
 */
package com.zalmetix.gkquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.zalmetix.gkquiz.api.HttpRequester;

public class Splash extends Activity implements GoogleApiClient.Callbacks, View.OnClickListener {
	int progress;
	ProgressBar progressBar;
	SharedPreferences preferences;
	TextView nameText;
	View signInButton;
	GoogleApiClient googleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		preferences = getSharedPreferences("a", 0);
		nameText = (TextView) findViewById(R.id.splash_text);
		signInButton = findViewById(R.id.sign_in_button);
		signInButton.setOnClickListener(this);
		googleApiClient = new GoogleApiClient(this);
		new SplashLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		googleApiClient.connect();
	}

	@Override
	public void onConnected(String name, String email) {
		WebView webView = (WebView) findViewById(R.id.login_web);
		webView.setWebViewClient(new LoginWebViewClient(this, webView, name, email));
		webView.loadUrl(HttpRequester.serverUrl("http://www.gkquiz.example/"));
	}

	@Override
	public void onConnectionFailed() {
		new AlertDialog.Builder(this).setTitle("Sign In Failed!")
				.setMessage("Unable to Sign In with Your Google Account, Please Try Again.")
				.setPositiveButton("Retry", new SplashRetryListener(this))
				.setNegativeButton("Exit", new SplashExitListener(this)).show();
	}
}
