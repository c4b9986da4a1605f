/*
 * Any touch on this view resets the activity's bet panel and logs its raised flag. Returning false
 * lets the view still handle the touch normally.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class BetTouchListener implements View.OnTouchListener {

	final GamePokerActivityBase activity;

	BetTouchListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.resetBetPanel();
		System.out
				.println("ON BET 2=" + activity.actionPanel.raised);

		return false;
	}

}
