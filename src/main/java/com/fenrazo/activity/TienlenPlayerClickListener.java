/*
 * Reacts to taps on the three seat views of GameMaubinhActivity: player_12h, player_9h and
 * player_3h are matched to seats 0, 9 and 3 in activity.players. A seated player's server
 * position, looked up by username, goes to animateSticker, and an empty seat sends an invite
 * through TableSession.instance.client. Exceptions from the lookup or the sticker call are printed
 * and otherwise ignored.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

class TienlenPlayerClickListener implements View.OnClickListener {

    private final GameMaubinhActivity activity;

    TienlenPlayerClickListener(GameMaubinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the three seat ids are handled; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.player_12h:
                for (int i = 0; i < activity.players.list.size(); i++) {
                    // The loop returns on the first player in seat 0, so sendInvite runs only when
                    // no listed player has that seat.
                    if (activity.players.list.get(i).seat == 0) {
                        try {
                            int id = activity.getServerPosFromUsername(activity.players.list.get(i).username);
                            activity.animateSticker(id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                // nobody sits there
                TableSession.instance.client.sendInvite();
                break;
            case R.id.player_9h:
                for (int i = 0; i < activity.players.list.size(); i++) {
                    if (activity.players.list.get(i).seat == 9) {
                        try {
                            int id = activity.getServerPosFromUsername(activity.players.list.get(i).username);
                            activity.animateSticker(id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                break;
            case R.id.player_3h:
                for (int i = 0; i < activity.players.list.size(); i++) {
                    if (activity.players.list.get(i).seat == 3) {
                        // For seat 3 the sticker needs avatarLeft.avatarImage to be visible; a
                        // hidden avatar still ends the click without an invite.
                        if (activity.avatarLeft.avatarImage.getVisibility() == View.VISIBLE) {
                            try {
                                int id = activity.getServerPosFromUsername(activity.players.list.get(i).username);
                                activity.animateSticker(id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                break;

            default:
                break;
        }
    }
}
