/*
 * Swaps two views when an animation ends, making hideView invisible and showView visible. The
 * start and repeat callbacks do nothing.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ViewSwapListener implements AnimationListener {
    final BaseGameActivity activity;
    private final View hideView;
    private final View showView;

    ViewSwapListener(BaseGameActivity activity, View hideView, View showView) {
        this.activity = activity;
        this.hideView = hideView;
        this.showView = showView;
    }

    public void onAnimationEnd(Animation animation) {
        // INVISIBLE, unlike GONE, keeps hideView's space in the layout.
        hideView.setVisibility(View.INVISIBLE);
        showView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
