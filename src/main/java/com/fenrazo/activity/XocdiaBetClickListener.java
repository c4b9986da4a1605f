/*
 * Opens the bet dialog for a clicked Xocdia seat. It first finds the amount the local player
 * already holds. It then finds the player at the clicked seat and caps the bet at the smaller of
 * that seat's open room and the local player's remaining funds. Finally it calls showBlindDialog
 * with the minimum bet, the cap and the seat player's position.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

class XocdiaBetClickListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaBetClickListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The amount already held by the local player. It stays 0 when the view id is outside 0..8
        // or the account is not in the list.
        long l = 0L;
        if (view.getId() >= 0 && view.getId() <= 8) {
            for (int i = 0; i < activity.players.playerList.size(); i++) {
                if (activity.players.playerList.get(i).username.equals(TableSession.instance.accountName)) {
                    // A zero balance falls back to money plus balance, which here equals money.
                    // For example, balance 0 and money 500 gives 500.
                    if (activity.players.playerList.get(i).balance == 0L) {
                        l = activity.players.playerList.get(i).money + activity.players.playerList.get(i).balance;
                        break;
                    }
                    l = activity.players.playerList.get(i).balance;
                    break;
                }
            }
        }
        for (int j = 0; j < activity.players.playerList.size(); j++) {
            if (activity.players.playerList.get(j).seat == view.getId()) {
                // Funds left after the held amount: a session balance of 10000 minus 2000 gives
                // 8000.
                long l1 = TableSession.instance.balance - l;
                // Cap the bet by the seat's remaining room and the player's funds
                long l2 = activity.players.playerList.get(j).balance - activity.players.playerList.get(j).winnings;
                // Both branches give the smaller value. Room 5000 against funds 8000 gives 5000.
                if (l2 >= l1) {
                    l2 = l1;
                } else {
                    l2 = activity.players.playerList.get(j).balance - activity.players.playerList.get(j).winnings;
                }
                // The dialog gets the player's position, not the seat id that was clicked.
                activity.showBlindDialog(activity.minBet, l2, activity.players.playerList.get(j).position);
                break;
            }
        }

    }
}
