/*
 * Handles a message whose what is an index into the player's own cards: it finds the opponent card
 * with the same card id, hides it, and asks the activity to animate a reveal from there to the own
 * card's window location.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CardMoveHandler extends Handler {

    final BaseGameActivity activity;

	CardMoveHandler(BaseGameActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		int index = msg.what;
		
		// Animate from the matching opponent card to the card at index
		int start[] = new int[2];
		
		int startX = 0, startY = 0;
		
		int endX, endY, to[] = new int[2];
		
		// Every matching opponent card is hidden and the last match sets the start; with no match
		// the flight starts at (0, 0).
		for(int i = 0; i < activity.opponentCards.getCards().size(); i++){
			
			if(activity.opponentCards.getCards().get(i).getCardId()
					== activity.ownCards.getCards().get(index).getCardId()){
				
				activity.opponentCards.getCards().get(i).getLocationInWindow(to);
				startX = to[0];
				startY = to[1];			
				
				activity.opponentCards.getCards().get(i).setVisibility(View.INVISIBLE);
			}
		}
		
		activity.ownCards.getCards().get(index).getLocationInWindow(start);
		
		endX = start[0];
		endY = start[1];	
		
		// The last flag is false only for the final card of the hand, e.g. index 4 of 5 cards, and
		// true for earlier ones.
		if(index + 1 == activity.ownCards.getCards().size()){
			activity.addRevealCard(startX, startY, endX, endY, activity.ownCards.getCards().get(index), activity.ownCards.getCards().get(index).getCardId(), false);
		} else {
			activity.addRevealCard(startX, startY, endX, endY, activity.ownCards.getCards().get(index), activity.ownCards.getCards().get(index).getCardId(), true);
		}
	}
}
