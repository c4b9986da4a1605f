/*
 * Holds one string and a flag recording that setValue was called, which StringValue's constructor
 * requires.
 */
package com.k2.vmg.fenrazo.message;

public class StringValueBuilder {
    String value;
    boolean hasValue;
    StringValueBuilder() {
        this.hasValue = false;
    }
    public StringValue build() {
        return new StringValue(this);
    }
    public StringValueBuilder setValue(final String value) {
        this.value = value;
        this.hasValue = true;
        return this;
    }
}
