package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.views.CardPhom6hLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GameXamActivityTest extends ScreenTest {
    GameXamActivity activity;

    @Before
    public void openTable() {
        seated("sam");
        activity = openTable(GameXamActivity.class, new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(
                GameTlmnActivityTest.player("me", 0, false), GameTlmnActivityTest.player("an", 6, true)))));
        // The deal message carries my four cards and the name "me".
        activity.handleServerMessage(new PacketValue(8, new Object[] {GameTlmnActivityTest.cards(4, 9, 13, 30), "me"}));
    }

    @Test
    public void tableButtonsSendTheirRequests() {
        activity.actionView.readyButton.performClick();
        activity.actionView.startButton.performClick();
        ((CardPhom6hLayout) activity.findViewById(R.id.tlLayout6h)).setCardSelected(13);
        activity.actionView.dropButton.performClick();
        activity.actionView.cancelButton.performClick();
        // Drop sends the raised card as "play [13]", and cancel sends "pass".
        assertEquals(Arrays.asList("ready", "start", "play [13]", "pass"), client.calls);
    }

    @Test
    public void baoSamAsksFirstAndBoSamDoesNot() {
        // After the deal the action view shows 7, where bao sam and bo sam are offered.
        assertEquals(7, activity.actionView.activeAction);
        // Bao sam sends nothing until its dialog is confirmed.
        activity.actionView.baoXamButton.performClick();
        assertEquals(0, client.calls.size());
        // The dialog's close1 button sends "option 2".
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_message_btn_close1).performClick();
        // Bo sam sends "option 1" at once, with no dialog.
        activity.actionView.boXamButton.performClick();
        assertEquals(Arrays.asList("option 2", "option 1"), client.calls);
    }

    @Test
    public void aPlayerJoiningLeavesMyHandAlone() {
        TienlenPlayer joined = GameTlmnActivityTest.player("ba", 3, false);
        // The joining player arrives as an array of TienlenPlayer objects.
        activity.handleServerMessage(new PacketValue(5, new Object[] {new TienlenPlayer[] {joined}}));
        // Server seat 3 becomes local seat 9 for a joining player, while I, at server seat 0, sit
        // at 6.
        assertEquals(9, joined.seat);
        assertEquals(3, activity.players.list.size());
        CardPhom6hLayout hand = (CardPhom6hLayout) activity.findViewById(R.id.tlLayout6h);
        // Each of my four dealt cards is still in the hand after the join.
        for (int card : new int[] {4, 9, 13, 30}) {
            assertNotNull(hand.findCard(card));
        }
    }
}
