package com.k2.vmg.fenrazo.gambling;

/**
 * One player's line of a Chắn game's result: the account, the money after the game and the
 * change the game made to it.
 */
public class FinishResult {
    public String account;
    public long money;
    /**
     * money is the balance after the game; change is what the game did to it.
     */
    public long change;

    public FinishResult(String account, long money, long change) {
        this.account = account;
        this.money = money;
        this.change = change;
    }
}
