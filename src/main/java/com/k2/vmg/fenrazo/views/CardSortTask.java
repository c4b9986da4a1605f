/*
 * Reorders layout.cards and lays them out again with arrangeCards(true). When getListPhomByCardId2
 * returns groups, cards come out group by group, each group in ascending id with faceUpFlag
 * applied. Every card in no group follows in ascending id, lowered. With no groups, sortAll
 * chooses between sorting all cards by id, all lowered, and leaving the list untouched.
 */
package com.k2.vmg.fenrazo.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CardSortTask implements Runnable {
    final CardPhom6hLayout layout;

    private final boolean faceUpFlag;
    private final boolean sortAll;

    CardSortTask(CardPhom6hLayout layout, boolean faceUpFlag, boolean sortAll) {
        this.layout = layout;
        this.faceUpFlag = faceUpFlag;
        this.sortAll = sortAll;
    }

    public void run() {
        ArrayList<ArrayList<Integer>> lPhom = layout.getListPhomByCardId2();
        if (lPhom != null && lPhom.size() > 0) {
            List<CardItemView> newAllCards = new ArrayList<>();
            ArrayList<Integer> cNoChan = new ArrayList<>();
            for (CardItemView cc : layout.cards) {
                if (!layout.containsCardId(lPhom, cc.getCardId())) {
                    cNoChan.add(cc.getCardId());
                }
            }

            // Example: groups [[12, 5, 8]] and cards 3, 5, 8, 12, 20 give 5, 8, 12 (set to
            // faceUpFlag) and then 3, 20 (lowered).
            for (List<Integer> phom : lPhom) {
                // Sorts the group list itself in place, not a copy.
                Collections.sort(phom);

                for (Integer cardId : phom) {
                    for (CardItemView cc : layout.cards) {
                        // An int compared with an Integer unboxes, so ids match by value; break
                        // keeps only the first view per id.
                        if (cc.getCardId() == cardId) {
                            cc.setUp(faceUpFlag);
                            newAllCards.add(cc);
                            break;
                        }
                    }
                }
            }

            Collections.sort(cNoChan);
            for (Integer cc : cNoChan) {
                for (CardItemView c : layout.cards) {
                    // There is no break here, so every view with this id is appended.
                    if (cc == c.getCardId()) {
                        // Cards outside every group are always lowered, whatever faceUpFlag
                        // is.
                        c.setUp(false);
                        newAllCards.add(c);
                    }
                }
            }
            // The built list replaces the field rather than mutating the old list.
            layout.cards = newAllCards;
            layout.arrangeCards(true);

        } else {
            if (sortAll) {
                List<CardItemView> newAllCards = new ArrayList<>();
                ArrayList<Integer> allCard = new ArrayList<>();
                for (CardItemView cc : layout.cards) {
                    allCard.add(cc.getCardId());
                }
                Collections.sort(allCard);
                for (Integer cc : allCard) {
                    for (CardItemView c : layout.cards) {
                        if (c.getCardId() == cc) {
                            c.setUp(false);
                            newAllCards.add(c);
                            break;
                        }
                    }

                }
                layout.cards = newAllCards;
                layout.arrangeCards(true);
            }
        }
    }
}
