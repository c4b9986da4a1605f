/*
 * When an animation on a card ends, this clears the animation and places the card for real by
 * writing the stored point into its RelativeLayout left and top margins. The card then stays at
 * that point instead of jumping back to its old margins.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class ResetPositionListener implements Animation.AnimationListener {

	final PhomCardLayout owner;
	private final PlayingCardView card;
	private final Point position;

	ResetPositionListener(PhomCardLayout owner, PlayingCardView card, Point position) {
	    this.owner = owner;
		this.card = card;
	    this.position = position;
	  }

	public void onAnimationEnd(Animation animation) {
		card.clearAnimation();

		// The cast requires the card's layout params to be RelativeLayout.LayoutParams, otherwise
		// a ClassCastException is thrown. Calling setLayoutParams asks for a new layout, so the
		// new margins take effect.
		RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) card.getLayoutParams();
		marginParams.leftMargin = position.x;
		marginParams.topMargin = position.y;
		card.setLayoutParams(marginParams);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
