/*
 * Finishes a card-move animation: view is hidden and the card at toIndex is shown again. When
 * fromIndex equals toIndex it also swaps the ids of slots dragIndex and fromIndex and shows
 * cardIndex. It then replaces dealtViews with an empty list and copies every card id, in slot
 * order, into opponentCards.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Vector;

class CardMoveEndListener implements Animation.AnimationListener {

    private final View view;
    private final int fromIndex;
    private final int toIndex;
    private final int cardIndex;
    final GameMaubinhActivity activity;

    CardMoveEndListener(GameMaubinhActivity activity, View view, int fromIndex, int toIndex, int cardIndex) {

        this.activity = activity;
        this.view = view;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        view.setVisibility(View.INVISIBLE);
        if (fromIndex == toIndex) {
            // movedId keeps dragIndex's old id so the second setCardId does not reuse the
            // overwritten value; with dragIndex 7 and fromIndex 4, the two ids simply trade
            // places.
            int movedId = activity.cardsView6h.getCards().get(activity.dragIndex).getCardId();
            activity.cardsView6h.getCards().get(activity.dragIndex).setCardId(activity.cardsView6h.getCards().get(fromIndex).getCardId());
            activity.cardsView6h.getCards().get(fromIndex).setCardId(movedId);
            activity.cardsView6h.getCards().get(cardIndex).setVisibility(View.VISIBLE);

            activity.dealtViews = new ArrayList<View>();

            Vector<Integer> list = new Vector<Integer>();
            for (int i = 0; i < activity.cardsView6h.getCards().size(); i++) {
                list.add(activity.cardsView6h.getCards().get(i).getCardId());
            }
            activity.opponentCards.setCardVector(list);
        }

        activity.cardsView6h.getCards().get(toIndex).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

}
