/*
 * Adds four card lists to the base player and sends them through a Parcel after the base fields,
 * so a PhomPlayer can pass between Android components. writeToParcel calls the base writer first
 * and the Parcel constructor calls super(in) first, which keeps both sides aligned.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel order is base fields, then takenCards, discardedCards, shownCards and cardGroups. Reads
 * and writes must keep the same order.
 */
public class PhomPlayer extends BasePlayer {
	public List takenCards = new ArrayList();
	public List shownCards = new ArrayList();
	public List discardedCards = new ArrayList();
	public List cardGroups = new ArrayList();
	
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator CREATOR = new PhomPlayerCreator();
	
	public PhomPlayer(String n, long s, String a, int l, boolean active, boolean ready, boolean folded) {
		super(n, s, a, l, active, ready, folded);
	}
	
	public PhomPlayer(Parcel in) {
		super(in);
		// The read sequence must match writeToParcel exactly: discardedCards comes second and
		// shownCards third, unlike the field declarations; swapping two reads would put one list's
		// cards into another.
		takenCards = in.readArrayList(Integer.class.getClassLoader());
		discardedCards = in.readArrayList(Integer.class.getClassLoader());
		shownCards = in.readArrayList(Integer.class.getClassLoader());
		cardGroups = in.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(takenCards);
		dest.writeList(discardedCards);
		dest.writeList(shownCards);
		dest.writeList(cardGroups);
	}
}
