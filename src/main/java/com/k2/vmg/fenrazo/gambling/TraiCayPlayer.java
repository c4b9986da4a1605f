package com.k2.vmg.fenrazo.gambling;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

/**
 * A seat of the quiz game (trieuphu): a player with the points of the current round and the
 * total.
 */
public class TraiCayPlayer extends BasePlayer {
    /**
     * Both scores are set only by the constructor; nothing here adds the round to the total.
     */
    public int roundScore;
    public int totalScore;

    public TraiCayPlayer(String username, long money, String avatarUrl, int position, boolean isReady,
            boolean isOwner, boolean isPlaying, int roundScore, int totalScore) {
        super(username, money, avatarUrl, position, isReady, isOwner, isPlaying);
        this.roundScore = roundScore;
        this.totalScore = totalScore;
    }
}
