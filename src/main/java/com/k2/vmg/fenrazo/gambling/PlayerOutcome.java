package com.k2.vmg.fenrazo.gambling;

/**
 * One player's line of a quiz game (trieuphu) result: seat, whether the round was won (a
 * positive change), the new money and the change.
 */
public class PlayerOutcome {
    public String username;
    public int position;
    /**
     * win is taken as given; it is not worked out from moneyChange here.
     */
    public boolean win;
    public long money;
    public long moneyChange;

    public PlayerOutcome(String username, int position, boolean win, long money, long moneyChange) {
        this.username = username;
        this.position = position;
        this.win = win;
        this.money = money;
        this.moneyChange = moneyChange;
    }
}
