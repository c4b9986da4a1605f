/*
 * Checks the bing table screen's arrange buttons and how a result message pays each player.
 * Players come from the GameTlmnActivityTest helper: me at server seat 0 and the owner "an" at
 * server seat 6. Results are RoomSnapshot objects sent in a Vector, and the test reads each
 * player's money back from the same objects.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.RoomSnapshot;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class GameMaubinhActivityTest extends ScreenTest {
    TienlenPlayer me;
    TienlenPlayer owner;
    GameMaubinhActivity activity;

    @Before
    public void openTable() {
        // The screen is opened once per test and kept in a field.
        seated("bing");
        me = GameTlmnActivityTest.player("me", 0, false);
        owner = GameTlmnActivityTest.player("an", 6, true);
        activity = openTable(GameMaubinhActivity.class, new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(me, owner))));
    }

    @Test
    public void arrangedSendsDoneAndTheHandFromTheBack() {
        // the hand-type labels a deal leaves on the table
        activity.tempImageOne = new ImageView(activity);
        activity.tempImageTwo = new ImageView(activity);
        activity.tempImageThree = new ImageView(activity);
        // Thirteen cards, 0 to 12, are put straight into my hand view without a deal.
        activity.cardsView6h.setCardVector(GameTlmnActivityTest.cards(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));
        activity.actionPanel.sortDoneButton.performClick();
        // Both requests carry the hand reversed, 12 down to 0, behind a first value of 1 for done
        // and 0 for arrange again.
        activity.actionPanel.sortAgainButton.performClick();
        assertEquals(Arrays.asList("arranged [1, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0]",
                "arranged [0, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0]"), client.calls);
    }

    @Test
    public void resultGivesEveryoneTheirNewMoney() {
        Vector results = new Vector();
        // "an" at server seat 6 gets new money 7000 with a change of +2000; my snapshot gets 3000
        // with -2000.
        results.add(new RoomSnapshot("an", 6, 7000, 2000, true, 0, new Vector(), 0, 0));
        results.add(new RoomSnapshot("me", 0, 3000, -2000, false, 0, new Vector(), 0, 0));
        activity.handleServerMessage(new PacketValue(14, new Object[] {results}));
        assertEquals(7000, owner.money);
        assertEquals(3000, me.money);
        // The session balance follows my money, 3000.
        assertEquals(3000, TableSession.instance.balance);
        // The action panel shows action 1 after the result.
        assertEquals(1, activity.actionPanel.getAction());
    }
}
