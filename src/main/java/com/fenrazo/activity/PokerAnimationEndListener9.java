/*
 * Animation listener for one player's seat animation in the nine-seat poker activity. When the
 * animation ends, it posts a PokerAnimationEndTask9 with the temporary avatar, the player, the
 * player's index and the whole player list. The task uses the index and the list to recognise the
 * last player.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

import java.util.List;

class PokerAnimationEndListener9 implements Animation.AnimationListener {
    final GamePokerActivity9 activity;
    private final AvatarPokerView avatarView;
    private final PokerPlayer player;
    private final int index;
    private final List players;

    PokerAnimationEndListener9(GamePokerActivity9 activity, AvatarPokerView avatarView, PokerPlayer player, int index, List players) {
        this.activity = activity;
        this.avatarView = avatarView;
        this.player = player;
        this.index = index;
        this.players = players;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the seat update until after this animation callback returns, on the
        // current thread's loop.
        new Handler().post(new PokerAnimationEndTask9(this, this.avatarView, this.player, this.index, this.players));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
