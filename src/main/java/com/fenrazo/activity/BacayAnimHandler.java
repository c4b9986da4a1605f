package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Flips one opponent card; msg.what selects the seat (0, 3 or 9) and msg.obj holds the card index.
 */
class BacayAnimHandler extends Handler {
    final GameBacayActivity activity;

    BacayAnimHandler(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void handleMessage(Message msg) {
        int whatPos = msg.what;
        // msg.obj must be an Integer, or the cast fails before any seat is checked.
        int pos = ((Integer) msg.obj).intValue();
        switch (whatPos) {
            case 0:
                activity.flipCard(0.0f, 90.0f, pos, activity.cardsView12h, activity.cardsTmpView12h);
                break;
            case 3:
                activity.flipCard(0.0f, 90.0f, pos, activity.cardsView3h, activity.cardsTmpView3h);
                break;
            case 9:
                activity.flipCard(0.0f, 90.0f, pos, activity.cardsView9h, activity.cardsTmpView9h);
                break;
        }
        super.handleMessage(msg);
    }
}
