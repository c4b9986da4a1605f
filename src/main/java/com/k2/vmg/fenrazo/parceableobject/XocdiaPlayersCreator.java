/*
 * Rebuilds XocdiaPlayers objects from a Parcel through the XocdiaPlayers(Parcel) constructor, and
 * allocates XocdiaPlayers arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class XocdiaPlayersCreator implements Parcelable.Creator<XocdiaPlayers> {
    @Override
    public XocdiaPlayers createFromParcel(Parcel parcel) {
        return new XocdiaPlayers(parcel);
    }

    @Override
    public XocdiaPlayers[] newArray(int size) {
        return new XocdiaPlayers[size];
    }
}
