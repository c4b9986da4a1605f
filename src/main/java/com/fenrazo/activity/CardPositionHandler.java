/*
 * Animates a reveal for one card of the third-card group: msg.what picks the card, and msg.obj,
 * which must be a non-null Integer, picks a seat code that fixes a point on the table. The
 * activity gets that point as the first coordinate pair and the card's own window location as the
 * second.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class CardPositionHandler extends Handler {

    final BaseGameActivity activity;

	CardPositionHandler(BaseGameActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		int index = msg.what;
		int pl    = (Integer)msg.obj;
		
		// Animate from left/right to card of thirdCardView;
		int start[] = new int[2];
		
		int startX = 0, startY = 0;
		
		int endX, endY, to[] = new int[2];
		
		System.out.println("POS=" + pl);
		// Codes 0, 3 and 9 give top centre, right edge and left edge, the last two centred
		// vertically; e.g. a table width of 800 and card width of 60 put code 0 at x = 370.
		// Unknown codes use (0, 0).
		switch(pl){
			case 0:{
				endX  = (activity.tableLayout.getWidth() - activity.thirdCards.getwCard()) / 2; 
				endY  = 0;
				
				break;
			}
				
			case 3:{
				endX  = activity.tableLayout.getWidth() - activity.thirdCards.getwCard(); 
				endY  = (activity.tableLayout.getHeight() - activity.thirdCards.gethCard()) / 2;
				
				break;
			}
				
			case 6:{
				// Stays at the origin when no opponent card matches
				endX = 0;
				endY = 0;
				// Only the first opponent card with the same id is used, and it stays visible.
				for(int i = 0; i < activity.opponentCards.getCards().size(); i++){			
					if(activity.opponentCards.getCards().get(i).getCardId()
							== activity.thirdCards.getCards().get(index).getCardId()){
						
						activity.opponentCards.getCards().get(i).getLocationInWindow(start);
						endX = start[0];
						endY = start[1];
						
						break;
					}
				}
		
				break;
			}
				
			case 9:{
				endX = 0;
				endY = (activity.tableLayout.getHeight() - activity.thirdCards.gethCard()) / 2; 
				
				break;
			}
				
			default: 
			{
				endX  = 0;
				endY  = 0;
				
				break;
			}
		}
		
		activity.thirdCards.getCards().get(index).getLocationInWindow(to);
		
		startX = to[0];
		startY = to[1];
		activity.addRevealCard(endX, endY, startX, startY, activity.thirdCards.getCards().get(index), activity.thirdCards.getCards().get(index).getCardId(), false);
	}
}
