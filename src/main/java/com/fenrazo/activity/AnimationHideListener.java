/*
 * Hides an image when its animation ends, then passes the view given at construction to the end
 * listener held by the handler's activity. Start and repeat events are ignored.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class AnimationHideListener implements Animation.AnimationListener {
    final XocdiaAnimationStartHandler handler;
    private final ImageView imageView;
    private final View view;

    AnimationHideListener(XocdiaAnimationStartHandler handler,
                          ImageView imageView, View view) {
        this.handler = handler;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        imageView.setVisibility(View.GONE);
        // The image is already GONE when the activity's listener runs, so that listener sees it
        // hidden.
        handler.activity.animationEndListener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
