/*
 * Finishes one card's flip at seat 0. When the flip animation ends, the target view is shown and
 * the moving card view is hidden. Then animateDealCard runs again for the same card index, with
 * seat 0's cardsView as both source and target.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class Lieng9CardFlipListener implements AnimationListener {
	final GameLieng9Activity activity;
	private final View view;
	private final PlayingCardView cardView;
	private final int index;
	Lieng9CardFlipListener(GameLieng9Activity activity, View view, PlayingCardView cardView, int index) { 
		this.activity = activity;
		this.view = view;
		this.cardView = cardView;
		this.index=index;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		final int currentCardIndex=index;
		
		view.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.INVISIBLE);
        
        // The deck disappears after the last card. With 3 cards, index 2 gives 2+1 == 3, while
        // indexes 0 and 1 leave the deck visible.
        if (currentCardIndex+1==activity.avatarSeat0.cardsView.getCards().size())
            activity.deckView.setVisibility(View.INVISIBLE);
        activity.animateDealCard(0,90,currentCardIndex,activity.avatarSeat0.cardsView,activity.avatarSeat0.cardsView);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
