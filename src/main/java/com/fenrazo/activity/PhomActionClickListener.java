/*
 * Dispatches the game's action buttons by an Integer tag set on each view; a missing or
 * non-Integer tag, or any unlisted value, does nothing. Cases that send a request through
 * TableSession.instance.client often set actionBar to action 9 first. Others only change local
 * state, such as cases 20, 151 and 161 calling scheduleDeal, or case 18 toggling bottomBar.
 * Several sends are guarded: an empty selection or an unmet rule shows a Toast and sends nothing.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import java.util.List;
import java.util.Vector;

class PhomActionClickListener implements View.OnClickListener {

    final GamePhomActivity activity;

    PhomActionClickListener(GamePhomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null && tag instanceof Integer) {
            switch ((Integer) tag) {
                // Tags 1 and 2 both set action 9 and send ready.
                case 1:
                case 2:
                    activity.actionBar.setActiveAction(9);
                    TableSession.instance.client.sendReady();
                    break;
                case 3:
                    // Clears both card layouts and marks, then shows each player's status again:
                    // ready players get the ready text, others their name.
                    activity.cardLayout.resetLayout();
                    activity.phom6hLayout.clearCards();
                    List<? extends BasePlayer> list = activity.players.list;
                    for (int i = 0; i < list.size(); i++) {
                        BasePlayer p = list.get(i);
                        p.isPlaying = false;
                        if (p.isReady) {
                            activity.setPlayerNameColor(p.seat, "Sẵn sàng", true);
                        } else {
                            activity.setPlayerNameColor(p.seat, p.displayName, false);

                        }
                    }
                    // Action 1 is shown when isLocalPlayer(ownerName) holds. Ready is sent again
                    // whenever ownerName differs from myUsername, and ownerName must be non-null
                    // for that equals call.
                    if (activity.isLocalPlayer(activity.ownerName)) {
                        activity.actionBar.setActiveAction(1);
                    }
                    if (!activity.ownerName.equals(activity.myUsername)) {
                        TableSession.instance.client.sendReady();
                    }
                    activity.forceGarbageCollect();
                    break;
                case 4:
                    activity.actionBar.setActiveAction(9);
                    TableSession.instance.client.sendStart();
                    break;
                case 20:
                    activity.phom6hLayout.scheduleDeal(false, 0, true);
                    break;
                case 10:// eat card
                    // findPhomsExcluding(currentTurn) must give at least two ids. pendingCards
                    // keeps the whole list, but at most the first two ids are sent: for [a, b, c]
                    // the request carries [a, b] while pendingCards still holds all three.
                    List<Integer> cards = activity.phom6hLayout.findPhomsExcluding(activity.currentTurn);
                    if (cards != null && cards.size() >= 2) {
                        activity.pendingCards = cards;
                        if (cards.size() > 2) {
                            activity.actionBar.setActiveAction(9);

                            Vector<Integer> commitCards = new Vector<Integer>();
                            commitCards.add(cards.get(0));
                            commitCards.add(cards.get(1));
                            TableSession.instance.client.sendEatCard(commitCards);
                        } else {
                            activity.actionBar.setActiveAction(9);
                            // Exactly two ids are sent as a new Vector built from the list.
                            TableSession.instance.client.sendEatCard(new Vector<Integer>(cards));
                        }
                    } else {
                        Toast.makeText(activity, "Không thể ăn quân này", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 18:
                    activity.bottomBar.animateShow(!activity.bottomBar.getShow());
                    break;
                case 11:
                    activity.actionBar.setActiveAction(9);
                    TableSession.instance.client.sendPickCard();
                    break;
                case 12:
                    // getPhomGroups(true) feeds the lay-down here, while case 17 sends
                    // getPhomGroups(false) with its cards; an empty result here shows a Toast
                    // instead.
                    Vector<Integer> cardvector = activity.phom6hLayout.getPhomGroups(true);
                    if (cardvector.size() != 0) {
                        activity.actionBar.setActiveAction(9);
                        TableSession.instance.client.sendLayDown(cardvector);
                    } else {
                        Toast.makeText(activity, "Hãy xếp phỏm để hạ", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Tag 151 makes the same scheduleDeal call as tag 20, and 161 differs only by
                // passing true first.
                case 151:
                    activity.phom6hLayout.scheduleDeal(false, 0, true);
                    break;
                case 161:
                    activity.phom6hLayout.scheduleDeal(true, 0, true);
                    break;
                case 19:
                    // Case 19 sends an empty lay-down, refused with a Toast while hasCatchedCard
                    // is true; it does not set action 9.
                    if (activity.phom6hLayout.hasCatchedCard()) {
                        Toast.makeText(activity, "Bạn phải hạ phỏm có quân đã ăn",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TableSession.instance.client.sendLayDown(new Vector<Integer>());
                    break;
                case 9:
                    activity.discardSelectedCard();
                    break;
                case 14:
                    // Case 14 only queries status and leaves actionBar as it is.
                    TableSession.instance.client.sendStatusQuery();
                    break;
                case 17:
                    Vector<Integer> ct = activity.phom6hLayout.getPhomGroups(false);
                    activity.actionBar.setActiveAction(9);
                    TableSession.instance.client.sendShowCards(ct);
                    break;
                case 13:
                    // getListUpCardInCardId gives the card ids to attach; an empty list shows a
                    // Toast and sends nothing.
                    Vector<Integer> hiddenCards = activity.phom6hLayout.getListUpCardInCardId();
                    if (hiddenCards.size() > 0) {
                        activity.actionBar.setActiveAction(9);
                        TableSession.instance.client.sendAttachCards(hiddenCards);
                    } else {
                        Toast.makeText(activity, "Hãy nhấc quân bài để gửi", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
