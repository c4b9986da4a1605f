package com.k2.vmg.fenrazo.object;

/**
 * One player's share of a poker pot, in the order the server sends the four values: the player's
 * id, the amount won, the balance after it, and the tick at which the payout is shown. username
 * is filled in from the id by the game screen.
 */
public class PlayerResult {
	public long playerId;
	public long amount;
	public long newBalance;
	public long ticks;
	public String username;

	/**
	 * Arguments follow the server's order. username stays null until the game screen fills it in
	 * from playerId.
	 */
	public PlayerResult(long playerId, long amount, long newBalance, long ticks) {
		this.playerId = playerId;
		this.amount = amount;
		this.newBalance = newBalance;
		this.ticks = ticks;
	}
}
