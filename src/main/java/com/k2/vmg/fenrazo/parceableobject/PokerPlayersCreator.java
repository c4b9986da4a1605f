/*
 * Rebuilds PokerPlayers objects from a Parcel through the PokerPlayers(Parcel) constructor, and
 * allocates PokerPlayers arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class PokerPlayersCreator implements Parcelable.Creator<PokerPlayers> {
    @Override
    public PokerPlayers createFromParcel(Parcel parcel) {
        return new PokerPlayers(parcel);
    }

    @Override
    public PokerPlayers[] newArray(int size) {
        return new PokerPlayers[size];
    }
}
