/*
 * Working replacement for the Play Services class
 * com.google.android.gms.location.places.AddPlaceRequest, written from its parcel creator e.java
 * beside it (src/main/java), which writes and reads it: a version code (field a) and six values
 * with ids 1 to 6. Only the members that e.java needs.
 */
package com.google.android.gms.location.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

public class AddPlaceRequest implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AddPlaceRequest> CREATOR = new e();

    final int a;
    private final String firstText;
    private final LatLng latLng;
    private final String secondText;
    private final List<String> stringList;
    private final String thirdText;
    private final Uri uri;

    public AddPlaceRequest(int versionCode, String firstText, LatLng latLng, String secondText,
            List<String> stringList, String thirdText, Uri uri) {
        this.a = versionCode;
        this.firstText = firstText;
        this.latLng = latLng;
        this.secondText = secondText;
        this.stringList = stringList;
        this.thirdText = thirdText;
        this.uri = uri;
    }

    public String a() {
        return firstText;
    }

    public LatLng b() {
        return latLng;
    }

    public String c() {
        return secondText;
    }

    public List<String> d() {
        return stringList;
    }

    public String e() {
        return thirdText;
    }

    public Uri f() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        e.a(this, out, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AddPlaceRequest)) {
            return false;
        }
        AddPlaceRequest other = (AddPlaceRequest) o;
        return a == other.a && Objects.equals(firstText, other.firstText)
                && Objects.equals(latLng, other.latLng) && Objects.equals(secondText, other.secondText)
                && Objects.equals(stringList, other.stringList)
                && Objects.equals(thirdText, other.thirdText) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, firstText, latLng, secondText, stringList, thirdText, uri);
    }
}
