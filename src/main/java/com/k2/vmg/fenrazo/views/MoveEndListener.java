/*
 * Commits a card's final position once its move animation ends, by writing the target point into
 * the card's RelativeLayout margins.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class MoveEndListener implements Animation.AnimationListener {
	final TlCardLayout layout;
	private final PlayingCardView cardView;
	private final Point targetPosition;
	
	MoveEndListener(TlCardLayout layout, PlayingCardView cardView, Point targetPosition) {
		this.layout = layout;
		this.cardView = cardView;
		this.targetPosition = targetPosition;
	}
	
	/**
	 * Clearing the animation first drops its transformation, so the card is not drawn at the
	 * animated offset on top of its new margins. The card's layout params must be
	 * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
	 */
	public void onAnimationEnd(Animation animation) {
		cardView.clearAnimation();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cardView.getLayoutParams();
		params.leftMargin = (int) targetPosition.x;
		params.topMargin = (int) targetPosition.y;
		cardView.setLayoutParams(params);
	}
	
	public void onAnimationRepeat(Animation animation) { }
	public void onAnimationStart(Animation animation) { }
}
