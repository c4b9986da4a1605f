/*
 * Handler for deal messages. For the card at index msg.what, it computes a start point in the
 * table center and a target window position. It then asks the activity to animate that card from
 * the start point to the target.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class CardLocationHandler extends Handler {
    final GameBacayActivity activity;

    CardLocationHandler(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void handleMessage(Message msg) {
        int pX;
        int pY;
        super.handleMessage(msg);
        int whatPos = msg.what;
        int pos = ((Integer) msg.obj).intValue();
        int[] outLoc = new int[2];
        // Start point: center of the table
        int tX = (activity.tableLayout.getWidth() - activity.ownCards.getwCard()) / 2;
        int tY = (activity.tableLayout.getHeight() - activity.ownCards.gethCard()) / 2;
        // Only obj 6 looks up the card's real window location. Any other value animates the card
        // toward the window origin 0,0.
        switch (pos) {
            case 6:
                activity.ownCards.getCards().get(whatPos).getLocationInWindow(outLoc);
                pX = outLoc[0];
                pY = outLoc[1];
                break;
            default:
                pX = 0;
                pY = 0;
                break;
        }
        activity.animateDealFinish(tX, tY, pX, pY, (View) activity.ownCards.getCards().get(whatPos), whatPos, pos);
    }
}
