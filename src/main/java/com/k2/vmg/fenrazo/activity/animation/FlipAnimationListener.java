/*
 * Listener for the first half of a card flip: when that animation ends, it posts a FlipRunnable to
 * the from view's message queue with the same direction and view pair, so the second half runs
 * there.
 */
package com.k2.vmg.fenrazo.activity.animation;

import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.PlayingCardView;

public final class FlipAnimationListener implements Animation.AnimationListener {
	private boolean reverse;
	PlayingCardView fromView;
	PlayingCardView toView;

	public FlipAnimationListener(boolean reverse, PlayingCardView fromView,
			PlayingCardView toView) {
		this.reverse = reverse;
		this.fromView = fromView;
		this.toView = toView;
	}

	public void onAnimationEnd(Animation animation) {
		// Turn on the flip back animation.
		fromView.post(new FlipRunnable(reverse, fromView, toView));
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
