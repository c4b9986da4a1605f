/*
 * Rebuilds BacayPlayers objects from a Parcel through the BacayPlayers(Parcel) constructor, and
 * allocates BacayPlayers arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class BacayPlayersCreator implements Parcelable.Creator<BacayPlayers> {
    @Override
    public BacayPlayers createFromParcel(Parcel parcel) {
        return new BacayPlayers(parcel);
    }

    @Override
    public BacayPlayers[] newArray(int size) {
        return new BacayPlayers[size];
    }
}
