/*
 * Wraps a list of events as one parcelable value. writeList stores each element with its class,
 * and the Parcel constructor reads them back into a new list.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for the event list that the login hands to the lobby.
 */
public class Events implements Parcelable {
    public static final Parcelable.Creator<Events> CREATOR = new EventsCreator();

    private List events = new ArrayList();

    public Events(List events) {
        this.events = events;
    }

    public Events(Parcel in) {
        // Event's class loader lets the reader resolve each Event element that writeList wrote.
        events = in.readArrayList(Event.class.getClassLoader());
    }

    public List getEvents() {
        return events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(events);
    }
}
