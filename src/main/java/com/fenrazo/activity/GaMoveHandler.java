/*
 * A Handler that animates one card for another seat: what picks the seat and obj is passed to
 * flyCard as the card position, moving between that seat's list and its Tmp list.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class GaMoveHandler extends Handler {
    final GameBacayGaActivity activity;

    GaMoveHandler(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        int pos = msg.what;
        int duration = ((Integer) msg.obj).intValue();
        // 0 maps to cards12h, 3 to cards3h and 9 to cards9h; any other what does nothing.
        switch (pos) {
            case 0:
                this.activity.flyCard(0.0f,90.0f,duration, activity.cards12h, activity.cards12hTmp);
                break;
            case 3:
                this.activity.flyCard(0.0f,90.0f,duration, activity.cards3h, activity.cards3hTmp);
                break;
            case 9:
                this.activity.flyCard(0.0f,90.0f,duration, activity.cards9h, activity.cards9hTmp);
                break;
        }
        super.handleMessage(msg);
    }
}
