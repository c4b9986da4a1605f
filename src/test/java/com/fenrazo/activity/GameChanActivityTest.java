/*
 * Exercises the chan table screen through its action buttons, hand canvas and server messages.
 * Each test opens with me at server seat 0 (the bottom) and "an" at server seat 6 (the top), with
 * "an" hosting unless a test reopens with me as host. The deal helper sends the deal message and
 * then advances the main looper, so anything the screen posts on a delay has run before
 * assertions. Delayed work after a result, such as clearing the table or leaving, is likewise
 * reached only by idling the looper, and requests are checked against the inherited client's calls
 * list.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.gambling.ChanPlayerWrapper;
import com.k2.vmg.fenrazo.gambling.FinishResult;
import com.k2.vmg.fenrazo.protocol.Config;
import com.k2.vmg.fenrazo.protocol.Tuple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class GameChanActivityTest extends ScreenTest {
    /**
     * Kept so tests can read back the ready flag, played cards and money the screen writes into
     * these player objects.
     */
    ChanPlayer me;
    ChanPlayer an;
    /**
     * Replaced by tests that need to reopen the table with me as host.
     */
    GameChanActivity activity;

    static ChanPlayer player(String name, int serverSeat, boolean owner) {
        ChanPlayer player = named(new ChanPlayer(name, 5000, "", serverSeat, false, owner, false));
        // Every test player starts with status -1.
        player.status = -1;
        return player;
    }

    /** Me at server seat 0 (the bottom), "an" at server seat 6 (the top); hostMe picks the host. */
    GameChanActivity open(boolean hostMe) {
        me = player("me", 0, hostMe);
        an = player("an", 6, !hostMe);
        // The table intent is built first so the two chan extras can be added before the screen
        // opens.
        Intent intent = table(GameChanActivity.class, new ChanPlayerWrapper(new ArrayList<ChanPlayer>(Arrays.asList(me, an))));
        // -1 here is the same value houseUId returns to once a finished table clears.
        intent.putExtra("chan_house_u", -1);
        // An empty int array, so the screen opens with no entries in chan_vbao.
        intent.putExtra("chan_vbao", new int[0]);
        return open(GameChanActivity.class, intent);
    }

    @Before
    public void openTable() {
        seated("chan");
        // Opened with "an" as host; hostStartsTheGame reopens with me as host.
        activity = open(false);
    }

    /**
     * Deal, draw and discard messages carry their numbers in a Vector of Integers.
     */
    static Vector<Integer> ints(int... values) {
        Vector<Integer> vector = new Vector<Integer>();
        for (int value : values) {
            vector.add(value);
        }
        return vector;
    }

    static void idle(long millis) {
        // The main looper is advanced by the given time, so delayed work the screen posted runs
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Deal: flags, the cái card, the first player, then my hand. */
    void deal(int flags, int first, int... hand) {
        // The second value is always 99, and the hand cards follow the first player's seat.
        Vector<Integer> values = ints(flags, 99, first);
        for (int card : hand) {
            values.add(card);
        }
        activity.handleServerMessage(new PacketValue(8, new Object[] {values, ""}));
        // Two seconds covers the work the deal posts before a test looks at the hand or the
        // buttons.
        idle(2000);
    }

    /** The hand fan shows the given card lifted. */
    void lift(int card) {
        // Adds a new slot for the card with its last flag true rather than finding a dealt card,
        // and selects it, so eat and discard see that card as the lifted one.
        activity.canvasChan.slots.add(new Config(card, 0, 0, 0, true));
        activity.canvasChan.selectedIndex = activity.canvasChan.slots.size() - 1;
    }

    @Test
    public void readyIsSentAndTheReplyMarksMeReady() {
        // Before any reply the action view shows 2; after my ready reply it drops to 1.
        assertEquals(2, activity.actionView.activeAction);
        activity.actionView.btnReady.performClick();
        activity.handleServerMessage(new PacketValue(7, new Object[] {new Tuple("me", true)}));
        assertEquals(Arrays.asList("ready"), client.calls);
        assertTrue(me.isReady);
        assertEquals(1, activity.actionView.activeAction);
        // My avatar at the bottom shows the ready label in place of my name.
        assertEquals("Sẵn sàng", activity.avatar6h.nameText.getText().toString());
    }

    @Test
    public void hostStartsTheGame() {
        activity = open(true);
        assertEquals(3, activity.actionView.activeAction);
        activity.actionView.btnStart.performClick();
        assertEquals(Arrays.asList("start"), client.calls);
    }

    @Test
    public void dealSortsMyHandAndGivesMeTheFirstTurn() {
        // Flags 1 and first player seat 0 give me the first turn; the hand is five unsorted cards.
        deal(1, 0, 50, 3, 41, 2, 77);
        assertEquals(5, activity.canvasChan.slotCount);
        // the pair of "nhị" (0-3) first, then the rest in order
        assertEquals(Arrays.asList(2, 3, 41, 50, 77), Arrays.asList(activity.canvasChan.cards).subList(0, 5));
        // My first turn shows action 7.
        assertEquals(7, activity.actionView.activeAction);
        // The deal leaves the label at 23; the draw test shows it falling to the count a draw
        // reports.
        assertEquals("23", activity.txtLoc.getText().toString());
        assertTrue(me.isPlaying);
    }

    @Test
    public void drawShowsTheCardOnTheDrawersPileAndTheNocCount() {
        // Flags 2 | 8 = 10 with me first give action 8, where the draw button is offered.
        deal(2 | 8, 0, 1, 2);
        assertEquals(8, activity.actionView.activeAction);
        activity.findViewById(R.id.btn_boc).performClick();
        // flags, not móc, card 44, drawn by me, no móc player, next me, 22 left in the nọc
        activity.handleServerMessage(new PacketValue(10, new Object[] {ints(1, 0, 44, 0, -1, 0, 22), new Vector()}));
        assertEquals(Arrays.asList("draw"), client.calls);
        assertEquals(Arrays.asList(44), me.playedCards);
        assertEquals("22", activity.txtLoc.getText().toString());
        // After the draw the turn is still mine, so the screen returns to action 7.
        assertEquals(7, activity.actionView.activeAction);
    }

    @Test
    public void drawDoesNotAddTheDealtHandAgain() {
        deal(0, 6, 1, 2, 30);
        // "an" draws 44 and the turn passes to me.
        activity.handleServerMessage(new PacketValue(10, new Object[] {ints(0, 0, 44, 6, -1, 0, 22), new Vector()}));
        idle(2000);
        // The dealt hand is still exactly 1, 2, 30 after the draw.
        assertEquals(Arrays.asList(1, 2, 30), activity.cardsList);
    }

    @Test
    public void eatSendsTheLiftedCard() {
        lift(44);
        // The eat request lists the lifted card in brackets.
        activity.actionView.btnAn.performClick();
        assertEquals(Arrays.asList("eat [44]"), client.calls);
    }

    @Test
    public void eatWithNothingLiftedOnlyAsks() {
        // This eat button works off the lifted card, and nothing is lifted here.
        activity.actionView.btnAn2.performClick();
        assertTrue(client.calls.isEmpty());
        assertEquals("Hãy nhấc quân bài để ăn", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chiuAndBoChiuAndDuoi() {
        // Each of the three buttons sends its request with no deal or lifted card needed.
        activity.actionView.btnChiu.performClick();
        activity.actionView.btnBochiu.performClick();
        activity.actionView.btnDuoi.performClick();
        assertEquals(Arrays.asList("chiu", "bo chiu", "duoi"), client.calls);
    }

    @Test
    public void discardSendsTheLiftedCardAndTheReplyTakesItFromMyHand() {
        // Deals 5, 12 and 44 so the discarded 44 can be seen leaving the hand.
        deal(1, 0, 5, 12, 44);
        lift(44);
        activity.actionView.btnDrop.performClick();
        // flags, card 44, no bắt báo, onto my pile, played by me, next "an", one more value
        activity.handleServerMessage(new PacketValue(9, new Object[] {ints(1, 44, -1, 0, 0, 6, 0), "", ""}));
        assertEquals(Arrays.asList("discard 44"), client.calls);
        // The reply removes 44 from both the hand list and the canvas, leaving two slots.
        assertEquals(Arrays.asList(5, 12), activity.cardsList);
        assertEquals(2, activity.canvasChan.slotCount);
        assertEquals(Arrays.asList(44), me.playedCards);
        // After my discard the screen shows action 13.
        assertEquals(13, activity.actionView.activeAction);
    }

    @Test
    public void anOuterCardOfAFullHandIsPickedAndPlayed() throws InterruptedException {
        // First player seat 0 and nineteen cards, 0 to 90 in steps of 5, so slot 18 is the last
        // card of the fan.
        deal(1, 0, 0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90);
        // the hand fans out over a second and a half of frames
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Frames are drawn every 300 ms in real time until the canvas reports that it has stopped
        // running.
        while (activity.canvasChan.running) {
            activity.canvasChan.draw(canvas);
            Thread.sleep(300);
        }
        // One more frame after running ends lays every slot out at its final position.
        activity.canvasChan.draw(canvas);
        // a finger on the tip of the last card, through the window
        Config last = (Config) activity.canvasChan.slots.get(18);
        int[] at = new int[2];
        activity.canvasChan.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up are dispatched through the decor view so they reach the canvas by the
        // window's own hit testing.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + last.getScaleX(), at[1] + last.getScaleY(), 0));
        activity.actionView.btnDrop.performClick();
        // The request names whichever card sits at index 18 of the canvas's cards.
        assertEquals(Arrays.asList("discard " + activity.canvasChan.cards[18]), client.calls);
    }

    @Test
    public void myDiscardStartsFromTheMiddleOfMyHand() {
        // The canvas is given a real position so its window location and width are not all zero.
        activity.canvasChan.layout(100, 200, 300, 260);
        activity.cardDeckLayout.discardCardToPile(6, 0, 44);
        int[] hand = new int[2];
        activity.canvasChan.getLocationInWindow(hand);
        android.widget.RelativeLayout.LayoutParams params =
                (android.widget.RelativeLayout.LayoutParams) activity.lastCardView.getLayoutParams();
        // The discarded card's left margin is the hand's window x plus half the canvas's measured
        // width.
        assertEquals(hand[0] + activity.canvasChan.getMeasuredWidth() / 2, params.leftMargin);
    }

    @Test
    public void declareUSendsItAndTheServerNamesMeTheWinner() {
        // Sets the card uCard holds before the button is pressed.
        activity.uCard = 13;
        activity.actionView.btnBaoU.performClick();
        assertEquals(Arrays.asList("u"), client.calls);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bạn đã Ù quân tam văn"));
        // After declaring, the screen shows action 11.
        assertEquals(11, activity.actionView.activeAction);
        // flags, the winner (me), next, then four lists behind -2 marks
        activity.handleServerMessage(new PacketValue(63, new Object[] {ints(0, 0, 6, -2, 13, -2, 14, -2, 15, -2, 16), ""}));
        // The winner becomes houseUId 0 and localHouseU 1, and the separate canvas in canvasChanU
        // is shown.
        assertEquals(0, activity.houseUId);
        assertEquals(1, activity.localHouseU);
        assertEquals(View.VISIBLE, activity.canvasChanU.getVisibility());
    }

    @Test
    public void xuongSendsThePickedItemsAndShowsTheResult() {
        activity.showXuongDialog();
        // Item 0 is picked once and item 12 twice.
        activity.xuongView.gridView.performItemClick(null, 0, 0);
        activity.xuongView.gridView.performItemClick(null, 12, 12);
        activity.xuongView.gridView.performItemClick(null, 12, 12);
        activity.xuongView.downButton.performClick();
        // "Xuông", and "Có chíu" picked twice counts as 2 chíu: 4 + 2 - 1
        assertEquals(Arrays.asList("xuong [1, 5]"), client.calls);
        activity.handleServerMessage(new PacketValue(230, new Object[] {"an: Ù xuông", "Thắng 200"}));
        // The reply removes the xuong view from the table layout.
        assertEquals(-1, activity.tableLayout.indexOfChild(activity.xuongView));
        // The result view is added as the table layout's last child, and its text joins the
        // reply's two strings with a newline.
        View result = activity.tableLayout.getChildAt(activity.tableLayout.getChildCount() - 1);
        assertEquals("an: Ù xuông\nThắng 200",
                ((android.widget.TextView) result.findViewById(R.id.txtResX)).getText().toString());
    }

    @Test
    public void xuongWithNothingPickedIsNotSent() {
        activity.showXuongDialog();
        // With nothing picked the down button sends nothing and explains why in its info text.
        activity.xuongView.downButton.performClick();
        assertTrue(client.calls.isEmpty());
        assertEquals("Bạn phải chọn cước để xướng!", activity.xuongView.infoText.getText().toString());
    }

    @Test
    public void resultPaysAndTheTableClearsAfterwards() {
        deal(0, 6, 1, 2);
        // houseUId is set to 0 so the reset to -1 after the result can be seen.
        activity.houseUId = 0;
        activity.handleServerMessage(new PacketValue(14, new Object[] {new Vector(Arrays.asList(
                new FinishResult("me", 6000, 1000), new FinishResult("an", 4000, -1000)))}));
        assertEquals(6000, me.money);
        assertEquals(4000, an.money);
        // The session balance follows my new money of 6000.
        assertEquals(6000, TableSession.instance.balance);
        // Right after the result the screen shows action 4 and is no longer playing.
        assertEquals(4, activity.actionView.activeAction);
        assertFalse(activity.isPlaying);
        // 4.5 seconds lets the delayed table clearing run.
        idle(4500);
        assertTrue(activity.cardsList.isEmpty());
        assertEquals(-1, activity.houseUId);
        assertEquals(View.INVISIBLE, activity.canvasChan.getVisibility());
        // Clearing the table sends no request of its own, such as ready or leave.
        assertTrue(client.calls.isEmpty());
    }

    @Test
    public void leavingDuringTheGameLeavesAfterTheResult() {
        // A hand must be running for the back press to be held back.
        deal(0, 6, 1, 2);
        // Pressing back in the middle of a hand sends nothing yet.
        activity.onBackPressedAction();
        assertTrue(client.calls.isEmpty());
        // Even an empty result list ends the hand.
        activity.handleServerMessage(new PacketValue(14, new Object[] {new Vector()}));
        idle(4500);
        // After the same 4.5-second delay used for clearing, the held-back leave request goes out.
        assertEquals(Arrays.asList("leave"), client.calls);
    }

    @Test
    public void lawIsPickedFromTheListAndTheReplyShowsIt() {
        activity.setLawChanButton.performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The item at position 1 sends "law 4".
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("law 4"), client.calls);
        // The reply with 4 adds "Không Ù dưới 4 điểm" to the end of the balance text.
        activity.handleServerMessage(new PacketValue(236, new Object[] {4}));
        assertTrue(activity.balanceText.getText().toString().endsWith("Không Ù dưới 4 điểm"));
    }

    @Test
    public void xemNocWindowCountsDownOnceASecond() {
        deal(0, 6, 1, 2);
        // The window length is read from the screen rather than assumed.
        int seconds = activity.numXemNoc;
        // Action 6 with flags 4 | 32 = 36 opens the xem nọc window.
        activity.updateActions(6, 4 | 32);
        // 3.5 seconds passes three whole one-second ticks, so both counters have dropped by
        // exactly 3.
        idle(3500);
        assertEquals(seconds - 3, activity.countdown);
        assertEquals(seconds - 3, activity.extraCountdown);
        assertEquals(View.VISIBLE, activity.timeLeftCircleChan.getVisibility());
        // Idling for the full window length runs the count down to its end, and the circle is
        // hidden.
        idle(seconds * 1000);
        assertEquals(View.INVISIBLE, activity.timeLeftCircleChan.getVisibility());
    }
}
