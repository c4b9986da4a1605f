/*
 * Finishes a card move once its animation ends. It hides the moving card, posts its removal from
 * the PhomCardLayout, and then hands slot, extra and the target point to one of the layout's add
 * methods, chosen by moveType.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;

class MoveAnimationListener implements Animation.AnimationListener {

	final PhomCardLayout owner;
	private final PlayingCardView card;
	private final int moveType;
	private final int slot;
	private final int extra;
	private final Point point;

	MoveAnimationListener(PhomCardLayout owner, PlayingCardView card, int moveType, int slot, int extra, Point point) {
	    this.owner = owner;
		this.card = card;
	    this.moveType = moveType;
	    this.slot = slot;
	    this.extra = extra;
	    this.point = point;
	  }

	public void onAnimationEnd(Animation animation) {
		// The card is hidden and its animation cleared right away. The removeView itself is
		// posted, so it runs after this callback returns.
		card.setVisibility(View.INVISIBLE);
		card.clearAnimation();

		// Remove moving card from game
		owner.post(new RemoveCardViewTask(this, card));

		// Types 1 and 3 both add to the hand, 2 adds to a meld, 4 calls addMeldCard, and 7 inserts
		// into a meld, passing true only when slot is 6 or 3. Any other type, for example 5, only
		// removes the moving card.
		switch (moveType) {
		case 1:
			owner.addCardToHand(slot, extra, point);
			break;
		case 2:
			owner.addCardToMeld(slot, extra, point);
			break;
		case 3:
			owner.addCardToHand(slot, extra, point);
			break;
		case 4:
			owner.addMeldCard(slot, extra, point);
			break;
		case 7:
			owner.insertCardIntoMeld(slot, extra, point, slot == 6 || slot == 3);
			break;
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
