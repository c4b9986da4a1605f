package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animation listener that, once the card's animation ends, fades the card out, removes it from the
 * layout and refills the deck view from the card ids.
 */
class FadeOutRemoveListener implements Animation.AnimationListener {
	
	private final DeckCardView card;
	final ChanCardDeckLayout layout;
	
	FadeOutRemoveListener(ChanCardDeckLayout layout, DeckCardView card){
		this.layout = layout;
		this.card = card;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Animation aAnim = new AlphaAnimation(1.0f, 0.0f);
		aAnim.setDuration(200);
		aAnim.setFillAfter(true);
		aAnim.setFillEnabled(true);
		// The fade targets a view removed on the next line, so the fade may not be seen.
		card.startAnimation(aAnim);
		layout.removeView(card);
		layout.activity.deckView.clear();
		// every card after the first three goes into the deck view
    	layout.activity.deckView.cardCount = layout.activity.cardIds.size()-3; 
    	for(int j = 0 ; j < layout.activity.cardIds.size()-3; j++){
    		layout.activity.deckView.cards[j] = layout.activity.cardIds.get(j+3);
    		layout.activity.deckCardIds.add(layout.activity.cardIds.get(j+3));
    	}

    	layout.activity.deckView.setVisibility(View.VISIBLE);
	} // end of onAnimationEnd;

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	} 
}
