package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Tells the bet-update handler, from a worker thread, to refresh the pot after board cards are
 * dealt. The handler does the view work on its own looper.
 */
class BetUpdateThread extends Thread {
    final GamePokerActivityBase activity;
    private final Handler handler;

    BetUpdateThread(GamePokerActivityBase activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
