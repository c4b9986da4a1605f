/*
 * Click handler for the three opponent seats of the Xam table. Each branch scans
 * activity.players.list for the player whose seat matches the clicked view. If it finds one, it
 * plays a sticker at that player's server position and returns; otherwise it leaves the scan and
 * sends a table invite. A view outside the three ids matches no case, and nothing happens.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;

import vn.dommedia.gamebaiviet.R;

class XamPlayerClickListener implements View.OnClickListener {
    final GameXamActivity activity;

    XamPlayerClickListener(GameXamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Seat ids map to seat values: player_3h is 3, player_9h is 9 and player_12h is
        // 0.
        switch (view.getId()) {
            case R.id.player_3h:
                // Linear scan where the first player with seat 3 wins and later duplicates are
                // ignored. An empty list goes straight to the invite.
                int l = 0;
                do {
                    if (l >= activity.players.list.size()) {
                        break;
                    }
                    if (activity.players.list.get(l).seat == 3) {
                        // Only this branch checks that the left avatar image is visible. When it
                        // is not, the click returns with neither a sticker nor an invite.
                        if (activity.avatarLeft.avatarImage.getVisibility() == View.VISIBLE) {
                            try {
                                int l1 = activity.getServerPosFromUsername(activity.players.list.get(l).username);
                                activity.animateSticker(l1);
                            } catch (Exception exception1) {
                                // A failed lookup is printed and swallowed. The method still
                                // returns, so an occupied seat never triggers an invite.
                                exception1.printStackTrace();
                            }
                        }
                        return;
                    }
                    l++;
                } while (true);
                // Nobody sits here: invite a player instead
                TableSession.instance.client.sendInvite();
                break;

            // Same scan for seat 9, with no visibility check before the sticker.
            case R.id.player_9h:
                int i = 0;
                do {
                    if (i >= activity.players.list.size()) {
                        break;
                    }
                    if (activity.players.list.get(i).seat == 9) {
                        try {
                            int i1 = activity.getServerPosFromUsername(activity.players.list.get(i).username);
                            activity.animateSticker(i1);
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                        return;
                    }
                    i++;
                } while (true);
                TableSession.instance.client.sendInvite();
                break;

            // The 12h view matches seat 0: a player there gets a sticker, an empty seat an invite.
            case R.id.player_12h:
                int j = 0;
                do {
                    if (j >= activity.players.list.size()) {
                        break;
                    }
                    if (activity.players.list.get(j).seat == 0) {
                        try {
                            int j1 = activity.getServerPosFromUsername(activity.players.list.get(j).username);
                            activity.animateSticker(j1);
                        } catch (Exception exception3) {
                            exception3.printStackTrace();
                        }
                        return;
                    }
                    j++;
                } while (true);
                TableSession.instance.client.sendInvite();
                break;

        }
    }
}
