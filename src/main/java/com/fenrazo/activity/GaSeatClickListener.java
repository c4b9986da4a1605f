/*
 * A click handler for the three other seat views: it stores the seat in selectedSeat, looks
 * through players.list for a player in that seat and shows their info dialog with the seat's
 * avatar drawable, or sends an invite if the seat is empty. The dialog's owner flag is true when
 * ownerName equals myUsername, and gender 1 is passed as true.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;

import vn.dommedia.gamebaiviet.R;

class GaSeatClickListener implements View.OnClickListener {
    final GameBacayGaActivity activity;

    GaSeatClickListener(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The 12h view sets selectedSeat to 12 and looks for the player whose seat field is 0,
            // using avatarTop's drawable.
            case R.id.player_12h:
                this.activity.selectedSeat = 12;
                for (int i = 0; i < this.activity.players.list.size(); i++) {
                    if (this.activity.players.list.get(i).seat == 0) {
                        // The first match opens the dialog and returns, so any later player with
                        // the same seat is never shown.
                        this.activity.showPlayerInfoDialog(this.activity.avatarTop.avatarImage.getDrawable(), this.activity.ownerName.equals(this.activity.myUsername), this.activity.players.list.get(i).displayName, this.activity.players.list.get(i).username, this.activity.players.list.get(i).money, this.activity.players.list.get(i).gender == 1);
                        return;
                    }
                }
                // This is reached only when no listed player holds the seat, so an empty seat
                // leads to an invite.
                TableSession.instance.client.sendInvite();
                return;
            // The 9h view uses 9 both for selectedSeat and for the lookup, with avatarRight as the
            // picture.
            case R.id.player_9h:
                this.activity.selectedSeat = 9;
                for (int i2 = 0; i2 < this.activity.players.list.size(); i2++) {
                    if (this.activity.players.list.get(i2).seat == 9) {
                        this.activity.showPlayerInfoDialog(this.activity.avatarRight.avatarImage.getDrawable(), this.activity.ownerName.equals(this.activity.myUsername), this.activity.players.list.get(i2).displayName, this.activity.players.list.get(i2).username, this.activity.players.list.get(i2).money, this.activity.players.list.get(i2).gender == 1);
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                return;
            case R.id.player_3h:
                this.activity.selectedSeat = 3;
                for (int i3 = 0; i3 < this.activity.players.list.size(); i3++) {
                    if (this.activity.players.list.get(i3).seat == 3) {
                        // For 3h, the dialog opens only if avatarLeft's image is visible; either
                        // way a match returns without sending an invite.
                        if (this.activity.avatarLeft.avatarImage.getVisibility() == View.VISIBLE) {
                            this.activity.showPlayerInfoDialog(this.activity.avatarLeft.avatarImage.getDrawable(), this.activity.ownerName.equals(this.activity.myUsername), this.activity.players.list.get(i3).displayName, this.activity.players.list.get(i3).username, this.activity.players.list.get(i3).money, this.activity.players.list.get(i3).gender == 1);
                        }
                        return;
                    }
                }
                TableSession.instance.client.sendInvite();
                return;
            // Other view ids do nothing and leave selectedSeat unchanged.
            default:
                return;
        }
    }
}
