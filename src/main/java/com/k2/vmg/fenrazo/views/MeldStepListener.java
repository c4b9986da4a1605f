package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

/**
 * A card of a chíu or an eaten pair that is not the last to land: nothing to do when it lands.
 */
class MeldStepListener implements Animation.AnimationListener {
    final ChanCardDeckLayout layout;

    MeldStepListener(ChanCardDeckLayout layout) {
        this.layout = layout;
    }

    /**
     * Relaying here would also remove copies still in flight, since the step-four relay clears
     * every child.
     */
    public void onAnimationEnd(Animation animation) {
        // The card keeps its landing place (fill-after) until the last step relays the table.
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
