/*
 * Drives the shared table behaviour through a five-seat poker screen by clicking its real views
 * and feeding packets to handleServerMessage, then checks the request strings collected in
 * client.calls. Each test starts from table(), so the session is already seated in poker0 and the
 * screen is open with both players placed. Dialog steps read the newest dialog through latest(),
 * so each click must come right after the call that shows that dialog. Packets are built by hand
 * with the codes the screen switches on, such as 8, 30, 801, 92 and 910.
 */
package com.fenrazo.activity;

import static com.fenrazo.activity.GamePokerActivityTest.openPoker;
import static com.fenrazo.activity.GamePokerActivityTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.ChatPopup;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.dialog.DepositDialog;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.PriceItem;
import com.k2.vmg.fenrazo.views.ResultView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/** The jobs every table offers, on the five-seat poker table: "me" at seat 0, "other" at 1. */
@RunWith(RobolectricTestRunner.class)
public class BaseGameActivityTest extends ScreenTest {
    GamePokerActivity5 activity;

    @Before
    public void table() {
        // Seats the session in poker0 before any screen exists; openPoker runs only after this.
        seated("poker0");
        // The players are passed out of seat order on purpose: their seat arguments, not their
        // place in the list, decide where each is drawn.
        activity = openPoker(player("other", 1, 2), player("me", 0, 1));
    }

    /**
     * Returns only the most recently shown dialog, so it has to be read before anything else opens
     * another.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cornerButtonOpensTheMenuAndBackLeaves() {
        activity.findViewById(R.id.btn_back).performClick();
        // The corner button only opens the menu; leaving is done by the menu's back button.
        assertTrue(activity.controlsView.isMenuShown());
        activity.controlsView.backButton.performClick();
        assertEquals(Arrays.asList("leave"), client.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringAHandAsksFirst() {
        // Packet 8 with no arguments puts the table into a running hand, which turns the back
        // press below into a question instead of an immediate leave.
        activity.handleServerMessage(new PacketValue(8, new Object[0]));
        activity.controlsView.backButton.performClick();
        assertTrue(client.calls.isEmpty());
        // Only confirming the popup sends leave and finishes the screen.
        latest().findViewById(R.id.popup_message_btn_close1).performClick();
        assertEquals(Arrays.asList("leave"), client.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeGoesToTheGameList() {
        activity.controlsView.homeButton.performClick();
        // Home sends leave and then resume, in that order, before starting GamesActivity.
        assertEquals(Arrays.asList("leave", "resume"), client.calls);
        assertEquals(GamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherTableOfASoloGameIsJoinedUnderItsBaseGame() {
        // With the game type set to solosam, the join request names sam, as the expected "quick
        // sam" shows.
        TableSession.instance.gameType = "solosam";
        View join = new View(activity);
        // A bare View carrying idJoinButton is enough for onClick to route the press, since it
        // switches on the view id.
        join.setId(activity.idJoinButton);
        activity.onClick(join);
        assertEquals(Arrays.asList("quick sam"), client.calls);
    }

    @Test
    public void chatPhrasesTextAndStickersShareATenSecondWait() {
        // The nine-seat table is used here; its stickerIds feed every ChatPopup below.
        GamePokerActivity9 table = openPoker(GamePokerActivity9.class, player("other", 1, 2), player("me", 0, 1));
        // The sticker at grid position 3 goes out as "sticker 103" and starts the shared wait.
        new ChatPopup(table, table.stickerIds).showTextTemplates();
        ((GridView) latest().findViewById(R.id.gridview)).performItemClick(null, 3, 3);
        new ChatPopup(table, table.stickerIds).showTextTemplates(); // a new popup each open, as loadStickers makes
        ((ListView) latest().findViewById(R.id.listViewChat)).performItemClick(null, 0, 0);
        new ChatPopup(table, table.stickerIds).showTextTemplates();
        ((EditText) latest().findViewById(R.id.txt)).setText("hi");
        latest().findViewById(R.id.done).performClick();
        // Three sends inside the wait produce only two requests, and only one line reaches the
        // chat adapter.
        assertEquals(Arrays.asList("sticker 103", "chat hi"), client.calls);
        assertEquals(1, table.chatAdapter.items.size());
    }

    /**
     * Returns the first ResultView among the container's children, or null if none has been added;
     * animateSticker(1) adds one, and its child 1 is the item clicked below.
     */
    private ResultView throwItems() {
        for (int i = 0; i < activity.container.getChildCount(); i++) {
            if (activity.container.getChildAt(i) instanceof ResultView) {
                return (ResultView) activity.container.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void anItemIsThrownAtAPlayerOnceEveryTenSeconds() {
        activity.animateSticker(1);
        // Child 1 throws item 201 at seat 1, matching the expected "throw 201 1".
        throwItems().getChildAt(1).performClick();
        activity.animateSticker(1);
        // This second throw falls inside the ten-second wait, so no second request is recorded.
        throwItems().getChildAt(1).performClick();
        assertEquals(Arrays.asList("throw 201 1"), client.calls);
    }

    @Test
    public void theOwnerKicksFromThePlayerInfoAndAnyoneAddsAFriend() {
        // Making me the owner is what lets the kick button act.
        activity.ownerName = "me";
        // Opens the player info dialog for seat 1, where other sits; it is opened again before the
        // friend button is pressed.
        activity.getCircleRangeUnused(1);
        activity.infoDialog.findViewById(R.id.btn_kick).performClick();
        activity.getCircleRangeUnused(1);
        activity.infoDialog.findViewById(R.id.btn_make_friend).performClick();
        assertEquals(Arrays.asList("kick other", "friend other"), client.calls);
    }

    @Test
    public void onlyTheOwnerSeesTheKickButton() {
        activity.getCircleRangeUnused(1);
        // ownerName is not me in this test, so the kick button is GONE.
        assertEquals(View.GONE, activity.infoDialog.findViewById(R.id.btn_kick).getVisibility());
    }

    @Test
    public void bottomBarSetsQuickModeBlindKickAndPlayerCount() {
        // Turning quick play on is sent as "fast 1".
        activity.bottomBar.quickPlayButton.performClick();
        // Confirming with set sends a stake of 100, the table's deposit, even though the dialog
        // was opened with zeros.
        activity.showSetBlindDialog(0, 0);
        latest().findViewById(R.id.set).performClick();
        // Item 0 of the kick list is other, as the expected "kick other" shows.
        activity.showKickDialog(activity.players.list);
        ((ListView) latest().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Item 1 of the player-count list sends a count of 3.
        activity.showNumberPlayerDialog();
        ((ListView) latest().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("fast 1", "stake 100", "kick other", "players 3"), client.calls);
    }

    @Test
    public void passwordIsSentOnlyWhenTyped() {
        activity.showPasswordDialog();
        // Pressing set with the field still empty sends nothing; only the typed password below
        // goes out.
        latest().findViewById(R.id.set).performClick();
        activity.showPasswordDialog();
        ((EditText) latest().findViewById(R.id.edt_pass)).setText("1234");
        latest().findViewById(R.id.set).performClick();
        assertEquals(Arrays.asList("password 1234"), client.calls);
    }

    @Test
    public void anInvitationIsAnsweredFromOnePopup() {
        // Counts the dialogs shown so far so that exactly one new popup can be checked.
        int shown = ShadowDialog.getShownDialogs().size();
        // Packet 30 carries the invitation text and then the inviter's name.
        activity.handleServerMessage(new PacketValue(30, new Object[] {"Mời vào bàn", "alice"}));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // close1 accepts the invitation; the plain close button declines it.
        latest().findViewById(R.id.popup_message_btn_close1).performClick();
        assertEquals(Arrays.asList("answer alice true"), client.calls);
    }

    @Test
    public void aRejectedInviterIsNotShownAgain() {
        activity.handleServerMessage(new PacketValue(30, new Object[] {"Mời vào bàn", "bob"}));
        // Declining sends "answer bob false" and makes the screen remember bob.
        latest().findViewById(R.id.popup_message_btn_close).performClick();
        int shown = ShadowDialog.getShownDialogs().size();
        activity.handleServerMessage(new PacketValue(30, new Object[] {"Mời vào bàn", "bob"}));
        // A repeat invitation from the same inviter shows no popup and sends no second answer.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("answer bob false"), client.calls);
    }

    @Test
    public void aFreePlayerIsInvitedFromTheList() {
        Item carol = new Item();
        carol.setText("carol");
        carol.content = "Carol";
        // Packet 801 carries a Vector of Item rows; the row's text is what the invite request
        // sends, while content holds the shown name.
        activity.handleServerMessage(new PacketValue(801, new Object[] {new Vector(Arrays.asList(carol))}));
        ((ListView) activity.inviteDialog.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("invite carol"), client.calls);
    }

    @Test
    public void sideButtonOpensTopUpAndRatesListBothPrices() {
        activity.findViewById(R.id.btn_topup).performClick();
        // The side top-up button opens a DepositDialog directly.
        assertTrue(latest() instanceof DepositDialog);
        Holder rates = new Holder();
        // One rate in each list of the Holder gives one row each, two rows in all.
        rates.getFirst().add(new PriceItem(10000, 1));
        rates.getSecond().add(new PriceItem(50000, 1));
        TableSession.instance.exchangeRates = rates;
        activity.showTyGia(null);
        assertEquals(2, ((LinearLayout) activity.tyGiaDialog.findViewById(R.id.dialog_ty_gia_layout_scroll_view)).getChildCount());
    }

    @Test
    public void balanceNewsUpdatesTheMoneyLabelWithoutFourSeatAvatars() {
        TableSession.instance.balance = 12345;
        // Packet 66666666 redraws my money label from the session balance in compact form.
        activity.handleServerMessage(new PacketValue(66666666, new Object[0]));
        assertEquals(AppUtils.formatCompact(12345), activity.seat0View.moneyView.getText().toString());
        // Packet 92 carries a message and a new balance that replaces the old one: 12345 becomes
        // 500, not 12845.
        activity.handleServerMessage(new PacketValue(92, ListValues.newBuilder().addStringValue("Nạp thành công").addIntValue(500).build()));
        assertEquals(500, TableSession.instance.balance);
        // Packet 910 with 1 and 20 leaves fast mode off.
        activity.handleServerMessage(new PacketValue(910, new Object[] {1, 20}));
        assertFalse(TableSession.instance.fastMode);
    }
}
