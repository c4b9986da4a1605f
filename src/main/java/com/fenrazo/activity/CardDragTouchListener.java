/*
 * Turns touches on the local hand's cards into a drag that either swaps two cards or returns the
 * card home. Gesture state lives in GameMaubinhActivity fields so that it spans events:
 * touchDownX/touchDownY come from ACTION_DOWN. The first ACTION_MOVE that finds
 * cardsView6h.interactive true sets dragging and dragIndex, and startLeft/startTop hold the point
 * where the card was lifted. Later moves drag the floating deckView and highlight the card beneath
 * it. ACTION_UP either swaps card ids and re-ranks the three groups, or slides the card back.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.protocol.HandRanker;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag-to-swap handler for the local hand: a card lifts once it moves while interactive is set,
 * follows the finger, and on release swaps with the card under the finger or slides home.
 */
class CardDragTouchListener implements View.OnTouchListener {

    private final GameMaubinhActivity activity;

    CardDragTouchListener(GameMaubinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only views with an id from 0 to 51 are handled; any other id returns false, leaving the
        // touch to the view itself.
        if (view.getId() >= 52 || view.getId() < 0) {
            return false;
        }

        // deckView's params are edited in place by each branch and applied again with
        // setLayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.deckView.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (activity.dragging) {
                    activity.dragging = false;
                    // deckView's bottom edge goes to the finger, centred across it: raw (300, 500)
                    // with an 80 by 120 card gives leftMargin 260 and topMargin 380, and these
                    // margins are also where the animations below start.
                    params.topMargin = ((int) event.getRawY())
                            - view.getHeight();
                    params.leftMargin = ((int) event.getRawX())
                            - view.getWidth() / 2;
                    activity.deckView.setLayoutParams(params);
                    {
                        // dealerView and cardAnimationView2 take over as the moving images, and
                        // deckView is hidden.
                        activity.dealerView.setVisibility(View.VISIBLE);
                        activity.cardAnimationView2.setVisibility(View.VISIBLE);
                        activity.deckView.setVisibility(View.INVISIBLE);
                        int actID = activity.findCardAt(activity.cardsView6h, event.getRawX(),
                                event.getRawY());

                        // findCardAt gives the slot under the point, or -1 when there is none. A
                        // swap needs a different slot, so -1 or the dragged card's own slot takes
                        // the slide-back branch.
                        if (actID != -1 && activity.dragIndex != actID) {
                            // Both ids are read before either setCardId call, so the swap uses the
                            // old values: trungA is the dragged card's id and trungB the target's.
                            int trungA = activity.cardsView6h.getCards().get(activity.dragIndex)
                                    .getCardId();
                            int trungB = activity.cardsView6h.getCards().get(actID)
                                    .getCardId();
                            for (int j = 0; j < activity.cardsView6h.getCards().size(); j++) {
                                if (activity.cardsView6h.getCards().get(j).isCardFocused()) {
                                    activity.cardsView6h.getCards().get(j).setFocus(false);
                                }
                            }
                            // location is reused: x1/y1 are the target slot's window position, and
                            // x2/y2 the dragged card's home slot.
                            int[] location = new int[2];
                            activity.cardsView6h.getCards().get(actID).getLocationInWindow(location);
                            int x1 = location[0];
                            int y1 = location[1];

                            activity.dealerView.setBackgroundResource(PlayingCardView.cardImages[activity.cardsView6h
                                    .getCards().get(actID).getCardId()]);
                            activity.cardAnimationView2.setBackgroundResource(PlayingCardView.cardImages[activity.cardsView6h
                                    .getCards().get(activity.dragIndex).getCardId()]);
                            activity.cardsView6h.getCards().get(activity.dragIndex).getLocationInWindow(location);
                            int x2 = location[0];
                            int y2 = location[1];
                            // The ids are swapped at once and both real cards are hidden, so the
                            // data already holds the new order while dealerView and
                            // cardAnimationView2 animate; view, cast to PlayingCardView, takes the
                            // target's id.
                            activity.cardsView6h.getCards().get(actID)
                                    .setVisibility(View.INVISIBLE);
                            activity.cardsView6h.getCards().get(actID).setCardId(trungA);
                            ((PlayingCardView) view).setCardId(trungB);
                            view.setVisibility(View.INVISIBLE);
                            // Slots 0–2, 3–7 and 8–12 form the three groups, so a hand of fewer
                            // than 13 cards throws IndexOutOfBoundsException.
                            List<Integer> cardsFormTempOne = new ArrayList<Integer>();
                            List<Integer> cardsFormTempTwo = new ArrayList<Integer>();
                            List<Integer> cardsFormTempThree = new ArrayList<Integer>();
                            {
                                for (int i = 0; i < 3; i++) {
                                    cardsFormTempOne.add(activity.cardsView6h.getCards()
                                            .get(i).getCardId());
                                }
                            }
                            {
                                for (int i = 3; i < 8; i++) {
                                    cardsFormTempTwo.add(activity.cardsView6h.getCards()
                                            .get(i).getCardId());
                                }
                            }
                            {
                                for (int i = 8; i < 13; i++) {
                                    cardsFormTempThree.add(activity.cardsView6h.getCards()
                                            .get(i).getCardId());
                                }
                            }

                            HandRanker rankerOne = new HandRanker(cardsFormTempOne);
                            HandRanker rankerTwo = new HandRanker(cardsFormTempTwo);
                            HandRanker rankerThree = new HandRanker(cardsFormTempThree);
                            // Each rank() picks a column of row 0 of cardLayoutTable. tempImageOne
                            // shows slots 8–12 and tempImageThree slots 0–2, the same pairing
                            // DealAnimationEndListener uses when it places these images.
                            activity.tempImageOne
                                    .setBackgroundResource(activity.cardLayoutTable[0][rankerThree
                                            .rank()]);
                            activity.tempImageTwo
                                    .setBackgroundResource(activity.cardLayoutTable[0][rankerTwo
                                            .rank()]);
                            activity.tempImageThree
                                    .setBackgroundResource(activity.cardLayoutTable[0][rankerOne
                                            .rank()]);
                            // The two images cross: the dragged one flies from the drop point to
                            // the target slot, and the target's flies from its slot to the dragged
                            // card's home; returning true consumes the release.
                            activity.animateViewMove(params.leftMargin, params.topMargin, x1, y1, activity.cardAnimationView2, activity.cardsView6h
                                    .getCards().get(actID));

                            activity.animateViewMove(x1, y1, x2, y2, activity.dealerView, activity.cardsView6h
                                    .getCards().get(activity.dragIndex));
                            return true;
                        } else {
                            // No swap: dealerView, which was given the dragged card's image when
                            // the drag began, slides from the drop point back to
                            // startLeft/startTop.
                            activity.cardAnimationView2.setVisibility(View.INVISIBLE);
                            // Dragging stays off until the return animation's end listener sets
                            // interactive again.
                            activity.cardsView6h.interactive = false;
                            for (int i = 0; i < activity.cardsView6h.getCards().size(); i++) {
                                if (activity.cardsView6h.getCards().get(i).isCardFocused()) {
                                    activity.cardsView6h.getCards().get(i).setFocus(false);
                                }
                            }
                            activity.animateViewMove(params.leftMargin, params.topMargin, activity.startLeft, activity.startTop, activity.dealerView, view);
                            return true;
                        }
                    }

                }
                // not dragging: record the position the same way as ACTION_DOWN
            case MotionEvent.ACTION_DOWN:
                activity.touchDownX = event.getRawX();
                activity.touchDownY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a down at (100, 100) and a move to (103, 104) give a distance of 5.
                float x = event.getRawX();
                float y = event.getRawY();
                // Distance from the last down point; any value above zero while interactive is set
                // starts a drag.
                float distance = (float) Math.sqrt((x - activity.touchDownX)
                        * (x - activity.touchDownX) + (y - activity.touchDownY)
                        * (y - activity.touchDownY));

                // While dragging, deckView follows the finger by the same placement rule as on
                // release.
                if (activity.dragging) {
                    params.topMargin = ((int) event.getRawY())
                            - view.getHeight();
                    params.leftMargin = ((int) event.getRawX())
                            - view.getWidth() / 2;
                    activity.deckView.setLayoutParams(params);
                    int ss = activity.findCardAt(activity.cardsView6h, x, y);

                    // The card beneath the finger gets focus unless it is the dragged card or is
                    // already focused.
                    if (ss != -1 && ss != activity.dragIndex
                            && !activity.cardsView6h.getCards().get(ss).isCardFocused()) {
                        activity.cardsView6h.getCards().get(ss).setFocus(true);
                    }
                    // Every other focused card then loses focus, so at most the card beneath stays
                    // highlighted; over no card (-1) the old highlight is kept.
                    if (ss != -1) {
                        for (int i = activity.cardsView6h.getCards().size() - 1; i >= 0; i--) {
                            if (activity.cardsView6h.getCards().get(i).isCardFocused()
                                    && i != ss) {
                                activity.cardsView6h.getCards().get(i).setFocus(false);
                            }
                        }
                    }
                } else {
                    if (distance > 0 && activity.cardsView6h.interactive) {
                        // The first qualifying move only lifts the card: deckView is placed over
                        // the card, not under the finger, until the next move.
                        activity.dragging = true;
                        // dragIndex comes from the view's getStt slot number, not from its
                        // card id.
                        activity.dragIndex = ((PlayingCardView) view).getStt();
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        int x1 = location[0];
                        int y1 = location[1];

                        activity.startLeft = x1;
                        activity.startTop = y1;
                        // deckView is sized and placed exactly over the card, so the lift shows no
                        // jump.
                        params.height = view.getHeight();
                        params.width = view.getWidth();
                        params.topMargin = y1;
                        params.leftMargin = x1;
                        activity.deckView.setLayoutParams(params);
                        activity.deckView.setVisibility(View.VISIBLE);
                        activity.deckView.setBackgroundResource(PlayingCardView.cardImages[((PlayingCardView) view)
                                .getCardId()]);
                        // dealerView is loaded with the same image here because the slide-back on
                        // release animates it without setting an image.
                        activity.dealerView.setBackgroundResource(PlayingCardView.cardImages[((PlayingCardView) view)
                                .getCardId()]);
                        // The real card is hidden while the floating deckView stands in for
                        // it.
                        view.setVisibility(View.INVISIBLE);

                        for (int i = 0; i < activity.cardsView6h.getCards().size(); i++) {
                            if (activity.cardsView6h.getCards().get(i).isCardFocused()) {
                                activity.cardsView6h.getCards().get(i).setFocus(false);
                            }
                        }

                    }
                }

                break;
        }
        // Downs, moves and releases without a drag all return false; only a finished drag consumes
        // its ACTION_UP.
        return false;
    }
}
