package com.k2.vmg.fenrazo.views;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that brings the card back in, then refills the deck view once the card is in.
 */
class DeckRefreshListener implements Animation.AnimationListener{
		
	private final DeckCardView card;
	final ChanCardDeckLayout layout;
	
	DeckRefreshListener(ChanCardDeckLayout layout, DeckCardView card){
		this.layout = layout;
		this.card = card;
	} 

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.animateCardIn(card);
		// The 300 ms delay lets animateCardIn run first; the Handler binds to the calling thread's
		// looper.
		new Handler().postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	layout.activity.deckView.clear();
		    	// every card after the first three goes into the deck view
		    	layout.activity.deckView.cardCount = layout.activity.cardIds.size()-3; 
		    	for(int j = 0 ; j < layout.activity.cardIds.size()-3; j++){
		    		layout.activity.deckView.cards[j] = layout.activity.cardIds.get(j+3);
		    		layout.activity.deckCardIds.add(layout.activity.cardIds.get(j+3));
		    	}
		    	layout.activity.deckView.setVisibility(View.VISIBLE);
		    }
		}, 300);
	} // end of onAnimationEnd;

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	} 
	
}
