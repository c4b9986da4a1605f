/*
 * Runs the deal steps that GaDealThread posts: what is the own card's position and obj an Integer
 * code, and the card is animated from the centre of tableLayout to its place through
 * animateDealFinish.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class GaDealHandler extends Handler {
    final GameBacayGaActivity activity;

    GaDealHandler(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int pos = msg.what;
        // No what of -1 is handled, so every message needs an Integer obj or the unboxing throws.
        int duration = ((Integer) msg.obj).intValue();
        int xSrc = (this.activity.tableLayout.getWidth() - this.activity.ownCards.getwCard()) / 2;
        int ySrc = (this.activity.tableLayout.getHeight() - this.activity.ownCards.gethCard()) / 2;
        int x = 0;
        int y = 0;
        // Only code 6 takes the target from getLocationInWindow; any other code keeps 0,0.
        switch (duration) {
            case 6:
                PlayingCardView cardView = this.activity.ownCards.getCards().get(pos);
                int[] location = new int[2];
                cardView.getLocationInWindow(location);
                x = location[0];
                y = location[1];
                break;
        }
        this.activity.animateDealFinish(xSrc, ySrc, x, y, (View) this.activity.ownCards.getCards().get(pos), pos, duration);
    }
}
