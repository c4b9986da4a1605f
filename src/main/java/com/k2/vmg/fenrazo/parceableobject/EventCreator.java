/*
 * Rebuilds Event objects from a Parcel through the Event(Parcel) constructor, and allocates Event
 * arrays whose slots start null.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

class EventCreator implements Parcelable.Creator<Event> {
    @Override
    public Event createFromParcel(Parcel parcel) {
        return new Event(parcel);
    }

    @Override
    public Event[] newArray(int size) {
        return new Event[size];
    }
}
