/*
 * Carries an event's numeric type, description and address through a Parcel, written as an int
 * followed by two strings.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The event the session info announces: its type, description and address.
 */
public class ServerEvent implements Parcelable {
    public static final Parcelable.Creator<ServerEvent> CREATOR = new ServerEventCreator();

    public int type;
    public String description;
    public String url;

    public ServerEvent(int type, String description, String url) {
        this.type = type;
        this.description = description;
        this.url = url;
    }

    public ServerEvent(Parcel in) {
        // The read order must match writeToParcel exactly: type, description, then url. A mismatch
        // would read every later field from the wrong place.
        type = in.readInt();
        description = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeString(url);
    }
}
