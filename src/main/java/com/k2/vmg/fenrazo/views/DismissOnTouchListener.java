/*
 * Closes the owner popup's window when a touch lands outside it and consumes that event; every
 * other touch returns false and passes on.
 */
package com.k2.vmg.fenrazo.views;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements android.view.View.OnTouchListener {
	final PopupBase owner;

	DismissOnTouchListener(PopupBase popupBase) {
		owner = popupBase;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
