package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * Lower card of an eaten pair (addCardPairToMeld), which starts last: once it lands the animated
 * copies are dropped and every hand is laid out again from the players' lists.
 */
class SlideOffsetListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    SlideOffsetListener(ChanCardDeckLayout layout) {
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        this.layout.removeAllViews();
        this.layout.layoutAllHands();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
