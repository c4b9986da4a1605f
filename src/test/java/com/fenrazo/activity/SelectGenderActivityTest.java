package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class SelectGenderActivityTest {
    private AccountConnection connection;

    @Before
    public void install() {
        connection = new AccountConnection();
        TableSession.instance.client = connection;
    }

    @Test
    public void chosenGenderIsSentAndTheLobbyOpens() {
        SelectGenderActivity activity = Robolectric.buildActivity(SelectGenderActivity.class).setup().get();
        activity.selectGender(null);
        assertEquals(0, connection.sent.size());
        activity.findViewById(R.id.sex_male).performClick();
        activity.selectGender(null);
        assertEquals("gender 1", connection.last());
        activity.handleServerMessage(new PacketValue(404, (Object) null));
        assertEquals(GamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
