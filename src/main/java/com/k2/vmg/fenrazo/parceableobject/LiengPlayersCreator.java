/*
 * Rebuilds LiengPlayers objects from a Parcel through the LiengPlayers(Parcel) constructor, and
 * allocates LiengPlayers arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class LiengPlayersCreator implements Parcelable.Creator<LiengPlayers> {
    @Override
    public LiengPlayers createFromParcel(Parcel parcel) {
        return new LiengPlayers(parcel);
    }

    @Override
    public LiengPlayers[] newArray(int size) {
        return new LiengPlayers[size];
    }
}
