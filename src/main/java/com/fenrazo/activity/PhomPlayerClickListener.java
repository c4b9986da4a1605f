/*
 * Handles taps on the three opponent seat views: player_12h looks for seat 0, player_9h for seat 9
 * and player_3h for seat 3 in activity.players.list. When a player holds the seat, their server
 * position is looked up by username and passed to animateSticker; when nobody does, an invite is
 * sent instead. Any exception from the lookup or the animation is printed and swallowed.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

class PhomPlayerClickListener implements View.OnClickListener {

    final GamePhomActivity activity;

    PhomPlayerClickListener(GamePhomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returning after the first match keeps the invite below from being sent once the seat
            // is found taken.
            case R.id.player_12h:
                for (int i = 0; i < activity.players.list.size(); i++) {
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
                        // Seat 3 animates only while avatarLeft's image is visible, yet it still
                        // returns when that image is hidden, so a taken seat 3 never triggers an
                        // invite.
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
