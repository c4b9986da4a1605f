/*
 * Carries a username and password through a Parcel as two strings in a fixed order. Adding a field
 * means changing writeToParcel and the Parcel constructor together so their orders keep matching.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a finished registration hands back to the login screen.
 */
public class RegDone implements Parcelable {
    public static final Parcelable.Creator<RegDone> CREATOR = new RegDoneCreator();

    public String username;
    public String password;

    public RegDone(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public RegDone(Parcel in) {
        username = in.readString();
        password = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
    }
}
