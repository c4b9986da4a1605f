/*
 * Rebuilds RoomGroups objects from a Parcel through the RoomGroups(Parcel) constructor, and
 * allocates RoomGroups arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class RoomGroupsCreator implements Parcelable.Creator<RoomGroups> {
    @Override
    public RoomGroups createFromParcel(Parcel parcel) {
        return new RoomGroups(parcel);
    }

    @Override
    public RoomGroups[] newArray(int size) {
        return new RoomGroups[size];
    }
}
