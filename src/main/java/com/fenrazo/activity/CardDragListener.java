package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.views.PlayingCardView;

/**
 * Touch handler for the player's own cards: a press records the start point, a move past 20 px
 * starts a drag that shows deckView as the floating card, and the release either returns the card
 * or shifts the cards between source and drop slot.
 */
class CardDragListener implements View.OnTouchListener {

	final BaseGameActivity activity;

	CardDragListener(BaseGameActivity activity) {
		this.activity = activity;
	}

    
	@Override
	@SuppressWarnings({ "unused", "deprecation", "unchecked" })
	public boolean onTouch(View view, MotionEvent event) {
		
		// Only views whose id is 0..51 are handled; every other view falls through to return false
		// so the touch is not consumed.
		if(view.getId() >= 0 && view.getId() < 52){
			
			// Set the card layout to corresponding to the layout on mouse target.
    		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) activity.deckView.getLayoutParams();
    		
    		
    		// layout belongs to deckView, not to the touched view; margins written below move the
    		// floating copy.
    		switch(event.getAction())
    		{
    			case(MotionEvent.ACTION_DOWN):
    			{
    				// Raw screen coordinates are kept so the drag distance stays correct while the
    				// view itself moves.
    				activity.touchDownX = event.getRawX();
    		 		activity.touchDownY = event.getRawY(); // screen coords
    				break;
    			}
    			
    			case(MotionEvent.ACTION_MOVE):
    			{
    				
    				float x = event.getRawX(); // screen coords
    				float y = event.getRawY();
    				// Euclidean distance from the press point; e.g. a move of 12 px right and 16
    				// px down gives 20, which is not yet enough to start a drag.
    				float distance = (float) Math.sqrt(((x - activity.touchDownX) * (x - activity.touchDownX)) + ((y - activity.touchDownY) * (y - activity.touchDownY)));
    				
    				// Already dragging, need to move the view to the new position e.g. based on the Left Margin and layout parameters and then call setLayoutParams on the view to update it's position
    				// Also set dragging card with corresponding from cards in the main layout.
    				// Dragging the card view
    				if( activity.dragging ){
    					
    					// Places the floating card so its bottom edge sits at the finger and it is
    					// centred horizontally on it.
    					layout.topMargin = (int)(event.getRawY()) - view.getHeight();
						layout.leftMargin = (int)(event.getRawX()) - view.getWidth()/2;
						activity.deckView.setLayoutParams(layout);
						
						// Check the card arrangement;
						int stt = activity.findCardAt(activity.ownCards, x, y);
						
						// Focuses the card under the finger unless it is the dragged card's own
						// slot or already focused.
						if((stt != -1) && (activity.dragIndex != stt) 
								&& (!activity.ownCards.getCards().get(stt).isCardFocused()) ){
							activity.ownCards.setFocus(activity.ownCards.getCards().get(stt).getCardId());
						}
						
						if(stt != -1){							
							// Clears focus from every other card so at most the hovered slot stays
							// highlighted; setFocus here acts as a toggle on an already focused
							// card.
							for(int i = activity.ownCards.getCards().size() - 1; i >= 0; i--){
								
								if(i != stt){
									if(activity.ownCards.getCards().get(i).isCardFocused()){
										activity.ownCards.setFocus(activity.ownCards.getCards().get(i).getCardId());
									}
								}
							}
						}
    				}
    				// Finger is down and this is the first move, need to initialize the drag e.g. setting the dragging flag to true, recording what is being dragged ect. (i.e. the rectangle and id?)
    				// Moving the fingers far enough to drag the view
    				else if(distance > 20)
    				{    					
    					// dragIndex is taken from getStt of the touched card and later used as an
    					// index into ownCards, so the two must agree.
    					activity.dragging = true;
						activity.dragIndex = ((PlayingCardView)view).getStt();
												
						int location[] = new int[2];
						view.getLocationInWindow(location);
						
						int startX = location[0];
						int startY = location[1];
						
						activity.startLeft = startX;
						activity.startTop = startY;
						
						// Remember the original position
						layout.height = view.getHeight();
    					layout.width = view.getWidth();
    					// The floating copy starts exactly over the original card, then the
    					// original is hidden so only the copy is seen.
    					layout.topMargin = startY;
    					layout.leftMargin = startX;
    					view.setVisibility(View.INVISIBLE);
    					
    					activity.deckView.setLayoutParams(layout);
    					activity.deckView.setVisibility(View.VISIBLE);
                    	activity.deckView.setBackgroundResource(PlayingCardView.cardImages[((PlayingCardView)view).getCardId()]);
                    	activity.dealerView.setBackgroundResource(PlayingCardView.cardImages[((PlayingCardView)view).getCardId()]);
                    	
                    	// Any focused card is toggled off when a drag begins.
                    	for(int i = 0; i < activity.ownCards.getCards().size(); i++){
							if(activity.ownCards.getCards().get(i).isCardFocused()){
								activity.ownCards.setFocus(activity.ownCards.getCards().get(i).getCardId());
							}
						}
    				}
    				
    				
    				break;
    			}
    			
    			case(MotionEvent.ACTION_UP):
    			{
    				// Drop the card here if dragging card. Just swap card positions
    				// Return the card to original position in case of non-swap
    				
    				if(activity.dragging){
    					activity.dragging = false;
    					    
    					// Moves the copy to the release point first so the return animation starts
    					// where the finger was lifted.
    					layout.topMargin = (int)(event.getRawY()) - view.getHeight();
    					layout.leftMargin = (int)(event.getRawX()) - view.getWidth()/2;
    					activity.deckView.setLayoutParams(layout);
    					activity.dealerView.setVisibility(View.VISIBLE);
    					activity.deckView.setVisibility(View.INVISIBLE);
    					
    					//Check dropable
    					float x = event.getRawX(); // screen coords
        				float y = event.getRawY();
    					int stt = activity.findCardAt(activity.ownCards, x, y);
    					
    					float offset  = activity.ownCards.getOffset();
    					float offList = activity.ownCards.getwCard() - offset;
    					
    					// Invalid drop
    					if((stt == -1) || (activity.dragIndex == stt)){
    						activity.animateViewMove(layout.leftMargin, layout.topMargin, 
    								activity.startLeft, activity.startTop, activity.dealerView, view);
    						
    						// Returning true consumes the release so downX/downY below are not
    						// overwritten.
    						return true;
    					} else{
    						
    						// Clears any hover focus before the cards are shifted.
    						for(int i = 0; i < activity.ownCards.getCards().size(); i++){
								if(activity.ownCards.getCards().get(i).isCardFocused()){
									activity.ownCards.setFocus(activity.ownCards.getCards().get(i).getCardId());
								}
							}
    						
    						int start[]    = new int[2];
    						int end[]      = new int[2];
    						
    						// Swap - animate from (startx,starty) to (endx,starty) for each card between source and sink
    						activity.ownCards.getCards().get(stt).getLocationInWindow(start);
    						
    						int tempX = start[0];
    						int tempY = start[1];
    						
    						activity.ownCards.getCards().get(activity.dragIndex).getLocationInWindow(end);
    						
    						int endX  = end[0];
    						int endY  = end[1];
    						
    						// Views from earlier deals are removed from the table before the shift
    						// animations run.
    						for(int i = 0; i < activity.dealtViews.size(); i++){
        						activity.tableLayout.removeView((View) activity.dealtViews.get(i));
        					}
        					
        					int offSprite[] = new int[2];
        					activity.ownCards.getLocationInWindow(offSprite);        					
    						int startSprite = offSprite[1];
    						int endSprite   = offSprite[1] - activity.ownCards.gethCard() / 2;
        					
    						// Records whether the dragged card was focused so that state can be
    						// restored after the shift.
    						activity.wasFocused = activity.ownCards.getCards().get(activity.dragIndex).isCardFocused();
    						
        					// Dragging right shifts each card from dragIndex+1 to stt one slot
        					// left; dragging left shifts stt..dragIndex-1 one slot right. Each
        					// moving card is hidden and animated horizontally to its neighbour's
        					// x, keeping its own y, and focus moves with it.
        					if(activity.dragIndex < stt){
        						for(int i = (activity.dragIndex + 1); i <= stt; i++){
        							activity.ownCards.getCards().get(i).setVisibility(View.INVISIBLE);
        							activity.ownCards.getCards().get(i).getLocationInWindow(offSprite);
        							int idx1 = offSprite[0];
        							int idx2 = offSprite[1];        							
        							
        							activity.ownCards.getCards().get(i-1).setFocus(activity.ownCards.getCards().get(i).isCardFocused());
        							activity.ownCards.getCards().get(i-1).getLocationInWindow(offSprite);
        							
        							activity.animateCardFlight(idx1, idx2, offSprite[0], idx2, activity.ownCards.getCards().get(i).getCardId(), stt, i, activity.dragIndex);
        						}
        					} else {
        						for(int i = stt; i < activity.dragIndex; i++){
        							activity.ownCards.getCards().get(i).setVisibility(View.INVISIBLE);
        							activity.ownCards.getCards().get(i).getLocationInWindow(offSprite);
        							int idx1 = offSprite[0];
        							int idx2 = offSprite[1];        							
        							
        							activity.ownCards.getCards().get(i+1).setFocus(activity.ownCards.getCards().get(i).isCardFocused());
        							activity.ownCards.getCards().get(i+1).getLocationInWindow(offSprite);
        							
        							activity.animateCardFlight(idx1, idx2, offSprite[0], idx2, activity.ownCards.getCards().get(i).getCardId(), stt, i, activity.dragIndex);
        						}        						
        					}
    						
    						// The dragged card lands at the drop slot's x and the original slot's
    						// y, the row height being shared.
    						activity.animateViewMove(layout.leftMargin, layout.topMargin, 
    								tempX , endY , activity.dealerView, view);
    						
    						return true;
    					}
    				}
    				// Not dragging: record the touch position as on ACTION_DOWN
    				activity.touchDownX = event.getRawX();
    				activity.touchDownY = event.getRawY();
    				break;
    			} 
    		} // end of switch
		} 
		
		// Only ACTION_DOWN, plain moves and non-drag releases reach here; returning false leaves
		// the event to other handlers.
		return false;
	}
	
}
