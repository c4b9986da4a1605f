/*
 * Sends action 3 and hides the cai-ho controls. It then hides the main coin amount of each player
 * whose seatIndex is 1, finding the avatar by seat.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

class XocdiaOption3ClickListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaOption3ClickListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TableSession.instance.client.sendAction(3);
        activity.hideCaiHo();
        // The loop never breaks, so every player with seatIndex 1 is handled.
        for (int i = 0; i < activity.players.playerList.size(); i++) {
            if (activity.players.playerList.get(i).seatIndex == 1) {
                int position = activity.players.playerList.get(i).seat;
                // The space of the hidden amount is kept.
                activity.getAvatarAt(position).potView.koinMainText.setVisibility(View.INVISIBLE);
            }
        }

    }
}
