/*
 * Rebuilds XocdiaPlayer objects for Android's Parcelable mechanism; createFromParcel and newArray
 * forward to typed helpers that call XocdiaPlayer's Parcel constructor or allocate an array.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class XocdiaPlayerCreator implements Parcelable.Creator {
	public XocdiaPlayer createPlayer(Parcel in) {
		return new XocdiaPlayer(in);
	}
	
	public XocdiaPlayer[] createPlayerArray(int length) {
		return new XocdiaPlayer[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayer(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerArray(size);
	}
}
