package com.k2.vmg.fenrazo.object;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

/**
 * A seat view of the poker table with its seat number.
 */
public class SeatEntry {
	public AvatarPokerView seatView;
	public int seatIndex;

	/**
	 * Holds the view reference itself, so later changes to the view show through here.
	 */
	public SeatEntry(AvatarPokerView seatView, int seatIndex) {
		this.seatView = seatView;
		this.seatIndex = seatIndex;
	}
}
