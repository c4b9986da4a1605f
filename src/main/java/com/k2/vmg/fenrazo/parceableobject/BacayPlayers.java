package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the ba cay players of a joined table, handed to the game screen as the
 * "players" extra.
 */
public class BacayPlayers implements Parcelable {
    public static final Parcelable.Creator<BacayPlayers> CREATOR = new BacayPlayersCreator();

    public List<BacayPlayer> list = new ArrayList<BacayPlayer>();

    public BacayPlayers(List<BacayPlayer> list) {
        this.list = list;
    }

    public BacayPlayers(Parcel in) {
        // Elements are rebuilt with BacayPlayer's class loader, in the order and form writeList
        // wrote them. The result is a new list.
        list = in.readArrayList(BacayPlayer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each player's class name, so the matching CREATOR is found on the
        // reading side.
        dest.writeList(list);
    }
}
