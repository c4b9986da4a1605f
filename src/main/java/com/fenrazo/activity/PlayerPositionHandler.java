/*
 * Handler that flips one card of one seat's avatar. msg.what is the seat, 1 to 8, and msg.obj is
 * the card index as an Integer. Each seat passes its avatar's cardsView and cardsTmpView to the
 * activity's flipCard, from 0 to 90 degrees. Seat 0 and codes outside 1 to 8 do nothing beyond the
 * position log.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class PlayerPositionHandler extends Handler {
    final GameBacayCuopChuongActivity activity;

    PlayerPositionHandler(GameBacayCuopChuongActivity gameBacayCuopChuongActivity) {
        this.activity = gameBacayCuopChuongActivity;
    }

    public void handleMessage(Message msg) {
        int whatPos = msg.what;
        // Unboxing comes before the switch, so a null or non-Integer obj throws even for a seat
        // the switch would skip.
        int pos = ((Integer) msg.obj).intValue();
        System.out.println("POS=" + whatPos + "|" + pos);
        switch (whatPos) {
            case 1:
                // Example: what 3 and obj 1 call flipCard with index 1 and avatarSeat3's cardsView
                // and cardsTmpView.
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat1.cardsView, this.activity.avatarSeat1.cardsTmpView);
                break;
            case 2:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat2.cardsView, this.activity.avatarSeat2.cardsTmpView);
                break;
            case 3:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat3.cardsView, this.activity.avatarSeat3.cardsTmpView);
                break;
            case 4:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat4.cardsView, this.activity.avatarSeat4.cardsTmpView);
                break;
            case 5:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat5.cardsView, this.activity.avatarSeat5.cardsTmpView);
                break;
            case 6:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat6.cardsView, this.activity.avatarSeat6.cardsTmpView);
                break;
            case 7:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat7.cardsView, this.activity.avatarSeat7.cardsTmpView);
                break;
            case 8:
                this.activity.flipCard(0.0f, 90.0f, pos, this.activity.avatarSeat8.cardsView, this.activity.avatarSeat8.cardsTmpView);
                break;
        }
        super.handleMessage(msg);
    }
}
