/*
 * Animation listener created by AnimationStartHandler. When the animation ends, it hides the
 * animated image and passes the stored end view to the activity's onAnimationEnd through selfRef.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageAnimationListener implements Animation.AnimationListener {
    final AnimationStartHandler handler;
    private final ImageView imageView;
    private final View view;

    ImageAnimationListener(AnimationStartHandler startHandler, ImageView imgView, View endView) {
        this.handler = startHandler;
        this.imageView = imgView;
        this.view = endView;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.imageView.setVisibility(View.GONE);
        // The activity is reached through the handler, so this listener keeps no activity
        // reference of its own.
        this.handler.activity.selfRef.onAnimationEnd(this.view);
    }
}
