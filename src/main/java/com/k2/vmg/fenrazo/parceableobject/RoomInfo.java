package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One room of a room group: its index, name and how many users are in it.
 */
public class RoomInfo implements Parcelable {
    public static final Parcelable.Creator<RoomInfo> CREATOR = new RoomInfoCreator();

    public int index;
    public String name;
    public int userCount;

    /**
     * userCount starts at 0 and is set after construction. It is parceled after index and name.
     */
    public RoomInfo(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Reads in the same order as writeToParcel: index, name, userCount.
     */
    public RoomInfo(Parcel in) {
        index = in.readInt();
        name = in.readString();
        userCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeInt(userCount);
    }
}
