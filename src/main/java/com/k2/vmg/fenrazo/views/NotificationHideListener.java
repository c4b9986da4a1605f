/*
 * When the slide-out started by NotificationView ends, this sets its main layout INVISIBLE so the
 * banner does not return to its place. The start and repeat callbacks do nothing.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class NotificationHideListener implements Animation.AnimationListener {
     final NotificationView owner;

     NotificationHideListener(NotificationView owner) {
		    this.owner = owner;
		  }

	public void onAnimationEnd(Animation animation) {
		owner.mainLayout.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
