/*
 * Rebuilds ServerEvent objects from a Parcel through the ServerEvent(Parcel) constructor, and
 * allocates ServerEvent arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class ServerEventCreator implements Parcelable.Creator<ServerEvent> {
    @Override
    public ServerEvent createFromParcel(Parcel parcel) {
        return new ServerEvent(parcel);
    }

    @Override
    public ServerEvent[] newArray(int size) {
        return new ServerEvent[size];
    }
}
