/*
 * Rebuilds TlmnJoinedTable objects from a Parcel through the TlmnJoinedTable(Parcel) constructor,
 * and allocates TlmnJoinedTable arrays of the requested size whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class TlmnJoinedTableCreator implements Parcelable.Creator<TlmnJoinedTable> {
    @Override
    public TlmnJoinedTable createFromParcel(Parcel parcel) {
        return new TlmnJoinedTable(parcel);
    }

    @Override
    public TlmnJoinedTable[] newArray(int size) {
        return new TlmnJoinedTable[size];
    }
}
