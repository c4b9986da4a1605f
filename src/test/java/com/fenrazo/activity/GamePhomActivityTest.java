/*
 * Checks the phom table screen's buttons, including the eat rule that protects cards already
 * eaten. Me (server seat 0) and the owner "an" (server seat 6) are seated before each test. Hands
 * are set directly on the bottom card layout with resetCards, and a discard by "an" is fed in as a
 * server message so eating has a card to take.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.PhomPlayer;
import com.k2.vmg.fenrazo.gambling.PhomPlayerWrapper;
import com.k2.vmg.fenrazo.protocol.Tuple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GamePhomActivityTest extends ScreenTest {
    PhomPlayer me;
    GamePhomActivity activity;

    @Before
    public void openTable() {
        seated("phom");
        // Kept as a field so ready tests can read isReady from the object the screen updates.
        me = named(new PhomPlayer("me", 5000, "", 0, false, false, false));
        PhomPlayer owner = named(new PhomPlayer("an", 5000, "", 6, false, true, false));
        activity = openTable(GamePhomActivity.class, new PhomPlayerWrapper(new ArrayList<PhomPlayer>(Arrays.asList(me, owner))));
    }

    /** "an" discards a card and the turn comes to me. */
    void discardByOwner(int card) {
        // The discard carries the discarder's name, the card as a Long, and the name of the next
        // player.
        activity.handleServerMessage(new PacketValue(9, new Object[] {"an", (long) card, "me"}));
    }

    @Test
    public void readyMessageMarksThePlayerReady() {
        // My ready reply sets isReady on my player and shows action 3.
        activity.handleServerMessage(new PacketValue(7, new Object[] {new Tuple("me", true)}));
        assertTrue(me.isReady);
        assertEquals(3, activity.actionBar.activeAction);
    }

    @Test
    public void readyStartDrawAndDiscardOneRaisedCard() {
        // Ready, start and draw send their requests straight away, without any server reply
        // between them.
        activity.actionBar.readyButton.performClick();
        activity.actionBar.startButton.performClick();
        activity.actionBar.drawButton.performClick();
        // The hand is replaced with three cards, none of them raised.
        activity.phom6hLayout.resetCards(Arrays.asList(0, 5, 22), false);
        activity.phom6hLayout.setCardSelected(22);
        // The request names only the raised card, 22.
        activity.actionBar.dropButton.performClick();
        assertEquals(Arrays.asList("ready", "start", "draw", "discard 22"), client.calls);
    }

    @Test
    public void eatSendsTheTwoCardsThatMeldWithTheDiscard() {
        activity.phom6hLayout.resetCards(Arrays.asList(20, 24, 40, 41), false);
        // "an" discards 28 and the turn comes to me.
        discardByOwner(28);
        activity.actionBar.catchButton.performClick();
        // The two hand cards go out in the order 24, 20.
        assertEquals(Arrays.asList("eat [24, 20]"), client.calls);
    }

    @Test
    public void eatThatWouldBreakAnEatenCardsMeldIsRefused() {
        // 9 was eaten with 8 and 10; eating 12 with 8 and 4 would leave 9 without a meld.
        activity.phom6hLayout.resetCards(Arrays.asList(0, 4, 8, 9, 10), false);
        // Marks 9 as an eaten card.
        activity.phom6hLayout.setCardCatch(9);
        discardByOwner(12);
        activity.actionBar.catchButton.performClick();
        // The refused eat sends nothing and shows a toast.
        assertEquals(0, client.calls.size());
        assertEquals("Không thể ăn quân này", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layDownSendAndU() {
        activity.phom6hLayout.resetCards(Arrays.asList(0, 4, 8, 30), false);
        // Raising 0, 4 and 8 and pressing the lay-down button sends them as one group.
        activity.phom6hLayout.setCardSelected(0);
        activity.phom6hLayout.setCardSelected(4);
        activity.phom6hLayout.setCardSelected(8);
        activity.actionBar.haButton.performClick();
        // The hand is set again before the attach so only 30 is raised.
        activity.phom6hLayout.resetCards(Arrays.asList(0, 4, 8, 30), false);
        activity.phom6hLayout.setCardSelected(30);
        activity.actionBar.guiButton.performClick();
        activity.actionBar.notGuiButton.performClick();
        // The u request carries the group [[0, 4, 8]], not the raised 30.
        activity.actionBar.uButton.performClick();
        assertEquals(Arrays.asList("laydown [[0, 4, 8]]", "attach [30]", "no send", "u [[0, 4, 8]]"), client.calls);
    }
}
