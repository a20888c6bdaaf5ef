/*
 * Updates the splash screen while the sign-in web page loads and completes sign-in when the page
 * finishes. When the page starts, the sign-in button is replaced by a progress bar and a waiting
 * message. When it finishes, the user name is saved under the preference key "b", which
 * SplashLoadTask checks to skip sign-in. MainActivity then opens and the splash closes.
 */
package com.zalmetix.gkquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmetix.gkquiz.util.QuizUtils;

class LoginWebViewClient extends WebViewClient {
	final Splash splash;
	private final String userName;
	private final String email;
	private final WebView webView;

	LoginWebViewClient(Splash s, WebView wv, String userName, String email) {
		splash = s;
		webView = wv;
		this.userName = userName;
		this.email = email;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		Log.d("GKQUIZ","NAME:"+userName);
		Log.d("GKQUIZ","EMAIL:"+email);
      SharedPreferences.Editor editor = splash.preferences.edit();
      editor.putString("b", userName);
      // commit writes synchronously, so the key is stored before the splash finishes.
      editor.commit();
      splash.startActivity(new Intent(splash, MainActivity.class));
      splash.overridePendingTransition(android.R.anim.slide_in_left,
              android.R.anim.slide_in_left);
      QuizUtils.showToast("Logged In Successfully! Welcome " + userName,
              splash.getApplicationContext());
      splash.finish();

      super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		splash.signInButton.setVisibility(View.GONE);
		splash.progressBar.setVisibility(View.VISIBLE);
		splash.nameText.setVisibility(View.VISIBLE);
		splash.nameText.setText("Just a Moment!");
		splash.progressBar.setProgress(webView.getProgress());
		super.onPageStarted(view, url, favicon);
	}
}
