/*
 * Starts a card move for one of the three seats of the Liêng table when a message arrives. what
 * picks the seat and obj gives the card index.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class LiengCardHandler extends Handler {
	final GameLiengActivity activity;
	LiengCardHandler(GameLiengActivity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int pos=msg.what;
		int cardIndex=(Integer)msg.obj;    
		// Seats use clock numbers: 0 is 12h, 9 is 9h and 3 is 3h. Any other value is ignored.
		switch (pos){
		case 0: activity.animateCardMove(0,90,cardIndex,activity.cards12h,activity.cards12hTmp); break;
		case 9: activity.animateCardMove(0,90,cardIndex,activity.cards9h,activity.cards9hTmp); break;
		case 3: activity.animateCardMove(0,90,cardIndex,activity.cards3h,activity.cards3hTmp); break;
		}
		super.handleMessage(msg);    	
	}
}
