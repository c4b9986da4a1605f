/*
 * Holds one player's table state, namely name, seat, chips, pot, fold flag, rank, cards, stage and
 * turn order; the constructor sets every field, so the declared defaults never survive
 * construction.
 */
package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

public class RoomSnapshot {
	public String name = "";
	public long chips;
	public Vector cards;
	public boolean folded = false;
	public int rank;
	public int stage = 0;
	public int turnOrder = 0;
	public long pot;
	public int seat;
	
	public RoomSnapshot(String name, int seat, long chips, long pot, boolean folded, int rank, Vector cards, int stage, int turnOrder) {
		this.name = name;
		this.seat = seat;
		
		this.chips = chips;
		this.pot = pot;
		this.cards = cards;
		this.folded = folded;
		this.rank = rank;
		this.stage = stage;
		this.turnOrder = turnOrder;
	}
}
