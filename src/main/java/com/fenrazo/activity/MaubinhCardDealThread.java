/*
 * Worker thread that paces the deal of the local hand in activity.cardsView6h, while uiHandler
 * does the view work as each message arrives.
 */
package com.fenrazo.activity;

import android.os.Message;

/**
 * Posts one deal message per card to the UI handler, 50 ms apart, since views may only be changed
 * on the UI thread.
 */
class MaubinhCardDealThread extends Thread {

    final GameMaubinhActivity activity;

    MaubinhCardDealThread(GameMaubinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The card count is read again on each pass, so a hand that changes size during the deal
        // changes how many messages go out.
        for (int i = 0; i < activity.cardsView6h.getCards().size(); i++) {
            try {
                // An interrupt only cuts this pause short; the loop goes on and the message is
                // still sent.
                Thread.sleep(50);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }

            // what carries the card index and obj the seat; 6 is the local hand.
            Message m = activity.uiHandler.obtainMessage(i, Integer.valueOf(6));
            activity.uiHandler.sendMessage(m);
        }
    }

}
