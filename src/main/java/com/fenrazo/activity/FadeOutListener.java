/*
 * Ties a label's fade-out animation to the activity, and acts only when the animation ends.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.TextView;

/**
 * After a fade-out, hides the label and keeps it in previousBubbles.
 */
class FadeOutListener implements AnimationListener {
    private final TextView label;
    final BaseGameActivity activity;

    FadeOutListener(BaseGameActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the label's space in its parent layout.
        label.setVisibility(View.GONE);
        activity.previousBubbles.add(label);
    }
}
