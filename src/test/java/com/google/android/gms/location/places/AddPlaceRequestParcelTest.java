/*
 * Checks parcel round trips for AddPlaceRequest: a full request written to a Parcel and read back
 * must be equal and consume every written byte, and a parcel with extra field ids must still read
 * into the expected request.
 */
package com.google.android.gms.location.places;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddPlaceRequestParcelTest {

    @Test
    public void requestWrittenByCreatorReadsBackEqual() {
        AddPlaceRequest request = new AddPlaceRequest(2, "Trà chanh", new LatLng(21.03, 105.85),
                "12 Hàng Bạc", Arrays.asList("cafe", "food"), "+84 24 0000 0000",
                Uri.parse("http://example.org/"));
        Parcel parcel = Parcel.obtain();
        e.a(request, parcel, 0);
        // The position is rewound to 0 before reading, because writing leaves it at the end of the
        // data.
        parcel.setDataPosition(0);

        assertEquals(request, new e().a(parcel));
        // Equal size and position means the read stopped exactly at the end of the written data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void unknownFieldIdsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, "first", false);
        SafeParcelWriter.a(parcel, 7, 1234);
        SafeParcelWriter.a(parcel, 42, "from a newer writer", false);
        SafeParcelWriter.a(parcel, 3, "second", false);
        SafeParcelWriter.a(parcel, 1000, 5);
        SafeParcelWriter.a(parcel, start);
        parcel.setDataPosition(0);

        // The values under ids 1, 3 and 1000 must end up in the request, while those under 7 and
        // 42 must leave no trace.
        assertEquals(new AddPlaceRequest(5, "first", null, "second", null, null, null),
                new e().a(parcel));
    }
}
