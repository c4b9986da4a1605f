package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

/**
 * One player's line of a Phỏm result: the score (1000 is cháy), the result type (1 thắng, 2 Ù,
 * 3 đền), the cards in hand, the new balance (amount) and the money change (money).
 */
public class CardResult {
	public int score;
	public String username;
	public int type;
	public Vector cards;
	/**
	 * Note the swap: amount is the new balance and money is the change.
	 */
	public long amount;
	public long money;

	public CardResult(int score, String username, int type, Vector cards, long amount, long money) {
		this.score = score;
		this.username = username;
		this.type = type;
		this.cards = cards;
		this.amount = amount;
		this.money = money;
	}
}
