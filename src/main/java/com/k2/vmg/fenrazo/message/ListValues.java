/*
 * A message holding two lists: field 1 collects long values and field 2 collects strings.
 * parseFrom(byte[]) wraps the bytes with the shared static schema and reads tags in a loop, and
 * mergeField routes each known tag to the builder's add method. Only after the loop is the object
 * built. a(output) writes both lists, and b() totals c_2.a over the same field numbers and
 * arguments, so the two must change together.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ListValues extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 schema;
    private final Vector intValues;
    private final Vector stringValues;
    
    static {
        ListValues.schema = b.a.a.a.a.a.a_2.a();
    }
    
    /**
     * The vectors are taken by reference, so adding through the builder after build() changes this
     * message too.
     */
    ListValues(final ListValuesBuilder builder) {
        this.intValues = builder.intValues;
        this.stringValues = builder.stringValues;
    }
    
    static ListValues parseFrom(final b.a.a.a.a.a_2 input) {
        final ListValuesBuilder builder = newBuilder();
        // Reading stops at the first tag of zero or less; a tag mergeField rejects leads to
        // input.b() instead.
        for (int tag = readTag(input); tag > 0; tag = readTag(input)) {
            if (!mergeField(input, builder, tag)) {
                input.b();
            }
        }
        return builder.build();
    }
    
    public static ListValues parseFrom(final byte[] bytes) {
        return parseFrom(new b.a.a.a.a.a_2(bytes, ListValues.schema));
    }
    
    public static ListValuesBuilder newBuilder() {
        return new ListValuesBuilder();
    }
    
    /**
     * Each occurrence appends, so three field-1 entries give a three-element intValues; any number
     * other than 1 or 2 returns false.
     */
    static boolean mergeField(final b.a.a.a.a.a_2 input, final ListValuesBuilder builder, final int number) {
        boolean rt = true;
        switch (number) {
            case 1: {
                builder.addIntValue(input.d(number));
                break;
            }
            case 2: {
                builder.addStringValue(input.b(number));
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
        output.a(1, 3, this.intValues);
        output.a(2, 1, this.stringValues);
    }
    
    @Override
    public int b() {
        int size = 0;
        size += c_2.a(1, 3, this.intValues);
        size += c_2.a(2, 1, this.stringValues);
        // unknownSize adds 0 here, so the total is only the two list sizes.
        size += this.unknownSize();
        return size;
    }
    
    public Vector getIntValues() {
        return this.intValues;
    }
    
    public Vector getStringValues() {
        return this.stringValues;
    }
    
    public String toString() {
        String ret = "";
        ret += this.getClass().getName() + "(";
        ret = ret + "lstIntValue = " + this.intValues + "   ";
        ret = ret + "lstStringValue = " + this.stringValues + "   ";
        ret += ")";
        return ret;
    }
}
