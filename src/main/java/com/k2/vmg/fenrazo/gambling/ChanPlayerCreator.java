/*
 * Rebuilds ChanPlayer objects for Android's Parcelable mechanism; createFromParcel and newArray
 * forward to typed helpers that call ChanPlayer's Parcel constructor or allocate an array.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class ChanPlayerCreator implements Parcelable.Creator {
	public ChanPlayer createPlayer(Parcel in) {
		return new ChanPlayer(in);
	}
	
	public ChanPlayer[] createPlayerArray(int length) {
		return new ChanPlayer[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayer(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerArray(size);
	}
}
