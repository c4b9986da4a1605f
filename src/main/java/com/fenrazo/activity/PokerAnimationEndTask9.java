/*
 * Settles one player into a seat once the nine-seat activity's seat animation ends. It switches
 * event queueing off, starts the delayed task, hides the temporary avatar and fills the real seat
 * from the player's fields. For the player at the end of the list, it removes all cached card
 * views from the table.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine-seat version of the seat-update task; unlike the five-seat one it does not call
 * loadPlayerAvatar.
 */
class PokerAnimationEndTask9 implements Runnable {
    final PokerAnimationEndListener9 listener;
    private final AvatarPokerView avatarView;
    private final PokerPlayer player;
    private final int index;
    private final List players;

    PokerAnimationEndTask9(PokerAnimationEndListener9 listener, AvatarPokerView avatarView, PokerPlayer player, int index, List players) {
        this.listener = listener;
        this.avatarView = avatarView;
        this.player = player;
        this.index = index;
        this.players = players;
    }

    @Override
    public void run() {
        // queueEvents is cleared before startDelayedTask, so that task starts with queueing
        // already off.
        this.listener.activity.queueEvents = false;
        this.listener.activity.startDelayedTask();
        // GONE also frees the layout space the temporary avatar took.
        this.avatarView.setVisibility(View.GONE);
        this.listener.activity.updateSeatPlayerWithInfo(this.player.seat, this.player.displayName, this.player.money, this.player.isPlaying, this.player.isDealer, this.player.isWaiting, this.player, this.player.state, this.player.smallBlind, this.player.bigBlind, this.player.betAmount, this.player.cards);
        // Cleanup is keyed to the list position of this player, not to which animation finishes
        // last.
        if (this.index == -1 + this.players.size()) {
            for (int i = 0; i < this.listener.activity.cachedCards.size(); i++) {
                this.listener.activity.tableLayout.removeView((View) this.listener.activity.cachedCards.get(i));
            }
            // A new list replaces the old one instead of clearing it.
            this.listener.activity.cachedCards = new ArrayList();
        }
        return;
    }
}
