/*
 * Finishes a card fly-out by hiding the moving card view and emptying both the shown and temporary
 * card lists of the seat. CardFlyListener posts it once the card animation ends.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;

class CardFlyEndRunnable implements Runnable {

	private final PlayingCardView layout;
	private final AvatarPokerView cardsStart;
	final CardFlyListener parent;

	CardFlyEndRunnable(CardFlyListener parent, PlayingCardView layout,
			AvatarPokerView cardsStart) {
		this.parent = parent;
		this.layout = layout;
		this.cardsStart = cardsStart;
	}

	public void run() {
		layout.setVisibility(View.GONE);
		cardsStart.cards.setCardArr(new ArrayList<String>());
		cardsStart.tmpCards.setCardArr(new ArrayList<String>());
	}

}
