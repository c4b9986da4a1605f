/*
 * Tests the Tiến lên table screen with a two-seat table: "me" at server seat 0 and the owner "an"
 * at server seat 6. Each test opens the screen through ScreenTest, pushes server packets straight
 * into handleServerMessage, or clicks the action buttons. It then checks three things: the
 * requests the shared client recorded, the money on the player objects and session, and which
 * action set the action bar shows. No socket is involved; packets are built in memory and handled
 * on the test thread.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.GameRecord;
import com.k2.vmg.fenrazo.gambling.PlayerAction;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.views.CardPhom6hLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GameTlmnActivityTest extends ScreenTest {
    /**
     * The tests read the money on these two player objects after a packet to see what the screen
     * paid or took.
     */
    TienlenPlayer me;
    TienlenPlayer owner;

    @Before
    public void session() {
        // Sets up the shared session for the "tienlenmn" game type before each test, so every test
        // starts seated at that kind of table.
        seated("tienlenmn");
        // Server seats: me at 0 (shown at 6, the bottom), the owner at 6 (shown at 0, the top).
        me = player("me", 0, false);
        owner = player("an", 6, true);
    }

    /**
     * Builds a player with 5000 money and the given server seat and owner flag. The object goes
     * through ScreenTest.named before it is returned.
     */
    static TienlenPlayer player(String name, int serverSeat, boolean owner) {
        return named(new TienlenPlayer(name, 5000, "", serverSeat, false, owner, false));
    }

    /**
     * Copies the given ids into a Vector in call order; cards() with no arguments gives an empty
     * Vector, used for a result row with no cards left.
     */
    static Vector<Integer> cards(Integer... ids) {
        return new Vector<Integer>(Arrays.asList(ids));
    }

    /**
     * Puts both players into the table intent, me first. The resume flag decides whether the
     * screen asks the server to resume the table, which resumeIsAskedOnceWhateverTheFocusChanges
     * relies on.
     */
    GameTlmnActivity2 open(boolean resume) {
        Intent intent = table(GameTlmnActivity2.class, new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(me, owner))));
        intent.putExtra("resume", resume);
        return open(GameTlmnActivity2.class, intent);
    }

    @Test
    public void readyAndStartSendTheirRequests() {
        GameTlmnActivity2 activity = open(false);
        activity.actionView.readyButton.performClick();
        activity.actionView.startButton.performClick();
        // Ready must be recorded before start, matching the click order.
        assertEquals(Arrays.asList("ready", "start"), client.calls);
    }

    @Test
    public void dealtHandPlaysTheRaisedCardsAndSkipPasses() {
        GameTlmnActivity2 activity = open(false);
        // Code 8 carries the hand (4, 9, 13, 30) and the name of the player who leads. Since that
        // is "me", the bar switches to action set 6 before any card is picked.
        activity.handleServerMessage(new PacketValue(8, new Object[] {cards(4, 9, 13, 30), "me"}));
        assertEquals(6, activity.actionView.activeAction);
        CardPhom6hLayout hand = (CardPhom6hLayout) activity.findViewById(R.id.tlLayout6h);
        // Raising 9 and 30 and pressing drop must send exactly those two ids in hand order, "play
        // [9, 30]", followed by "pass" from the cancel button.
        hand.setCardSelected(9);
        hand.setCardSelected(30);
        activity.actionView.dropButton.performClick();
        activity.actionView.cancelButton.performClick();
        assertEquals(Arrays.asList("play [9, 30]", "pass"), client.calls);
    }

    @Test
    public void chopMovesMoneyFromTheVictim() {
        GameTlmnActivity2 activity = open(false);
        GameRecord play = new GameRecord();
        play.name = "an";
        play.avatar = "me";
        play.rank = 9;
        play.cards = cards(48, 49, 50, 51);
        play.level = 500;
        play.coins = 500;
        play.message = "me";
        play.timestamp = 5500;
        play.timeLimit = 4500;
        activity.handleServerMessage(new PacketValue(9, new Object[] {play}));
        assertEquals(5500, owner.money);
        assertEquals(4500, me.money);
        assertEquals(4500, TableSession.instance.balance);
        assertEquals(5, activity.actionView.activeAction);
    }

    @Test
    public void resultPaysEveryoneTwoSecondsLater() {
        GameTlmnActivity2 activity = open(false);
        Vector results = new Vector();
        results.add(new PlayerAction("an", 6, 6000, 1000, 0, cards(), 6, 0));
        results.add(new PlayerAction("me", 0, 4000, -1000, 1, cards(3, 7), 0, 0));
        activity.handleServerMessage(new PacketValue(14, new Object[] {results}));
        assertEquals(5000, me.money);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6000, owner.money);
        assertEquals(4000, me.money);
        assertEquals(1, activity.actionView.activeAction);
    }

    @Test
    public void theNextDealRestartsTheTurnTimer() {
        GameTlmnActivity2 activity = open(false);
        // A deal, a result, then a second deal. The check is that the bottom avatar's turn timer
        // runs again after the round ended, not just on the first deal.
        activity.handleServerMessage(new PacketValue(8, new Object[] {cards(4, 9, 13, 30), "me"}));
        Vector results = new Vector();
        results.add(new PlayerAction("me", 0, 6000, 1000, 0, cards(), 6, 0));
        activity.handleServerMessage(new PacketValue(14, new Object[] {results}));
        activity.handleServerMessage(new PacketValue(8, new Object[] {cards(5, 10, 14, 31), "me"}));
        assertTrue(activity.avatarBottom.timeLeft.running);
    }

    @Test
    public void kickedByTheOwnerLeavesTheTable() {
        GameTlmnActivity2 activity = open(false);
        // Kick packet naming "me" as the one removed and "an" as the one who did it. The screen
        // must toast, send "leave" as its only request and finish itself.
        activity.handleServerMessage(new PacketValue(17, new Object[] {"me", "an", "", 1}));
        assertEquals("Bạn bị kick khỏi bản", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("leave"), client.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeIsAskedOnceWhateverTheFocusChanges() {
        GameTlmnActivity2 activity = open(true);
        // Focus is gained, lost and gained again, yet only one "resume table" request may be
        // recorded.
        activity.onWindowFocusChanged(true);
        activity.onWindowFocusChanged(false);
        activity.onWindowFocusChanged(true);
        assertEquals(Arrays.asList("resume table"), client.calls);
    }
}
