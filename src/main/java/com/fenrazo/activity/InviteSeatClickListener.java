/*
 * Click on one of nine seat avatars at the dealer-style table. The view id, 0 to 8, picks the
 * seat. If a player sits there, a sticker animation plays for that player's server position.
 * Otherwise an invite is sent through the table session client.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.views.AvatarViewChuong;

class InviteSeatClickListener implements View.OnClickListener {
    final GameBacayCuopChuongActivity activity;

    InviteSeatClickListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity) {
        this.activity = gameBacayCuopChuongActivity;
    }

    public void onClick(View view) {
        AvatarViewChuong pl = null;
        int posV = -1;
        // View ids 0 to 8 are seat numbers. Any other id leaves pl null and posV at -1, which goes
        // straight to the invite.
        switch (view.getId()) {
            case 0:
                pl = this.activity.avatarSeat0;
                posV = 0;
                break;
            case 1:
                pl = this.activity.avatarSeat1;
                posV = 1;
                break;
            case 2:
                pl = this.activity.avatarSeat2;
                posV = 2;
                break;
            case 3:
                pl = this.activity.avatarSeat3;
                posV = 3;
                break;
            case 4:
                pl = this.activity.avatarSeat4;
                posV = 4;
                break;
            case 5:
                pl = this.activity.avatarSeat5;
                posV = 5;
                break;
            case 6:
                pl = this.activity.avatarSeat6;
                posV = 6;
                break;
            case 7:
                pl = this.activity.avatarSeat7;
                posV = 7;
                break;
            case 8:
                pl = this.activity.avatarSeat8;
                posV = 8;
                break;
        }
        // An id outside 0 to 8, or a null avatar field, skips the player lookup.
        if (!(pl == null || posV == -1)) {
            for (int i = 0; i < this.activity.players.list.size(); i++) {
                // The first player whose seat matches ends the click, whether the sticker call
                // succeeds or throws.
                if (this.activity.players.list.get(i).seat == posV) {
                    System.out.println("USER POS=" + this.activity.players.list.get(i).seat + "|" + posV);
                    try {
                        // The username is turned into a server position and passed to
                        // animateSticker. Any exception is printed and swallowed, and no invite
                        // follows.
                        this.activity.animateSticker(this.activity.getServerPosFromUsername(this.activity.players.list.get(i).username));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
        // Reached for an unknown id, a null avatar, or an empty seat, for example a click on seat
        // 4 when no player has seat 4.
        System.out.println("INVITE");
        TableSession.instance.client.sendInvite();
    }
}
