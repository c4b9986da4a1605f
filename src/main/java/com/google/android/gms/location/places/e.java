/*
 * Converts AddPlaceRequest objects to and from a Parcel as numbered fields. The static writer
 * brackets fields 1 to 6 and a version code at field 1000 between two SafeParcelWriter calls. The
 * reader walks the fields by number until the recorded end and rebuilds the request through its
 * constructor. Nothing but matching numbers links the writer to the reader's switch, so both must
 * change together. The two Parcelable.Creator methods only delegate to the typed a overloads.
 */
package com.google.android.gms.location.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.b_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class e implements Parcelable.Creator
{
    static void a(AddPlaceRequest request, Parcel parcel, int flags)
    {
        // headerStart is what the first call returns, and it goes to the closing call, so those
        // two calls must enclose every field write.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 1, request.a(), false);
        // Field 1000 carries the request's a field, which the reader feeds to the constructor as
        // versionCode; its number sits apart from the data fields 1 to 6.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 1000, request.a);
        // Fields 2 and 6 are the only writes that pass flags through.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 2, request.b(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 3, request.c(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 4, request.d(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 5, request.e(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, 6, request.f(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.a(parcel, headerStart);
    }

    public AddPlaceRequest a(Parcel parcel)
    {
        ArrayList stringList = null;
        String thirdText = null;
        LatLng latLng = null;
        String secondText = null;
        int versionCode = 0;
        int end = SafeParcelReader.b(parcel);
        Uri uri = null;
        String firstText = null;
        // Fields may come in any order because each case only stores its value. A missing field
        // leaves its local at null or 0, and a repeated field keeps the last value read.
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
                // Unknown field numbers are handed to SafeParcelReader.b with their header rather
                // than rejected, so data carrying extra fields still reads.
                default:
                    SafeParcelReader.b(parcel, header);
                    break;
                case 1:
                    firstText = SafeParcelReader.o(parcel, header);
                    break;
                case 2:
                    latLng = (LatLng)SafeParcelReader.a(parcel, header, LatLng.a);
                    break;
                case 3:
                    secondText = SafeParcelReader.o(parcel, header);
                    break;
                case 4:
                    stringList = SafeParcelReader.B(parcel, header);
                    break;
                case 5:
                    thirdText = SafeParcelReader.o(parcel, header);
                    break;
                case 6:
                    uri = (Uri)SafeParcelReader.a(parcel, header, Uri.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.g(parcel, header);
            }
        }
        // Stopping anywhere but exactly at end means a field ran past the recorded size, so b_2 is
        // thrown instead of returning a partly read request.
        if (parcel.dataPosition() != end)
            throw new b_2("Overread allowed size end=" + end, parcel);
        // Constructor arguments follow the version code, then fields 1 through 6 in order.
        return new AddPlaceRequest(versionCode, firstText, latLng, secondText, stringList, thirdText, uri);
    }

    public AddPlaceRequest[] a(int size)
    {
        return new AddPlaceRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return a(size);
    }
}
