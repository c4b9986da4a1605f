/*
 * Keeps three Vectors of Item, fills groupC through addItem, and on sortGroups reorders each group
 * in place so selected items come first.
 */
package com.k2.vmg.fenrazo.protocol;

import java.util.Vector;

public class CardGroups {
    // Moves the unselected items to the end, keeping the selected ones first
    private Vector moveActiveToEnd(Vector vector) {
        // For example [A selected, B, C selected, D] becomes [A, C, D, B], because unselected
        // items are appended in the reverse of their original order.
        Vector<Item> tempVector=new Vector<Item>();
        // Walks backward so removeElementAt(i) never shifts an element not yet visited.
        for (int i=vector.size()-1;i>-1;i--) {
            Item item=(Item)vector.elementAt(i);
            if (!item.isSelected()) {
                tempVector.addElement(item);
                vector.removeElementAt(i);
            }
        }
        for (int i=0;i<tempVector.size();i++) {
            Item item=tempVector.elementAt(i);
            vector.addElement(item);
        }
        return vector;
    }
    public void sortGroups() {
        groupC=moveActiveToEnd(groupC);
        groupA=moveActiveToEnd(groupA);
        groupB=moveActiveToEnd(groupB);
    }
    /**
     * groupA and groupB are raw, so a non-Item element in them throws ClassCastException at the
     * cast in moveActiveToEnd.
     */
    public Vector groupA=new Vector();
    public Vector groupB=new Vector();
    public Vector<Item> groupC=new Vector<Item>();
    public void addItem(Item item) {
        groupC.addElement(item);
    }

}
