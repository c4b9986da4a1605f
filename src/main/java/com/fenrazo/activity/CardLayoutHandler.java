/*
 * Runs each deal step on the handler's thread. msg.what is the card's index in cardsView6h and
 * msg.obj is its seat as an Integer; from these it picks a start point at the table centre and a
 * target by seat, then calls animateDealFinish. For seat 6 the target is the card's own window
 * position. Cards 2, 7 and 12 also store their y in cardsView6h, and card 12 its x, where
 * DealAnimationEndListener later reads them to place the rank images.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class CardLayoutHandler extends Handler {

    private final GameMaubinhActivity activity;

    CardLayoutHandler(GameMaubinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int cardIndex = msg.what;
        int seat = (Integer) msg.obj;
        int[] location = new int[2];
        // Seats other than 0, 3, 6 and 9 keep the target at (0, 0).
        int targetX = 0;
        int targetY = 0;
        // Centre example: a table 720 wide with a card 80 wide gives startX 320.
        int startX = (activity.tableLayout.getWidth() - activity.cardsView6h.getwCard()) / 2;
        int startY = (activity.tableLayout.getHeight() - activity.cardsView6h.gethCard()) / 2;

        if (seat == 0) {// top
            targetX = (activity.tableLayout.getWidth() - activity.cardsView6h.getwCard()) / 2;
            targetY = 0;
        } else if (seat == 3) {// right
            targetX = (activity.tableLayout.getWidth() - activity.cardsView6h.getwCard());
            targetY = (activity.tableLayout.getHeight() - activity.cardsView6h.gethCard()) / 2;

        } else if (seat == 6) {

            activity.cardsView6h.getCards().get(cardIndex).getLocationInWindow(location);
            targetX = location[0];
            targetY = location[1];
            if (cardIndex == 2) {
                activity.cardsView6h.setyChi3(location[1]);

            } else if (cardIndex == 7) {
                activity.cardsView6h.setyChi2(location[1]);

            } else if (cardIndex == 12) {
                activity.cardsView6h.setxChi23(location[0]);
                activity.cardsView6h.setyChi1(location[1]);

            }

        } else if (seat == 9) {// left
            targetX = 0;
            targetY = (activity.tableLayout.getHeight() - activity.cardsView6h.gethCard()) / 2;
        }
        activity.animateDealFinish(startX, startY, targetX, targetY, activity.cardsView6h.getCards().get(cardIndex),
                (int) cardIndex, seat);

    }
}
