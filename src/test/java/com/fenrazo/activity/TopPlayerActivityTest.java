/*
 * Drives TopPlayerActivity without a server: a top-list packet is handed straight to
 * handleServerMessage, the list's only row is tapped to open popupDialog, and the popup's play
 * button is pressed. One test checks the request text the client recorded and the game type left
 * in TableSession. The other checks that, for a player on an unlisted server, the popup stays the
 * latest dialog.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Room;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class TopPlayerActivityTest extends ScreenTest {

    /** The top list "rich" with one player, dai, opened on the player's card. */
    private TopPlayerActivity openOn(Item rich) {
        // The extra names the list the screen shows, and the packet below uses the same name both
        // for its room and as its second value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopPlayerActivity.class).putExtra("top_player", "rich");
        TopPlayerActivity activity = open(TopPlayerActivity.class, intent);

        Room room = new Room("rich");
        rich.setText("dai");
        room.items.add(rich);
        Vector<Room> rooms = new Vector<Room>();
        rooms.add(room);
        // Code 22 carries the room vector and the list name; one room holding one item must give
        // exactly one adapter row.
        activity.handleServerMessage(new PacketValue(22, new Object[] { rooms, "rich" }));
        assertEquals(1, activity.playerAdapter.getCount());

        // Row 0 is clicked with a null view and id 0; this click is what creates the popupDialog
        // the tests read.
        activity.playerList.performItemClick(null, 0, 0);
        return activity;
    }

    @Test
    public void playingWithATopPlayerJoinsTheirTable() {
        Item rich = new Item();
        rich.caption = "tienlenmn";
        rich.index2 = 5;
        rich.weight = 9;
        TopPlayerActivity activity = openOn(rich);
        activity.popupDialog.findViewById(R.id.btn_play_with_top).performClick();
        // index2 5 and weight 9 appear in that order in the request text, and the caption becomes
        // the session's game type.
        assertEquals("play 5 9", client.last());
        assertEquals("tienlenmn", TableSession.instance.gameType);
    }

    @Test
    public void playingWithATopPlayerOnAnUnknownServerOffersNoSwitch() {
        // Only server 1 is listed and selected, while the player carries position 7; the tap must
        // leave the popup as the latest dialog, with no second dialog on top of it.
        AppConfig.servers.add(new ServerInfo(1, "Một", "127.0.0.1", 4000, 1));
        TableSession.instance.serverId = 1;
        Item rich = new Item();
        rich.setPosition(7);
        TopPlayerActivity activity = openOn(rich);
        activity.popupDialog.findViewById(R.id.btn_play_with_top).performClick();
        assertSame(activity.popupDialog, ShadowDialog.getLatestDialog());
    }
}
