/*
 * Drives the bacay table screen through its buttons and server messages, then checks the requests
 * it sends and what it shows. Each test seats me at server seat 0 and the owner at server seat 6,
 * builds the screen with both players in that order, and feeds PacketValue messages to
 * handleServerMessage in the order a hand would arrive. Outgoing requests are compared, in order,
 * against the strings in the inherited client's calls list.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;


import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.protocol.Tuple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GameBacayActivityTest extends ScreenTest {
    /**
     * Kept as fields so tests can check the money and seat the screen writes back into these same
     * objects.
     */
    BacayPlayer me;
    BacayPlayer owner;

    @Before
    public void session() {
        seated("bacay");
        // Starting balance matches the player's 5000, so the result test can see the balance
        // follow my new money down to 4000.
        TableSession.instance.balance = 5000;
        // Server seats: me at 0 (shown at the bottom), the owner and banker at 6 (shown on top).
        me = player("me", 0, false);
        owner = player("an", 6, true);
    }

    /**
     * Every player starts with 5000 money, an empty string and an empty list; only the name,
     * server seat and owner flag vary.
     */
    static BacayPlayer player(String name, int serverSeat, boolean owner) {
        return named(new BacayPlayer(name, 5000, "", serverSeat, false, owner, false, new ArrayList()));
    }

    /**
     * Card ids go in a Vector because that is the type the deal and result messages carry.
     */
    static Vector<Integer> cards(Integer... ids) {
        return new Vector<Integer>(Arrays.asList(ids));
    }

    GameBacayActivity open() {
        return openTable(GameBacayActivity.class, new BacayPlayers(new ArrayList<BacayPlayer>(Arrays.asList(me, owner))));
    }

    @Test
    public void readyStakeDealAndFlipAllSendTheirRequests() {
        GameBacayActivity activity = open();
        // Server seat 0 becomes local seat 6 once the screen places me.
        assertEquals(6, me.seat);
        assertEquals(6, activity.actionGroup.getAction());
        // The blind button opens a dialog, and its set button sends the stake, "stake 100".
        activity.btnBlind.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        activity.btnReady.performClick();
        // The ready reply for me moves the action bar from 6 to 2.
        activity.handleServerMessage(new PacketValue(7, new Object[] {new Tuple("me", true)}));
        assertEquals(2, activity.actionGroup.getAction());
        // My three dealt cards move the action bar from 2 to 5, which brings up the flip-all
        // button.
        activity.handleServerMessage(new PacketValue(8, new Object[] {cards(3, 17, 40)}));
        assertEquals(5, activity.actionGroup.getAction());
        activity.btnFlipAll.performClick();
        assertEquals(Arrays.asList("stake 100", "ready", "reveal [3, 17, 40]"), client.calls);
    }

    /**
     * Deals first so the results arrive during a hand.
     */
    @Test
    public void resultsPayEveryoneAndShowPoints() {
        GameBacayActivity activity = open();
        activity.handleServerMessage(new PacketValue(8, new Object[] {cards(3, 17, 40)}));
        Vector results = new Vector();
        // For "an": 7 points, new money 6000, change +1000, with his cards; the 7 is what the top
        // avatar then shows as "7 điểm".
        results.add(new BetResult("an", 7, 6000, 1000, cards(1, 2, 3)));
        results.add(new BetResult("me", 2, 4000, -1000, cards(3, 17, 40)));
        activity.handleServerMessage(new PacketValue(14, new Object[] {results}));
        // My money drops from 5000 to the 4000 in my result, and the session balance follows it.
        assertEquals(4000, me.money);
        assertEquals(4000, TableSession.instance.balance);
        assertEquals("7 điểm", activity.avatarTop.usernameView.getText().toString());
        assertEquals(1, activity.actionGroup.getAction());
    }
}
