package com.k2.vmg.fenrazo.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; all reading is delegated to the AppRequest(Parcel) constructor.
 */
class AppRequestCreator implements Parcelable.Creator<AppRequest> {
    @Override
    public AppRequest createFromParcel(Parcel parcel) {
        // The read order lives in AppRequest(Parcel) and must stay matched to writeToParcel.
        return new AppRequest(parcel);
    }

    @Override
    public AppRequest[] newArray(int size) {
        return new AppRequest[size];
    }
}
