/*
 * Handles taps on three opponent seats, by view id: player_12h maps to seat 0, player_9h to seat 9
 * and player_3h to seat 3. If a seat has a player with a visible avatar image, a sticker plays for
 * that player's server position. A seat with a player but a hidden avatar does nothing. A seat
 * with no player sends an invite through the table session client. Any other view id is ignored.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;

import vn.dommedia.gamebaiviet.R;

class PlayerActionClickListener implements View.OnClickListener {
    final GameBacayActivity activity;

    PlayerActionClickListener(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void onClick(View v) {
        int i;
        switch (v.getId()) {
            case R.id.player_12h:
                for (i = 0; i < activity.players.list.size(); i++) {
                    if (activity.players.list.get(i).seat == 0) {
                        // An occupied seat whose avatar is hidden does nothing.
                        if (activity.avatarTop.avatarImage.getVisibility() == View.VISIBLE) {
                            try {
                                // Exceptions from the username lookup or the sticker call are
                                // printed and end the click; no invite is sent.
                                activity.animateSticker(activity.getServerPosFromUsername(activity.players.list.get(i).username));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                }
                // Empty seat: invite a player
                TableSession.instance.client.sendInvite();
                return;
            case R.id.player_9h:
                for (i = 0; i < activity.players.list.size(); i++) {
                    // player_9h matches seat 9 and checks the visibility of avatarRight.
                    if (activity.players.list.get(i).seat == 9) {
                        if (activity.avatarRight.avatarImage.getVisibility() == View.VISIBLE) {
                            try {
                                activity.animateSticker(activity.getServerPosFromUsername(activity.players.list.get(i).username));
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                return;
            case R.id.player_3h:
                for (i = 0; i < activity.players.list.size(); i++) {
                    // player_3h matches seat 3 and checks the visibility of avatarLeft.
                    if (activity.players.list.get(i).seat == 3) {
                        if (activity.avatarLeft.avatarImage.getVisibility() == View.VISIBLE) {
                            try {
                                activity.animateSticker(activity.getServerPosFromUsername(activity.players.list.get(i).username));
                                return;
                            } catch (Exception e22) {
                                e22.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                return;
            default:
                return;
        }
    }
}
