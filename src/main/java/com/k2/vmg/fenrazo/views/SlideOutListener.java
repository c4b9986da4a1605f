/*
 * When a card's slide-out ends on a ChanCardDeckLayout, animates that card back in and prints the
 * activity's numBoc. After 300 ms it runs TimerLayoutDelayedTask to move and restart the turn
 * timer.
 */
package com.k2.vmg.fenrazo.views;

import android.os.Handler;
import android.view.animation.Animation;

class SlideOutListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;
    private final DeckCardView card;

    SlideOutListener(ChanCardDeckLayout layout, DeckCardView card) {
        this.layout = layout;
        this.card = card;
    }

    public void onAnimationEnd(Animation animation) {
        this.layout.animateCardIn(this.card);
        System.out.println("thời gian xoay: " + this.layout.activity.numBoc);
        // A Handler made this way binds to the looper of the thread delivering animation
        // callbacks, so the delayed task runs on that same thread.
        Handler action = new Handler();
        action.postDelayed(new TimerLayoutDelayedTask(this), 300L);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
