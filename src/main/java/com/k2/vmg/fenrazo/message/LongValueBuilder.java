/*
 * Holds the long and a flag saying whether setValue was called; LongValue rejects a builder
 * without that flag.
 */
package com.k2.vmg.fenrazo.message;

public class LongValueBuilder {
    long value;
    boolean hasValue;
    LongValueBuilder() {
        this.hasValue = false;
    }
    public LongValue build() {
        return new LongValue(this);
    }
    public LongValueBuilder setValue(final long value) {
        this.value = value;
        this.hasValue = true;
        return this;
    }
}
