/*
 * Settles one player into a seat once the five-seat activity's seat animation ends. It switches
 * event queueing off and starts the activity's delayed task, then hides the temporary avatar. It
 * fills the real seat from the player's fields and loads the avatar image. For the player at the
 * end of the list, it also removes every cached card view from the table and starts a fresh cache
 * list.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

import java.util.ArrayList;
import java.util.List;

class PokerAnimationEndTask implements Runnable {
    final PokerAnimationEndListener listener;
    private final AvatarPokerView avatarView;
    private final PokerPlayer player;
    private final int index;
    private final List players;

    PokerAnimationEndTask(PokerAnimationEndListener listener, AvatarPokerView avatarView, PokerPlayer player, int index, List players) {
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
        // GONE, so the temporary avatar also stops taking up layout space.
        this.avatarView.setVisibility(View.GONE);
        // Every seat field is taken from the PokerPlayer as it is when the task runs, not as it
        // was when the animation began.
        this.listener.activity.updateSeatPlayerWithInfo(this.player.seat, this.player.displayName, this.player.money, this.player.isPlaying, this.player.isDealer, this.player.isWaiting, this.player, this.player.state, this.player.smallBlind, this.player.bigBlind, this.player.betAmount, this.player.cards);
        this.listener.activity.loadPlayerAvatar(this.player.seat, this.player.avatarUrl, this.player.gender);
        // Cleanup is tied to the player's position in the list, not to which animation finishes
        // last.
        if (this.index == -1 + this.players.size()) {
            for (int i = 0; i < this.listener.activity.cachedCards.size(); i++) {
                this.listener.activity.tableLayout.removeView((View) this.listener.activity.cachedCards.get(i));
            }
            // A new list replaces the old one instead of clearing it, so anything still holding
            // the old list keeps its entries.
            this.listener.activity.cachedCards = new ArrayList();
        }
        return;
    }
}
