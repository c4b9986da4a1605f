package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

/**
 * One player's line of a round's results in Ba cây, Liêng and Xóc đĩa: the new money, the change
 * and the cards shown. score is the hand's points (Liêng: 1000 Ảnh, 2000 Liêng, 3000 Sáp, -1 none;
 * Xóc đĩa: the bowl's result 0 to 4).
 */
public class BetResult {
    public String username;
    public int score;
    public long money;
    /**
     * moneyChange is this round's change; money is the balance after it.
     */
    public long moneyChange;
    /**
     * These are the cards shown at the round's end, as the message lists them.
     */
    public Vector cards;
    /** Ready state after the round; a result line never carries one, so it stays false. */
    public boolean ready;

    public BetResult(String username, int score, long money, long moneyChange, Vector cards) {
        this.username = username;
        this.score = score;
        this.money = money;
        this.moneyChange = moneyChange;
        this.cards = cards;
    }
}
