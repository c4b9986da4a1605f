/*
 * Ends one card's deal animation by showing view and hiding card. Only after the last card, when
 * cardIndex + 1 equals the card count (index 12 of 13), does it lay out the hand's three rank
 * images. It hides deckView and positions tempImageOne, tempImageTwo and tempImageThree from the
 * coordinates CardLayoutHandler recorded for seat 6. It then adds the images to dealtViews and
 * tableLayout and sets each one from the HandRanker rank of one card group.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.protocol.HandRanker;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.List;

class DealAnimationEndListener implements Animation.AnimationListener {

    private final View view;

    private final PlayingCardView card;
    private final int cardIndex;
    final GameMaubinhActivity activity;

    DealAnimationEndListener(GameMaubinhActivity activity, View view, PlayingCardView card, int cardIndex) {
        this.activity = activity;
        this.view = view;
        this.card = card;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        card.setVisibility(View.INVISIBLE);

        if (cardIndex + 1 == activity.cardsView6h.getCards().size()) {
            activity.deckView.setVisibility(View.INVISIBLE);
            System.out.println("==M-->"
                    + activity.cardsView6h.getCards().get(cardIndex).getCardId());
            // Each image is 180 by 31 pixels. All three share the x recorded from card 12, while
            // their y values come from cards 12, 7 and 2, each shifted by cardOffsetX and
            // cardOffsetY.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(180, 31),
                    lp2 = new RelativeLayout.LayoutParams(180, 31),
                    lp3 = new RelativeLayout.LayoutParams(180, 31);

            lp1.setMargins(
                    activity.cardsView6h.getxChi23() + activity.cardOffsetX,
                    activity.cardsView6h.getyChi1() + activity.cardOffsetY, 0, 0);
            activity.tempImageOne.setLayoutParams(lp1);
            lp2.setMargins(
                    activity.cardsView6h.getxChi23() + activity.cardOffsetX,
                    activity.cardsView6h.getyChi2() + activity.cardOffsetY, 0, 0);
            activity.tempImageTwo.setLayoutParams(lp2);
            lp3.setMargins(
                    activity.cardsView6h.getxChi23() + activity.cardOffsetX,
                    activity.cardsView6h.getyChi3() + activity.cardOffsetY, 0, 0);
            activity.tempImageThree.setLayoutParams(lp3);
            activity.dealtViews.add(activity.tempImageOne);
            activity.dealtViews.add(activity.tempImageTwo);
            activity.dealtViews.add(activity.tempImageThree);
            // addView throws IllegalStateException if a view already has a parent, so each image
            // must be detached before this block runs again.
            activity.tableLayout.addView(activity.tempImageOne);
            activity.tableLayout.addView(activity.tempImageTwo);
            activity.tableLayout.addView(activity.tempImageThree);
            // Groups are read by slot, 0–2, 3–7 and 8–12, so fewer than 13 cards throws
            // IndexOutOfBoundsException.
            List<Integer> cardsFormTempOne = new ArrayList<Integer>();
            List<Integer> cardsFormTempTwo = new ArrayList<Integer>();
            List<Integer> cardsFormTempThree = new ArrayList<Integer>();
            {
                for (int i = 0; i < 3; i++) {
                    cardsFormTempOne.add(activity.cardsView6h.getCards().get(i).getCardId());
                }
            }
            {
                for (int i = 3; i < 8; i++) {
                    cardsFormTempTwo.add(activity.cardsView6h.getCards().get(i).getCardId());
                }
            }
            {
                for (int i = 8; i < 13; i++) {
                    cardsFormTempThree.add(activity.cardsView6h.getCards().get(i).getCardId());
                }
            }

            HandRanker rankerOne = new HandRanker(cardsFormTempOne);
            HandRanker rankerTwo = new HandRanker(cardsFormTempTwo);
            HandRanker rankerThree = new HandRanker(cardsFormTempThree);
            // Each image shows the group it was placed beside: tempImageThree, at card 2's row,
            // takes the rank of slots 0–2, tempImageTwo that of 3–7 and tempImageOne that of 8–12.
            // Each rank must be a valid column of row 0 of cardLayoutTable.
            activity.tempImageThree.setBackgroundResource(activity.cardLayoutTable[0][rankerOne.rank()]);
            activity.tempImageTwo.setBackgroundResource(activity.cardLayoutTable[0][rankerTwo.rank()]);
            activity.tempImageOne.setBackgroundResource(activity.cardLayoutTable[0][rankerThree.rank()]);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
