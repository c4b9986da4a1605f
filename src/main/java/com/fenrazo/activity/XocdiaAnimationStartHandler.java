/*
 * Handler that starts one prepared animation on imageView when told to, then attaches an
 * AnimationHideListener built from the image and the extra view; all four references are fixed at
 * construction, so each animation needs its own handler.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

/**
 * Starts the image animation when it receives message 1; other messages are ignored.
 */
class XocdiaAnimationStartHandler extends Handler {
    final GameXocdiaActivity activity;
    private final ImageView imageView;
    private final AnimationSet animationSet;
    private final View view;

    XocdiaAnimationStartHandler(GameXocdiaActivity activity,
                           ImageView imageView, AnimationSet animationSet, View view) {
        this.activity = activity;
        this.imageView = imageView;
        this.animationSet = animationSet;
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        // The base Handler.handleMessage does nothing, so this call does not affect the switch
        // below.
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            // what 1 is the only code acted on; a second what 1 restarts the animation and
            // attaches a new listener.
            case 1:
                imageView.startAnimation(animationSet);
                // The listener is attached after the start call; this works only because the end
                // callback fires later, on a later frame.
                animationSet
                        .setAnimationListener(new AnimationHideListener(this,
                                imageView, view));
                break;
        }
    }
}
