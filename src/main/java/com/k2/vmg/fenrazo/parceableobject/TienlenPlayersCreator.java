/*
 * Rebuilds TienlenPlayers objects from a Parcel through the TienlenPlayers(Parcel) constructor,
 * and allocates TienlenPlayers arrays of the requested size whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class TienlenPlayersCreator implements Parcelable.Creator<TienlenPlayers> {
    @Override
    public TienlenPlayers createFromParcel(Parcel parcel) {
        return new TienlenPlayers(parcel);
    }

    @Override
    public TienlenPlayers[] newArray(int size) {
        return new TienlenPlayers[size];
    }
}
