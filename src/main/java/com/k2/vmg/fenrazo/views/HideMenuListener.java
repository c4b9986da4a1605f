/*
 * Sets a TableControlsView's left menu INVISIBLE when its fade-out ends, because the alpha fade by
 * itself does not keep the menu hidden.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class HideMenuListener implements Animation.AnimationListener {
    final TableControlsView owner;

    HideMenuListener(TableControlsView owner) {
        this.owner = owner;
    }

    public void onAnimationEnd(Animation animation) {
        this.owner.leftMenuLayout.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
