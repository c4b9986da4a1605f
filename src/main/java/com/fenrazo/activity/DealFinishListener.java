/*
 * Swaps the moving card for the real card view when a deal animation ends, and hides the deck
 * after the last card in the hand. It does the same as CardDealEndListener but without asset
 * preloading.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class DealFinishListener implements AnimationListener {
    private final PlayingCardView card;
    private final int index;
    private final View view;
    final BaseGameActivity activity;

    DealFinishListener(BaseGameActivity activity, View view, PlayingCardView card,
                       int index) {
        this.activity = activity;
        this.view = view;
        this.card = card;
        this.index = index;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        card.setVisibility(View.INVISIBLE);
        // With 5 own cards, only the listener built with index 4 hides the deck.
        if (index + 1 == activity.ownCards.getCards().size())
            activity.deckView.setVisibility(View.INVISIBLE);
    }
}
