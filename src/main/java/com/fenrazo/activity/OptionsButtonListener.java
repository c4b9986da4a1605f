package com.fenrazo.activity;

import android.view.View;

/**
 * Clicking this button opens the table menu (the activity's options).
 */
class OptionsButtonListener implements View.OnClickListener {

	final GamePokerActivityBase activity;

	OptionsButtonListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showControls();
	}

}
