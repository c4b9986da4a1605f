/*
 * Replays an entry slide on all cards in cardsView.cards when a message arrives. Each card is
 * shown and its window position is read. A 200 ms TranslateAnimation then runs from an offset
 * picked by msg.what back to zero offset, so the cards end where they already are and the layout
 * does not change.
 */
package com.k2.vmg.fenrazo.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class CardAnimationHandler extends Handler {
    final CardsView cardsView;

    CardAnimationHandler(CardsView cardsView) {
        this.cardsView = cardsView;
    }
    @Override
    public void handleMessage(Message msg) {
        int cmd = msg.what;
        for(int i=0;i<cardsView.cards.size();i++) {
            int[] temp = new int[2];
            cardsView.cards.get(i).setVisibility(View.VISIBLE);
            cardsView.cards.get(i).getLocationInWindow(temp);
            int _x=temp[0];
            int _y=temp[1];

            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)cardsView.cards.get(i).getLayoutParams();
            cardsView.cards.get(i).setVisibility(View.VISIBLE);
            TranslateAnimation anim=null;
            // Code 3 starts width - x - wCard px to the right, e.g. width 1000, x 300 and wCard
            // 100 give 600. Code 0 starts at the window top (-y) and 9 at the left edge (-x).
            if (cmd ==3){
                anim = new TranslateAnimation(cardsView.width-_x-cardsView.wCard,0,0,0);
            }else
            if(cmd ==0){
                anim = new TranslateAnimation(0,0,-_y,0);
            }else
            if(cmd ==9){
                anim = new TranslateAnimation(-_x,0,0,0);
            }

            anim.setDuration(200);
            cardsView.cards.get(i).startAnimation(anim);

        }

        super.handleMessage(msg);
    }
};
