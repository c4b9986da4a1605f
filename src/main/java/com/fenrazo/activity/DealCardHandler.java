/*
 * Animates dealing one card from the centre of the table: msg.what indexes the own card list, and
 * msg.obj, a non-null Integer, is a seat code choosing where the card lands. The index, code and
 * deal sound resource go to animateDealEnd with the coordinates.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import vn.dommedia.gamebaiviet.R;

class DealCardHandler extends Handler {

    final BaseGameActivity activity;

	DealCardHandler(BaseGameActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		int index = msg.what;
		int pl    = (Integer)msg.obj;
		
		// Animate from the table centre to the target position
		int start[] = new int[2];
		
		int startX = 0, startY = 0;
		
		int endX, endY;
		// The start is centred using own card size; e.g. a 480-high table and an 80-high card give
		// y = 200.
		startX   = (activity.tableLayout.getWidth() - activity.ownCards.getwCard()) / 2;
		startY   = (activity.tableLayout.getHeight() - activity.ownCards.gethCard()) / 2;
		
		// Codes 0 and 6 land on the own card's window location, 3 and 9 on the right and left
		// edges at mid-height, and anything else at (0, 0).
		switch(pl){
			case 0:{
				activity.ownCards.getCards().get(index).getLocationInWindow(start);
				
				endX = start[0];
				endY = start[1];
				
				break;
			}
				
			case 3:{
				endX  = activity.tableLayout.getWidth() - activity.ownCards.getwCard(); 
				endY  = (activity.tableLayout.getHeight() - activity.ownCards.gethCard()) / 2;
				
				break;
			}
				
			case 6:{
				activity.ownCards.getCards().get(index).getLocationInWindow(start);
				
				endX = start[0];
				endY = start[1];
				
				break;
			}
				
			case 9:{
				endX = 0;
				endY = (activity.tableLayout.getHeight() - activity.ownCards.gethCard()) / 2; 
				
				break;
			}
				
			default: 
			{
				endX = 0;
				endY = 0;
				
				break;
			}
		}
		
		activity.animateDealEnd(startX, startY, endX, endY, activity.ownCards.getCards().get(index), index, pl, R.raw.deal_card);
	}
}
