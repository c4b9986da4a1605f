/*
 * Tests the lobby screen. Tiles lead to table lists and hide when their game is disabled, and
 * login events show as tabs. The lì xì popup can be reopened after its result, the player's name
 * and info request appear, and mail and cao thủ ranking dialogs fill from server packets. The side
 * menu and rate button are covered too. Each test opens GamesActivity through ScreenTest, acts on
 * views or pushes packets into handleServerMessage, and checks the shared TableSession, the
 * recorded client calls, the next started activity or the latest dialog. Time-based animations are
 * advanced by idling the main looper.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.MailMessage;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.parceableobject.Event;
import com.k2.vmg.fenrazo.parceableobject.Events;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest extends ScreenTest {

    @Test
    public void gameTileOpensItsTableList() {
        GamesActivity activity = open(GamesActivity.class);
        // The tile must store its game type in the session before the next screen starts, since
        // TablesActivity is opened with no type in the check.
        activity.findViewById(R.id.game_3cay_ga).performClick();
        assertEquals("bacaynew", TableSession.instance.gameType);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TablesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disabledChanHidesOnlyTheChanTile() {
        // Only "chan" is disabled, and the chuong tile stays visible. This shows the hiding
        // matches the one name and does not spread to neighbouring tiles.
        TableSession.instance.disabledGames = new Vector(Arrays.asList("chan"));
        GamesActivity activity = open(GamesActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.game_chan).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_chuong).getVisibility());
    }

    @Test
    public void loginEventsShowAsTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesActivity.class);
        // Two events in the start intent. The dialog first shows the first event's content, and
        // tapping the second tab child swaps in the second's content in the same TextView.
        intent.putExtra("listevent", new Events(Arrays.asList(new Event("A", "first"), new Event("B", "second"))));
        open(GamesActivity.class, intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = (TextView) dialog.findViewById(R.id.content);
        assertEquals("first", content.getText().toString());
        ((LinearLayout) dialog.findViewById(R.id.events)).getChildAt(1).performClick();
        assertEquals("second", content.getText().toString());
    }

    @Test
    public void anotherLixiCanBeOpenedAfterTheResultIsClosed() {
        GamesActivity activity = open(GamesActivity.class);
        // Code 4001 with 0 and 2 shows the lì xì wrapper and writes 2 into the open counter.
        activity.handleServerMessage(new PacketValue(4001, ListValues.newBuilder().addIntValue(0).addIntValue(2).build()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wrap_lixi).getVisibility());
        assertEquals("2", ((TextView) activity.findViewById(R.id.numberOpenLixi)).getText().toString());

        // Called with a null view, as it would be from a layout onClick. It opens the envelope
        // dialog that the next line picks up.
        activity.PopupLixiClick(null);
        Dialog lixi = ShadowDialog.getLatestDialog();
        lixi.findViewById(R.id.lixi_2).performClick();
        // Three seconds of looper time finish the animation. The unchosen envelope lixi_1 is then
        // dimmed to exactly 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0.5f, lixi.findViewById(R.id.lixi_1).getAlpha(), 0f);

        // Code 4002 with 9000, 1 and a text. The 9000 becomes the session balance, and a result
        // popup opens over the envelopes.
        activity.handleServerMessage(new PacketValue(4002, ListValues.newBuilder().addIntValue(9000).addIntValue(1)
                .addStringValue("+1000 Xu").build()));
        assertEquals(9000, TableSession.instance.balance);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_message_btn_close).performClick();
        // Closing the result popup and letting its animation run must restore lixi_1 to full alpha
        // and set canAnimateLixi again, so another envelope can be opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, lixi.findViewById(R.id.lixi_1).getAlpha(), 0f);
        assertTrue(activity.canAnimateLixi);
    }

    @Test
    public void lobbyAsksForItsInfoAndShowsThePlayer() {
        TableSession.instance.accountName = "an";
        GamesActivity activity = open(GamesActivity.class);
        // The info request is sent during opening, without any click.
        assertTrue(client.calls.contains("lobby info"));
        assertEquals("an", ((TextView) activity.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void mailBadgeListsTheMessages() {
        AppConfig.unreadMails = 1;
        GamesActivity activity = open(GamesActivity.class);
        activity.findViewById(R.id.notify_msg).performClick();
        // Tapping the mail badge asks for the first page with "mails 0 0" as the last request.
        assertEquals("mails 0 0", client.last());
        MailMessage mail = MailMessage.newBuilder().setId(1).setMessage("Tối nay chơi").setSender("binh").setDate("01/05/2024")
                .setStatus(0).setTitle("Hẹn").build();
        activity.handleServerMessage(new PacketValue(19, MessagePage.newBuilder().setTotal(1).setMessageConfig(0)
                .setPage(0).setTotalPage(1).addMessage(mail).build()));
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // The content line is built from the mail's title, ": ", a line break and the message
        // text.
        assertEquals("Hẹn: \nTối nay chơi", content.getText().toString());
    }

    @Test
    public void cupShowsTheCaothuRanking() {
        GamesActivity activity = open(GamesActivity.class);
        activity.findViewById(R.id.btn_cup).performClick();
        assertTrue(client.calls.contains("ranking"));
        assertEquals("top caothu", client.last());
        Room room = new Room("caothu");
        Item player = new Item();
        player.setText("an");
        room.items.add(player);
        Vector<Room> rooms = new Vector<Room>();
        rooms.add(room);
        // Code 22 carries the room list and the room name. The ranking list must show the single
        // item added to the "caothu" room.
        activity.handleServerMessage(new PacketValue(22, new Object[] { rooms, "caothu" }));
        // The ranking dialog appears only after 500 ms of looper time, so the list is looked up
        // after idling that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView ranking = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstCaothu);
        assertEquals(1, ranking.getAdapter().getCount());
    }

    @Test
    public void sideMenuOpensAndItsHelpButtonOpensHelp() {
        GamesActivity activity = open(GamesActivity.class);
        View menu = activity.sideMenuView.findViewById(R.id.main_rightmenu);
        activity.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.sideMenuView.helpButton.performClick();
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The menu is checked visible right after the click; after a second of looper time the
        // help click has hidden it again with GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void rateButtonLeadsToTheAppsStorePage() {
        GamesActivity activity = open(GamesActivity.class);
        activity.findViewById(R.id.btn_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The close1 button dismisses the rate dialog and starts a market intent for this
        // package's own name.
        rate.findViewById(R.id.popup_message_btn_close1).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
