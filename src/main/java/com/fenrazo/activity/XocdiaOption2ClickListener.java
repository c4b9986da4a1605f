/*
 * Sends action 2 and hides the cai-ho controls. It then hides the main coin amount of each player
 * whose seatIndex is 0, finding the avatar by the player's seat.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

class XocdiaOption2ClickListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaOption2ClickListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TableSession.instance.client.sendAction(2);
        activity.hideCaiHo();
        // The loop never breaks, so every player with seatIndex 0 is handled.
        for (int i = 0; i < activity.players.playerList.size(); i++) {
            if (activity.players.playerList.get(i).seatIndex == 0) {
                int position = activity.players.playerList.get(i).seat;
                // The layout keeps the space of the hidden pot amounts.
                activity.getAvatarAt(position).potView.koinMainText.setVisibility(View.INVISIBLE);
            }
        }

    }
}
