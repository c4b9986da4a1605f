/*
 * Rebuilds RegDone objects from a Parcel through the RegDone(Parcel) constructor, and allocates
 * RegDone arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class RegDoneCreator implements Parcelable.Creator<RegDone> {
    @Override
    public RegDone createFromParcel(Parcel parcel) {
        return new RegDone(parcel);
    }

    @Override
    public RegDone[] newArray(int size) {
        return new RegDone[size];
    }
}
