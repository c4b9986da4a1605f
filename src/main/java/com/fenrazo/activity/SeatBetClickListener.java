/*
 * A click on a seat with id 0 to 8 opens the blind bet dialog for each player on that seat. The
 * dialog gets the table deposit, a bet limit and that player's position.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;

class SeatBetClickListener implements View.OnClickListener {
    final GameBacayCuopChuongActivity activity;

    SeatBetClickListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity) {
        this.activity = gameBacayCuopChuongActivity;
    }

    public void onClick(View view) {
        if (view.getId() >= 0 && view.getId() <= 8) {
            long mm;
            for (int i = 0; i < this.activity.players.list.size(); i++) {
                if (this.activity.players.list.get(i).seat == view.getId()) {
                    // Limit is half of the smaller of both players' money
                    mm = TableSession.instance.balance / 2;
                    if (this.activity.players.list.get(i).money / 2 < mm) {
                        mm = this.activity.players.list.get(i).money / 2;
                    }
                    this.activity.showBlindDialog(this.activity.deposit, mm, this.activity.players.list.get(i).position);
                }
            }
        }
    }
}
