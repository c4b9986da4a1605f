/*
 * Worker that posts a single what 1 message to the handler given at construction and then ends;
 * the handler's own looper runs the work, so start returns at once.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Sends message 1 to the handler from a worker thread.
 */
class XocdiaMessageSendThread extends Thread {
    final GameXocdiaActivity activity;
    private final Handler handler;

    XocdiaMessageSendThread(GameXocdiaActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // obtainMessage reuses pooled Message objects, so no new Message is allocated.
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }
}
