package com.fenrazo.activity;

import android.view.View;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.protocol.Config;

import java.util.Vector;

/**
 * Dispatches the Chan action buttons by the Integer tag of the clicked view; views without an
 * Integer tag are ignored.
 */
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
                // Tags 1 and 2 both fold.
                case 2:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendReady();
                    return;
                case 3:
                    // Only toggles the checkbox; whatever reacts to it lives in its listener.
                    this.activity.stateToggle.setChecked(!this.activity.stateToggle.isChecked());
                    return;
                // Ends the round: non-hosts fold, card selections clear, both decks go back to 6
                // and the result and seat panels hide.
                case 4:
                    if (!this.activity.hostName.equals(this.activity.myUsername)) {
                        TableSession.instance.client.sendReady();
                    }
                    for (int i = 0; i < this.activity.cardSeats.items.size(); i++) {
                        ((ChanPlayer) this.activity.cardSeats.items.get(i)).selected = false;
                    }
                    this.activity.clearTable(false);
                    this.activity.chanTable.setVisibility(View.INVISIBLE);
                    this.activity.leftDeck.setCount(6);
                    this.activity.rightDeck.setCount(6);
                    if (this.activity.myUsername.equals(this.activity.hostName)) {
                        // Only the host gets action 3 back.
                        this.activity.actionBar.setActiveAction(3);
                    }
                    this.activity.resultView.setVisibility(View.INVISIBLE);
                    this.activity.bottomLeft.setVisibility(View.GONE);
                    this.activity.bottomRight.setVisibility(View.GONE);
                    this.activity.infoPanel.setVisibility(View.GONE);
                    this.activity.seatView1.setVisibility(View.GONE);
                    this.activity.seatView2.setVisibility(View.GONE);
                    this.activity.seatView3.setVisibility(View.GONE);
                    GameChanActivity.resetRound();
                    return;
                case 10:
                // Eating needs a selected card on the table; selectedIndex -1 means none, which
                // shows a prompt instead.
                case 11:
                    if (this.activity.chanTable != null) {
                        int checkedIndex = this.activity.chanTable.selectedIndex;
                        if (checkedIndex != -1) {
                            this.activity.hideMenu();
                            int cardId = ((Config) this.activity.chanTable.configs.get(checkedIndex)).getMode();
                            System.out.println("=Chan an|Up card id|> " + cardId);
                            // A negative mode is not sent.
                            if (cardId >= 0) {
                                this.activity.hideMenu();
                                Vector<Integer> cards = new Vector();
                                cards.add(cardId);
                                TableSession.instance.client.sendEatCard(cards);
                                return;
                            }
                            return;
                        }
                        Toast.makeText(this.activity, "Hãy nhấc quân bài để ăn", 0).show();
                        return;
                    }
                    return;
                case 5:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendStart();
                    return;
                // Declares a win; winCardId / 4 picks the name, e.g. id 13 gives index 3.
                case 6: {
                    TableSession.instance.client.sendWin();
                    // each name covers four consecutive card ids
                    String cardName = this.activity.cardNames[this.activity.winCardId / 4];
                    // equals runs before the null test, so a null name would throw here.
                    if (!cardName.equals("") && cardName != null) {
                        Toast.makeText(this.activity.getBaseContext(), "Bạn đã Ù quân " + cardName + "\nXin chờ vài giây xem có ai khác Ù nữa không...", 1).show();
                    }
                    // Action 11 is set even when no name is shown.
                    this.activity.actionBar.setActiveAction(11);
                    return;
                }
                case 7:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest235();
                    return;
                case 8:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest232();
                    return;
                case 9:
                // Playing a card also turns off auto play; with nothing selected only a prompt is
                // shown.
                case 13:
                    if (this.activity.chanTable != null) {
                        int checkedIndex2 = this.activity.chanTable.selectedIndex;
                        if (checkedIndex2 != -1) {
                            this.activity.autoPlay = false;
                            int cardId2 = ((Config) this.activity.chanTable.configs.get(checkedIndex2)).getMode();
                            this.activity.hideMenu();
                            TableSession.instance.client.discardCard(cardId2);
                            return;
                        }
                        Toast.makeText(this.activity, "Hãy nhấc quân bài để đánh", 0).show();
                        return;
                    }
                    return;
                case 12:
                    this.activity.hideMenu();
                    TableSession.instance.client.sendRequest233();
                    return;
                default:
                    return;
            }
        }
    }
}
