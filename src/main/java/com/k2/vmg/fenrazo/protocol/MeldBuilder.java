/*
 * Merges loose card ids into existing card groups and scores the rest. The constructor keeps both
 * lists by reference and runs buildGroups at once, which edits them in place: ungrouped ids
 * already in any group are dropped, each group absorbs fitting loose cards, and total becomes the
 * points of what remains. Ids are compared by id/4 as the rank.
 */
package com.k2.vmg.fenrazo.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeldBuilder {

    public ArrayList groups;
    public ArrayList ungrouped;
    /**
     * Each remaining ungrouped id adds (id/4)+1, so ids 5 and 22 give 2 plus 6, a total of 8.
     */
    public int total=0;
    
    public MeldBuilder(ArrayList aUngrouped,ArrayList aGrouped) {
        ungrouped=aUngrouped;
        groups=aGrouped;
        buildGroups();
    }

    public boolean containsValue(ArrayList source,int value) {
        // contains boxes the int and compares by equals.
        for (List inner:(ArrayList<List>)source) {
            if (inner.contains(value)) return true;
        }
        return false;
    }
    
    public void buildGroups() {
        
        // Remove Groupables from Ungrouped Cards
        for (int i=ungrouped.size()-1;i>=0;i--) {
            int item=(Integer)ungrouped.get(i);
            if (containsValue(groups,item)) {
                // Safe because the loop walks backward, leaving indexes not yet visited unshifted.
                ungrouped.remove(i);
            }
        }
        
    // Extend each group with the fitting ungrouped cards
        
        for (ArrayList inner:(ArrayList<ArrayList>)groups) {
            // Each group must be non-empty, or get(0) throws.
            Collections.sort(inner);
            int firstItem=(Integer)inner.get(0);
            int lastItem=(Integer)inner.get(inner.size()-1);
            // After sorting, the same rank at both ends means every card shares it, so the group
            // is a set; otherwise it is extended as a run.
            if (firstItem/4==lastItem/4) { // Sets
                int rank=firstItem/4;
                for (int i=ungrouped.size()-1;i>=0;i--) {
                    int item=(Integer)ungrouped.get(i);
                    if (item/4==rank) {
                        inner.add((Integer)ungrouped.remove(i));
                    }
                }
            }
            else { // Straights
                // Sequence Expansion
                if (ungrouped.contains(firstItem-4) && ungrouped.contains(firstItem-8)) {
                    // firstItem-4 is the same suit one rank lower, and at most two cards are taken
                    // per end, so [20,24,28] with 16 and 12 loose becomes the unsorted
                    // [20,24,28,16,12].
                    inner.add(firstItem-4);
                    inner.add(firstItem-8);
                    // The Integer cast selects remove(Object), removing by value; a plain int
                    // would remove by index.
                    ungrouped.remove((Integer)(firstItem-4));
                    ungrouped.remove((Integer)(firstItem-8));
                    firstItem=firstItem-8;
                }
                else if (ungrouped.contains(firstItem-4)) {
                    inner.add(firstItem-4);
                    ungrouped.remove((Integer)(firstItem-4));
                    firstItem=firstItem-4;
                }
          
                // Mirrors the lower end, taking lastItem+4 and lastItem+8 only when both are
                // loose, else lastItem+4 alone.
                if (ungrouped.contains(lastItem+4) && ungrouped.contains(lastItem+8)) {
                    inner.add(lastItem+4);
                    inner.add(lastItem+8);
                    ungrouped.remove((Integer)(lastItem+4));
                    ungrouped.remove((Integer)(lastItem+8));
                    lastItem=lastItem+8;
                }
                else if (ungrouped.contains(lastItem+4)) {
                    inner.add(lastItem+4);
                    ungrouped.remove((Integer)(lastItem+4));
                    lastItem=lastItem+4;
                }
            }
        }
        // Reset first so the sum covers only the cards left after grouping.
        total=0;
        for (Integer item:(ArrayList<Integer>)ungrouped) {
            total=total+(item/4)+1;
        }
    }
}
