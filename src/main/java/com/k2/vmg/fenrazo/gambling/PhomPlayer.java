package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel order is base fields, then cardIds, bets, chips and hands. Reads and writes must keep the
 * same order.
 */
public class PhomPlayer extends BasePlayer {
	public List cardIds = new ArrayList();
	public List chips = new ArrayList();
	public List bets = new ArrayList();
	public List hands = new ArrayList();
	
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator CREATOR = new PhomPlayerCreator();
	
	public PhomPlayer(String n, int s, String a, int l, boolean active, boolean ready, boolean folded) {
		super(n, s, a, l, active, ready, folded);
	}
	
	/**
	 * Mirrors writeToParcel's order exactly. Any change has to be made on both sides together.
	 */
	public PhomPlayer(Parcel in) {
		super(in);
		cardIds = in.readArrayList(Integer.class.getClassLoader());
		bets = in.readArrayList(Integer.class.getClassLoader());
		chips = in.readArrayList(Integer.class.getClassLoader());
		hands = in.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(cardIds);
		dest.writeList(bets);
		dest.writeList(chips);
		dest.writeList(hands);
	}
}
