/*
 * Handler that acts on message code 1, the code MessageSendThread posts. It starts the stored
 * animation set on the stored image view and attaches a listener. When the animation ends, that
 * listener hides the image and hands the end view back to the activity. Messages with any other
 * code are ignored.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

class AnimationStartHandler extends Handler {
    final GameBacayCuopChuongActivity activity;
    private final AnimationSet animationSet;
    private final ImageView imageView;
    private final View view;

    AnimationStartHandler(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, ImageView imgView, AnimationSet animSet, View endView) {
        this.activity = gameBacayCuopChuongActivity;
        this.imageView = imgView;
        this.animationSet = animSet;
        this.view = endView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.imageView.startAnimation(this.animationSet);
                this.animationSet.setAnimationListener(new ImageAnimationListener(this, this.imageView, this.view));
                return;
            default:
                return;
        }
    }
}
