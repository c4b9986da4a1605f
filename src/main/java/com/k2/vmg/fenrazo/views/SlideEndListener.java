package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * Shows a throwable item once its slide out from the centre of the fan ends.
 */
class SlideEndListener implements Animation.AnimationListener {
    final SlideAnimationTask task;
    private final ImageButton button;

    SlideEndListener(SlideAnimationTask task, ImageButton button) {
        this.task = task;
        this.button = button;
    }

    public void onAnimationEnd(Animation animation) {
        // The item stays as the caller left it until the slide ends, then shows at its landing
        // place.
        button.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
