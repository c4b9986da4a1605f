/*
 * Handles clicks on Xocdia seat views 0 to 8. An occupied seat with an avatar view gets a sticker
 * animation at its player's server position. Otherwise the click falls through to a table invite.
 * Seat 0 sets no avatar view and is also excluded from the invite, so clicking it sends nothing.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.views.AvatarViewXocDia;

class XocdiaSeatInviteListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaSeatInviteListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AvatarViewXocDia avatarView = null;
        // The value -1 marks an id outside 0..8. Such a click matches no case and ends in an
        // invite, because -1 is not 0.
        byte position = -1;
        switch (view.getId()) {
            case 0:
                // Seat 0 gets no avatar view, so the sticker branch below is skipped for it.
                position = 0;
                break;

            case 1:
                avatarView = activity.avatar1;
                position = 1;
                break;

            case 2:
                avatarView = activity.avatar2;
                position = 2;
                break;

            case 3:
                avatarView = activity.avatar3;
                position = 3;
                break;

            case 4:
                avatarView = activity.avatar4;
                position = 4;
                break;

            case 5:
                avatarView = activity.avatar5;
                position = 5;
                break;

            case 6:
                avatarView = activity.avatar6;
                position = 6;
                break;

            case 7:
                avatarView = activity.avatar7;
                position = 7;
                break;

            case 8:
                avatarView = activity.avatar8;
                position = 8;
                break;
        }
        // Only the first player found at the seat is used. After its sticker, or a failed lookup,
        // the method returns without inviting.
        if (avatarView != null && position != -1) {
            for (int i = 0; i < activity.players.playerList.size(); i++) {
                if (activity.players.playerList.get(i).seat == position) {
                    System.out.println((new StringBuilder("USER POS=")).append(activity.players.playerList.get(i).seat).append("|").append(position).toString());
                    try {
                        int j = activity.getServerPosFromUsername(activity.players.playerList.get(i).username);
                        activity.animateSticker(j);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
            }

        }
        // Empty seat: invite a player
        System.out.println("INVITE");
        // Seat 0 never sends an invite. Ids 1 to 8 reach this line only when no player sits at
        // that seat.
        if (position != 0)
            TableSession.instance.client.sendInvite();
    }
}
