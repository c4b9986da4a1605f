/*
 * Any touch hides the bottom bar if it is showing. Returning false lets the touched view still
 * receive the event.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {

	final GamePokerActivityBase activity;

	MenuTouchListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (activity.bottomBar.getShow()) {
			activity.bottomBar.animateShow(false);
		}
		return false;
	}
}
