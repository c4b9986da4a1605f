/*
 * While the activity's overlay is showing, any touch hides it with an animation; returning false
 * leaves the touch unconsumed for other handlers.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	final BaseGameActivity activity;

	PopupTouchListener(BaseGameActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(activity.overlayView.getShow()){
			activity.overlayView.animateShow(false);
		};
		
		return false;
	}
}
