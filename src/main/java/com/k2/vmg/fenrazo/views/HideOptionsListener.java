package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the options once the fade-out ends; without it the layout would snap back to full alpha
 * after the animation.
 */
class HideOptionsListener implements Animation.AnimationListener {
    final AvatarOptionsView owner;

    HideOptionsListener(AvatarOptionsView owner) {
        this.owner = owner;
    }

    public void onAnimationEnd(Animation animation) {
        this.owner.optionsLayout.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
