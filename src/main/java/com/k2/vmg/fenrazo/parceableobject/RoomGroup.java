/*
 * Holds a group name and its rooms. addRoom appends to the list made by the name-only constructor.
 * The parcel layout is the name string followed by the room list.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of rooms (e.g. one bet level).
 */
public class RoomGroup implements Parcelable {
    public static final Parcelable.Creator<RoomGroup> CREATOR = new RoomGroupCreator();

    public String name;
    public List rooms = new ArrayList();

    public RoomGroup(String name) {
        this.name = name;
    }

    public RoomGroup(Parcel in) {
        name = in.readString();
        // Replaces the initial empty list; RoomInfo's class loader resolves each room that
        // writeList wrote.
        rooms = in.readArrayList(RoomInfo.class.getClassLoader());
    }

    public void addRoom(RoomInfo room) {
        rooms.add(room);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeList(rooms);
    }
}
