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
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.listener.layout.activity.timerView.getLayoutParams();
        // Left margin is lastX plus half of ResultView.width, minus cardsPerRow; top margin is
        // lastY minus cardsPerRow.
        lp.leftMargin = this.listener.layout.lastX + this.listener.layout.activity.resultView.width / 2 - this.listener.layout.cardsPerRow;
        lp.topMargin = this.listener.layout.lastY - this.listener.layout.cardsPerRow;
        System.out.println("-----------vi tri: " + this.listener.layout.lastX + " ------ " + this.listener.layout.lastY);
        this.listener.layout.activity.timerView.setLayoutParams(lp);
        // No time is set when turnSeconds is zero or negative; otherwise 7 seconds gives 7000 ms.
        if(this.listener.layout.activity.turnSeconds > 0) {
            this.listener.layout.activity.timerView.setTime(this.listener.layout.activity.turnSeconds * 1000);
        }

        this.listener.layout.activity.timerView.setRCircle(this.listener.layout.cardsPerRow);
        this.listener.layout.activity.timerView.start();
    }
}
