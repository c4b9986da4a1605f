/*
 * Tests the table list screen for the "phom" game, which is chosen in the session before the
 * screen opens. A test builds PhomCard rows with table and sends them through receive as one code
 * 18 TableState with a balance. It then checks the screen's tableInfos, its findTable lookups, the
 * commands the recording client got, and the dialogs it shows. The last test feeds a join reply
 * and checks the intent that starts the game screen.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.PhomPlayer;
import com.k2.vmg.fenrazo.gambling.PhomPlayerWrapper;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.message.TableStateBuilder;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class TablesActivityTest extends ScreenTest {
    private TablesActivity activity;

    @Before
    public void openPhomTables() {
        // This runs after ScreenTest.freshSession, so the game type is set on the fresh session
        // before the screen opens.
        TableSession.instance.gameType = "phom";
        activity = open(TablesActivity.class);
    }

    /**
     * Every row uses room 0, blind 1000 and 4 seats and is not playing; locked and quick turn into
     * 1 or 0.
     */
    private static PhomCard table(int id, int players, boolean locked, boolean quick) {
        return PhomCard.newBuilder().setId(id).setRoomId(0).setBlind(1000).setNumPlayer(players).setMaxPlayer(4)
                .setIsPlaying(0).setIsLocked(locked ? 1 : 0).setIsQuick(quick ? 1 : 0).build();
    }

    private void receive(PhomCard... tables) {
        // The balance of 77000 lets the first test check that a reply also updates
        // TableSession.balance.
        TableStateBuilder state = TableState.newBuilder().setBalance(77000).setGameCode("phom");
        for (PhomCard t : tables) {
            state.addTable(t);
        }
        activity.handleServerMessage(new PacketValue(18, state.build()));
    }

    /**
     * Lists the index of each table in tableInfos in its current order, for example "3 5 7", so a
     * test can check both content and sorting.
     */
    private String numbers() {
        StringBuilder s = new StringBuilder();
        for (Object t : activity.tableInfos) {
            s.append(((TableInfo) t).index).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void opensWithTheGamesTablesAndShowsTheReply() {
        // Opening the screen must already have sent the request for this game's tables as the
        // first call.
        assertEquals("tables phom", client.calls.get(0));
        receive(table(3, 2, true, false), table(7, 1, false, true));
        TableInfo locked = activity.findTable(3);
        assertTrue(locked.hasPassword);
        assertFalse(locked.fast);
        assertEquals("1000", locked.bet);
        assertTrue(activity.findTable(7).fast);
        assertEquals(77000, TableSession.instance.balance);
    }

    @Test
    public void lockedTableAsksForThePasswordFirst() {
        receive(table(3, 2, true, false), table(7, 1, false, false));
        // An open table is joined at once, but for locked table 3 the last call stays "join 7":
        // nothing is sent until a password is typed.
        activity.enterTable(7);
        assertEquals("join 7", client.last());
        activity.enterTable(3);
        assertEquals("join 7", client.last());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_pass)).setText("abc");
        dialog.findViewById(R.id.set).performClick();
        assertEquals("join 3 abc", client.last());
    }

    @Test
    public void refreshAsksAgainAndTheReplyReplacesTheList() {
        receive(table(3, 2, false, false));
        // Clearing the recorded calls makes sure the next last() is the refresh request, not the
        // one sent when the screen opened.
        client.calls.clear();
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals("tables phom", client.last());
        receive(table(7, 1, false, false));
        assertEquals("7", numbers());
    }

    @Test
    public void createTableSendsTheChosenBetPlayersAndPassword() {
        activity.findViewById(R.id.btn_create_table).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.slider_dat_tien_bg)).setProgress(3);
        ((EditText) dialog.findViewById(R.id.spinner_number_player)).setText("4");
        ((EditText) dialog.findViewById(R.id.dialog_create_table_pass)).setText("abc");
        dialog.findViewById(R.id.set).performClick();
        // Slider step 3 is expected to give a bet of 1000, sent with the 4 players, the password
        // and the game code; the dialog must close after sending.
        assertEquals("create 1000 4 abc phom", client.last());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void numberHeaderSortsUpThenDown() {
        receive(table(7, 1, false, false), table(3, 2, false, false), table(5, 3, false, false));
        // The first click on the number header sorts from low to high and the second from high to
        // low.
        activity.findViewById(R.id.ln_id).performClick();
        assertEquals("3 5 7", numbers());
        activity.findViewById(R.id.ln_id).performClick();
        assertEquals("7 5 3", numbers());
    }

    @Test
    public void aPageAfterSortingIsListedOnce() {
        receive(table(7, 1, false, false), table(3, 2, false, false));
        activity.findViewById(R.id.ln_id).performClick();
        // With the list sorted and no refresh, a further reply with table 9 is expected to keep 3
        // and 7 and add 9 once, still in order.
        receive(table(9, 1, false, false));
        assertEquals("3 7 9", numbers());
    }

    @Test
    public void statusSortKeepsATableWithManyFreeSeats() {
        // Table 9 has 9 seats and one player, 8 free, unlike the 4-seat rows; sorting by status
        // must keep it, placed after table 3.
        receive(table(3, 2, false, false), PhomCard.newBuilder().setId(9).setRoomId(0).setBlind(1000).setNumPlayer(1)
                .setMaxPlayer(9).setIsPlaying(0).setIsLocked(0).setIsQuick(0).build());
        activity.findViewById(R.id.ln_status).performClick();
        assertEquals("3 9", numbers());
    }

    @Test
    public void goToTableSendsTheTypedNumberZeroBased() {
        activity.goTable(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_table_id)).setText("12");
        dialog.findViewById(R.id.set).performClick();
        // The number is typed counting from 1 and sent counting from 0, so typed 12 becomes "join
        // 11".
        assertEquals("join 11", client.last());
    }

    @Test
    public void quickPlayAsksForTheCurrentGame() {
        activity.quickTable(null);
        assertEquals("quick phom", client.last());
    }

    @Test
    public void joinReplyOpensTheGameScreen() {
        PhomPlayer me = new PhomPlayer("an", 5000, "", 0, true, false, true);
        // A code 5 packet holds the players array, the deposit as a long and the table name. The
        // screen is expected to start GamePhomActivity with these as the "players", "deposit" and
        // "tblname" extras, with the players wrapped in a PhomPlayerWrapper.
        activity.handleServerMessage(new PacketValue(5, new Object[] {new PhomPlayer[] {me}, 1000L, "Bàn 4"}));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePhomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000L, next.getLongExtra("deposit", 0));
        assertEquals("Bàn 4", next.getStringExtra("tblname"));
        PhomPlayerWrapper players = next.getParcelableExtra("players");
        assertEquals("an", ((BasePlayer) players.list.get(0)).username);
    }
}
