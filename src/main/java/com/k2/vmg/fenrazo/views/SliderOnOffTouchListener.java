/*
 * Touch listener for SliderOnOffView that never consumes events: it returns false, so the view's
 * normal touch handling still runs.
 */
package com.k2.vmg.fenrazo.views;

import android.view.MotionEvent;
import android.view.View;

class SliderOnOffTouchListener implements View.OnTouchListener {
	final SliderOnOffView owner;

	SliderOnOffTouchListener(SliderOnOffView model) {
		super();
		this.owner = model;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
}
