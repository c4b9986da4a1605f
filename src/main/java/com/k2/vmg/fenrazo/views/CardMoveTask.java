/*
 * Runnable holding a card id, a pile index and two points. When run, it calls the owner's
 * dealCardAnimated with the fixed value 7 and that pile index.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;

class CardMoveTask implements Runnable {

		final PhomCardLayout owner;
		private final int cardId;
		private final int pileIndex;
		private final Point from;
		private final Point to;

		CardMoveTask(PhomCardLayout owner, int cardId, int pileIndex, Point from, Point to) {
		    this.owner = owner;
		    this.cardId = cardId;
		    this.pileIndex = pileIndex;
		    this.from = from;
		    this.to = to;
		  }

		  @Override
		  public void run() {
			  owner.dealCardAnimated(cardId, 7, pileIndex, from, to);
		  }
	}
