/*
 * Moves a list of PhomPlayer objects across a Parcel as one value: writeToParcel writes the list,
 * and the Parcel constructor reads it with PhomPlayer's class loader so each element comes back
 * through that class's CREATOR.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhomPlayerWrapper implements Parcelable {
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator CREATOR = 
		new PhomPlayerWrapperCreator();
	
	public List<PhomPlayer> list = new ArrayList();
	
	public PhomPlayerWrapper(List playerList) {
		this.list = playerList;
	}
	
	public PhomPlayerWrapper(Parcel in) {
		list = in.readArrayList(PhomPlayer.class.getClassLoader());
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(list);
	}
}
