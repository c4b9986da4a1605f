/*
 * Drives card touch gestures using each card's pressed and dragging flags, with the layout's
 * touchPoint, startX, startY and dragDistance as shared scratch fields. While a card is dragged,
 * every move recentres it under the finger and tells the other cards whether to shift. Only the
 * first card it overlaps can be shifted; the rest are reset. onTouch returns true for every event,
 * so the view's own touch handling, and with it any OnClickListener, never runs.
 */
package com.k2.vmg.fenrazo.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.gambling.CardUtils;

/**
 * Tap toggles selection; a move past 20 px lifts the card and drags it, and release drops it
 * through layout.reorderCard.
 */
class CardTouchListener implements View.OnTouchListener {
    final CardPhom6hLayout layout;

    CardTouchListener(CardPhom6hLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof CardItemView) {
            final CardItemView c = (CardItemView) v;
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v
                    .getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                        // getX and getY are relative to the card, so touchPoint holds the grab
                        // point inside it.
                        layout.touchPoint.set((int) event.getX(),
                                (int) event.getY());
                            c.pressed = true;
                        c.setLayoutParams(lParams);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (c.pressed && !c.dragging) {

                        // While any card is still animating the drag does not start; pressed stays
                        // set, so a later move tries again.
                        boolean aC = false;
                        for (CardItemView card : layout.cards) {
                            if (card.animating) {
                                aC = true;
                                break;
                            }
                        }
                        if (!aC) {
                            layout.startX = (event.getX() - layout.touchPoint.x);
                            layout.startY = (event.getY() - layout.touchPoint.y);
                            // This is the distance from the down point. For example, moves of 12
                            // and 16 px give 20, which is not over the threshold, while 15 and 20
                            // give 25 and lift the card.
                            layout.dragDistance = (float) Math.sqrt(layout.startX
                                    * layout.startX + layout.startY * layout.startY);

                            // start dragging once the finger moved far enough
                            if (layout.dragDistance > 20.0F) {
                                c.liftCard();
                                // pressed is cleared so this block runs once and the later release
                                // does not toggle selection.
                                c.pressed = false;
                                    c.bringToFront();
                            }
                        }
                    }

                    if (c.dragging) {
                        // Raw screen coordinates minus half the card size become margins that
                        // centre the card on the finger.
                        lParams.topMargin = (int) event.getRawY()
                                - v.getHeight() / 2;
                        lParams.leftMargin = (int) event.getRawX()
                                - v.getWidth() / 2;
                        c.setLayoutParams(lParams);

                        boolean ok = false;
                        for (int i = 0; i < layout.cards.size(); i++) {
                            if (layout.cards.get(i) != c) {
                                CardItemView c1 = layout.cards.get(i);
                                if (!ok) {
                                    if (CardUtils.containsCardAt(c, c1)) {
                                        boolean right=false;
                                        // An overlapped card that sits directly before the dragged
                                        // one in the list is reset instead of shifted, but it
                                        // still ends the search.
                                        if(i<layout.cards.size()-1 && layout.cards.get(i+1)==c){
                                            right=true;
                                        }
                                        if(!right) {
                                            ok = true;
                                            c1.setShifted(true, !c1.isSelected());
                                        }else{
                                            ok = true;
                                            c1.setShifted(false, !c1.isSelected());
                                        }
                                    } else {
                                        c1.setShifted(false, !c1.isSelected());
                                    }
                                } else {
                                    c1.setShifted(false, !c1.isSelected());
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (c.dragging) {
                        c.dragging = false;
                        c.pressed = false;
                        layout.reorderCard(c);
                    } else if (c.pressed) {
                        c.pressed = false;
                        c.dragging = false;
                        c.toggleSelected();
                        // In MODE_SECOND a tap re-runs markPhoms(false) after the selection
                        // changes.
                        if(layout.mode == CardPhom6hLayout.MODE_SECOND){
                            layout.markPhoms(false);
                        }
                    }
                    break;
            }
        }
        return true;
    }
}
