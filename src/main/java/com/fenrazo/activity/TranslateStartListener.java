/*
 * Starts a card's slide from one point to another when a position callback fires, and swaps in the
 * destination view when the slide ends. The slide's duration grows with the travel distance and
 * shrinks as the activity's animScale grows. When animate is set, the end of the slide also hides
 * every opponent card and asks opponentCards to lay them out again.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import com.k2.vmg.fenrazo.activity.listeners.PositionListener;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class TranslateStartListener implements PositionListener {
    private final boolean animate;
    private final PlayingCardView card;
    private final float endX;
    private final float endY;
    private final float startX;
    private final float startY;
    private final View view;
    final BaseGameActivity activity;

    TranslateStartListener(BaseGameActivity activity, float startX, float endX,
                           float startY, float endY, PlayingCardView card, View view,
                           boolean animate) {
        this.activity = activity;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.card = card;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onPosition(View v, int x, int y) {
        TranslateAnimation moveAnim = new TranslateAnimation(startX,
                endX, startY, endY);
        // Duration grows with the travel distance, with a floor of 250 ms.
        int tempTime = (int) (Math.sqrt((endX - startX)
                * (endX - startX) + (endY - startY) * (endY - startY)) / activity.animScale);
        // A move of 300 across and 400 down covers a distance of 500. That gives 500 ms at
        // animScale 1, while at animScale 2.5 the result of 200 is raised to 250.
        if (tempTime < 250)
            tempTime = 250;
        moveAnim.setDuration(tempTime);
        card.startAnimation(moveAnim);
        moveAnim.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                card.setVisibility(View.INVISIBLE);
                // Without animate, only the swap of card and view takes place.
                if (!animate)
                    return;
                // Every opponent card is hidden first, and then relayoutCards runs on the whole
                // hand.
                for (int i = 0; i < activity.opponentCards.getCards().size(); i++) {
                    activity.opponentCards.getCards()
                            .get(i).setVisibility(View.INVISIBLE);
                }

                activity.opponentCards.relayoutCards();
            }
        });
    }


}
