/*
 * Working replacement for the Play Services parcel error that
 * com/google/android/gms/location/places/e.java throws (safeparcel.b_2): a parcel whose layout
 * disagrees with its headers.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b_2 extends RuntimeException {

    public b_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
