package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Tells the chip-move handler, from a worker thread, to show one coin move. The handler does the
 * view work on its own looper.
 */
class ChipMoveThread extends Thread {
    final GamePokerActivityBase activity;
    private final Handler handler;

    ChipMoveThread(GamePokerActivityBase activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
