/*
 * Pairs a label with a checked flag, both public and set by the constructor.
 */
package com.k2.vmg.fenrazo.protocol;

public class Tuple {
    public String label;
    public boolean checked=false;
    public Tuple(String aLabel,boolean aChecked) {
        label=aLabel;
        checked=aChecked;
    }

}
