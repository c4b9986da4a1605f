/*
 * Background thread that paces messages to the activity's timeHandler, sending one per own card,
 * 100 ms apart.
 */
package com.fenrazo.activity;

import android.os.Message;

class CardRevealThread extends Thread {
    final BaseGameActivity activity;

    CardRevealThread(BaseGameActivity activity) {
        this.activity = activity;
    }

    /**
     * The hand size is read again on every pass, so 13 cards take about 1.3 seconds.
     */
    public void run() {
        for (int i = 0; i < activity.ownCards.getCards().size(); i++) {
            try {
                // An interrupt is swallowed and the loop carries on with the next message.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            // The message's what field is the card index, and obj is the Integer 6.
            Message msg = activity.timeHandler.obtainMessage(i, Integer
                    .valueOf(6));
            activity.timeHandler.sendMessage(msg);
        }
    }
}
