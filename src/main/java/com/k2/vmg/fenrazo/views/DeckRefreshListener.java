package com.k2.vmg.fenrazo.views;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Animation listener that brings the drawn card back in, then moves the turn timer next to it.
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
		new Handler().postDelayed(new TimerLayoutTask(this), 300);
	} // end of onAnimationEnd;

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	} 
	
}
