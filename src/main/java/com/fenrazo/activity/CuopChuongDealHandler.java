/*
 * This is the main-thread side of the deal: messages from CuopChuongDealThread carry a card
 * position in what and a code in obj, and each one animates that own card from the table centre to
 * its screen spot through animateDealFinish. A what of -1 ends the deal by showing the timer and
 * its background.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.views.PlayingCardView;

class CuopChuongDealHandler extends Handler {
    final GameBacayCuopChuongActivity activity;

    CuopChuongDealHandler(GameBacayCuopChuongActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        int x = 0;
        int y = 0;
        int[] dst = new int[2];
        super.handleMessage(msg);
        int pos = msg.what;
        if (pos == -1) {
            this.activity.timer.setVisibility(View.VISIBLE);
            this.activity.timerBackground.setVisibility(View.VISIBLE);
            return;
        }
        // obj is read only after the -1 check, because the closing message has no obj and unboxing
        // null would throw.
        int duration = ((Integer) msg.obj).intValue();
        // The start point centres one card in tableLayout; for example, width 800 and card width
        // 80 give x = 360.
        int xSrc = (this.activity.tableLayout.getWidth() - this.activity.ownCards.getwCard()) / 2;
        int ySrc = (this.activity.tableLayout.getHeight() - this.activity.ownCards.gethCard()) / 2;
        // Only code 6 reads the target from the card's window location; any other code leaves the
        // target at 0,0.
        switch (duration) {
            case 6:
                this.activity.ownCards.getCards().get(pos).getLocationInWindow(dst);
                x = dst[0];
                y = dst[1];
                break;
        }
        this.activity.animateDealFinish(xSrc, ySrc, x, y, (View) this.activity.ownCards.getCards().get(pos), pos, duration);
    }
}
