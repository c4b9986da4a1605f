/*
 * Rebuilds PhomPlayer objects for Android's Parcelable mechanism; createFromParcel and newArray
 * forward to typed helpers that call PhomPlayer's Parcel constructor or allocate an array.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class PhomPlayerCreator implements Parcelable.Creator {
	public PhomPlayer createPlayer(Parcel in) {
		return new PhomPlayer(in);
	}
	
	public PhomPlayer[] createPlayerArray(int length) {
		return new PhomPlayer[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayer(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerArray(size);
	}
}
