/*
 * Extends the base player with a seat index and three money amounts, and sends them through a
 * Parcel after the base fields so the object can cross Android component boundaries.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

/**
 * Parcel order is the base fields, then seatIndex, balance, bet and winnings.
 */
public class XocdiaPlayer extends BasePlayer {
	public int seatIndex = -1;
	public long balance = 0;
	public long bet = 0;
	
	public long winnings = 0;
	
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator CREATOR = new XocdiaPlayerCreator();
	
	public XocdiaPlayer(String n, long s, String a, int l, boolean active, boolean ready, boolean folded) {
		super(n, s, a, l, active, ready, folded);
	}
	
	public XocdiaPlayer(Parcel in) {
		super(in);
		// Reads must mirror writeToParcel in both sequence and type, one int and then three longs;
		// reading a long where the int was written would shift every later value.
		seatIndex = in.readInt();
		balance = in.readLong();
		bet = in.readLong();
		winnings = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(seatIndex);
		dest.writeLong(balance);
		dest.writeLong(bet);
		dest.writeLong(winnings);
	}
}
