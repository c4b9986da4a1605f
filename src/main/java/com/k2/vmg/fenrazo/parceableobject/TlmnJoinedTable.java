/*
 * A parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay matched and an instance can still be sent and rebuilt.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable marker that TlmnJoinedTableCreator rebuilds. It carries no fields.
 */
public class TlmnJoinedTable implements Parcelable {
    public static final Parcelable.Creator<TlmnJoinedTable> CREATOR = new TlmnJoinedTableCreator();

    public TlmnJoinedTable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
