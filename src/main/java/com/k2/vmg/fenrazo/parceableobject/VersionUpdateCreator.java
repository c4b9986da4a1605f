/*
 * Rebuilds VersionUpdate objects from a Parcel through the VersionUpdate(Parcel) constructor, and
 * allocates VersionUpdate arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class VersionUpdateCreator implements Parcelable.Creator<VersionUpdate> {
    @Override
    public VersionUpdate createFromParcel(Parcel parcel) {
        return new VersionUpdate(parcel);
    }

    @Override
    public VersionUpdate[] newArray(int size) {
        return new VersionUpdate[size];
    }
}
