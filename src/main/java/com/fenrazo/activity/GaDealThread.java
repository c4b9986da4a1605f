/*
 * A background thread that posts one message per own card to uiHandler, 100 ms apart, with the
 * position as what and code 6 as obj; it sends no closing message.
 */
package com.fenrazo.activity;

import android.os.Message;

class GaDealThread extends Thread {
    final GameBacayGaActivity activity;

    GaDealThread(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        for (int i = 0; i < this.activity.ownCards.getCards().size(); i++) {
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message m = this.activity.uiHandler.obtainMessage(i, Integer.valueOf(6));
            this.activity.uiHandler.sendMessage(m);
        }
    }
}
