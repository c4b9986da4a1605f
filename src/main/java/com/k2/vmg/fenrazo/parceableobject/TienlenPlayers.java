package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the tien len players of a joined table, handed to the game screen as the
 * "players" extra.
 */
public class TienlenPlayers implements Parcelable {
    public static final Parcelable.Creator<TienlenPlayers> CREATOR = new TienlenPlayersCreator();

    public List<TienlenPlayer> list = new ArrayList<TienlenPlayer>();

    public TienlenPlayers(List<TienlenPlayer> list) {
        this.list = list;
    }

    public TienlenPlayers(Parcel in) {
        // Players are rebuilt with TienlenPlayer's class loader, keeping the written order. The
        // result is a new list.
        list = in.readArrayList(TienlenPlayer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each player is written with its class name, so TienlenPlayer's CREATOR reads it back.
        dest.writeList(list);
    }
}
