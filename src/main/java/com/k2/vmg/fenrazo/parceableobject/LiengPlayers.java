package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the lieng players of a joined table, handed to the game screen as the
 * "players" extra.
 */
public class LiengPlayers implements Parcelable {
    public static final Parcelable.Creator<LiengPlayers> CREATOR = new LiengPlayersCreator();

    public List<LiengPlayer> list = new ArrayList<LiengPlayer>();

    public LiengPlayers(List<LiengPlayer> list) {
        this.list = list;
    }

    public LiengPlayers(Parcel in) {
        // Players come back through LiengPlayer's CREATOR, found with its class loader, in the
        // order they were written.
        list = in.readArrayList(LiengPlayer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each player's class name is written with it, so LiengPlayer's own field order applies
        // when reading.
        dest.writeList(list);
    }
}
