/*
 * A click opens the activity's top-up dialog; the listener holds no state besides the activity
 * reference.
 */
package com.fenrazo.activity;

import android.view.View;

class TopUpButtonListener implements View.OnClickListener {

	final GamePokerActivityBase activity;

	TopUpButtonListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTopUpDialog();
	}

}
