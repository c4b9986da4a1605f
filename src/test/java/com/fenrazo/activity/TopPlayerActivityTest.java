package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class TopPlayerActivityTest extends ScreenTest {

    @Test
    public void playingWithATopPlayerJoinsTheirTable() {
        // The same name "rich" is used for the extra, the room and the message's second element.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopPlayerActivity.class).putExtra("top_player", "rich");
        TopPlayerActivity activity = open(TopPlayerActivity.class, intent);

        Room room = new Room("rich");
        Item rich = new Item();
        rich.setText("dai");
        rich.caption = "tienlenmn";
        rich.index2 = 5;
        rich.weight = 9;
        room.items.add(rich);
        Vector<Room> rooms = new Vector<Room>();
        rooms.add(room);
        activity.handleServerMessage(new PacketValue(22, new Object[] { rooms, "rich" }));
        // One row per item of the matching room.
        assertEquals(1, activity.playerAdapter.getCount());

        // Only the position is given; no row view is needed to open the popup.
        activity.playerList.performItemClick(null, 0, 0);
        activity.popupDialog.findViewById(R.id.btn_play_with_top).performClick();
        // The join sends index2 then weight, 5 and 9 above, and the item's caption becomes the
        // session's game type.
        assertEquals("play 5 9", client.last());
        assertEquals("tienlenmn", TableSession.instance.gameType);
    }
}
