/*
 * Tests the lieng table opened with me as owner at server seat 0 and an at seat 6, with a balance
 * of 5000 and a deposit of 100. The deal helper builds packet 8, which starts a hand with the
 * named player to act first, and packet 1851 reports a bet that labels the bettor's seat. The
 * action panel's value tells which buttons apply: 4 before a hand, 5 once the hand is dealt and it
 * is my turn.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;


import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;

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
public class GameLiengActivityTest extends ScreenTest {

    @Before
    public void session() {
        seated("lieng");
        TableSession.instance.balance = 5000;
    }

    static LiengPlayer player(String name, int serverSeat, boolean owner) {
        // Every lieng player starts with 5000; only the name, server seat and owner flag vary.
        return named(new LiengPlayer(name, 5000, "", serverSeat, false, owner, false));
    }

    /** I own the table at server seat 0; "an" sits at 6, drawn at the top. Deposit 100. */
    static <T extends BaseGameActivity> T openLieng(Class<T> screen) {
        return openTable(screen, new LiengPlayers(new ArrayList<LiengPlayer>(
                Arrays.asList(player("me", 0, true), player("an", 6, false)))));
    }

    static PacketValue deal(String firstToAct) {
        // Packet 8 carries 30, 2000, the name of the first to act, and a Vector holding 5, 9 and
        // 13.
        return new PacketValue(8, new Object[] {30L, 2000, firstToAct, new Vector<Integer>(Arrays.asList(5, 9, 13))});
    }

    @Test
    public void theOwnerStartsThenCallsRaisesAndFolds() {
        GameLiengActivity activity = openLieng(GameLiengActivity.class);
        assertEquals(4, activity.actionPanel.getAction());
        // Before a hand, btnLeave is the owner's start button and sends start.
        activity.btnLeave.performClick();
        activity.handleServerMessage(deal("me"));
        assertEquals(5, activity.actionPanel.getAction());
        // With nothing to call, a bet goes out as bet 0.
        activity.btnBet.performClick();
        activity.btnRaise.performClick();
        // Confirming the raise dialog without moving it sends the deposit, 100.
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        // In this state btnShowCards folds, sending give up.
        activity.btnShowCards.performClick();
        assertEquals(Arrays.asList("start", "bet 0", "bet 100", "give up"), client.calls);
    }

    @Test
    public void aClosedRaiseDialogLeavesTheCallAmount() {
        GameLiengActivity activity = openLieng(GameLiengActivity.class);
        activity.handleServerMessage(deal("me"));
        activity.btnRaise.performClick();
        // Closing the raise dialog sends nothing, so the following bet still calls 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        activity.btnBet.performClick();
        assertEquals(Arrays.asList("bet 0"), client.calls);
    }

    @Test
    public void betsAreLabelledRaiseThenCall() {
        GameLiengActivity activity = openLieng(GameLiengActivity.class);
        activity.handleServerMessage(deal("an"));
        // Packet 1851 carries 200, 200 and 0, then the bettor and the next to act; an's first bet
        // of the round labels his seat as a raise.
        activity.handleServerMessage(new PacketValue(1851, new Object[] {ListValues.newBuilder()
                .addIntValue(200).addIntValue(200).addIntValue(0).addStringValue("an").addStringValue("me").build()}));
        assertEquals("Tố", activity.avatarTop.usernameView.getText().toString());
        activity.handleServerMessage(new PacketValue(1851, new Object[] {ListValues.newBuilder()
                .addIntValue(200).addIntValue(200).addIntValue(0).addStringValue("me").addStringValue("an").build()}));
        // My matching bet of 200 is a call, labelled with its amount.
        assertEquals("Theo:200", activity.avatarBottom.usernameView.getText().toString());
    }
}
