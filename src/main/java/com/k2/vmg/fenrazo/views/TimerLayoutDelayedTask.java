package com.k2.vmg.fenrazo.views;

import android.widget.RelativeLayout;

/**
 * Same placement as TimerLayoutTask, but with the full turn time and a radius of cardsPerRow.
 */
class TimerLayoutDelayedTask implements Runnable {
    final SlideOutListener listener;

    TimerLayoutDelayedTask(SlideOutListener listener) {
        this.listener = listener;
    }

    public void run() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.listener.layout.activity.timeLeftCircleChan.getLayoutParams();
        // Left margin is lastX plus half of the card width, minus cardsPerRow; top margin is
        // lastY minus cardsPerRow.
        lp.leftMargin = this.listener.layout.lastX + this.listener.layout.cardWidth / 2 - this.listener.layout.cardsPerRow;
        lp.topMargin = this.listener.layout.lastY - this.listener.layout.cardsPerRow;
        System.out.println("-----------vi tri: " + this.listener.layout.lastX + " ------ " + this.listener.layout.lastY);
        this.listener.layout.activity.timeLeftCircleChan.setLayoutParams(lp);
        // No time is set when numBoc is zero or negative; otherwise 7 seconds gives 7000 ms.
        if(this.listener.layout.activity.numBoc > 0) {
            this.listener.layout.activity.timeLeftCircleChan.setTime(this.listener.layout.activity.numBoc * 1000);
        }

        this.listener.layout.activity.timeLeftCircleChan.setRCircle(this.listener.layout.cardsPerRow);
        this.listener.layout.activity.timeLeftCircleChan.start();
    }
}
