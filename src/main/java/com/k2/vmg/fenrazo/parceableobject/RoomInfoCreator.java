/*
 * Rebuilds RoomInfo objects from a Parcel through the RoomInfo(Parcel) constructor, and allocates
 * RoomInfo arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class RoomInfoCreator implements Parcelable.Creator<RoomInfo> {
    @Override
    public RoomInfo createFromParcel(Parcel parcel) {
        return new RoomInfo(parcel);
    }

    @Override
    public RoomInfo[] newArray(int size) {
        return new RoomInfo[size];
    }
}
