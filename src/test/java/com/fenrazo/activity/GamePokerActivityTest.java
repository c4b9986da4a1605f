/*
 * Tests the poker tables, mostly the five-seat one, by building players, opening the screen
 * through openPoker and feeding numbered packets. openPoker and player are shared with the other
 * table tests, so changing their defaults moves those tests too. Bet results come as packet 511,
 * hand start as 504, board cards as 512, showdown as 514, sitting as 500, standing as 501 and
 * leaving as 17. Each test reads the requests sent back from client.calls.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.object.PlayerResult;
import com.k2.vmg.fenrazo.parceableobject.PokerPlayers;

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
public class GamePokerActivityTest extends ScreenTest {

    @Before
    public void session() {
        seated("poker0");
    }

    static PokerPlayer player(String name, int serverSeat, int state) {
        // Every player starts with a stack of 5000; state is set after construction, and these
        // tests give me 1 and other 2.
        PokerPlayer player = named(new PokerPlayer(name, 5000, "", serverSeat, false, false, false));
        player.state = state;
        return player;
    }

    /** A poker table as the lobby opens it, deposit 100, after its first window focus. */
    static <T extends GamePokerActivityBase> T openPoker(Class<T> screen, PokerPlayer... players) {
        // The pot extra is 0, so every hand here starts with an empty pot.
        Intent intent = table(screen, new PokerPlayers(new ArrayList<PokerPlayer>(Arrays.asList(players))));
        intent.putExtra("pot", 0L);
        T activity = open(screen, intent);
        // The table is handed back only after its first focus change, as the lobby would give it.
        activity.onWindowFocusChanged(true);
        return activity;
    }

    static GamePokerActivity5 openPoker(PokerPlayer... players) {
        return openPoker(GamePokerActivity5.class, players);
    }

    /**
     * Packs the longs into a Vector, the form the packets carry.
     */
    static Vector<Long> longs(long... values) {
        Vector<Long> vector = new Vector<Long>();
        for (long value : values) {
            vector.add(value);
        }
        return vector;
    }

    /** A bet result: who acts next, the bet, who acted, the action and what the next may do. */
    static void betResult(GamePokerActivity5 activity, long... values) {
        // The first element is an empty Vector; the bet numbers go second.
        activity.handleServerMessage(new PacketValue(511, new Object[] {new Vector(), longs(values)}));
    }

    @Test
    public void watcherBuysInAtAnEmptySeat() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2));
        // No player is named me, so the screen opens in watching mode.
        assertTrue(activity.isWatching);
        activity.seat0View.performClick();
        // Tapping the empty seat 0 opens the buy-in dialog, and set sends the amount followed by
        // the seat.
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        // The slider starts at half of 200 deposits.
        assertEquals(Arrays.asList("buyin 10000 0"), client.calls);
    }

    @Test
    public void seatGivenByTheServerTurnsTheTableToTheBottom() {
        PokerPlayer other = player("other", 1, 2);
        GamePokerActivity5 activity = openPoker(other);
        PokerPlayer me = player("me", 3, 1);
        activity.handleServerMessage(new PacketValue(500, new Object[] {me}));
        assertFalse(activity.isWatching);
        assertEquals(0, me.seat);
        assertEquals(3, other.seat);
        assertEquals("me", activity.seat0View.usernameView.getText().toString());
    }

    @Test
    public void foldAndCheckWhenCheckIsAllowed() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // Me to act next, seat 1 acted with action 3, and allowed value 7 permits check, so the
        // call button sends check.
        betResult(activity, 0, 0, 1, 3, 7, 3);
        activity.actionPanel.foldButton.performClick();
        activity.actionPanel.callButton.performClick();
        assertEquals(Arrays.asList("fold", "check"), client.calls);
    }

    @Test
    public void allInIsNamedOnTheSeat() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // Action 8 from seat 1 replaces that seat's name label with the all-in text.
        betResult(activity, 0, 0, 1, 8);
        assertEquals("Tất tay", activity.seat1View.usernameView.getText().toString());
    }

    @Test
    public void aWatcherAtANineSeatTableIsOfferedEveryEmptySeat() {
        // other has state 0 here, and seat 0 is empty, so a watcher sees its sit icon.
        GamePokerActivity9 activity = openPoker(GamePokerActivity9.class, player("other", 1, 0));
        assertEquals(View.VISIBLE, activity.seat0View.sittingIcon.getVisibility());
    }

    @Test
    public void raiseTakesTwoTapsFromTheRaiseTarget() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // The sixth value, 300, is the raise target; the first tap only arms the raise and the
        // second sends it.
        betResult(activity, 0, 0, 1, 3, 6, 300);
        activity.actionPanel.raiseButton.performClick();
        assertTrue(client.calls.isEmpty());
        activity.actionPanel.raiseButton.performClick();
        assertEquals(Arrays.asList("raise 300"), client.calls);
    }

    @Test
    public void raiseBeyondTheStackGoesAllIn() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // A target of 9000 is above my 5000 stack, so the raise goes out at 5000 after a single
        // tap.
        betResult(activity, 0, 0, 1, 3, 6, 9000);
        activity.actionPanel.raiseButton.performClick();
        assertEquals(Arrays.asList("raise 5000"), client.calls);
    }

    @Test
    public void preselectedCheckFoldFoldsWhenCheckIsNotAllowed() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 2));
        // Seat 1 acts next, not me, so the waiting group shows and a preset can be chosen.
        betResult(activity, 1, 0, 0, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_waiting).getVisibility());
        activity.actionPanel.checkFoldButton.performClick();
        // When my turn arrives, the preset check-fold resolves to fold, the only request sent.
        betResult(activity, 0, 0, 1, 3, 7);
        assertEquals(Arrays.asList("fold"), client.calls);
    }

    @Test
    public void handStartDealsMyCardsAndTakesTheBlinds() {
        PokerPlayer other = player("other", 1, 2);
        PokerPlayer me = player("me", 0, 1);
        GamePokerActivity5 activity = openPoker(other, me);
        // dealer 1, small blind 1 (50), big blind 0 (100), players 1 0, my cards 12 25, next 1,
        // amount 100, acted 0 with action 3, allowed 7
        activity.handleServerMessage(new PacketValue(504, new Object[] {new Vector(),
                longs(1, 1, 50, 0, 100, 1, 0, -1, 12, 25, 1, 100, 0, 3, 7)}));
        // My cards 12 and 25 from the hand-start values land on seat 0 in order.
        assertEquals(12, activity.seat0View.cards.getCards().get(0).getCardId());
        assertEquals(25, activity.seat0View.cards.getCards().get(1).getCardId());
        assertEquals(4950, other.money);
        assertEquals(4900, me.money);
    }

    @Test
    public void boardCardsShowAndBetsSweepIntoThePot() throws InterruptedException {
        PokerPlayer other = player("other", 1, 2);
        other.betAmount = 200;
        GamePokerActivity5 activity = openPoker(other, player("me", 0, 1));
        // Packet 512 sets the current bet to 300 and deals board cards 4, 8 and 16, so the third
        // board card is 16.
        activity.handleServerMessage(new PacketValue(512, new Object[] {longs(300, 4, 8, 16)}));
        assertEquals(16, activity.dealtCards.getCards().get(2).getCardId());
        // Bets sweep into the pot on the main looper after a delay, so the loop idles it in 10 ms
        // steps, at most 200 times, until other's bet reaches 0.
        for (int i = 0; i < 200 && other.betAmount != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, other.betAmount);
        assertEquals(300, activity.currentBet);
    }

    @Test
    public void showdownNamesTheHand() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // The hand name from this showdown packet is written over my seat's name label.
        activity.handleServerMessage(new PacketValue(514, new Object[] {longs(500, 0, 2, 12, 25, 30, 31)}));
        assertEquals("Hai đôi", activity.seat0View.usernameView.getText().toString());
    }

    @Test
    public void payoutGivesTheWinnerTheNewBalance() {
        PokerPlayer other = player("other", 1, 2);
        GamePokerActivity5 activity = openPoker(other, player("me", 0, 1));
        activity.currentBet = 300;
        PlayerResult win = new PlayerResult(1, 300, 5300, 10);
        win.username = "other";
        // Runs the handler directly with an empty Message; it sets other's money to the new
        // balance 5300 and clears the current bet from 300 to 0.
        new PlayerUpdateHandler(activity, new Vector(Arrays.asList(win))).handleMessage(Message.obtain(null, 0));
        assertEquals(5300, other.money);
        assertEquals(0, activity.currentBet);
        assertEquals(AppUtils.formatCompactSigned(5300, false), activity.seat1View.moneyView.getText().toString());
    }

    @Test
    public void standingUpTurnsMeIntoAWatcher() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        activity.handleServerMessage(new PacketValue(501, new Object[] {"me"}));
        assertTrue(activity.isWatching);
        assertEquals(1, activity.players.list.size());
    }

    @Test
    public void toldThatILeftClosesTheTable() {
        GamePokerActivity5 activity = openPoker(player("other", 1, 2), player("me", 0, 1));
        // Packet 17 naming me makes the screen send leave and finish.
        activity.handleServerMessage(new PacketValue(17, new Object[] {"me"}));
        assertEquals(Arrays.asList("leave"), client.calls);
        assertTrue(activity.isFinishing());
    }
}
