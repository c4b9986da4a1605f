/*
 * Moves a whole list of players across a Parcel as one value: writeToParcel writes the list, and
 * the Parcel constructor reads it back with ChanPlayer's class loader, so each element is rebuilt
 * through that class's CREATOR.
 */
package com.k2.vmg.fenrazo.gambling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChanPlayerWrapper implements Parcelable {
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator CREATOR = 
		new ChanPlayerWrapperCreator();
	
	public List players = new ArrayList();
	
	public ChanPlayerWrapper(List playerList) {
		this.players = playerList;
	}
	
	public ChanPlayerWrapper(Parcel in) {
		players = in.readArrayList(ChanPlayer.class.getClassLoader());
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(players);
	}
}
