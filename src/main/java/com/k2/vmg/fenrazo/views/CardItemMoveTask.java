/*
 * Deferred call to PhomCardLayout.dealCardAnimated with 4 and 6, taking the card id from a
 * CardItemView.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;

class CardItemMoveTask implements Runnable {

        final PhomCardLayout owner;
		private final CardItemView card;
		private final Point from;
		private final Point to;

		CardItemMoveTask(PhomCardLayout owner, CardItemView card, Point from, Point to) {
			this.owner = owner;
		    this.card = card;
		    this.from = from;
		    this.to = to;
		  }

		  @Override
		  public void run() {
			  // The id is read when the task runs, not when it is built, so a change to the item
			  // in between is picked up.
			  owner.dealCardAnimated(card.getCardId(), 4, 6, from, to);
		  }
	}
