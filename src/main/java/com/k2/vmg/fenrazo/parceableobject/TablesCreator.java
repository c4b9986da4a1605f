/*
 * Rebuilds Tables objects from a Parcel through the Tables(Parcel) constructor, and allocates
 * Tables arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class TablesCreator implements Parcelable.Creator<Tables> {
    @Override
    public Tables createFromParcel(Parcel parcel) {
        return new Tables(parcel);
    }

    @Override
    public Tables[] newArray(int size) {
        return new Tables[size];
    }
}
