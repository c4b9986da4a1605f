/*
 * Carries an event's title and text through an Android Parcel, so it can travel in an Intent or
 * Bundle. Its fields are written and read as two strings.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One server event: a title and its text.
 */
public class Event implements Parcelable {
    public static final Parcelable.Creator<Event> CREATOR = new EventCreator();

    public String title;
    public String content;

    public Event(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public Event(Parcel in) {
        // Reads must mirror writeToParcel: title first, then content.
        title = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }
}
