/*
 * Stand-in for the support library's action-bar activity (its shrunk name is e), which no registry
 * serves under this name. It runs over the framework Activity, and g() hands out its ActionBar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

public class e extends Activity {

	public SupportActionBar g() {
		return new SupportActionBar(getActionBar());
	}

	/**
	 * The two action-bar calls the screens make: a(Drawable) sets the background, a(CharSequence)
	 * the title.
	 */
	public static class SupportActionBar {
		private final ActionBar actionBar;

		SupportActionBar(ActionBar actionBar) {
			this.actionBar = actionBar;
		}

		public void a(Drawable background) {
			actionBar.setBackgroundDrawable(background);
		}

		public void a(CharSequence title) {
			actionBar.setTitle(title);
		}
	}
}
