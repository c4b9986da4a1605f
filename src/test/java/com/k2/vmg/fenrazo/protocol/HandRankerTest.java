/*
 * Ranks five-card hands through HandRanker and checks the returned index into the hand-type
 * pictures. The cases cover straight flushes with and without an ace, and an ace-low straight both
 * in mixed suits and in one suit. rank copies its arguments into a new ArrayList before passing
 * them to the ranker.
 */
package com.k2.vmg.fenrazo.protocol;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Indices into the Mậu binh hand-type pictures: 0 thùng phá sảnh, 3 thùng, 4 sảnh. */
public class HandRankerTest {
    private static int rank(Integer... cards) {
        return new HandRanker(new ArrayList<Integer>(Arrays.asList(cards))).rank();
    }

    @Test
    public void straightFlushWithoutAnAceIsAStraightFlush() {
        assertEquals(0, rank(20, 24, 28, 32, 36));
        assertEquals(0, rank(36, 40, 44, 48, 0));
    }

    @Test
    public void aceTwoThreeFourFiveIsAStraight() {
        assertEquals(4, rank(0, 5, 10, 15, 17));
        assertEquals(0, rank(0, 4, 8, 12, 16));
    }
}
