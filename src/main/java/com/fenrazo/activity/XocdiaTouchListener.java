/*
 * On any touch, deactivates the activity's touch overlay and returns false. The event stays
 * unconsumed, so the view still handles it.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class XocdiaTouchListener implements android.view.View.OnTouchListener {
	final GameXocdiaActivity activity;

	XocdiaTouchListener(GameXocdiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.deactivateTouchOverlay();
		return false;
	}
}
