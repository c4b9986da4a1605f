package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;

import vn.dommedia.gamebaiviet.R;

/**
 * Handles taps on the three seat views in the Ga game and shows the details of the player sitting
 * there.
 */
class GaSeatClickListener implements View.OnClickListener {
    final GameBacayGaActivity activity;

    GaSeatClickListener(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The 12h seat matches players with slot 0, while 9h and 3h match slots 9 and 3.
            case R.id.player_12h:
                this.activity.selectedSeat = 12;
                for (int i = 0; i < this.activity.players.items.size(); i++) {
                    if (((BacayPlayer) this.activity.players.items.get(i)).slot == 0) {
                        // The host flag passed is whether this user is the host, not whether the
                        // shown player is; status code 1 is passed as the last flag.
                        this.activity.showPlayerSeat(this.activity.avatarTop.avatarImage.getDrawable(), this.activity.hostName.equals(this.activity.myName), ((BacayPlayer) this.activity.players.items.get(i)).playerName, ((BacayPlayer) this.activity.players.items.get(i)).playerId, ((BacayPlayer) this.activity.players.items.get(i)).avatarUrl, ((BacayPlayer) this.activity.players.items.get(i)).status.code == 1);
                        return;
                    }
                }
                // Reached only when no player occupies the seat.
                TableSession.instance.gameService.sendDefault();
                return;
            case R.id.player_9h:
                this.activity.selectedSeat = 9;
                for (int i2 = 0; i2 < this.activity.players.items.size(); i2++) {
                    if (((BacayPlayer) this.activity.players.items.get(i2)).slot == 9) {
                        this.activity.showPlayerSeat(this.activity.avatarRight.avatarImage.getDrawable(), this.activity.hostName.equals(this.activity.myName), ((BacayPlayer) this.activity.players.items.get(i2)).playerName, ((BacayPlayer) this.activity.players.items.get(i2)).playerId, ((BacayPlayer) this.activity.players.items.get(i2)).avatarUrl, ((BacayPlayer) this.activity.players.items.get(i2)).status.code == 1);
                        return;
                    }
                }
                TableSession.instance.gameService.sendDefault();
                return;
            case R.id.player_3h:
                this.activity.selectedSeat = 3;
                for (int i3 = 0; i3 < this.activity.players.items.size(); i3++) {
                    if (((BacayPlayer) this.activity.players.items.get(i3)).slot == 3) {
                        // For the 3h seat the details show only if that avatar's image is visible;
                        // otherwise the tap does nothing and sendDefault is skipped too.
                        if (this.activity.avatarLeft.avatarImage.getVisibility() == View.VISIBLE) {
                            this.activity.showPlayerSeat(this.activity.avatarLeft.avatarImage.getDrawable(), this.activity.hostName.equals(this.activity.myName), ((BacayPlayer) this.activity.players.items.get(i3)).playerName, ((BacayPlayer) this.activity.players.items.get(i3)).playerId, ((BacayPlayer) this.activity.players.items.get(i3)).avatarUrl, ((BacayPlayer) this.activity.players.items.get(i3)).status.code == 1);
                        }
                        return;
                    }
                }
                TableSession.instance.gameService.sendDefault();
                return;
            default:
                return;
        }
    }
}
