/*
 * Touch listener that hides the avatar options if they are shown and returns false, so the touch
 * still reaches the view's normal handling.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class ProfileTouchListener implements View.OnTouchListener {
    final ProfileActivity activity;

    ProfileTouchListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(activity.avatarOptions.isOptionsShown()) {
			activity.avatarOptions.setShow(false);
		}
		return false;
	}
}
