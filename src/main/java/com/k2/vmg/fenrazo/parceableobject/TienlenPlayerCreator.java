/*
 * Rebuilds TienlenPlayer objects from a Parcel through the TienlenPlayer(Parcel) constructor, and
 * allocates TienlenPlayer arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class TienlenPlayerCreator implements Parcelable.Creator<TienlenPlayer> {
    @Override
    public TienlenPlayer createFromParcel(Parcel parcel) {
        return new TienlenPlayer(parcel);
    }

    @Override
    public TienlenPlayer[] newArray(int size) {
        return new TienlenPlayer[size];
    }
}
