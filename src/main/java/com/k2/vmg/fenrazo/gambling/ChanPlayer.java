package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel order is fixed: base fields first, then playedCards, meldCards, drawnCards, ranks and
 * handCards. extras and results are never parceled and come back empty after a round trip.
 * playedCards are the cards a player put out, meldCards the pairs eaten, drawnCards the cards drawn
 * from the nọc (shown highlighted) and handCards the local player's own hand.
 */
public class ChanPlayer extends BasePlayer {
	public List<Integer> playedCards = new ArrayList<Integer>();
	public List<Integer> drawnCards = new ArrayList<Integer>();
	public List<Integer> meldCards = new ArrayList<Integer>();
	public List<Integer> handCards = new ArrayList<Integer>();
	public List extras = new ArrayList();
	public List results = new ArrayList();
	public List ranks = new ArrayList();
	/** The player's role as the join reply gives it; not parceled. */
	public int role;
	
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
		playedCards = in.readArrayList(Integer.class.getClassLoader());
		meldCards = in.readArrayList(Integer.class.getClassLoader());
		drawnCards = in.readArrayList(Integer.class.getClassLoader());
		ranks = in.readArrayList(Integer.class.getClassLoader());
		handCards = in.readArrayList(Integer.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(playedCards);
		dest.writeList(meldCards);
		dest.writeList(drawnCards);
		dest.writeList(ranks);
		dest.writeList(handCards);
	}
}
