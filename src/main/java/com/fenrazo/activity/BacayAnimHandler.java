/*
 * Handler that turns a message into a card-flip animation on the activity. msg.what picks the card
 * group: 0, 3 or 9 for the 12h, 3h and 9h sets. msg.obj carries the card index as an Integer.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class BacayAnimHandler extends Handler {
    final GameBacayActivity activity;

    BacayAnimHandler(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void handleMessage(Message msg) {
        int whatPos = msg.what;
        // msg.obj must be an Integer; null or any other type throws before the switch, even for an
        // unhandled code.
        int pos = ((Integer) msg.obj).intValue();
        switch (whatPos) {
            case 0:
                activity.animateCardFlip(0.0f, 90.0f, pos, activity.cards12h, activity.cards12hTmp);
                break;
            case 3:
                activity.animateCardFlip(0.0f, 90.0f, pos, activity.cards3h, activity.cards3hTmp);
                break;
            case 9:
                activity.animateCardFlip(0.0f, 90.0f, pos, activity.cards9h, activity.cards9hTmp);
                break;
        }
        super.handleMessage(msg);
    }
}
