/*
 * Background thread that paces the deal. Every 100 ms it posts one message per own card to
 * locationHandler, with the card index as what and 6 as obj. The UI-side handler then animates
 * each card in turn.
 */
package com.fenrazo.activity;

import android.os.Message;

class CardDealThread extends Thread {
    final GameBacayActivity activity;

    CardDealThread(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void run() {
        int i = 0;
        while (i < activity.ownCards.getCards().size()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = activity.locationHandler.obtainMessage(i, Integer.valueOf(6));
            activity.locationHandler.sendMessage(msg);
            i++;
        }
    }
}
