/*
 * Runs whole screens against a real socket. A local GameServer is started on a free port,
 * GameConnection connects to it, and each test opens one screen with the intent extras its game
 * needs. A test either acts on the screen and waits for the matching service packet to reach the
 * server, or queues a packet on the server and polls the main looper until the screen shows its
 * effect. Game tests cover Tiến lên, poker, phỏm, mậu binh, sâm and chắn, and lobby tests cover
 * feedback, card top-up, missions and the cup dialog. Setup and teardown share the session through
 * ScreenTest.reset and wait for the connection's threads to end.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.GameConnection;
import com.k2.vmg.fenrazo.connection.ServicePacket;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.gambling.ChanPlayerWrapper;
import com.k2.vmg.fenrazo.gambling.PhomPlayer;
import com.k2.vmg.fenrazo.gambling.PhomPlayerWrapper;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ListValuesBuilder;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.parceableobject.PokerPlayers;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.views.CardItemView;
import com.k2.vmg.fenrazo.views.CardPhom6hLayout;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.GameServer;
import vn.dommedia.gamebaiviet.R;

/**
 * Games and the lobby's side jobs over the real wire: the screen's requests go through
 * GameConnection and the socket to the stand-in game server, and what the stand-in sends comes
 * back through InputThread and GameMessageParser to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayOverWireTest {
    /**
     * Created fresh in connect() and closed in close(), after the client's threads are gone.
     */
    GameServer game;
    private ActivityController<? extends Activity> screen;
    /**
     * Threads alive before the connection, so that close() waits only on threads started during
     * the test.
     */
    private Set<Thread> threadsBefore;

    @Before
    public void connect() throws Exception {
        ScreenTest.reset();
        // Snapshot taken before connecting, so the connection's reader thread is not in it.
        threadsBefore = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        // Port 0 lets the system pick a free port; the client is pointed at whatever getPort()
        // returns.
        game = new GameServer(0);
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.serverPort = game.getPort();
        AppConfig.serverChosenByHand = true;
        // A real GameConnection replaces whatever ScreenTest.reset left in the session, and it
        // must be connected before any screen opens.
        TableSession.instance.client = new GameConnection();
        TableSession.instance.client.connect();
        assertTrue(TableSession.instance.client.isConnected());
        TableSession.instance.accountName = "me";
    }

    @After
    public void close() throws Exception {
        try {
            // The screen is torn down before disconnecting, so it does not react to the closed
            // connection while still resumed.
            if (screen != null)
                screen.pause().stop().destroy();
            TableSession.instance.client.disconnect();
            // One five-second deadline is shared by all threads. Each new thread whose class name
            // starts with "com." is interrupted and joined in 10 ms steps until it ends or time
            // runs out.
            long end = System.currentTimeMillis() + 5000;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (threadsBefore.contains(thread) || !thread.getClass().getName().startsWith("com."))
                    continue;
                while (thread.isAlive() && System.currentTimeMillis() < end) {
                    thread.interrupt();
                    thread.join(10);
                }
            }
            // The server closes only after the client side is down; the finally block resets the
            // session even if any of this throws.
            game.close();
        } finally {
            ScreenTest.reset();
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the screen to resumed. Only the last opened screen is kept, so one test
        // opens one screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        return controller.get();
    }

    <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The text of the latest message popup, "" while none shows. */
    static String popupText() {
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView text = popup == null ? null : (TextView) popup.findViewById(R.id.popup_message_content);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Replies arrive on the connection's thread and are posted to the main looper. Each round
     * sleeps 20 ms of real time, then runs 20 ms of looper time, until the check holds or ten
     * seconds pass.
     */
    void runUntil(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("waited for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The next packet of that service the stand-in received (others on the way are skipped). */
    ServicePacket received(int serviceId) throws Exception {
        // One five-second deadline across all waits. Math.max keeps each timeout at least 1 ms,
        // and a null from nextReceived ends the loop with the assertion error.
        long end = System.currentTimeMillis() + 5000;
        for (ServicePacket p; (p = game.nextReceived(Math.max(1, end - System.currentTimeMillis()))) != null; )
            if (p.serviceId == serviceId)
                return p;
        throw new AssertionError("the stand-in got no " + serviceId);
    }

    /**
     * All strings go in before all ints, whatever their order in the protocol; the tests pass them
     * in the order the screens read them.
     */
    static ListValues longs(String[] strings, long... values) {
        ListValuesBuilder list = ListValues.newBuilder();
        for (String s : strings)
            list.addStringValue(s);
        for (long v : values)
            list.addIntValue(v);
        return list.build();
    }

    /**
     * Real down and up events at (5, 5), 50 ms apart, rather than performClick, so the hand's
     * touch handling selects the card.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A finger lays on one card's middle and drags it onto another's. */
    private static void drag(View from, View to) {
        // Coordinates are window positions plus half the source card's size, so the finger starts
        // on the source's centre and ends on the target's centre.
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float w = from.getWidth() / 2f, h = from.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        from.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, a[0] + w, a[1] + h, 0));
        from.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, b[0] + w, b[1] + h, 0));
        from.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, b[0] + w, b[1] + h, 0));
    }

    /**
     * Only visible CardItemViews count, so a played card counts as gone once it is hidden, not
     * only once it is removed.
     */
    private static List<Integer> handIds(ViewGroup hand) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < hand.getChildCount(); i++)
            if (hand.getChildAt(i) instanceof CardItemView && hand.getChildAt(i).getVisibility() == View.VISIBLE)
                ids.add(((CardItemView) hand.getChildAt(i)).getCardId());
        return ids;
    }

    @Test
    public void tienLenReadyDealAndPlayGoOverTheWire() throws Exception {
        // The game type is set before opening, since it is not among the intent extras.
        TableSession.instance.gameType = "tienlenmn";
        TienlenPlayer me = new TienlenPlayer("me", 5000, "", 0, false, false, false);
        TienlenPlayer owner = new TienlenPlayer("an", 5000, "", 6, false, true, false);
        me.displayName = "me";
        owner.displayName = "an";
        // the extras BaseActivity.startGameActivity opens a Tiến lên table with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTlmnActivity2.class)
                .putExtra("players", new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(me, owner))))
                .putExtra("deposit", 100L).putExtra("tblname", "5").putExtra("resume", false);
        GameTlmnActivity2 table = open(GameTlmnActivity2.class, intent);

        table.actionView.readyButton.performClick();
        // Pressing ready must send service 53 to the server.
        assertNotNull(received(53));

        // the deal: my cards (rank * 4 + suit: 3♠ 8, 4♣ 13, 6♥ 22, 2♦ 7) and who leads
        game.queue(54, longs(new String[] {"me"}, 8, 13, 22, 7));
        CardPhom6hLayout hand = (CardPhom6hLayout) table.findViewById(R.id.tlLayout6h);
        // The deal is handled on the connection's thread, so the test polls until all four cards
        // are visible rather than checking at once.
        runUntil("the dealt hand", () -> handIds(hand).size() == 4);
        assertTrue(handIds(hand).containsAll(Arrays.asList(8, 13, 22, 7)));
        assertEquals(6, table.actionView.activeAction);

        // Tapping card 13 raises it, and drop then sends service 57 with [13] as its only int
        // value.
        for (int i = 0; i < hand.getChildCount(); i++)
            if (hand.getChildAt(i) instanceof CardItemView && ((CardItemView) hand.getChildAt(i)).getCardId() == 13)
                tap(hand.getChildAt(i));
        table.actionView.dropButton.performClick();
        ServicePacket play = received(57);
        assertEquals(Arrays.asList(13L), new ArrayList<Object>(ListValues.parseFrom(play.data).getIntValues()));

        // the server passes the play on to the table: my 4♣ leaves the hand, "an" is to beat it
        game.queue(57, longs(new String[] {"me", "an", "3", "0", "0"}, 13));
        runUntil("the played card out of the hand", () -> !handIds(hand).contains(13));
        assertEquals(3, handIds(hand).size());
        // After my play is echoed back, the card is gone, three remain, and the action bar shows
        // set 0 while "an" is to beat it.
        assertEquals(0, table.actionView.activeAction);
    }

    @Test
    public void pokerDealShowsMyCardsAndActionsGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "poker0";
        PokerPlayer other = new PokerPlayer("other", 5000, "", 1, false, false, false);
        PokerPlayer me = new PokerPlayer("me", 5000, "", 0, false, false, false);
        other.displayName = "other";
        other.state = 2;
        me.displayName = "me";
        me.state = 1;
        // the extras TablesPokerActivity.openGameActivity opens a five-seat table with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePokerActivity5.class)
                .putExtra("players", new PokerPlayers(new ArrayList<PokerPlayer>(Arrays.asList(other, me))))
                .putExtra("deposit", 100L).putExtra("tblname", "5").putExtra("turn", "")
                .putExtra("pot", 0L).putExtra("cards", new ArrayList<Integer>());
        GamePokerActivity5 table = open(GamePokerActivity5.class, intent);
        // The window focus change is driven by hand on the freshly opened screen before the hand
        // starts.
        table.onWindowFocusChanged(true);

        // hand start: dealer 1, small blind 1 (50), big blind 0 (100), players 1 0, my cards
        // 4♠ 12 and 7♣ 25, I act next on 100; 1 acted with check (3); I may call 100 (4) or fold (7)
        game.queue(504, longs(new String[0], 1, 1, 50, 0, 100, 1, 0, -1, 12, 25, 0, 100, 1, 3, 4, 100, 7));
        // Cards reach seat0View only once the 504 packet is handled; they must come out as 12 then
        // 25 in that order.
        runUntil("my two cards", () -> table.seat0View.cards.getCards().size() == 2);
        List<Integer> mine = new ArrayList<Integer>();
        for (PlayingCardView card : table.seat0View.cards.getCards())
            mine.add(card.getCardId());
        assertEquals(Arrays.asList(12, 25), mine);

        // Waits for the call button to be enabled by the hand start; clicking it sends service
        // 507.
        runUntil("the call button", () -> table.actionPanel.callButton.isEnabled());
        table.actionPanel.callButton.performClick();
        assertEquals(507, received(507).serviceId);

        // the other calls; my turn again, where I may check (3) or fold (7)
        game.queue(511, longs(new String[0], 0, 100, 1, 4, 100, 3, 7));
        // After code 511 the same button is relabelled to labelSeeCards; clicking it now sends 506
        // instead of 507, and fold sends 501.
        runUntil("check in place of call", () -> table.labelSeeCards.equals(table.actionPanel.callButton.getText().toString()));
        table.actionPanel.callButton.performClick();
        assertEquals(506, received(506).serviceId);
        table.actionPanel.foldButton.performClick();
        assertEquals(501, received(501).serviceId);
    }

    @Test
    public void phomDealDrawAndDiscardGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "phom";
        PhomPlayer me = ScreenTest.named(new PhomPlayer("me", 5000, "", 0, false, false, false));
        PhomPlayer owner = ScreenTest.named(new PhomPlayer("an", 5000, "", 6, false, true, false));
        GamePhomActivity table = open(GamePhomActivity.class, ScreenTest.table(GamePhomActivity.class,
                new PhomPlayerWrapper(new ArrayList<PhomPlayer>(Arrays.asList(me, owner)))));

        // the deal: "an" leads, my nine cards (raw ids)
        game.queue(54, longs(new String[] {"an"}, 0, 5, 9, 14, 22, 27, 33, 40, 51));
        // All nine dealt cards must be visible before the turn packet is queued.
        runUntil("the dealt hand", () -> handIds(table.phom6hLayout).size() == 9);
        // "an" discards 30 and the turn comes to me
        game.queue(57, longs(new String[] {"an", "me"}, 30));
        // After "an" discards and the turn passes to me, action set 5 enables the draw button,
        // which sends service 55.
        runUntil("my turn to draw", () -> table.actionBar.activeAction == 5);
        table.actionBar.drawButton.performClick();
        assertNotNull(received(55));
        // The reply names me and the drawn card 44, which must appear in the hand before it can be
        // selected and dropped.
        game.queue(55, longs(new String[] {"me"}, 44));
        runUntil("the drawn card in my hand", () -> handIds(table.phom6hLayout).contains(44));
        table.phom6hLayout.setCardSelected(44);
        table.actionBar.dropButton.performClick();
        // Phỏm sends a discard as a single LongValue, not the ListValues Tiến lên uses for service
        // 57.
        assertEquals(44L, LongValue.parseFrom(received(57).data).getValue());
    }

    @Test
    public void mauBinhDealShowsThirteenCardsAndArrangedGoesOverTheWire() throws Exception {
        TableSession.instance.gameType = "bing";
        GameMaubinhActivity table = open(GameMaubinhActivity.class, ScreenTest.table(GameMaubinhActivity.class,
                new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(
                        GameTlmnActivityTest.player("me", 0, false), GameTlmnActivityTest.player("an", 6, true))))));

        List<Long> dealt = Arrays.asList(0L, 4L, 9L, 13L, 18L, 22L, 27L, 31L, 36L, 40L, 45L, 49L, 51L);
        game.queue(54, longs(new String[] {"me"}, 0, 4, 9, 13, 18, 22, 27, 31, 36, 40, 45, 49, 51));
        // the deal is over when the last card has landed and the three rows are labelled
        runUntil("the dealt hand", () -> table.tempImageOne != null && table.tempImageOne.getParent() != null);
        List<PlayingCardView> hand = table.cardsView6h.getCards();
        assertEquals(13, hand.size());
        // the hand goes out last card first: 1, then slots 12 to 0
        List<Object> expected = new ArrayList<Object>(Arrays.asList(1L));
        for (int i = 12; i >= 0; i--)
            expected.add((long) hand.get(i).getCardId());
        // Only the set of ids is compared with the deal, since the hand may sort its slots
        // differently from the dealt order.
        assertEquals(new HashSet<Object>(dealt), new HashSet<Object>(expected.subList(1, 14)));
        // the top row's middle card dragged onto the bottom row's second trades places with it
        drag(hand.get(1), hand.get(9));
        Collections.swap(expected, 12, 4);
        table.actionPanel.sortDoneButton.performClick();
        // Service 98 must carry 1 followed by all thirteen ids in the swapped order.
        assertEquals(expected, new ArrayList<Object>(ListValues.parseFrom(received(98).data).getIntValues()));
    }

    @Test
    public void samDealAndBaoSamGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "sam";
        GameXamActivity table = open(GameXamActivity.class, ScreenTest.table(GameXamActivity.class,
                new TienlenPlayers(new ArrayList<TienlenPlayer>(Arrays.asList(
                        GameTlmnActivityTest.player("me", 0, false), GameTlmnActivityTest.player("an", 6, true))))));

        game.queue(54, longs(new String[] {"me"}, 4, 9, 13, 30));
        CardPhom6hLayout hand = (CardPhom6hLayout) table.findViewById(R.id.tlLayout6h);
        runUntil("the dealt hand", () -> handIds(hand).size() == 4);
        assertTrue(handIds(hand).containsAll(Arrays.asList(4, 9, 13, 30)));
        // After the deal the bar shows action set 7. The báo sâm button opens a dialog whose
        // close1 button confirms, sending service 85 with the value 2.
        assertEquals(7, table.actionView.activeAction);
        table.actionView.baoXamButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_message_btn_close1).performClick();
        assertEquals(2L, LongValue.parseFrom(received(85).data).getValue());
    }

    @Test
    public void chanDealAndDrawGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "chan";
        ChanPlayer me = GameChanActivityTest.player("me", 0, false);
        ChanPlayer an = GameChanActivityTest.player("an", 6, true);
        Intent intent = ScreenTest.table(GameChanActivity.class, new ChanPlayerWrapper(new ArrayList<ChanPlayer>(Arrays.asList(me, an))))
                .putExtra("chan_house_u", -1).putExtra("chan_vbao", new int[0]);
        GameChanActivity table = open(GameChanActivity.class, intent);

        // the deal: flags 2|8 (I may draw), the cái card, I (id 0) go first, then my hand
        game.queue(54, longs(new String[] {""}, 2 | 8, 99, 0, 1, 2, 30));
        runUntil("my turn to draw", () -> table.actionView.activeAction == 8);
        // The three hand cards from the deal fill the first three slots of canvasChan in dealt
        // order.
        assertEquals(3, table.canvasChan.slotCount);
        assertEquals(Arrays.asList(1, 2, 30), Arrays.asList(table.canvasChan.cards).subList(0, 3));
        // Drawing sends service 55. The reply puts 44 on my played pile, and the remaining count
        // 22 is shown in txtLoc.
        table.findViewById(R.id.btn_boc).performClick();
        assertNotNull(received(55));
        // flags, not móc, card 44, drawn by me, no móc player, next me, 22 left in the nọc
        game.queue(55, longs(new String[0], 1, 0, 44, 0, -1, 0, 22));
        runUntil("the drawn card on my pile", () -> me.playedCards.contains(44));
        assertEquals("22", table.txtLoc.getText().toString());
    }

    @Test
    public void lobbyFeedbackShowsTheServersAnswer() throws Exception {
        open(GamesActivity.class).feedBack();
        // The dialog's layout is built in code, so its form is reached as the first child of the
        // content view: child 0 is the text field and child 1 the send button.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Hay lắm");
        form.getChildAt(1).performClick();
        // Only the end of the sent text is checked, since the screen may put something before the
        // typed words.
        assertTrue(StringValue.parseFrom(received(151).data).getValue().endsWith("Hay lắm"));
        game.queue(151, StringValue.newBuilder().setValue("Cảm ơn bạn").build());
        runUntil("the answer", () -> popupText().equals("Cảm ơn bạn"));
    }

    @Test
    public void lobbyCardTopUpShowsTheResultAndStoresTheBalance() throws Exception {
        GamesActivity lobby = open(GamesActivity.class);
        lobby.findViewById(R.id.btn_koin).performClick();
        // The provider button is found by its tag "VTT" inside the top-up layout of the dialog the
        // koin button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_nap).findViewWithTag("VTT").performClick();
        ((EditText) lobby.napTheDialog.findViewById(R.id.dialog_nap_the_number)).setText("1234");
        ((EditText) lobby.napTheDialog.findViewById(R.id.dialog_nap_the_seri)).setText("5678");
        lobby.napTheDialog.findViewById(R.id.dialog_nap_the_btn_nap).performClick();
        assertNotNull(received(38));
        // The message string comes before the balance int. The popup joins them as message, ". Tài
        // khoản hiện tại là ", then the balance, and 60000 is stored in the session.
        game.queue(38, ListValues.newBuilder().addStringValue("Nạp thành công").addIntValue(60000).build());
        runUntil("the result", () -> popupText().equals("Nạp thành công. Tài khoản hiện tại là 60000"));
        assertEquals(60000, TableSession.instance.balance);
    }

    @Test
    public void facebookMissionMarksComeOverTheWire() throws Exception {
        MissionActivity3 missions = open(MissionActivity3.class);
        assertNotNull(received(21020));
        // Service 21020 is sent on opening. The reply 1, 0, 0 must mark the Facebook like mission
        // as done.
        game.queue(21020, longs(new String[0], 1, 0, 0));
        TextView like = (TextView) missions.findViewById(R.id.like_fb).findViewById(R.id.content);
        runUntil("the like mark", () -> like.getText().toString().contains("Đã thực hiện"));
    }

    @Test
    public void cupDialogShowsMyCaothuXu() throws Exception {
        open(GamesActivity.class).findViewById(R.id.btn_cup).performClick();
        assertNotNull(received(2400));
        // 123456 is shown as 123.456, with a dot between thousands.
        game.queue(2400, LongValue.newBuilder().setValue(123456).build());
        // the answer is in before the looper reaches the dialog's 500 ms
        for (int i = 0; i < 500 && !"123.456".equals(AppConfig.caothuScore); i++)
            Thread.sleep(10);
        // Once the score is stored, looper time is run until the dialog holding tv_your_xu exists.
        runUntil("the cao thủ dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_your_xu) != null);
        TextView xu = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_your_xu);
        assertEquals("Số XU của bạn đạt được là: 123.456 XU", xu.getText().toString());
    }
}
