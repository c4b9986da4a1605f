/*
 * Checks that the poker table list follows the chosen level: the junior button requests "poker1",
 * and table packets for any other level code leave the list empty.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class TablesPokerActivityTest extends ScreenTest {

    private static PacketValue tablesOf(String level) {
        // Builds one open table with two of five seats taken and blind 100, so an accepted packet
        // adds exactly one entry to tableInfos.
        PhomCard table = PhomCard.newBuilder().setId(1).setRoomId(0).setBlind(100).setNumPlayer(2).setMaxPlayer(5)
                .setIsPlaying(0).setIsLocked(0).setIsQuick(0).build();
        return new PacketValue(18, TableState.newBuilder().setBalance(500).setGameCode(level).addTable(table).build());
    }

    @Test
    public void levelButtonShowsAndRefreshesOnlyThatLevel() throws Exception {
        TablesPokerActivity activity = open(TablesPokerActivity.class);

        activity.findViewById(R.id.btn_junior).performClick();
        assertEquals("tables poker1", client.last());
        activity.handleServerMessage(tablesOf("poker0"));
        // A packet 18 for "poker0" is dropped while "poker1" is selected.
        assertEquals(0, activity.tableInfos.size());
        activity.handleServerMessage(tablesOf("poker1"));
        assertEquals(1, activity.tableInfos.size());

        Thread.sleep(1600); // refresh is throttled to one per 1.5 s of wall time
        // Refreshing after the wait asks again for the chosen level, and the reply replaces the
        // list instead of adding to it, which leaves one table.
        activity.refeshTable(null);
        assertEquals("tables poker1", client.last());
        activity.handleServerMessage(tablesOf("poker1"));
        assertEquals(1, activity.tableInfos.size());
    }
}
