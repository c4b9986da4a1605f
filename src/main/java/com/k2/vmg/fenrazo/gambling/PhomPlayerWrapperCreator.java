/*
 * Lets Android rebuild PhomPlayerWrapper objects; createFromParcel calls the wrapper's Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

class PhomPlayerWrapperCreator implements Parcelable.Creator {
	public PhomPlayerWrapper createPlayerWrapper(Parcel in) {
		return new PhomPlayerWrapper(in);
	}
	
	public PhomPlayerWrapper[] createPlayerWrapperArray(int length) {
		return new PhomPlayerWrapper[length];
	}
	
	public Object createFromParcel(Parcel source) {
		return createPlayerWrapper(source);
	}
	
	public Object[] newArray(int size) {
		return createPlayerWrapperArray(size);
	}
}
