/*
 * A Handler that casts each message's obj to a PacketValue and passes it to the activity's
 * handleServerMessage on the thread of its Looper.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.connection.PacketValue;

class BaseResultHandler extends Handler {
    final BaseActivity activity;

    BaseResultHandler(BaseActivity bActivity) {
        this.activity = bActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any exception, including a ClassCastException from a non-PacketValue obj, is printed and
        // swallowed, so later messages still get handled.
        try {
            this.activity.handleServerMessage((PacketValue) msg.obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
