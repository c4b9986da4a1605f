package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; all reading is delegated to the BacayPlayer(Parcel) constructor.
 */
class BacayPlayerCreator implements Parcelable.Creator<BacayPlayer> {
    @Override
    public BacayPlayer createFromParcel(Parcel parcel) {
        // The read order lives in BacayPlayer(Parcel) and must stay matched to writeToParcel.
        return new BacayPlayer(parcel);
    }

    @Override
    public BacayPlayer[] newArray(int size) {
        return new BacayPlayer[size];
    }
}
