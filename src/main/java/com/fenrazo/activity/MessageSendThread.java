/*
 * Thread whose only work is to post message code 1 to the given handler. The handler's work for
 * that code then runs on the handler's own thread, not on this one.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class MessageSendThread extends Thread {
    final GameBacayCuopChuongActivity activity;
    private final Handler handler;

    MessageSendThread(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, Handler handler) {
        this.activity = gameBacayCuopChuongActivity;
        this.handler = handler;
    }

    public void run() {
        Message msg = this.handler.obtainMessage(1);
        this.handler.sendMessage(msg);
    }
}
