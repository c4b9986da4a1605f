package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * Upper card of an eaten pair (addCardPairToMeld): nothing to do when it lands.
 */
class SlideInListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    SlideInListener(ChanCardDeckLayout layout) {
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
