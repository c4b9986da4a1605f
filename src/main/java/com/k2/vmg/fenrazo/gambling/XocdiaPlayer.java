package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

/**
 * Only the BasePlayer fields cross a Parcel. seatIndex, balance, bet and winnings come back as
 * their defaults of -1 and 0.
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
	}
}
