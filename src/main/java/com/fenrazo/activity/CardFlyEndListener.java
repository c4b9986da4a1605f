/*
 * Animation listener for a dealt card's flight. When the flight ends, it posts a CardFlyEndTask
 * carrying the same username, card index, flying card view and face-up flag.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class CardFlyEndListener implements Animation.AnimationListener {
    final CardFlyHandler handler;
    private final String username;
    private final int cardIndex;
    private final PlayingCardView flyingCard;
    private final int faceUp;

    CardFlyEndListener(CardFlyHandler handler, String username, int cardIndex, PlayingCardView flyingCard, int faceUp) {
        this.handler = handler;
        this.username = username;
        this.cardIndex = cardIndex;
        this.flyingCard = flyingCard;
        this.faceUp = faceUp;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() uses the current thread's looper, so the task runs on a later pass of the
        // loop, after this animation callback has returned.
        new Handler().post(new CardFlyEndTask(this, this.username, this.cardIndex, this.flyingCard, this.faceUp));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
