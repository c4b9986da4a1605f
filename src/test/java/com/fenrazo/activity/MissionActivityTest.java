/*
 * Drives the mission screens by handing them server packets directly through handleServerMessage,
 * then checks their lists, the requests they record and the screens they start. Each test builds a
 * ListValues payload by hand and then asserts on adapter contents, client.last() or the next
 * started activity.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.object.GameAd;
import com.k2.vmg.fenrazo.object.GameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest extends ScreenTest {

    @Test
    public void missionsAreListedAndARewardIsCollected() {
        MissionActivity activity = open(MissionActivity.class);
        // Packet 3500 carries the ints 4 and 0 and five strings, and it must produce exactly one
        // mission, named by the first string.
        activity.handleServerMessage(new PacketValue(3500, ListValues.newBuilder().addIntValue(4).addIntValue(0)
                .addStringValue("Chơi 5 ván").addStringValue("Nhận 500 Xu").addStringValue("").addStringValue("")
                .addStringValue("").build()));
        assertEquals(1, activity.adapter2.getCount());
        assertEquals("Chơi 5 ván", ((GameItem) activity.adapter2.items.get(0)).name);
        // A bare View carries only the tag that collectMission reads, so the tag "4" must come out
        // as the request line "collect 4".
        View button = new View(activity);
        button.setTag("4");
        activity.collectMission(button);
        assertEquals("collect 4", client.last());
    }

    @Test
    public void rewardListLeadsToMoreGames() {
        Bundle extras = new Bundle();
        // An empty parcelable list goes under the "request" key, so the screen's intent has that
        // extra when it starts.
        extras.putParcelableArrayList("request", new ArrayList());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissionActivity2.class).putExtras(extras);
        MissionActivity2 activity = open(MissionActivity2.class, intent);
        activity.handleServerMessage(new PacketValue(3505, ListValues.newBuilder().addIntValue(1).addIntValue(0)
                .addIntValue(3).addIntValue(0).addStringValue("Ảnh").addStringValue("Đổi ảnh")
                .addStringValue("Game khác").addStringValue("Cài game nhận Xu").build()));
        // Packet 3505 with four ints and four strings must yield two rows in adapter3, and
        // onResult(1) must then start MoreGameActivity.
        assertEquals(2, activity.adapter3.getCount());
        activity.onResult(1);
        assertEquals(MoreGameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreGamesListsTheAdsAndCreditsTheInstallReward() {
        MoreGameActivity activity = open(MoreGameActivity.class);
        activity.handleServerMessage(new PacketValue(3508, ListValues.newBuilder().addIntValue(500)
                .addStringValue("Cờ").addStringValue("Cờ vui").addStringValue("market://details?id=vn.example.co")
                .addStringValue("vn.example.co").addStringValue("").build()));
        // The ad's only int, 500, must land in rewardKoin of the first GameAd.
        assertEquals(500, ((GameAd) activity.appItems.get(0)).rewardKoin);
        activity.handleServerMessage(new PacketValue(3509, ListValues.newBuilder().addIntValue(20500)
                .addStringValue("Bạn được 500 Xu").build()));
        // The balance ends at exactly the int that was sent, 20500, not at an earlier balance plus
        // 500, so packet 3509 carries the new total.
        assertEquals(20500, TableSession.instance.balance);
    }

    @Test
    public void facebookMissionsShowWhatIsDoneAndSearchTheInviteList() {
        MissionActivity3 activity = open(MissionActivity3.class);
        activity.handleServerMessage(new PacketValue(21020, ListValues.newBuilder().addIntValue(1).addIntValue(0)
                .addIntValue(0).build()));
        // Packet 21020 with the ints 1, 0, 0 must put "Đã thực hiện" in the content text of the
        // like_fb row.
        TextView like = (TextView) activity.findViewById(R.id.like_fb).findViewById(R.id.content);
        assertTrue(like.getText().toString().contains("Đã thực hiện"));

        // A fresh FriendListAdapter is set before onFriendsLoaded, so the loaded friends go into
        // an adapter the test can count.
        activity.friendsAdapter = new FriendListAdapter(activity);
        activity.onFriendsLoaded(Arrays.asList(new PlayerListItem("1", "Bình", "", false),
                new PlayerListItem("2", "Chi", "", false)));
        activity.showInviteDialog();
        ((EditText) activity.inviteDialog.findViewById(R.id.txt_search)).setText("chi");
        // Typing "chi" leaves one of the two friends, "Chi", so the search ignores letter case and
        // filters the adapter the dialog uses.
        assertEquals(1, activity.friendsAdapter.getCount());
    }
}
