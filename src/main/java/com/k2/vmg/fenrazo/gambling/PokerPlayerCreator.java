/*
 * Rebuilds PokerPlayer objects for Android's Parcelable mechanism; createFromParcel and newArray
 * forward to typed helpers that call PokerPlayer's Parcel constructor or allocate an array.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class PokerPlayerCreator implements Parcelable.Creator {
	public PokerPlayer createPlayer(Parcel in) {
		return new PokerPlayer(in);
	}
	
	public PokerPlayer[] createPlayerArray(int length) {
		return new PokerPlayer[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayer(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerArray(size);
	}
}
