/*
 * Drives the profile screen through server packets and checks what it shows and sends. The screen
 * is opened in setUp with an account name in the fresh session, and each test feeds it packets
 * through handleServerMessage. The tests then read its views, its achievement adapter, the
 * commands the recording client got, and the shared TableSession.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Stats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends ScreenTest {
    private ProfileActivity activity;

    @Before
    public void openProfile() {
        // JUnit runs ScreenTest.freshSession before this method, so the name lands on the new
        // session that the screen reads.
        TableSession.instance.accountName = "an";
        activity = open(ProfileActivity.class);
    }

    /**
     * Builds an achievement entry for a game name at a fixed level of 4, so entries differ only by
     * name.
     */
    private static Stats game(String name) {
        Stats stats = new Stats();
        stats.setText(name);
        stats.setLevel(4);
        return stats;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndLeavesRetiredGamesOut() {
        Item profile = new Item();
        profile.setIndex(2);
        profile.setPrice("40");
        profile.setUrl("12");
        profile.setText("77");
        profile.content = "An";
        profile.children.add(game("Caro"));
        profile.children.add(game("Phỏm"));
        // A code 20 packet carries the Item; the screen is expected to show content as the user
        // name, text as "ID : 77" and price as "40%", and to keep only "Phỏm" of the two games,
        // leaving "Caro" out.
        activity.handleServerMessage(new PacketValue(20, new Object[] { profile }));
        assertEquals("An", text(R.id.profile_username));
        assertEquals("ID : 77", text(R.id.profile_user_id));
        assertEquals("40%", text(R.id.text_exp));
        assertEquals(1, activity.achievementAdapter.items.size());
        assertEquals("Phỏm", ((Stats) activity.achievementAdapter.items.get(0)).getText());
    }

    @Test
    public void uploadedAvatarIsConfirmedAndKept() {
        // changeAvatar takes a View and is called with null here; it must open the avatar options
        // before any upload reply arrives.
        activity.changeAvatar(null);
        assertTrue(activity.avatarOptions.isOptionsShown());
        // The code 3003 reply carries the uploaded image's address, and the screen is expected to
        // pass it on as the command "avatar 0 <address>".
        activity.handleServerMessage(new PacketValue(3003, StringValue.newBuilder().setValue("http://127.0.0.1:1/a.jpg").build()));
        assertEquals("avatar 0 http://127.0.0.1:1/a.jpg", client.last());
        // Only after the code 251 reply, with int 1 and a message, is the address expected to be
        // stored in the session's avatarUrl.
        activity.handleServerMessage(new PacketValue(251, ListValues.newBuilder().addIntValue(1).addStringValue("Đã đổi").build()));
        assertEquals("http://127.0.0.1:1/a.jpg", TableSession.instance.avatarUrl);
    }
}
