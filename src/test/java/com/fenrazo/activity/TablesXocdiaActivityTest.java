/*
 * Checks the Xóc đĩa table list: opening requests the "xocdia0" level, the junior button switches
 * to "xocdia1" and turns its text white, and only table packets whose game code matches the chosen
 * level fill tableInfos.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.Button;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class TablesXocdiaActivityTest extends ScreenTest {

    private static PacketValue tablesOf(String level) {
        // Builds one table with three of nine seats taken at blind 100, so an accepted packet
        // gives exactly one entry.
        PhomCard table = PhomCard.newBuilder().setId(1).setRoomId(0).setBlind(100).setNumPlayer(3).setMaxPlayer(9)
                .setIsPlaying(0).setIsLocked(0).setIsQuick(0).build();
        return new PacketValue(18, TableState.newBuilder().setBalance(500).setGameCode(level).addTable(table).build());
    }

    @Test
    public void levelButtonShowsAndRefreshesOnlyThatLevel() throws Exception {
        TablesXocdiaActivity activity = open(TablesXocdiaActivity.class);
        assertEquals("tables xocdia0", client.last());

        Button junior = (Button) activity.findViewById(R.id.btn_junior);
        junior.performClick();
        assertEquals("tables xocdia1", client.last());
        assertEquals(Color.WHITE, junior.getCurrentTextColor());
        activity.handleServerMessage(tablesOf("xocdia0"));
        // A reply for the previous level must not fill the list after the switch.
        assertEquals(0, activity.tableInfos.size());
        activity.handleServerMessage(tablesOf("xocdia1"));
        assertEquals(1, activity.tableInfos.size());

        Thread.sleep(1600); // refresh is throttled to one per 1.5 s of wall time
        activity.findViewById(R.id.btn_refresh).performClick();
        // The refresh button asks again for the chosen level, and the reply still leaves one
        // table, not two.
        assertEquals("tables xocdia1", client.last());
        activity.handleServerMessage(tablesOf("xocdia1"));
        assertEquals(1, activity.tableInfos.size());
    }
}
