/*
 * Finishes the fade-out of TouchOverlay's seek bar container by hiding it once the animation is
 * over.
 */
package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;
import android.widget.LinearLayout;

class BetSeekBarHideListener implements Animation.AnimationListener {
	final TouchOverlay parent;
	
	BetSeekBarHideListener(TouchOverlay parent) {
		this.parent = parent;
	}
	
	/**
	 * An AlphaAnimation does not change visibility. Without this step, the container would pop
	 * back to full opacity when the fade ends.
	 */
	public void onAnimationEnd(Animation animation) {
		parent.seekBarContainer.setVisibility(LinearLayout.INVISIBLE);
	}
	
	public void onAnimationRepeat(Animation animation) { }
	public void onAnimationStart(Animation animation) { }
}
