package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; all reading is delegated to the AvatarInfo(Parcel) constructor.
 */
class AvatarInfoCreator implements Parcelable.Creator<AvatarInfo> {
    @Override
    public AvatarInfo createFromParcel(Parcel parcel) {
        // The read order lives in AvatarInfo(Parcel) and must stay matched to writeToParcel.
        return new AvatarInfo(parcel);
    }

    @Override
    public AvatarInfo[] newArray(int size) {
        return new AvatarInfo[size];
    }
}
