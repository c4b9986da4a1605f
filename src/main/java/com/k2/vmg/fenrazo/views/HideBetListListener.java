/*
 * Hides a BetListView's bet layout once its fade-out ends; the layout is read from the owner at
 * that moment, not stored when the listener is created.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class HideBetListListener implements Animation.AnimationListener {
    final BetListView owner;

    HideBetListListener(BetListView owner) {
        this.owner = owner;
    }

    public void onAnimationEnd(Animation animation) {
        this.owner.betLayout.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
