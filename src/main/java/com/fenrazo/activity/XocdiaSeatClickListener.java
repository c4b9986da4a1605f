/*
 * For a click on a view whose id is a seat from 0 to 8, sends a seat selection for the player at
 * that seat, using the player's position. Any other id does nothing.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

class XocdiaSeatClickListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaSeatClickListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() >= 0 && view.getId() <= 8) {
            // There is no break, so if several players share the seat, one request is sent for
            // each.
            for (int i = 0; i < activity.players.playerList.size(); i++) {
                if (activity.players.playerList.get(i).seat == view.getId()) {
                    TableSession.instance.client.selectSeat(activity.players.playerList.get(i).position);
                }
            }
            return;
        }
    }
}
