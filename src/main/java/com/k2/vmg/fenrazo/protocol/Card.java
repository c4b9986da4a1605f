/*
 * Describes a playing card by suit, rank and label, marking it wild when its suit equals
 * TableSession.instance.wildSuit; a third constructor builds a rank-only entry with a count.
 */
package com.k2.vmg.fenrazo.protocol;

import com.k2.vmg.fenrazo.TableSession;

public class Card {
    public int count=1;
    public String rank;
    public String label;
    public String suit;
    public boolean wild=false;
    public Card(String suit,String rank,String label) {
        this.suit=suit;
        this.rank=rank;
        this.label=label;
        // Needs a non-null suit and a set TableSession.instance, or this throws
        // NullPointerException.
        if (suit.equals(TableSession.instance.wildSuit)) {
            wild=true;
        }
    }
    public Card(String suit,String rank) {
        this.suit=suit;
        this.rank=rank;
        if (suit.equals(TableSession.instance.wildSuit)) {
            wild=true;
        }
    }
    /**
     * Leaves suit and label null and wild false.
     */
    public Card(String rank,int count) {
        this.count=count;
        this.rank=rank;
    }
}
