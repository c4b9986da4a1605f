/*
 * Rebuilds RoomGroup objects from a Parcel through the RoomGroup(Parcel) constructor, and
 * allocates RoomGroup arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class RoomGroupCreator implements Parcelable.Creator<RoomGroup> {
    @Override
    public RoomGroup createFromParcel(Parcel parcel) {
        return new RoomGroup(parcel);
    }

    @Override
    public RoomGroup[] newArray(int size) {
        return new RoomGroup[size];
    }
}
