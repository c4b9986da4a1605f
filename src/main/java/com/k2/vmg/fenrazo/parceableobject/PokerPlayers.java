package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the poker players of a joined table, handed to the game screen as the
 * "players" extra.
 */
public class PokerPlayers implements Parcelable {
    public static final Parcelable.Creator<PokerPlayers> CREATOR = new PokerPlayersCreator();

    public List<PokerPlayer> list = new ArrayList<PokerPlayer>();

    public PokerPlayers(List<PokerPlayer> list) {
        this.list = list;
    }

    public PokerPlayers(Parcel in) {
        // Elements are read back with PokerPlayer's class loader, in the order and form writeList
        // wrote them. The result is a new list.
        list = in.readArrayList(PokerPlayer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element together with its type, so the reading side needs the same classes
        // loaded.
        dest.writeList(list);
    }
}
