/*
 * Starts the final move of a dealt card. The start point is the center of the table layout and the
 * end point is the window location of the card in seat 0's hand. Both points go to
 * animateDealFinish.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class Lieng9CardLocationHandler extends Handler {
	final GameLieng9Activity activity;
	Lieng9CardLocationHandler(GameLieng9Activity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int cardIndex=msg.what;
		// A what of -1 is an end marker with no card index or position, so nothing is animated.
		if (cardIndex==-1)
			return;
		
		int pos=(Integer)msg.obj;
		int playerLeft=0;
		int playerTop=0;
		
		int toXDelta=0;
		int toYDelta  = 0;
		
		int imageWidth=activity.avatarSeat0.cardsView.getwCard();
		int imageHeight=activity.avatarSeat0.cardsView.gethCard();
		
		int[] cardLocation=new int[2];
		// The start is centered. A table 800 pixels wide and a card 60 pixels wide give playerLeft
		// = (800-60)/2 = 370.
		playerLeft=(activity.tableLayout.getWidth()-imageWidth) / 2;
		playerTop=(activity.tableLayout.getHeight()-imageHeight) / 2;
		
		// Only position 0 looks up a target. For any other position both deltas stay 0.
		switch (pos){
		case 0: activity.avatarSeat0.cardsView.getCards().get(cardIndex).getLocationInWindow(cardLocation);
				toXDelta=cardLocation[0];
				toYDelta=cardLocation[1];
				break;
		}	
	    System.out.println("---------------------"+playerLeft+"|"+playerTop+"|"+toXDelta+"|"+toYDelta);
		activity.animateDealFinish(playerLeft, playerTop, toXDelta, toYDelta, (View) activity.avatarSeat0.cardsView.getCards().get(cardIndex), cardIndex, pos);
	}
}
