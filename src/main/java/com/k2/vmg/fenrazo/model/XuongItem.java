/*
 * Holds a labelled, checkable entry with a fixed index and a counter that increment raises one
 * step at a time up to maxValue and reset returns to zero.
 */
package com.k2.vmg.fenrazo.model;

public class XuongItem {
    String label=null;
    boolean checked=false;
    int index;
    int count;
    /**
     * Public, so each item's cap can be changed; increment reads it on every call.
     */
    public int maxValue=4;
    public XuongItem(int anIndex,String aLabel,boolean aFlag,int aValue) {
        index=anIndex;
        label=aLabel;
        checked=aFlag;
        count=aValue;
    }

    public int getIndex() {
        return index;
    }

    public void setChecked(boolean aFlag) {
        checked=aFlag;
    }


    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getCount() {
        return count;
    }
    /**
     * Clamps after adding, so with maxValue 4 a count of 4 stays 4, and a count above the cap from
     * the constructor drops to the cap on the next call.
     */
    public void increment() {
        count++;
        if (count>maxValue) count=maxValue;
    }
    public void reset() {
        count=0;
    }
}
