/*
 * Tests the bacay table where players can take the bank, opened with me at server seat 3, the
 * banker an at 4 and binh at 5. Side bets go through a player's pot view and a confirm dialog, and
 * stakes against the banker go through betButton. Leave packets use code 17 with three values, the
 * second being the leaver's server seat and the third the seat the tests use for the next banker.
 * The setup sets a balance of 5000, which bounds the bet slider.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.SeekBar;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;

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
public class GameBacayCuopChuongActivityTest extends ScreenTest {
    BacayPlayer other;

    @Before
    public void session() {
        seated("bacaychuong");
        TableSession.instance.balance = 5000;
        // binh is kept in a field so tests can check his drawn seat and whether he stays in the
        // player list.
        other = GameBacayActivityTest.player("binh", 5, false);
    }

    /** Me at server seat 3 (drawn at seat 0), the banker at 4 (seat 1) and binh at 5 (seat 2). */
    GameBacayCuopChuongActivity open() {
        BacayPlayer me = GameBacayActivityTest.player("me", 3, false);
        BacayPlayer banker = GameBacayActivityTest.player("an", 4, true);
        Intent intent = table(GameBacayCuopChuongActivity.class, new BacayPlayers(new ArrayList<BacayPlayer>(Arrays.asList(me, banker, other))));
        intent.putExtra("time", 3015);
        return open(GameBacayCuopChuongActivity.class, intent);
    }

    @Test
    public void aSideBetIsOfferedToAPlayerWhoAccepts() {
        GameBacayCuopChuongActivity activity = open();
        // Server seat 5 is drawn at seat 2 because seats are turned so that my server seat 3 sits
        // at 0.
        assertEquals(2, other.seat);
        activity.avatarSeat2.potView.roundBetButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        // Packet 86 offers a side bet of 100 from server seat 5; tapping the request text accepts
        // it.
        activity.handleServerMessage(new PacketValue(86, new Object[] {5L, 100L}));
        activity.avatarSeat2.potView.requestText.performClick();
        assertEquals(Arrays.asList("sidebet 5 100", "accept 5"), client.calls);
    }

    @Test
    public void aStakeAgainstTheBankerIsSent() {
        GameBacayCuopChuongActivity activity = open();
        activity.betButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        assertEquals(Arrays.asList("stake 100"), client.calls);
    }

    @Test
    public void aLeaverWithoutANewBankerKeepsTheOldOne() {
        GameBacayCuopChuongActivity activity = open();
        // binh at server seat 5 leaves, and a third value of 99 matches no player, so the banker
        // stays an.
        activity.handleServerMessage(new PacketValue(17, new Object[] {0L, 5L, 99L}));
        assertEquals("an", activity.ownerName);
        assertFalse(activity.players.list.contains(other));
    }

    @Test
    public void aLeaveOfAnUnknownPlayerWhenAloneIsIgnored() {
        GameBacayCuopChuongActivity activity = open();
        // binh leaves and the banker at 4 is named next; the banker then leaves, and the repeat of
        // that same leave finds no such player and changes nothing, leaving only me.
        activity.handleServerMessage(new PacketValue(17, new Object[] {0L, 5L, 4L}));
        activity.handleServerMessage(new PacketValue(17, new Object[] {0L, 4L, 3L}));
        activity.handleServerMessage(new PacketValue(17, new Object[] {0L, 4L, 3L}));
        assertEquals(1, activity.players.list.size());
    }

    @Test
    public void aNewRoundForgetsTheLastRoundsSideBets() {
        GameBacayCuopChuongActivity activity = open();
        // Packet 89 records a side bet of 3000 from seat 5, and packet 88 starts a new round that
        // must clear it.
        activity.handleServerMessage(new PacketValue(89, new Object[] {5L, 3000L}));
        activity.handleServerMessage(new PacketValue(88, new Object[] {new Vector()}));
        activity.betButton.performClick();
        // A slider maximum of 25 shows that the 3000 from the last round is no longer held against
        // the balance.
        assertEquals(25, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.slider_dat_tien_bg)).getMax());
    }
}
