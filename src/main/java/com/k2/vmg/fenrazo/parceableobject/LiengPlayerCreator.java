/*
 * Rebuilds LiengPlayer objects from a Parcel through the LiengPlayer(Parcel) constructor, and
 * allocates LiengPlayer arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class LiengPlayerCreator implements Parcelable.Creator<LiengPlayer> {
    @Override
    public LiengPlayer createFromParcel(Parcel parcel) {
        return new LiengPlayer(parcel);
    }

    @Override
    public LiengPlayer[] newArray(int size) {
        return new LiengPlayer[size];
    }
}
