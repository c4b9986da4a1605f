package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.ArrayList;

/**
 * A poker seat: the base player plus the hand in progress. Parcel order is the base fields, then
 * state, betAmount and cards; reads and writes must keep the same order.
 */
public class PokerPlayer extends BasePlayer {
	/** 0 stands up after the hand, 1 folded or out of the hand, 2 dealt into the hand. */
	public int state;
	/** Chips put in during the current betting round. */
	public long betAmount;
	public long smallBlind;
	public long bigBlind;
	public boolean isDealer;
	public boolean isWaiting;
	/** Card ids of the hand; -1 is a card dealt face down. */
	public ArrayList cards = new ArrayList();
	/** Seat on this screen the avatar was last drawn at. */
	public int previousSeat;
	public long lastAction;
	public long totalBet;
	public long pokerMoney;

	/**
	 * Android finds the parcel creator only through a public static field named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new PokerPlayerCreator();

	public PokerPlayer(String username, long money, String avatarUrl, int position, boolean isReady,
			boolean isOwner, boolean isPlaying) {
		super(username, money, avatarUrl, position, isReady, isOwner, isPlaying);
	}

	/**
	 * Only state, betAmount and cards cross the parcel. The blinds, dealer, waiting and total
	 * fields come back as zero or false.
	 */
	public PokerPlayer(Parcel in) {
		super(in);
		state = in.readInt();
		betAmount = in.readLong();
		// The ids are Integers, so Integer's class loader is enough to read them.
		cards = in.readArrayList(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields are written first, to match super(in) reading them first.
		super.writeToParcel(dest, flags);
		dest.writeInt(state);
		dest.writeLong(betAmount);
		dest.writeList(cards);
	}
}
