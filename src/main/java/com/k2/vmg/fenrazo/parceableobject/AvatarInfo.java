package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A player's avatar: the selected avatar id and the ids the player owns. Parcel order: selected,
 * then the owned ids.
 */
public class AvatarInfo implements Parcelable {
    public static final Parcelable.Creator<AvatarInfo> CREATOR = new AvatarInfoCreator();

    public int selected;
    /**
     * A raw list. readArrayList brings back whatever types writeList wrote, so keep only Integer
     * ids in it.
     */
    public ArrayList avatarIds = new ArrayList();

    public AvatarInfo(int selected, ArrayList avatarIds) {
        this.selected = selected;
        this.avatarIds = avatarIds;
    }

    /**
     * Reads selected and then the list, the same order writeToParcel writes them.
     */
    public AvatarInfo(Parcel in) {
        selected = in.readInt();
        avatarIds = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selected);
        dest.writeList(avatarIds);
    }
}
