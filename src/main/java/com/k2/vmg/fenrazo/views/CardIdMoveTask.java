/*
 * Runnable that, when run, asks the owning PhomCardLayout to animate the given card id between two
 * points, always passing 4 and 6 to dealCardAnimated.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;

class CardIdMoveTask implements Runnable {

    final PhomCardLayout owner;
	private final Integer cardId;
	private final Point from;
	private final Point to;

	CardIdMoveTask(PhomCardLayout owner, Integer cardId, Point from, Point to) {
	    this.owner = owner;
		this.cardId = cardId;
	    this.from = from;
	    this.to = to;
	  }

	  @Override
	  public void run() {
		  owner.dealCardAnimated(cardId, 4, 6, from, to);
	  }
}
