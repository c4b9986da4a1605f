/*
 * Click on a seat view with id 0 to 8 sends, through selectSeat, the server position of each
 * player sitting on that seat. Other ids and empty seats send nothing.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;

class PlayerSeatClickListener implements View.OnClickListener {
    final GameBacayCuopChuongActivity activity;

    PlayerSeatClickListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity) {
        this.activity = gameBacayCuopChuongActivity;
    }

    public void onClick(View v) {
        if (v.getId() >= 0 && v.getId() <= 8) {
            for (int i = 0; i < activity.players.list.size(); i++) {
                if (activity.players.list.get(i).seat == v.getId()) {
                    TableSession.instance.client.selectSeat(activity.players.list.get(i).position);
                }
            }
        }
    }
}
