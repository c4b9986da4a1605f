/*
 * Finishes one step of dealing a card to the player. When the card's deal animation ends, the real
 * card view appears, the moving copy is hidden and the card's assets are preloaded. The deck image
 * is hidden after the last card in the hand lands.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class CardDealEndListener implements AnimationListener {
    private final PlayingCardView card;
    private final int index;
    private final int cardId;
    private final View view;
    final BaseGameActivity activity;

    CardDealEndListener(BaseGameActivity activity, View view, PlayingCardView card,
                        int index, int cardId) {
        this.activity = activity;
        this.view = view;
        this.card = card;
        this.index = index;
        this.cardId = cardId;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        card.setVisibility(View.INVISIBLE);
        // index is zero-based, so with 13 own cards the deck hides only when the listener built
        // with index 12 finishes.
        if (index + 1 == activity.ownCards.getCards().size())
            activity.deckView.setVisibility(View.INVISIBLE);
        // Preloading runs after the visibility swap and uses the application context rather than
        // the activity.
        AssetPreloader.preload(activity.getApplicationContext(), cardId);
    }
}
