/*
 * Completes a card move animation in the player's hand. When the animation ends the moving view is
 * hidden. Only a listener whose cardIndex equals lastIndex commits the move in ownCards, using the
 * activity's dragIndex and wasFocused state, and then copies the hand's card ids into
 * opponentCards.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.Vector;

class CardFlipListener implements AnimationListener {
    private final int cardIndex2;
    private final int cardIndex;
    private final int lastIndex;
    private final View view;
    final BaseGameActivity activity;

    CardFlipListener(BaseGameActivity activity, View view, int cardIndex,
                     int lastIndex, int cardIndex2) {
        this.activity = activity;
        this.view = view;
        this.cardIndex = cardIndex;
        this.lastIndex = lastIndex;
        this.cardIndex2 = cardIndex2;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
        // When cardIndex differs from lastIndex, the only change is that the card at lastIndex is
        // shown again.
        if (cardIndex == lastIndex) {
            activity.ownCards.moveCard(activity.dragIndex, cardIndex, activity.wasFocused);
            activity.ownCards.getCards().get(
                    cardIndex2).setVisibility(View.VISIBLE);
            // dealtViews is replaced with a fresh list. The ids are then gathered in hand order,
            // so a hand holding ids 4, 17 and 30 yields the vector [4, 17, 30].
            activity.dealtViews = new ArrayList();
            Vector<Integer> v = new Vector();
            for (int i = 0; i < activity.ownCards.getCards().size(); i++)
                v
                        .add(Integer
                                .valueOf(activity.ownCards.getCards()
                                        .get(i).getCardId()));

            activity.opponentCards.setCardVector(v);
        }
        // This runs for every listener and after any move, so the card at lastIndex is read from
        // the reordered hand.
        activity.ownCards.getCards().get(lastIndex)
                .setVisibility(View.VISIBLE);
    }
}
