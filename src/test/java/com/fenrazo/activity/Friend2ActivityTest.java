/*
 * Robolectric tests for the friends screen. Each test opens a fresh Friend2Activity, feeds it
 * server packets through handleServerMessage and clicks or types on its views. It then checks
 * either the last string the test client recorded or the adapter and session state that resulted.
 * The screen covers the friend list with search, deletion and joining a friend's table, mail
 * reading, deleting and sending, coin transfer with a seek bar, and avatar loading. All tests
 * share TableSession.instance, so each one sets the session fields it depends on.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.MailMessage;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.protocol.CardGroups;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Option;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class Friend2ActivityTest extends ScreenTest {
    private Friend2Activity activity;

    @Before
    public void openFriends() {
        // The account name and server id are set before open so they are already in place when the
        // activity is created.
        TableSession.instance.accountName = "an";
        TableSession.instance.serverId = 1;
        activity = open(Friend2Activity.class);
    }

    /**
     * Builds a friend entry: name goes to the text, game to caption, room to index2 and table to
     * weight. The play test shows index2 and weight becoming the room and table of "play 3 7".
     */
    private static Item friend(String name, String game, int room, int table) {
        Item item = new Item();
        item.setText(name);
        item.caption = game;
        item.index2 = room;
        item.weight = table;
        item.setPosition(1);
        return item;
    }

    /**
     * Delivers two friends in one CardGroups under code 31: binh, who is at a phom table in room
     * 3, table 7, and chi, who has no game and zeros for room and table.
     */
    private void receiveFriends() {
        CardGroups friends = new CardGroups();
        friends.addItem(friend("binh", "phom", 3, 7));
        friends.addItem(friend("chi", "", 0, 0));
        activity.handleServerMessage(new PacketValue(31, new Object[] { friends }));
    }

    @Test
    public void searchNarrowsTheFriendList() {
        receiveFriends();
        assertEquals(2, activity.friendAdapter.getCount());
        ((EditText) activity.findViewById(R.id.edt_search)).setText("ch");
        assertEquals(1, activity.friendAdapter.getCount());
        assertEquals("chi", activity.friendAdapter.items.get(0).getText());
    }

    @Test
    public void pastedNewlinesAreStrippedFromTheSearch() {
        receiveFriends();
        EditText search = (EditText) activity.findViewById(R.id.edt_search);
        // The pasted "c\nh\n" must come back as "ch", and the list must filter exactly as for
        // typed text.
        search.setText("c\nh\n");
        assertEquals("ch", search.getText().toString());
        assertEquals(1, activity.friendAdapter.getCount());
    }

    @Test
    public void playingWithAFriendJoinsTheirTable() {
        receiveFriends();
        // No friend was clicked, so the action falls to binh, the first entry, and sends his room
        // 3 and table 7.
        activity.play(null);
        assertEquals("play 3 7", client.last());
        assertEquals("phom", TableSession.instance.gameType);
    }

    @Test
    public void openingAnUnreadMailMarksThatMailRead() {
        // Status 0 marks the mail unread, so the first open must send a read request for id 42.
        MessagePage page = MessagePage.newBuilder().setTotal(1).setMessageConfig(0).setPage(0).setTotalPage(1)
                .addMessage(MailMessage.newBuilder().setId(42).setMessage("chào").setSender("binh")
                        .setDate("2024-05-01").setStatus(0).setTitle("Hỏi").build()).build();
        activity.handleServerMessage(new PacketValue(19, page));
        activity.showMailDetail(0);
        assertEquals("read 42", client.last());
        // The second open must not repeat the request: "read 42" appears only once among the
        // recorded calls.
        activity.showMailDetail(0);
        assertEquals(1, Collections.frequency(client.calls, "read 42"));
    }

    @Test
    public void deletingAFriendTakesOnlyThatFriendOff() {
        receiveFriends();
        // With no row clicked, delete targets the first friend, binh.
        activity.findViewById(R.id.deleteFriend).performClick();
        assertEquals("unfriend binh", client.last());
        // The list changes only after the server answers with a true Option under code 32, and
        // then only binh is removed.
        activity.handleServerMessage(new PacketValue(32, new Object[] { new Option(true, "", "") }));
        assertEquals(1, activity.friendAdapter.getCount());
        assertEquals("chi", activity.friendAdapter.items.get(0).getText());
    }

    @Test
    public void deletingAFoundFriendKeepsTheOthers() {
        receiveFriends();
        EditText search = (EditText) activity.findViewById(R.id.edt_search);
        search.setText("ch");
        // Position 0 here is in the filtered list, so the click selects chi, not binh at full-list
        // position 0.
        activity.friendList.performItemClick(null, 0, 0);
        activity.findViewById(R.id.deleteFriend).performClick();
        assertEquals("unfriend chi", client.last());
        activity.handleServerMessage(new PacketValue(32, new Object[] { new Option(true, "", "") }));
        // Clearing the search shows the full list again: only binh is left, proving the filtered
        // position mapped to the right friend.
        search.setText("");
        assertEquals(1, activity.friendAdapter.getCount());
        assertEquals("binh", activity.friendAdapter.items.get(0).getText());
    }

    @Test
    public void deletingAnOpenedMailAsksTheServerAndDropsIt() {
        activity.handleServerMessage(new PacketValue(19, MessagePage.newBuilder().setTotal(1).setMessageConfig(0)
                .setPage(0).setTotalPage(1).addMessage(MailMessage.newBuilder().setId(42).setMessage("chào")
                        .setSender("binh").setDate("2024-05-01").setStatus(1).setTitle("Hỏi").build()).build()));
        activity.mailList.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals("unmail 42", client.last());
        // The mail leaves the adapter as soon as the dialog's delete is clicked, without waiting
        // for a server reply.
        assertEquals(0, activity.mailAdapter.getCount());
    }

    @Test
    public void mailToSupportGoesOutAsFeedback() {
        // The name "admin" makes mailTo open a one-field form whose text is sent as feedback,
        // prefixed with the platform and AppConfig.appVersion.
        activity.selectedFriendName = "admin";
        activity.mailTo(null);
        // The form has no ids: child 0 is the text field and child 1 the send button.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Nạp thẻ lỗi");
        form.getChildAt(1).performClick();
        assertEquals("feedback [Android " + AppConfig.appVersion + "] Nạp thẻ lỗi", client.last());
    }

    @Test
    public void mailGoesOutWithItsTitleAndBody() {
        activity.selectedFriendName = "binh";
        activity.mailTo(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_mail_title)).setText("Hỏi");
        ((EditText) dialog.findViewById(R.id.edt_mail)).setText("chào");
        dialog.findViewById(R.id.set).performClick();
        assertEquals("mail binh Hỏi chào", client.last());
    }

    @Test
    public void coinTransferAddsTheMinimumAndUpdatesTheBalance() {
        TableSession.instance.balance = 50000;
        // Code 3008 sends two values; the second, 1000, acts as the minimum. Seek bar progress 500
        // plus 1000 gives the 1500 in the transfer call.
        activity.handleServerMessage(new PacketValue(3008, ListValues.newBuilder().addIntValue(0).addIntValue(1000).build()));
        ((EditText) activity.findViewById(R.id.ed_tentaikhoan)).setText("binh");
        activity.transferSeekBar.setProgress(500);
        activity.chuyenxu(null);
        assertEquals("transfer binh 1500 ", client.last());
        // Code 3007 carries the new balance, 48500, and it replaces the 50000 set above.
        activity.handleServerMessage(new PacketValue(3007, ListValues.newBuilder().addIntValue(48500).build()));
        assertEquals(48500, TableSession.instance.balance);
    }

    @Test
    public void clearingTheTypedAmountKeepsTheBar() {
        TableSession.instance.balance = 50000;
        activity.handleServerMessage(new PacketValue(3008, ListValues.newBuilder().addIntValue(0).addIntValue(1000).build()));
        EditText amount = (EditText) activity.findViewById(R.id.ed_sotienchuyen);
        // The typed amount sets the bar to the amount minus the 1000 minimum: 1250 − 1000 = 250.
        amount.setText("1250");
        assertEquals(250, activity.transferSeekBar.getProgress());
        // An empty field yields no number, so the bar keeps its last progress instead of
        // resetting.
        amount.setText("");
        assertEquals(250, activity.transferSeekBar.getProgress());
    }

    @Test
    public void anAvatarLoadedDuringASearchGoesToItsFriend() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ava_mini.png"));
        // Port 0 lets the system pick a free local port; the server serves the bundled PNG for any
        // path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, png.length);
                OutputStream out = exchange.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        server.start();
        try {
            CardGroups friends = new CardGroups();
            Item binh = friend("binh", "", 0, 0);
            Item chi = friend("chi", "", 0, 0);
            binh.setState(1);
            chi.setState(1);
            // Only chi gets an avatar URL, and both friends get state 1.
            chi.setHint("http://127.0.0.1:" + server.getAddress().getPort() + "/chi.png");
            friends.addItem(binh);
            friends.addItem(chi);
            activity.handleServerMessage(new PacketValue(31, new Object[] { friends }));
            EditText search = (EditText) activity.findViewById(R.id.edt_search);
            search.setText("ch");
            // The view is requested while the filter shows only chi, so the download starts for
            // chi.
            activity.friendAdapter.getView(0, null, null);
            // Clearing the search puts binh at position 0 before the download finishes, so a
            // result bound to the position would land on binh.
            search.setText("");
            // Polls up to 100 times at 50 ms each, about 5 s, and idles the main looper so the
            // posted result can run. It stops as soon as either friend has an icon.
            for (int i = 0; i < 100 && chi.getIcon() == null && binh.getIcon() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(chi.getIcon());
            assertNull(binh.getIcon());
        } finally {
            // The server is stopped even if an assertion fails, so its port is released.
            server.stop(0);
        }
    }
}
