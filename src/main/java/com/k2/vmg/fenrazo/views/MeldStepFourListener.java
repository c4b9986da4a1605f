package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * Last card of a chíu (addCardToMeld) or of an eaten pair (addCardPairToMeld) to land: once it lands the animated
 * copies are dropped and every hand is laid out again from the players' lists.
 */
class MeldStepFourListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    MeldStepFourListener(ChanCardDeckLayout layout) {
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        // This clears every child, not only the copies, so layoutAllHands must rebuild the whole
        // table.
        this.layout.removeAllViews();
        this.layout.layoutAllHands();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
