package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ListValuesBuilder;
import com.k2.vmg.fenrazo.parceableobject.XocdiaPlayers;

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
public class GameXocdiaActivityTest extends ScreenTest {
    XocdiaPlayer me;
    XocdiaPlayer other;

    @Before
    public void session() {
        seated("xocdia0");
        // The session balance starts equal to my player's 5000, so the 5200 after the result shows
        // the screen copied my new money into the session.
        TableSession.instance.balance = 5000;
        me = player("me", 2, false);
        other = player("an", 5, false);
    }

    /**
     * Same shape as the Tiến lên helper: 5000 money, the given server seat and host flag, passed
     * through ScreenTest.named.
     */
    static XocdiaPlayer player(String name, int serverSeat, boolean host) {
        return named(new XocdiaPlayer(name, 5000, "", serverSeat, false, host, false));
    }

    /** "cai" sits at server seat 0; I am at 2 (drawn at seat 0) and "an" at 5 (seat 3). */
    GameXocdiaActivity open(boolean iAmHost) {
        // My owner flag and cai's host flag are always opposite, so exactly one of the two is the
        // host in every test.
        me.isOwner = iAmHost;
        return openTable(GameXocdiaActivity.class, new XocdiaPlayers(new ArrayList<XocdiaPlayer>(
                Arrays.asList(player("cai", 0, !iAmHost), me, other))));
    }

    /**
     * Adds the values as int values in the order given; the packet code comes first as the
     * PacketValue id.
     */
    static PacketValue values(int code, long... values) {
        ListValuesBuilder builder = ListValues.newBuilder();
        for (long value : values) {
            builder.addIntValue(value);
        }
        return new PacketValue(code, builder.build());
    }

    /**
     * Presses the "set" button of whatever dialog opened last. It has to follow directly after the
     * click that opened the bet dialog, or it confirms the wrong one.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
    }

    @Test
    public void doorBetsAndASideBetAreSent() {
        GameXocdiaActivity activity = open(false);
        // Server seat 2 is drawn at seat 0, so the mapping from the opening comment has already
        // been applied when the screen opens.
        assertEquals(0, me.seat);
        activity.handleServerMessage(values(201, 1000, 100));
        activity.findViewById(R.id.btn_chan).performClick();
        confirm();
        // Two code-202 packets. The second carries 5, the server seat of "an", which is why the
        // side bet offer appears on avatar4's pot view. Its confirmed bet goes out as "sidebet 5
        // 100".
        activity.handleServerMessage(values(202, 100, 0, 2, 100, 0));
        activity.handleServerMessage(values(202, 100, 300, 5, 300, 1));
        activity.avatar4.potView.roundBetButton.performClick();
        confirm();
        // The door bet from btn_chan is sent as door 0 with the 100 from the code-201 packet.
        assertEquals(Arrays.asList("door 0 100", "sidebet 5 100"), client.calls);
    }

    @Test
    public void aSideBetOfferFromAnOddBetterNamesTheEvenSide() {
        GameXocdiaActivity activity = open(false);
        activity.handleServerMessage(values(202, 0, 300, 5, 300, 1));
        // Code 86 carries the offering seat and the amount as Long objects, not ListValues. Seat
        // 5's earlier bet makes the offer text begin with the even side.
        activity.handleServerMessage(new PacketValue(86, new Object[] {5L, 300L}));
        assertTrue(activity.avatar4.potView.requestText.getText().toString().startsWith(" Chẵn thừa"));
    }

    @Test
    public void theHostSellsTheEvenDoor() {
        GameXocdiaActivity activity = open(true);
        activity.handleServerMessage(values(201, 1000, 100));
        activity.handleServerMessage(new PacketValue(205, new Object[0]));
        activity.caiHoView.btnBanChan.performClick();
        assertEquals(Arrays.asList("sell 2"), client.calls);
    }

    @Test
    public void aPlayerBuysTheOtherDoorOnceTheHostSold() {
        GameXocdiaActivity activity = open(false);
        activity.handleServerMessage(values(201, 1000, 100));
        // A code-206 packet with 2, 100 and 300 lets a non-host buy. Confirming on btnLe2 must
        // send "buy 1 100".
        activity.handleServerMessage(values(206, 2, 100, 300));
        activity.btnLe2.performClick();
        confirm();
        assertEquals(Arrays.asList("buy 1 100"), client.calls);
    }

    @Test
    public void theBowlOpensPaysAndGoesDownForTheNextRound() {
        GameXocdiaActivity activity = open(false);
        Vector results = new Vector();
        results.add(new BetResult("me", 2, 5200, 200, new Vector()));
        results.add(new BetResult("an", 2, 4700, -300, new Vector()));
        // Results: "me" ends at 5200 (+200) and "an" at 4700 (−300). The session balance and the
        // other player's money must both be updated, and the beans shown.
        activity.handleServerMessage(new PacketValue(14, new Object[] {results, "cai"}));
        assertEquals(View.VISIBLE, activity.bean1.getVisibility());
        assertEquals(5200, TableSession.instance.balance);
        assertEquals(4700, other.money);
        // Message 2 is queued on the screen's handler and only runs when the looper idles; then
        // the beans go invisible again.
        activity.gameHandler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.bean1.getVisibility());
    }
}
