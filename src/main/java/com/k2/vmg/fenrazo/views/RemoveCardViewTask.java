/*
 * Runnable posted by MoveAnimationListener that removes the finished moving card from that
 * listener's PhomCardLayout, which it reaches through owner.owner.
 */
package com.k2.vmg.fenrazo.views;

class RemoveCardViewTask implements Runnable {

		final MoveAnimationListener owner;
	    private final PlayingCardView card;

	    RemoveCardViewTask(MoveAnimationListener owner, PlayingCardView card) {
	         this.owner = owner;
	         this.card = card;
	    }

	@Override
	public void run() {
		owner.owner.removeView(card);
	}
}
