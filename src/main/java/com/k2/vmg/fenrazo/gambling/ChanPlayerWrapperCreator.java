/*
 * Lets Android rebuild ChanPlayerWrapper objects; createFromParcel calls the wrapper's Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class ChanPlayerWrapperCreator implements Parcelable.Creator {
	public ChanPlayerWrapper createPlayerWrapper(Parcel in) {
		return new ChanPlayerWrapper(in);
	}
	
	public ChanPlayerWrapper[] createPlayerWrapperArray(int length) {
		return new ChanPlayerWrapper[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayerWrapper(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerWrapperArray(size);
	}
}
