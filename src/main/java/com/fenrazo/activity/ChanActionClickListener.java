/*
 * One click handler serves every action button of GameChanActivity: the view's Integer tag picks
 * what goes to TableSession.instance.client and which views change. Tags that act on a card read
 * the lifted card from canvasChan.selectedIndex and take its id from that slot's Config mode; with
 * no card lifted they only show a toast. Views whose tag is missing or not an Integer, and unknown
 * tags, do nothing.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Config;

import java.util.Vector;

class ChanActionClickListener implements View.OnClickListener {
    final GameChanActivity activity;

    ChanActionClickListener(GameChanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj != null && (obj instanceof Integer)) {
            switch (((Integer) obj).intValue()) {
                case 1:
                // Tags 1 and 2 both send the ready request; the server flips the player's state.
                case 2:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendReady();
                    return;
                case 3:
                    // Only toggles the table menu.
                    this.activity.bottomBar.animateShow(!this.activity.bottomBar.getShow());
                    return;
                // Ends the round: non-hosts say they are ready again, the table clears and the
                // shown hand, the badges and the nọc counter hide.
                case 4:
                    // Only players other than the owner send ready again; for the owner, action 3
                    // is made active on actionView below.
                    if (!this.activity.ownerName.equals(this.activity.myUsername)) {
                        TableSession.instance.client.sendReady();
                    }
                    this.activity.cardDeckLayout.clearTable(this.activity.houseUId);
                    this.activity.canvasChan.setVisibility(View.INVISIBLE);
                    if (this.activity.myUsername.equals(this.activity.ownerName)) {
                        this.activity.actionView.setActiveAction(3);
                    }
                    this.activity.canvasChanU.setVisibility(View.INVISIBLE);
                    this.activity.bao12h.setVisibility(View.GONE);
                    this.activity.bao3h.setVisibility(View.GONE);
                    this.activity.bao6h.setVisibility(View.GONE);
                    this.activity.bao9h.setVisibility(View.GONE);
                    this.activity.rlayoutLoc.setVisibility(View.GONE);
                    this.activity.xemNocButton.setVisibility(View.GONE);
                    return;
                // Tags 10 and 11 both eat the lifted card, which is sent as a one-element Vector
                // of its id.
                case 10:
                case 11:
                    // If canvasChan is null, the click is ignored.
                    if (this.activity.canvasChan != null) {
                        // selectedIndex is -1 when no card is lifted; otherwise it indexes
                        // canvasChan.slots.
                        int checkedIndex = this.activity.canvasChan.selectedIndex;
                        if (checkedIndex != -1) {
                            this.activity.hideMenu();
                            int cardId = ((Config) this.activity.canvasChan.slots.get(checkedIndex)).getMode();
                            System.out.println("=Chan an|Up card id|> " + cardId);
                            // A negative id sends nothing, although the menu has already been
                            // hidden.
                            if (cardId >= 0) {
                                this.activity.hideMenu();
                                Vector<Integer> cards = new Vector();
                                cards.add(cardId);
                                TableSession.instance.client.sendEatCard(cards);
                                return;
                            }
                            return;
                        }
                        Toast.makeText(this.activity, "Hãy nhấc quân bài để ăn", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                // Tag 5 hides the menu and asks the server to start.
                case 5:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendStart();
                    return;
                // Declares a win; uCard / 4 picks the name, e.g. id 13 gives index 3.
                case 6: {
                    TableSession.instance.client.sendWin();
                    // each name covers four consecutive card ids
                    String cardName = this.activity.cardNames[this.activity.uCard / 4];
                    // The toast appears only for a non-empty name.
                    if (!cardName.equals("") && cardName != null) {
                        Toast.makeText(this.activity.getBaseContext(), "Bạn đã Ù quân " + cardName + "\nXin chờ vài giây xem có ai khác Ù nữa không...", Toast.LENGTH_LONG).show();
                    }
                    // Action 11 becomes active after the win is sent, whether or not a toast was
                    // shown.
                    this.activity.actionView.setActiveAction(11);
                    return;
                }
                // Tags 7, 8 and 12 each hide the menu and send one request that takes no
                // arguments.
                case 7:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest235();
                    return;
                case 8:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest232();
                    return;
                case 9:
                // Plays the lifted card; with nothing selected only a prompt is shown.
                case 13:
                    if (this.activity.canvasChan != null) {
                        int checkedIndex2 = this.activity.canvasChan.selectedIndex;
                        if (checkedIndex2 != -1) {
                            // Unlike the eat branch, this one passes any id to discardCard, with
                            // no check for negatives.
                            int cardId2 = ((Config) this.activity.canvasChan.slots.get(checkedIndex2)).getMode();
                            this.activity.hideMenu();
                            TableSession.instance.client.discardCard(cardId2);
                            return;
                        }
                        Toast.makeText(this.activity, "Hãy nhấc quân bài để đánh", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                case 12:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest233();
                    return;
                // Any other tag value is ignored.
                default:
                    return;
            }
        }
    }
}
