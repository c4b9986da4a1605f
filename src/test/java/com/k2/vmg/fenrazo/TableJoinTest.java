/*
 * For each game tile, logs in through the full app with AppScreens and taps the tile. It answers
 * the table-list request, service 354, with one table and taps that row. It then answers the join,
 * service 51, with two seated players and checks the game screen's texts and a relayed chat line.
 * Each reply is queued on GameServer only after the matching request has been read, and stop
 * closes everything after each case.
 */
package com.k2.vmg.fenrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrazo.activity.BaseGameActivity;
import com.fenrazo.activity.GameBacayActivity;
import com.fenrazo.activity.GameBacayCuopChuongActivity;
import com.fenrazo.activity.GameBacayGaActivity;
import com.fenrazo.activity.GameChanActivity;
import com.fenrazo.activity.GameLieng9Activity;
import com.fenrazo.activity.GameLiengActivity;
import com.fenrazo.activity.GameMaubinhActivity;
import com.fenrazo.activity.GamePhomActivity;
import com.fenrazo.activity.GamePokerActivity9;
import com.fenrazo.activity.GameTlmnActivity2;
import com.fenrazo.activity.GameXamActivity;
import com.fenrazo.activity.GameXocdiaActivity;
import com.fenrazo.activity.GamesActivity;
import com.fenrazo.activity.LoginActivity;
import com.fenrazo.activity.TablesActivity;
import com.fenrazo.activity.TablesPokerActivity;
import com.fenrazo.activity.TablesXocdiaActivity;
import com.k2.vmg.fenrazo.connection.ServicePacket;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.PlayerInfo;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.message.TableInfo;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.protocol.Card;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

/** From the lobby's tile of each game over the real wire: the table list, a tap on a table, the join and the game screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TableJoinTest {
    /**
     * "{1}" names each case by its game code.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> games() {
        // Each row gives the lobby tile id, the game code the list request must carry, the list
        // screen and the game screen; poker and xocdia use their own list screens.
        return Arrays.asList(new Object[][] {
                { R.id.game_tlmn, "tienlenmn", TablesActivity.class, GameTlmnActivity2.class },
                { R.id.game_tlmndl, "tienlenmndc", TablesActivity.class, GameTlmnActivity2.class },
                { R.id.game_xam, "sam", TablesActivity.class, GameXamActivity.class },
                { R.id.game_phom, "phom", TablesActivity.class, GamePhomActivity.class },
                { R.id.game_maubinh, "bing", TablesActivity.class, GameMaubinhActivity.class },
                { R.id.game_3cay, "bacay", TablesActivity.class, GameBacayActivity.class },
                { R.id.game_3cay_ga, "bacaynew", TablesActivity.class, GameBacayGaActivity.class },
                { R.id.game_chuong, "bacaychuong", TablesActivity.class, GameBacayCuopChuongActivity.class },
                { R.id.game_lieng, "lieng", TablesActivity.class, GameLiengActivity.class },
                { R.id.game_lieng_9p, "lieng9p", TablesActivity.class, GameLieng9Activity.class },
                { R.id.game_chan, "chan", TablesActivity.class, GameChanActivity.class },
                { R.id.game_poker, "poker0", TablesPokerActivity.class, GamePokerActivity9.class },
                { R.id.game_xocdia, "xocdia0", TablesXocdiaActivity.class, GameXocdiaActivity.class },
        });
    }

    private final int tile;
    private final String game;
    private final Class<? extends Activity> list;
    private final Class<? extends Activity> table;
    /**
     * Set by logInToTheLobby and closed in stop after every case.
     */
    private AppScreens app;

    public TableJoinTest(int tile, String game, Class<? extends Activity> list, Class<? extends Activity> table) {
        this.tile = tile;
        this.game = game;
        this.list = list;
        this.table = table;
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private GamesActivity logInToTheLobby() throws Exception {
        // Config port 0: AppScreens starts ConfigService on a free port and points AppConfig's
        // URLs at it.
        app = new AppScreens(0, false);
        app.launch();
        // Up to 20 s for the launcher screen to lead to LoginActivity.
        LoginActivity login = app.runUntil(LoginActivity.class, 20000);
        ((EditText) login.findViewById(R.id.edt_username)).setText("lan");
        ((EditText) login.findViewById(R.id.edt_password)).setText("matkhau");
        login.findViewById(R.id.btn_login).performClick();
        return app.runUntil(GamesActivity.class, 20000);
    }

    @Test
    public void tileOpensTheTableListAndATapJoinsTheGameScreen() throws Exception {
        logInToTheLobby().findViewById(tile).performClick();
        Activity tables = app.runUntil(list, 10000);

        ServicePacket request = app.received(354, 5000);
        assertNotNull("table-list request", request);
        // The list request's payload is a StringValue holding this case's game code.
        assertEquals(game, StringValue.parseFrom(request.data).getValue());
        // One free table: id 7, room 1, blind 1000, one of four seats taken, not playing and not
        // locked; the balance and game code go with it.
        PhomCard row = PhomCard.newBuilder().setId(7).setRoomId(1).setBlind(1000).setNumPlayer(1)
                .setMaxPlayer(4).setIsPlaying(0).setIsLocked(0).build();
        app.game.queue(354, TableState.newBuilder().addTable(row).setBalance(50000).setGameCode(game).build());

        ListView rows = (ListView) tables.findViewById(R.id.table_scrollView);
        // Rows exist only once the reply is handled and the ListView lays out, so the test steps
        // until there is a child to tap.
        app.runUntil("the table list", () -> rows.getChildCount() > 0, 10000);
        rows.getChildAt(0).performClick();

        ServicePacket join = app.received(51, 5000);
        assertNotNull("join request", join);
        // The join's first int value must be the tapped table's id, 7.
        assertEquals(7L, ListValues.parseFrom(join.data).getIntValues().elementAt(0));
        // The joining user is host at seat 0 and the second player sits at seat 6, the seat the
        // chat below names.
        PlayerInfo me = PlayerInfo.newBuilder().setPlayerId(1).setUsername("lan").setScreenName("Lan Lê").setGender(1).setPokerStatus(1)
                .setSeatPosition(0).setBalance(50000).setIsHost(1).setIsReady(0).setIsPlaying(0).build();
        PlayerInfo hoa = PlayerInfo.newBuilder().setPlayerId(2).setUsername("hoa").setScreenName("Hoa Mai").setGender(0)
                .setSeatPosition(6).setBalance(40000).setIsHost(0).setIsReady(0).setIsPlaying(0).build();
        app.game.queue(51, TableInfo.newBuilder().addPlayer(me).addPlayer(hoa).setBlind(1000).setSpeedType(0)
                .setTurn("hoa").setTableName("Sen").setMaxTo(9).setChickenKoin(0).build());

        app.runUntil(table, 10000);
        // Half a second more, then the check below proves the game screen stayed on top.
        app.runFor(500);
        assertEquals(table, app.current().getClass());
        String shown = AppScreens.describe(app.current());
        // The dump must hold the table name with its label and both players' screen names.
        assertTrue(shown, shown.contains("Bàn: Sen") && shown.contains("Lan Lê") && shown.contains("Hoa Mai"));

        // a chat line the server relays from the player already at the table (Chắn names the seat)
        app.game.queue(50, ListValues.newBuilder().addStringValue("hoa").addStringValue("chào").addIntValue(6).build());
        // The list is read once, and runUntil then waits on that same object to fill.
        List<Card> chat = ((BaseGameActivity) app.current()).chatAdapter.items;
        app.runUntil("the chat line", () -> !chat.isEmpty(), 5000);
        // Each chat entry is held as a Card, with the sender's screen name in suit and the text in
        // rank.
        assertEquals("Hoa Mai chào", chat.get(0).suit + " " + chat.get(0).rank);
    }
}
