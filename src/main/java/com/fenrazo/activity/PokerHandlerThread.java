package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Tells one of the poker table's handlers (pot sweep, pot update, chip move), from a worker
 * thread, to do its work. The handler does the view work on its own looper.
 */
class PokerHandlerThread extends Thread {
    final GamePokerActivityBase activity;
    private final Handler handler;

    PokerHandlerThread(GamePokerActivityBase activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The message carries nothing (what 0, no object); each handler knows its job from which
        // handler it is.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
