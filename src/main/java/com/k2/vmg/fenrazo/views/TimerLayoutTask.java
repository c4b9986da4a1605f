package com.k2.vmg.fenrazo.views;

import android.widget.RelativeLayout;

class TimerLayoutTask implements Runnable {
    final DeckRefreshListener listener;

    TimerLayoutTask(DeckRefreshListener listener) {
        this.listener = listener;
    }

    // moves the turn timer next to the deck and restarts it
    public void run() {
        // Positions the timer from the layout's last card position: left is lastX plus half of
        // the card width, minus cardsPerRow; top is lastY minus cardsPerRow.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.listener.layout.activity.timeLeftCircleChan.getLayoutParams();
        lp.leftMargin = this.listener.layout.lastX + this.listener.layout.cardWidth / 2 - this.listener.layout.cardsPerRow;
        lp.topMargin = this.listener.layout.lastY - this.listener.layout.cardsPerRow;
        this.listener.layout.activity.timeLeftCircleChan.setLayoutParams(lp);
        // With numBoc at zero or below, the timer keeps its previous time; 800 ms is taken
        // off, so 10 seconds becomes 9200 ms.
        if(this.listener.layout.activity.numBoc > 0) {
            this.listener.layout.activity.timeLeftCircleChan.setTime(this.listener.layout.activity.numBoc * 1000 - 800);
        }

        // The radius is twice cardsPerRow here.
        this.listener.layout.activity.timeLeftCircleChan.setRCircle(this.listener.layout.cardsPerRow * 2);
        this.listener.layout.activity.timeLeftCircleChan.start();
    }
}
