package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * End of a TlCardLayout card move. The animation set fills after, so the card already rests at
 * its target and nothing is left to do.
 */
class AnimationEndListener implements Animation.AnimationListener {
	final TlCardLayout layout;

	AnimationEndListener(TlCardLayout layout) {
		this.layout = layout;
	}

	/**
	 * Left empty on purpose: the card relies on fill-after to stay at its target.
	 */
	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
