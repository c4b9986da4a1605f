/*
 * Rebuilds TableInfo objects from a Parcel through the TableInfo(Parcel) constructor, and
 * allocates TableInfo arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class TableInfoCreator implements Parcelable.Creator<TableInfo> {
    @Override
    public TableInfo createFromParcel(Parcel parcel) {
        return new TableInfo(parcel);
    }

    @Override
    public TableInfo[] newArray(int size) {
        return new TableInfo[size];
    }
}
