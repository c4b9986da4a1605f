/*
 * Wraps a page of table rows as one parcelable value. writeList stores each TableInfo with its
 * class, and the Parcel constructor reads them back with TableInfo's class loader.
 */
package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for one page of TableInfo rows.
 */
public class Tables implements Parcelable {
    public static final Parcelable.Creator<Tables> CREATOR = new TablesCreator();

    /**
     * Starts empty, but the List constructor replaces it with the caller's list.
     */
    public List tables = new ArrayList();

    public Tables(List tables) {
        this.tables = tables;
    }

    public Tables(Parcel in) {
        tables = in.readArrayList(TableInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tables);
    }
}
