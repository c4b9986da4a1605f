/*
 * A background thread that paces the deal: it posts one message per own card to animationHandler,
 * 100 ms apart, with position i and code 6, then after 300 ms posts what -1 to show the timer.
 */
package com.fenrazo.activity;

import android.os.Message;

class CuopChuongDealThread extends Thread {
    final GameBacayCuopChuongActivity activity;

    CuopChuongDealThread(GameBacayCuopChuongActivity activity) {
        this.activity = activity;
    }

    public void run() {
        for (int i = 0; i < this.activity.ownCards.getCards().size(); i++) {
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message m = this.activity.animationHandler.obtainMessage(i, Integer.valueOf(6));
            this.activity.animationHandler.sendMessage(m);
        }
        try {
            sleep(300);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        this.activity.animationHandler.sendMessage(this.activity.animationHandler.obtainMessage(-1));
    }
}
