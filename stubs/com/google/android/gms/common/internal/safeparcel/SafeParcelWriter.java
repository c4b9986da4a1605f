/*
 * Working replacement for the Play Services parcel writer
 * com.google.android.gms.common.internal.safeparcel.SafeParcelWriter, written from its caller
 * com/google/android/gms/location/places/e.java. Only the members that e.java calls.
 *
 * Layout: an object is a header, then its fields. Every header is one int with the id in its low
 * 16 bits and the size in bytes of what follows in its high 16 bits; a size of 0xFFFF means that
 * the true size follows as a second int. The object header has the id OBJECT_HEADER and the size
 * of all its fields. A field's id is the caller's; an absent field is left out, or written with
 * size 0 when a null is to be kept.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {

    static final int OBJECT_HEADER = 0x4F45;
    static final int LONG_SIZE = 0xFFFF;

    private SafeParcelWriter() {
    }

    /** Opens an object; returns where its data starts, for the closing call. */
    public static int a(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    /** Closes the object opened at dataStart by writing its size into its header. */
    public static void a(Parcel parcel, int dataStart) {
        endField(parcel, dataStart);
    }

    public static void a(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        endField(parcel, start);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        endField(parcel, start);
    }

    public static void a(Parcel parcel, int id, List<String> values, boolean writeNull) {
        if (values == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringList(values);
        endField(parcel, start);
    }

    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= LONG_SIZE) {
            parcel.writeInt(LONG_SIZE << 16 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Writes a long header whose size is not known yet; returns where the data starts. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(LONG_SIZE << 16 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int dataStart) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(dataStart - 4);
        parcel.writeInt(end - dataStart);
        parcel.setDataPosition(end);
    }
}
