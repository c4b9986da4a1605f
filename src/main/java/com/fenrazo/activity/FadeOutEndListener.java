/*
 * When a fade ends, hiddenView is hidden, shownView is shown and cardsView6h.interactive is set
 * back to true; this is the flag CardDragTouchListener needs before it starts a drag, and which it
 * clears when a drop slides home.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;

class FadeOutEndListener implements Animation.AnimationListener {

    private final View hiddenView;
    private final View shownView;
    final GameMaubinhActivity activity;

    FadeOutEndListener(GameMaubinhActivity activity, View hiddenView, View shownView) {

        this.activity = activity;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        hiddenView.setVisibility(View.INVISIBLE);
        shownView.setVisibility(View.VISIBLE);
        activity.cardsView6h.interactive = true;
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

}
