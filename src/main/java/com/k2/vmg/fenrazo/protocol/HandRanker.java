/*
 * Classifies a hand of integer card ids into one of nine category indexes, using id/4 as the rank
 * and id%4 as the suit. rank() passes the constructor's list through the checks in a fixed order;
 * each check also takes its list as an argument so it can be called alone. isThreeOfKindPair,
 * isFullHouseShape, hasPair, isTwoPair and isOnePairOnly sort the list they get in place, so
 * rank() can reorder the caller's list, while isWheelStraight and isStraight sort a copy. Five
 * checks return false for fewer than five cards.
 */
package com.k2.vmg.fenrazo.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HandRanker {

    /**
     * Kept by reference, not copied.
     */
    List cards;

    int highCard=8;
    int onePair=7;
    int twoPair=6;
    int threeOfKind=5;
    int straight=4;
    int flush=3;
    int fullHouse=2;
    int fourOfKind=1;
    int straightFlush=0;


    public HandRanker(List aCards) {
        cards=aCards;
    }
    
    /**
     * Checks run in this order and the first match decides the result, so reordering them changes
     * what a hand returns. The result indexes the hand-type pictures, strongest first: 0 is a
     * straight flush and 8 a high card.
     */
    public int rank() {
        if (isWheelStraight(cards)) return straightFlush;
        else if (isThreeOfKindPair(cards)) return fourOfKind;
        else if (isFullHouseShape(cards)) return fullHouse;
        else if (isFlush(cards)) return flush;
        else if (isStraight(cards)) return straight;
        else if (hasPair(cards)) return threeOfKind;
        else if (isTwoPair(cards)) return twoPair;
        else if (isOnePairOnly(cards)) return onePair;
        else return highCard;
    }
    /**
     * Five cards of one suit in a row. Aces (ids below 4) move to 52 and above, counting as the
     * highest rank (e.g. 2 becomes 54), unless the hand holds a two: then A-2-3-4-5.
     */
    public boolean isWheelStraight(List cards) {
        if (cards.size()<5) return false;
        
        // The lowest rank is counted above the highest one, unless the hand holds a two
        List<Integer> temp=new ArrayList<Integer>();
        for (int i=0;i<cards.size();i++) {
            int value=(Integer)cards.get(i);
            // hasTwo scans the whole list again on each pass, with the same answer every time.
            if (value<4 && !hasTwo(cards)) value+=52;
            temp.add(value);
        }
        Collections.sort(temp);
        
        boolean result=true; 
        
        int current=temp.get(0);
        for (int i=1;i<temp.size();i++) {
            int inext=temp.get(i);
            // A gap of exactly 4 means the same suit one rank higher, so 20,24,28,32,36 passes
            // while 20,24,28,32,37 fails at 32 to 37.
            if (inext-current!=4) {
                result=false;
                break;
            }
            current=inext;
        }

        return result;
    }
    
    public boolean isThreeOfKindPair(List cards) {
        if (cards.size()<5) return false;
        // Sorts the caller's list in place.
        Collections.sort(cards);
        int a=(Integer)cards.get(0);
        int b=(Integer)cards.get(3);
        int c=(Integer)cards.get(1);
        int d=(Integer)cards.get(4);
        // Four equal ranks in a sorted five fill positions 0 to 3 or 1 to 4, so comparing the ends
        // is enough; for 8,9,10,11,40, 8/4 and 11/4 are both 2.
        return ((a/4==b/4) || (c/4==d/4));
    }
    public boolean isFullHouseShape(List cards) {
        if (cards.size()<5) return false;
        Collections.sort(cards);
        int a=(Integer)cards.get(0);
        int b=(Integer)cards.get(1);
        int c=(Integer)cards.get(2);
        int d=(Integer)cards.get(3);
        int e=(Integer)cards.get(4);
        // A sorted full house is three then two or two then three, such as 12,13,14,40,41 or
        // 12,13,40,41,42.
        if (a/4==c/4 && d/4==e/4) return true;
        else return c/4==e/4 && a/4==b/4;
    }
    public boolean isFlush(List cards) {
        if (cards.size()<5) return false;
        // Compares each suit with the previous card's without sorting, and since equality chains,
        // every card must share the first card's suit; it reads all cards, not just five.
        int last=(Integer)cards.get(0);
        boolean result=true;            
        for (int i=1;i<cards.size();i++) {
            int inext=(Integer)cards.get(i);
            if (inext%4!=last%4) {
                result=false;
                break;
            }
            last=inext;
        }
        return result;            
    }
    /**
     * Each rank must be exactly one above the last, with aces counted as above.
     */
    public boolean isStraight(List cards) {
        if (cards.size()<5) return false;

        List<Integer> temp=new ArrayList<Integer>();

        for (int i=0;i<cards.size();i++) {
            int value=(Integer)cards.get(i);
            if (value<4 && !hasTwo(cards)) value+=52;
            temp.add(value);
        }
        Collections.sort(temp);
        int last=temp.get(0);
        for (int i=1;i<temp.size();i++) {
            int inext=temp.get(i);
            // With no two, ace 1 becomes 53, so 36,40,44,48,1 gives ranks 9,10,11,12,13 and
            // passes; with a two the ace stays rank 0 below it.
            if (inext/4!=last/4+1) {
                return false;
            }
            last=inext;
        }
        return true;
    }
    public boolean hasPair(List cards) {
        Collections.sort(cards);
        // For three sorted cards, first and last sharing a rank means all three do, such as
        // 20,21,23; lists of sizes other than 3 or 5 are sorted and then return false.
        if (cards.size()==3) {
            int a=(Integer)cards.get(0);
            int b=(Integer)cards.get(2);
            return a/4==b/4;
        }
        else if (cards.size()==5) {
            int a=(Integer)cards.get(0);
            int b=(Integer)cards.get(1);
            int c=(Integer)cards.get(2);
            int d=(Integer)cards.get(3);
            int e=(Integer)cards.get(4);
            // Three equal ranks in a sorted five fill positions 0 to 2, 2 to 4 or 1 to 3.
            if (a/4==c/4) {
                return true;
            }
            else if (c/4==e/4) {
                return true;
            }
            else if (b/4==d/4) {
                return true;
            }
            else return false;

        }
        else return false;
    }
    public boolean isTwoPair(List cards) {
        Collections.sort(cards);
        boolean marker=false;
        int repeated=0;
        int inners=0;
        for (int i=0;i<cards.size()-1;i++) {
            int a=(Integer)cards.get(i);
            int b=(Integer)cards.get(i+1);
            if (a/4==b/4) {
                if (!marker) repeated++;
                else inners++;
            }
            else {
                if (repeated>0) marker=true;
            }
        }
        // repeated counts adjacent equal-rank pairs before the first rank change after a pair,
        // inners those after; for 8,9,20,21,40, (8,9) gives repeated 1, 9 to 20 sets marker,
        // (20,21) gives inners 1, so true.
        return repeated==1 && inners==1;
    }
    /** True when a card of rank 1 (a two) is in the hand. */
    private boolean hasTwo(List cards) {
        for (int i=0;i<cards.size();i++) {
            // Ids 4 to 7 give rank 1.
            if ((Integer)cards.get(i)/4==1) return true;
        }
        return false;
    }
    public boolean isOnePairOnly(List cards) {
        Collections.sort(cards);
        boolean marker=false;
        int repeated=0;
        int inners=0;
        for (int i=0;i<cards.size()-1;i++) {
            int a=(Integer)cards.get(i);
            int b=(Integer)cards.get(i+1);
            if (a/4==b/4) {
                if (!marker) repeated++;
                else inners++;
            }
            else {
                if (repeated>0) marker=true;
            }
        }
        // For sorted 4,5,20,33,40, only (4,5) matches, so repeated is 1 and this returns true; an
        // empty list skips the loop and returns false.
        return repeated==1;
    }

}
