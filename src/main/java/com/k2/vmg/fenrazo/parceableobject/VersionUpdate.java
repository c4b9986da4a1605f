package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The update the server asks for: updateType 0 none, 1 recommended, 2 forced, with the message to
 * show and the download address.
 */
public class VersionUpdate implements Parcelable {
    public static final Parcelable.Creator<VersionUpdate> CREATOR = new VersionUpdateCreator();

    public int updateType;
    public String message;
    public String url;

    /**
     * Leaves updateType 0, which means no update, and message and url null until they are set.
     */
    public VersionUpdate() {
    }

    /**
     * Reads updateType, message and url, the order writeToParcel writes them.
     */
    public VersionUpdate(Parcel in) {
        updateType = in.readInt();
        message = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(updateType);
        dest.writeString(message);
        dest.writeString(url);
    }
}
