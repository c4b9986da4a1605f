/*
 * Hides an options layout when a fade-out animation ends, for either an AvatarOptionsView or a
 * MenuView owner. Each constructor copies the owner's optionsLayout reference once, so a later
 * change to that field is not seen.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class HideOptionsListener implements Animation.AnimationListener {
    final LinearLayout optionsLayout;

    HideOptionsListener(AvatarOptionsView owner) {
        this.optionsLayout = owner.optionsLayout;
    }

    HideOptionsListener(MenuView owner) {
        this.optionsLayout = owner.optionsLayout;
    }

    public void onAnimationEnd(Animation animation) {
        this.optionsLayout.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
