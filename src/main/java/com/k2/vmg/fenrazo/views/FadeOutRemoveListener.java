package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animation listener that, once the card's animation ends, fades the card out, removes it from the
 * layout and lays the dealt hand out in the hand fan.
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
		layout.activity.canvasChan.initLayout();
		// every card after the first three is the dealt hand
    	layout.activity.canvasChan.slotCount = layout.activity.cardsOnHand.size()-3; 
    	for(int j = 0 ; j < layout.activity.cardsOnHand.size()-3; j++){
    		layout.activity.canvasChan.cards[j] = (Integer) layout.activity.cardsOnHand.get(j+3);
    		layout.activity.cardsList.add(layout.activity.cardsOnHand.get(j+3));
    	}

    	layout.activity.canvasChan.setVisibility(View.VISIBLE);
	} // end of onAnimationEnd;

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	} 
}
