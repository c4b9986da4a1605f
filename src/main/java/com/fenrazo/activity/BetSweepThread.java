package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Tells the pot-sweep handler, from a worker thread, to move the players' bets into the pot. The
 * handler does the view work on its own looper.
 */
class BetSweepThread extends Thread {
    final GamePokerActivityBase activity;
    private final Handler handler;

    BetSweepThread(GamePokerActivityBase activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
