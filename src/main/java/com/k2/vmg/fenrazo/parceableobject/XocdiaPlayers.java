package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the xoc dia players of a joined table, handed to the game screen as the
 * "players" extra.
 */
public class XocdiaPlayers implements Parcelable {
    public static final Parcelable.Creator<XocdiaPlayers> CREATOR = new XocdiaPlayersCreator();

    public List<XocdiaPlayer> playerList = new ArrayList<XocdiaPlayer>();

    public XocdiaPlayers(List<XocdiaPlayer> playerList) {
        this.playerList = playerList;
    }

    public XocdiaPlayers(Parcel in) {
        // Players are read back with XocdiaPlayer's class loader, in the order writeList wrote
        // them. The field is named playerList, not list.
        playerList = in.readArrayList(XocdiaPlayer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its type, so the reading side must have XocdiaPlayer
        // available.
        dest.writeList(playerList);
    }
}
