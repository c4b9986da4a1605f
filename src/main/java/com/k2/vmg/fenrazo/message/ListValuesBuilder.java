/*
 * Accumulates the two lists for ListValues, either one element at a time or by swapping in a whole
 * Vector. The has-flags become true on first use and stay true.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class ListValuesBuilder {
    Vector intValues;
    boolean hasIntValues;
    Vector stringValues;
    boolean hasStringValues;
    ListValuesBuilder() {
        this.intValues = new Vector();
        this.hasIntValues = false;
        this.stringValues = new Vector();
        this.hasStringValues = false;
    }
    public ListValues build() {
        return new ListValues(this);
    }
    public ListValuesBuilder addIntValue(final long value) {
        if (!this.hasIntValues) {
            this.hasIntValues = true;
        }
        // Vector holds objects, so each long is boxed as a Long.
        this.intValues.addElement(new Long(value));
        return this;
    }
    public ListValuesBuilder addStringValue(final String value) {
        if (!this.hasStringValues) {
            this.hasStringValues = true;
        }
        this.stringValues.addElement(value);
        return this;
    }
    public ListValuesBuilder setIntValues(final Vector value) {
        if (!this.hasIntValues) {
            this.hasIntValues = true;
        }
        // The caller's vector is kept as is, so later addIntValue calls append into that same
        // object.
        this.intValues = value;
        return this;
    }
    public ListValuesBuilder setStringValues(final Vector value) {
        if (!this.hasStringValues) {
            this.hasStringValues = true;
        }
        this.stringValues = value;
        return this;
    }
}
