/*
 * Rebuilds BasePlayer objects from a Parcel through the BasePlayer(Parcel) constructor, and
 * allocates BasePlayer arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class BasePlayerCreator implements Parcelable.Creator<BasePlayer> {
    @Override
    public BasePlayer createFromParcel(Parcel parcel) {
        return new BasePlayer(parcel);
    }

    @Override
    public BasePlayer[] newArray(int size) {
        return new BasePlayer[size];
    }
}
