/*
 * Starts the card animation for one seat of the nine-seat table when a message arrives. Each
 * message names a seat and a card index. animateDealCard is then called with that seat's cardsView
 * and cardsTmpView, using the same fixed arguments 0 and 90 for every seat.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class Lieng9CardHandler extends Handler {
	final GameLieng9Activity activity;
	Lieng9CardHandler(GameLieng9Activity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// what holds the seat number 0 to 8, and obj holds the card index, which must be an
		// Integer. This is the reverse of Lieng9CardLocationHandler, where what is the card index
		// and obj the position.
		int pos=msg.what;
		int cardIndex=(Integer)msg.obj;    
		// Seat numbers outside 0 to 8 start no animation, and the message is still passed to the
		// base handler.
		switch (pos){
		case 0: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat0.cardsView,activity.avatarSeat0.cardsTmpView); 
				break;
		case 1: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat1.cardsView,activity.avatarSeat1.cardsTmpView); 
			    break;
		case 2: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat2.cardsView,activity.avatarSeat2.cardsTmpView); 
			    break;
		case 3: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat3.cardsView,activity.avatarSeat3.cardsTmpView); 
			    break;
		case 4: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat4.cardsView,activity.avatarSeat4.cardsTmpView); 
			    break;
		case 5: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat5.cardsView,activity.avatarSeat5.cardsTmpView); 
			    break;
		case 6: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat6.cardsView,activity.avatarSeat6.cardsTmpView); 
			    break;
		case 7: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat7.cardsView,activity.avatarSeat7.cardsTmpView); 
			    break;
		case 8: activity.animateDealCard(0,90,cardIndex,activity.avatarSeat8.cardsView,activity.avatarSeat8.cardsTmpView); 
			    break;
		}
		super.handleMessage(msg);
	}
}
