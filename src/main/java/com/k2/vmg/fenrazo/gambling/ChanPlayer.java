package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel order is fixed: base fields first, then cardIds, bets, chips, ranks and hands. extras and
 * results are never parceled and come back empty after a round trip.
 */
public class ChanPlayer extends BasePlayer {
	public List cardIds = new ArrayList();
	public List chips = new ArrayList();
	public List bets = new ArrayList();
	public List hands = new ArrayList();
	public List extras = new ArrayList();
	public List results = new ArrayList();
	public List ranks = new ArrayList();
	
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator CREATOR = new ChanPlayerCreator();
	
	public ChanPlayer(String n, long s, String a, int l, boolean active, boolean ready, boolean folded) {
		super(n, s, a, l, active, ready, folded);
	}
	
	/**
	 * Must read the lists in exactly the order writeToParcel wrote them. Swapping two lines would
	 * silently mix up their contents.
	 */
	public ChanPlayer(Parcel in) {
		super(in);
		cardIds = in.readArrayList(Integer.class.getClassLoader());
		bets = in.readArrayList(Integer.class.getClassLoader());
		chips = in.readArrayList(Integer.class.getClassLoader());
		ranks = in.readArrayList(Integer.class.getClassLoader());
		hands = in.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(cardIds);
		dest.writeList(bets);
		dest.writeList(chips);
		dest.writeList(ranks);
		dest.writeList(hands);
	}
}
