package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;


import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.protocol.Tuple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameBacayGaActivityTest extends ScreenTest {

    @Before
    public void session() {
        seated("bacaynew");
    }

    GameBacayGaActivity open() {
        // I own the table at server seat 0; "an" sits at 6, which is drawn at the top.
        BacayPlayer me = GameBacayActivityTest.player("me", 0, true);
        BacayPlayer other = GameBacayActivityTest.player("an", 6, false);
        return openTable(GameBacayGaActivity.class, new BacayPlayers(new ArrayList<BacayPlayer>(Arrays.asList(me, other))));
    }

    @Test
    public void theOwnerStartsTheHand() {
        GameBacayGaActivity activity = open();
        assertEquals(4, activity.actionBar.getAction());
        // In that state the button held in leaveButton sends "start".
        activity.leaveButton.performClick();
        assertEquals(Arrays.asList("start"), client.calls);
    }

    @Test
    public void eachReadyPlayerAddsTheStakeToThePot() {
        GameBacayGaActivity activity = open();
        // With "an" ready the pot shows 200; marking him not ready takes it back to 100, so each
        // ready player adds 100.
        activity.handleServerMessage(new PacketValue(7, new Object[] {new Tuple("an", true)}));
        // Compared through AppUtils.formatCompact so the check does not depend on how amounts are
        // formatted.
        assertEquals(AppUtils.formatCompact(200), activity.depositView.getText().toString());
        activity.handleServerMessage(new PacketValue(7, new Object[] {new Tuple("an", false)}));
        assertEquals(AppUtils.formatCompact(100), activity.depositView.getText().toString());
    }

    @Test
    public void endOfGameShowsTheScoresSentAsLongs() {
        GameBacayGaActivity activity = open();
        // Four int values (5, 3, 17, 40) followed by the name "an"; the first value, 5, is what
        // the top avatar shows for "an".
        ListValues end = ListValues.newBuilder().addIntValue(5).addIntValue(3).addIntValue(17)
                .addIntValue(40).addStringValue("an").build();
        // The label replaces the player's name on the top avatar.
        activity.handleServerMessage(new PacketValue(1901, new Object[] {end}));
        assertEquals("5 điểm", activity.avatarTop.usernameView.getText().toString());
    }
}
