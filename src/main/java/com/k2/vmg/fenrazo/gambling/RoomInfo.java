package com.k2.vmg.fenrazo.gambling;

/**
 * A Phỏm eat: who ate which card, both players' new money and the amounts lost and won. When the
 * eat also moves a card between two players (areaName gives it to roomName), mainRoomPosition is
 * that card; areaName is "" when there is none.
 */
public class RoomInfo {
	public String catcherName;
	public int card;
	public long catcherMoney;
	public long ownerMoney;
	public long lostAmount;
	public long gainedAmount;
	/**
	 * The constructor does not set the transfer fields; the caller fills them in.
	 */
	public String areaName;
	public String roomName;
	/**
	 * Despite its name, this holds the id of the card that moved.
	 */
	public int mainRoomPosition;

	public RoomInfo(String catcherName, int card, long catcherMoney, long ownerMoney, long lostAmount,
			long gainedAmount) {
		this.catcherName = catcherName;
		this.card = card;
		this.catcherMoney = catcherMoney;
		this.ownerMoney = ownerMoney;
		this.lostAmount = lostAmount;
		this.gainedAmount = gainedAmount;
	}
}
