package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * Second card of a chíu (addCardToMeld): nothing to do when it lands.
 */
class MeldStepTwoListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    MeldStepTwoListener(ChanCardDeckLayout layout) {
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        // The card keeps its landing place (fill-after) until the last step relays the table.
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
