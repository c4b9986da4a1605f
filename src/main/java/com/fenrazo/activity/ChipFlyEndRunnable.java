/*
 * Runs once a moving card finishes. It hides the card and starts the deal animation for card index
 * i, pairing the seat's temporary card with its real card at the same index.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class ChipFlyEndRunnable implements Runnable {

	private final PlayingCardView layout;
	private final AvatarPokerView cardsStart;
	private final int i;
	final ChipFlyListener parent;

	ChipFlyEndRunnable(ChipFlyListener parent, PlayingCardView layout,
			AvatarPokerView cardsStart, int i) {
		this.parent = parent;
		this.layout = layout;
		this.cardsStart = cardsStart;
		this.i = i;
	}

	public void run() {

		layout.setVisibility(View.GONE);
		// i must be a valid index in both card lists, or get throws IndexOutOfBoundsException.
		parent.activity.animateCardDeal(0, 90, cardsStart.tmpCards
				.getCards().get(i), cardsStart.cards
				.getCards().get(i));

	}

}
