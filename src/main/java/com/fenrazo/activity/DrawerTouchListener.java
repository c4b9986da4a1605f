package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class DrawerTouchListener implements View.OnTouchListener {

	final GamePokerActivityBase activity;

	DrawerTouchListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	/**
	 * Any touch closes an open help overlay. Returning false passes the touch on.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (activity.overlayView.getShow()) {
			activity.overlayView.animateShow(false);
		}
		return false;
	}
}
