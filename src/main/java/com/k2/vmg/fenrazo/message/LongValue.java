/*
 * A message wrapping one required long as field 1. parseFrom(byte[]) builds an input over the
 * bytes with the static schema, loops over tags, and applies field 1 through the builder. The
 * constructor then checks that the value was seen. a(output) and b() both use field number 1 and
 * the stored value.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

public final class LongValue extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 schema;
    private final long value;
    
    static {
        LongValue.schema = b.a.a.a.a.a.a_2.a();
    }
    
    LongValue(final LongValueBuilder builder) {
        // Parsing bytes that never carry field 1 fails here rather than yielding a default 0.
        if (!builder.hasValue) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  value:" + builder.hasValue);
        }
        this.value = builder.value;
    }
    
    static LongValue parseFrom(final b.a.a.a.a.a_2 input) {
        final LongValueBuilder builder = newBuilder();
        // If field 1 appears twice, setValue runs twice and the later value wins.
        for (int tag = readTag(input); tag > 0; tag = readTag(input)) {
            if (!mergeField(input, builder, tag)) {
                input.b();
            }
        }
        return builder.build();
    }
    
    public static LongValue parseFrom(final byte[] bytes) {
        return parseFrom(new b.a.a.a.a.a_2(bytes, LongValue.schema));
    }
    
    public static LongValueBuilder newBuilder() {
        return new LongValueBuilder();
    }
    
    static boolean mergeField(final b.a.a.a.a.a_2 input, final LongValueBuilder builder, final int number) {
        boolean rt = true;
        switch (number) {
            case 1: {
                builder.setValue(input.d(number));
                break;
            }
            default: {
                rt = false;
                break;
            }
        }
        return rt;
    }
    
    static int readTag(final b.a.a.a.a.a_2 input) {
        return input.a();
    }
    
    private int unknownSize() {
        final int size = 0;
        return size;
    }
    
    @Override
    public void a(final b.a.a.a.c.a_2 output) {
        output.a(1, this.value);
    }
    
    @Override
    public int b() {
        int size = 0;
        // Sized with the same field number and value that a(output) writes.
        size += c_2.a(1, this.value);
        size += this.unknownSize();
        return size;
    }
    
    public long getValue() {
        return this.value;
    }
    
    public String toString() {
        String ret = "";
        ret += this.getClass().getName() + "(";
        ret = ret + "value = " + this.value + "   ";
        ret += ")";
        return ret;
    }
}
