/*
 * Wraps a list of room groups as one parcelable value. Each RoomGroup parcels its own name and
 * rooms, so the whole nesting travels in a single writeList call.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the room groups of one game.
 */
public class RoomGroups implements Parcelable {
    public static final Parcelable.Creator<RoomGroups> CREATOR = new RoomGroupsCreator();

    public List groups = new ArrayList();

    public RoomGroups(List groups) {
        this.groups = groups;
    }

    public RoomGroups(Parcel in) {
        // RoomGroup's class loader resolves the nested group elements.
        groups = in.readArrayList(RoomGroup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(groups);
    }
}
