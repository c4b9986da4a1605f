/*
 * Plays Ba cây, Liêng and Xóc đĩa rounds end to end: a click on a table screen must come out as a
 * request of the expected type and body, and packets queued on wire.game must change the screen.
 * Each test opens its table through wire.open with an intent built by table, then alternates
 * clicks, wire.received checks and queue-then-runUntil steps. The order matters because each
 * received call takes the request the last click sent, and runUntil lets the screen catch up
 * before the asserts.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.message.GameResult;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.PlayerResult;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.parceableobject.XocdiaPlayers;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.dommedia.gamebaiviet.R;

/**
 * The betting games over the real wire, as PlayOverWireTest plays the card games: requests reach
 * the stand-in game server, and what it sends comes back through InputThread and
 * GameMessageParser to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBetGamesOverWireTest {
    /**
     * A PlayOverWireTest instance is borrowed for its connection and helpers, so its connect and
     * close must run around every test here, which the Before and After methods do.
     */
    private final PlayOverWireTest wire = new PlayOverWireTest();

    @Before
    public void connect() throws Exception {
        wire.connect();
        // TableSession.instance is shared across tests, so setting the balance to 5000 gives every
        // result step a known start; for example, 5000 minus the 1000 lost at Ba cây is the 4000
        // waited for.
        TableSession.instance.balance = 5000;
    }

    @After
    public void close() throws Exception {
        wire.close();
    }

    /**
     * Every table opens with deposit 100 and table name "5", and the Liêng raise of 100 depends on
     * that deposit.
     */
    private static Intent table(Class<?> screen, android.os.Parcelable players) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("players", players)
                .putExtra("deposit", 100L).putExtra("tblname", "5");
    }

    /**
     * Returns the card ids in the order the view holds its cards, so a list comparison also checks
     * the dealing order.
     */
    private static List<Integer> ids(CardsView cards) {
        List<Integer> ids = new ArrayList<Integer>();
        for (PlayingCardView card : cards.getCards())
            ids.add(card.getCardId());
        return ids;
    }

    /** One result line as the server sends it: points, seat, new money, change, cards. */
    private static PlayerResult result(String name, int points, long seat, long money, long change, int... cards) {
        // The player's new total goes into setBalance and the gain or loss into setMoney, and the
        // cards are added one by one in the given order.
        com.k2.vmg.fenrazo.message.PlayerResultBuilder line = PlayerResult.newBuilder().setUsername(name)
                .setBalance(money).setMoney(change).setPoint(points).setPosition(seat);
        for (int card : cards)
            line.addLstCardId(card);
        return line.build();
    }

    @Test
    public void baCayReadyDealFlipAndResultGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "bacay";
        BacayPlayer me = new BacayPlayer("me", 5000, "", 0, false, false, false, new ArrayList());
        BacayPlayer banker = new BacayPlayer("an", 5000, "", 6, false, true, false, new ArrayList());
        me.displayName = "me";
        banker.displayName = "an";
        GameBacayActivity table = wire.open(GameBacayActivity.class,
                table(GameBacayActivity.class, new BacayPlayers(new ArrayList<BacayPlayer>(Arrays.asList(me, banker)))));

        // Clicking ready must send a request of type 53 before any deal is queued.
        table.btnReady.performClick();
        wire.received(53);

        // the deal: my three cards, face down until I flip them
        wire.game.queue(54, PlayOverWireTest.longs(new String[0], 3, 17, 40));
        // The wait is on opponentCards reaching the ids 3, 17 and 40, after which ownCards must
        // show three cards and the action group must hold code 5.
        wire.runUntil("my three cards", () -> ids(table.opponentCards).equals(Arrays.asList(3, 17, 40)));
        assertEquals(3, table.ownCards.getCards().size());
        assertEquals(5, table.actionGroup.getAction());

        table.btnFlipAll.performClick();
        // Flipping all the cards sends type 200, whose int values are the three dealt ids as
        // longs, in the order they were dealt.
        assertEquals(Arrays.asList(3L, 17L, 40L),
                new ArrayList<Object>(ListValues.parseFrom(wire.received(200).data).getIntValues()));

        // the round's result: the banker has 7 points and wins 1000 from me (2 points)
        wire.game.queue(62, GameResult.newBuilder().addLstResult(result("an", 7, 6, 6000, 1000, 1, 2, 3))
                .addLstResult(result("me", 2, 0, 4000, -1000, 3, 17, 40)).build());
        // Balance 4000 is the new total in my result line. The top avatar shows the banker at seat
        // 6 and the bottom avatar shows me, each with points turned into "N điểm".
        wire.runUntil("the result", () -> TableSession.instance.balance == 4000);
        assertEquals(AppUtils.formatCompact(4000), table.avatarBottom.moneyView.getText().toString());
        assertEquals("7 điểm", table.avatarTop.usernameView.getText().toString());
        assertEquals("2 điểm", table.avatarBottom.usernameView.getText().toString());
    }

    @Test
    public void liengDealBetsFoldRevealAndResultGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "lieng";
        LiengPlayer me = new LiengPlayer("me", 5000, "", 0, false, false, false);
        LiengPlayer owner = new LiengPlayer("an", 5000, "", 6, false, true, false);
        LiengPlayer third = new LiengPlayer("ba", 5000, "", 3, false, false, false);
        me.displayName = "me";
        owner.displayName = "an";
        third.displayName = "ba";
        GameLiengActivity table = wire.open(GameLiengActivity.class,
                table(GameLiengActivity.class, new LiengPlayers(new ArrayList<LiengPlayer>(Arrays.asList(me, owner, third))))
                        .putExtra("chicken", 0L).putExtra("maxto", 0L));

        // the deal: stake 0, my hand is worth 7, I act first, my cards 5 9 13
        wire.game.queue(54, PlayOverWireTest.longs(new String[] {"me"}, 0, 7, 5, 9, 13));
        // Action code 5 marks my turn, because the deal names "me" as the first to act.
        wire.runUntil("my turn", () -> table.actionPanel.getAction() == 5);
        assertEquals(Arrays.asList(5, 9, 13), ids(table.ownCards));

        // raise ("Tố") from the dialog at its least, the stake plus the deposit
        table.btnRaise.performClick();
        // With stake 0 and deposit 100, the least raise is 0 + 100 = 100, which the set button
        // sends as a type 76 LongValue.
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        assertEquals(100, LongValue.parseFrom(wire.received(76).data).getValue());

        // the server passes my raise on ([to, bet, -], [who, next]); "an" raises to 200
        wire.game.queue(76, PlayOverWireTest.longs(new String[] {"me", "an"}, 100, 100, 0));
        // After my own raise comes back, the bottom avatar shows "Tố" and the action code drops to
        // 0 because "an" is named next; the second packet names me next and brings back code 5.
        wire.runUntil("my raise shown", () -> "Tố".equals(table.avatarBottom.usernameView.getText().toString()));
        assertEquals(0, table.actionPanel.getAction());
        wire.game.queue(76, PlayOverWireTest.longs(new String[] {"an", "me"}, 200, 200, 0));
        wire.runUntil("my turn again", () -> table.actionPanel.getAction() == 5);

        // call ("Theo") at the stake reached, then fold ("Úp")
        table.btnBet.performClick();
        // Calling sends the stake reached, 200, not my earlier 100.
        assertEquals(200, LongValue.parseFrom(wire.received(76).data).getValue());
        table.btnShowCards.performClick();
        // Showing cards sends a type 78 request whose body is not checked.
        wire.received(78);

        // the server reveals an's cards: they turn face up at an's seat (12h)
        wire.game.queue(200, PlayOverWireTest.longs(new String[] {"an"}, 1, 2, 3));
        // Waits until the third card at the 12h seat is visible before reading the ids there.
        wire.runUntil("an's cards", () -> table.cards12hTmp.getCards().get(2).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(1, 2, 3), ids(table.cards12hTmp));

        // the round's result: every player's points stay at the seats, ba's cards turn up (9h)
        wire.game.queue(62, GameResult.newBuilder().addLstResult(result("an", 8, 6, 5400, 400, 1, 2, 3))
                .addLstResult(result("ba", 2000, 3, 4800, -200, 4, 5, 6))
                .addLstResult(result("me", 3, 0, 4800, -200)).build());
        wire.runUntil("the result", () -> TableSession.instance.balance == 4800);
        assertEquals("8 điểm", table.avatarTop.usernameView.getText().toString());
        assertEquals("Liêng", table.avatarRight.usernameView.getText().toString());
        assertEquals("3 điểm", table.avatarBottom.usernameView.getText().toString());
        assertEquals(Arrays.asList(4, 5, 6), ids(table.cards9hTmp));
    }

    @Test
    public void xocdiaDoorBetAndBowlResultGoOverTheWire() throws Exception {
        TableSession.instance.gameType = "xocdia0";
        XocdiaPlayer host = new XocdiaPlayer("cai", 5000, "", 0, false, true, false);
        XocdiaPlayer me = new XocdiaPlayer("me", 5000, "", 2, false, false, false);
        host.displayName = "cai";
        me.displayName = "me";
        GameXocdiaActivity table = wire.open(GameXocdiaActivity.class,
                table(GameXocdiaActivity.class, new XocdiaPlayers(new ArrayList<XocdiaPlayer>(Arrays.asList(host, me)))));

        // the bowl is shaken: table limit 1000, least bet 100; I bet 100 on chẵn (door 0)
        wire.game.queue(201, PlayOverWireTest.longs(new String[0], 1000, 100));
        // The bets are open once imgCaiHo shows the xd_datcuoc drawable, after packet 201 with
        // limit 1000 and least bet 100.
        wire.runUntil("the bets open", () -> table.imgCaiHo.getDrawable() != null
                && shadowOf(table.imgCaiHo.getDrawable()).getCreatedFromResId() == R.drawable.xd_datcuoc);
        table.btnChan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
        // Door 0 and the least bet of 100 go out as a type 202 int list, [0, 100].
        assertEquals(Arrays.asList(0L, 100L),
                new ArrayList<Object>(ListValues.parseFrom(wire.received(202).data).getIntValues()));

        // the result: four black (0), I win 100, the host keeps the bowl
        wire.game.queue(62, GameResult.newBuilder().addLstResult(result("me", 0, 2, 5100, 100))
                .addLstResult(result("cai", 0, 0, 4900, -100)).setHostPlayer("cai").build());
        wire.runUntil("the pay", () -> TableSession.instance.balance == 5100);
        // bean1 must be visible with the black drawable, and avatar slot 0 must show my 5100 even
        // though my seat is 2.
        assertEquals(View.VISIBLE, table.bean1.getVisibility());
        assertEquals(R.drawable.black, shadowOf(table.bean1.getDrawable()).getCreatedFromResId());
        assertEquals(AppUtils.formatCompact(5100), table.getAvatarAt(0).money.getText().toString());
    }
}
