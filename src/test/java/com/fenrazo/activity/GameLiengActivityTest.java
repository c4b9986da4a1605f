package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GameLiengActivityTest {
    BetGameRecorder client;

    @Before
    public void session() {
        client = new BetGameRecorder();
        TableSession.instance.client = client;
        TableSession.instance.displayName = "me";
        TableSession.instance.gameType = "lieng";
        TableSession.instance.balance = 5000;
    }

    static LiengPlayer player(String name, int serverSeat, boolean owner) {
        LiengPlayer player = new LiengPlayer(name, 5000, "", serverSeat, false, owner, false);
        player.displayName = name;
        return player;
    }

    /** I own the table at server seat 0; "an" sits at 6, drawn at the top. Deposit 100. */
    static <T extends BaseGameActivity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("players", new LiengPlayers(new ArrayList<LiengPlayer>(
                Arrays.asList(player("me", 0, true), player("an", 6, false)))));
        intent.putExtra("deposit", 100L);
        intent.putExtra("tblname", "2");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static PacketValue deal(String firstToAct) {
        return new PacketValue(8, new Object[] {30L, 2000, firstToAct, new Vector<Integer>(Arrays.asList(5, 9, 13))});
    }

    @Test
    public void theOwnerStartsThenCallsRaisesAndFolds() {
        GameLiengActivity activity = open(GameLiengActivity.class);
        assertEquals(4, activity.actionPanel.getAction());
        activity.btnLeave.performClick();
        activity.handleServerMessage(deal("me"));
        assertEquals(5, activity.actionPanel.getAction());
        activity.btnBet.performClick();
        activity.btnRaise.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        activity.btnShowCards.performClick();
        assertEquals(Arrays.asList("start", "bet 0", "bet 100", "fold"), client.calls);
    }

    @Test
    public void betsAreLabelledRaiseThenCall() {
        GameLiengActivity activity = open(GameLiengActivity.class);
        activity.handleServerMessage(deal("an"));
        activity.handleServerMessage(new PacketValue(1851, new Object[] {ListValues.newBuilder()
                .addIntValue(200).addIntValue(200).addIntValue(0).addStringValue("an").addStringValue("me").build()}));
        assertEquals("Tố", activity.avatarTop.usernameView.getText().toString());
        activity.handleServerMessage(new PacketValue(1851, new Object[] {ListValues.newBuilder()
                .addIntValue(200).addIntValue(200).addIntValue(0).addStringValue("me").addStringValue("an").build()}));
        assertEquals("Theo:200", activity.avatarBottom.usernameView.getText().toString());
    }
}
