package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

/**
 * One player's line of a round result: the cards left in hand, the effect flags (1 thối, 2 thua
 * cóng, 4 tứ quý, 8 đôi thông, 16 bốn đôi thông), the money change and the new balance, and the
 * action type (4 báo Sâm won, 5 báo Sâm lost, 6 báo 1 penalty).
 */
public class PlayerAction {
	public String username;
	public int seat;
	public long money;
	public long chipAmount;
	/**
	 * These are bits that can combine: 12 is 4 | 8, tứ quý plus đôi thông.
	 */
	public int flags;
	public Vector cards;
	public int actionType;

	public PlayerAction(String username, int seat, long money, long chipAmount, int flags, Vector cards,
			int serverSeat, long actionType) {
		this.username = username;
		this.seat = seat;
		this.money = money;
		this.chipAmount = chipAmount;
		this.flags = flags;
		this.cards = cards;
		// actionType arrives as a long and is cut to int; the values 4 to 6 fit.
		this.actionType = (int) actionType;
	}
}
