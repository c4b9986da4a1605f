/*
 * Rebuilds Events objects from a Parcel through the Events(Parcel) constructor, and allocates
 * Events arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class EventsCreator implements Parcelable.Creator<Events> {
    @Override
    public Events createFromParcel(Parcel parcel) {
        return new Events(parcel);
    }

    @Override
    public Events[] newArray(int size) {
        return new Events[size];
    }
}
