/*
 * A message wrapping one required string as field 1. parseFrom(byte[]) wraps the bytes with the
 * static schema, reads tags until one is zero or less, and passes field 1 to the builder. The
 * constructor enforces that it was set. a(output) and b() both use field 1 with the stored string.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class StringValue extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 schema;
    private final String value;
    
    static {
        StringValue.schema = b.a.a.a.a.a.a_2.a();
    }
    
    StringValue(final StringValueBuilder builder) {
        // Bytes lacking field 1 throw here, so a built StringValue always had setValue called.
        if (!builder.hasValue) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  value:" + builder.hasValue);
        }
        this.value = builder.value;
    }
    
    static StringValue parseFrom(final b.a.a.a.a.a_2 input) {
        final StringValueBuilder builder = newBuilder();
        // Tags other than 1 make mergeField return false, which triggers input.b().
        for (int tag = readTag(input); tag > 0; tag = readTag(input)) {
            if (!mergeField(input, builder, tag)) {
                input.b();
            }
        }
        return builder.build();
    }
    
    public static StringValue parseFrom(final byte[] bytes) {
        return parseFrom(new b.a.a.a.a.a_2(bytes, StringValue.schema));
    }
    
    public static StringValueBuilder newBuilder() {
        return new StringValueBuilder();
    }
    
    static boolean mergeField(final b.a.a.a.a.a_2 input, final StringValueBuilder builder, final int number) {
        boolean rt = true;
        switch (number) {
            case 1: {
                // A repeated field 1 overwrites, keeping the last string read.
                builder.setValue(input.b(number));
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
    public void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, this.value);
    }
    
    @Override
    public int b() {
        int size = 0;
        size += c_2.a(1, this.value);
        size += this.unknownSize();
        return size;
    }
    
    public String getValue() {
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
