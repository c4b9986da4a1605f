/*
 * Checks that a gender must be chosen before anything is sent, that the male choice sends gender
 * 1, and that packet 404 with no body moves on to GamesActivity.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.k2.vmg.fenrazo.connection.PacketValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class SelectGenderActivityTest extends ScreenTest {

    @Test
    public void chosenGenderIsSentAndTheLobbyOpens() {
        SelectGenderActivity activity = open(SelectGenderActivity.class);
        // With no choice made yet, this call must record nothing.
        activity.selectGender(null);
        assertEquals(0, client.calls.size());
        activity.findViewById(R.id.sex_male).performClick();
        activity.selectGender(null);
        assertEquals("gender 1", client.last());
        // A null payload is enough for packet 404.
        activity.handleServerMessage(new PacketValue(404, (Object) null));
        assertEquals(GamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
