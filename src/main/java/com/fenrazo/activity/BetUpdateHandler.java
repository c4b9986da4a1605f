/*
 * Handler that ignores the message contents and moves bets into the pot. It first shows the pot
 * view at the activity's currentBet. Then, if the pot total captured at construction is larger, it
 * raises currentBet to that total. It also animates each betting player's chips from their
 * avatar's blind pot to the pot and zeroes their bet.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

class BetUpdateHandler extends Handler {
    final GamePokerActivityBase base;
    private final long potTotal;

    BetUpdateHandler(GamePokerActivityBase base, long potTotal) {
        this.base = base;
        this.potTotal = potTotal;
    }

    @Override
    public void handleMessage(Message message) {
        // A hidden pot is shown before the amount is set.
        if (this.base.potView.getVisibility() == View.INVISIBLE)
            this.base.potView.setVisibility(View.VISIBLE);
        this.base.potView.setPotAmount(this.base.currentBet);
        // Every bettor's blind-pot chips are cleared before the comparison, so they disappear even
        // when no move follows.
        for (int i = 0; i < this.base.players.list.size(); i++)
            if (this.base.players.list.get(i).betAmount > 0L)
                this.base.findAvatarByName(this.base.players.list.get(i).username).blindPot.clearPot();
        // currentBet only ever grows here. For example, currentBet 300 and potTotal 500 triggers
        // the move and sets currentBet to 500, while potTotal 300 or less moves nothing and leaves
        // bets intact.
        if (this.base.currentBet < this.potTotal) {
            long difference = this.potTotal - this.base.currentBet;
            this.base.currentBet = this.potTotal;
            for (int j = 0; j < this.base.players.list.size(); j++) {
                if (this.base.players.list.get(j).betAmount > 0L) {
                    AvatarPokerView avatarView = this.base.findAvatarByName(this.base.players.list.get(j).username);
                    avatarView.usernameView.setText(this.base.players.list.get(j).username);
                    if (avatarView != null) {
                        int[] fromLocation = new int[2];
                        int[] toLocation = new int[2];
                        avatarView.blindPot.getLocationOnScreen(fromLocation);
                        // An empty coin layout is itself the target. Otherwise the chips aim at
                        // its last child, so they land on top of the existing stack.
                        if (this.base.potView.coinPotLayout.getChildCount() <= 0)
                            this.base.potView.coinPotLayout.getLocationOnScreen(toLocation);
                        else
                            this.base.potView.coinPotLayout.getChildAt(-1 + this.base.potView.coinPotLayout.getChildCount()).getLocationOnScreen(toLocation);
                        avatarView.blindPot.setPotAmount(0L);
                        avatarView.blindPot.setVisibility(View.INVISIBLE);
                        avatarView.blindPot.clearPot();
                        // The player's bet is broken into chips by splitChips and flown between
                        // the two screen positions, with the new pot total for the pot to display.
                        this.base.showPotMoveAnimation(this.base.splitChips(this.base.players.list.get(j).betAmount), this.base.potView, this.potTotal, fromLocation[0], toLocation[0], fromLocation[1], toLocation[1]);
                    }
                    // Zeroing the bet means a repeat message with the same potTotal finds no
                    // bettors to move.
                    this.base.players.list.get(j).betAmount = 0L;
                }
            }
        }
        super.handleMessage(message);
    }
}
