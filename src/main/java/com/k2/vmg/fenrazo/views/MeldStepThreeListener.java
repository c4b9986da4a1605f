package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * Third card of a chíu (addCardToMeld): nothing to do when it lands.
 */
class MeldStepThreeListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    MeldStepThreeListener(ChanCardDeckLayout layout) {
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
