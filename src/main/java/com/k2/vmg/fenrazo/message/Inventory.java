/*
 * Holds two lists decoded from a byte message: field 1 entries become Item objects and field 2
 * entries become ItemInfo objects. parseFrom reads tags while they are positive and lets
 * parseField fill an InventoryBuilder, whose build() hands its Vectors straight to the
 * constructor. Each repeated field arrives as a list of byte arrays, and each array is decoded by
 * its own nested input and nested builder. a(...) and b() both cover field 1 and field 2, each
 * with the code 8.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class Inventory extends b.a.a.a.a_2 {
    /**
     * One parser instance is shared by every input this class creates, both in parseFrom(byte[])
     * and for each nested entry.
     */
    private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
    private final Vector avatars;
    private final Vector items;

    /**
     * Keeps the builder's Vector references as they are, so later addAvatar or addItem calls on
     * the same builder also show up in this Inventory.
     */
    Inventory(InventoryBuilder strc_builder) {
        this.avatars = strc_builder.avatars;
        this.items = strc_builder.items;
    }

    static Inventory parseFrom(b.a.a.a.a.a_2 input) {
        int tag = readTag(input);
        InventoryBuilder builder = newBuilder();
        // A tag of zero or below ends the message; a tag that parseField does not claim is passed
        // to input.b() before the next tag is read.
        while (tag > 0) {
            if (!parseField(input, builder, tag)) {
                input.b();
            }
            tag = readTag(input);
        }
        return builder.build();
    }

    public static Inventory parseFrom(byte[] data) {
        return parseFrom(new b.a.a.a.a.a_2(data, parser));
    }

    public static InventoryBuilder newBuilder() {
        return new InventoryBuilder();
    }

    /**
     * Returns true for tags 1 and 2 and false for any other tag, leaving that tag to the caller.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, InventoryBuilder strc_builder, int tag) {
        switch (tag) {
            case 1:
                Vector list1 = input.e(1);
                for (int i = 0; i < list1.size(); i++) {
                    byte[] data = (byte[]) list1.elementAt(i);
                    InfoBuilder nestedBuilder = Item.newBuilder();
                    b.a.a.a.a.a_2 nestedInput = new b.a.a.a.a.a_2(data, parser);
                    boolean hasMore;
                    // The loop ends at the first sub-tag that Item.parseField does not handle;
                    // building then throws if any of Item's four required fields never arrived.
                    do {
                        int subTag = readTag(nestedInput);
                        hasMore = Item.parseField(nestedInput, nestedBuilder, subTag);
                    } while (hasMore);
                    strc_builder.addAvatar(nestedBuilder.build());
                }
                return true;
            case 2:
                Vector list = input.e(2);
                for (int i2 = 0; i2 < list.size(); i2++) {
                    byte[] data2 = (byte[]) list.elementAt(i2);
                    ItemInfoBuilder nestedBuilder2 = ItemInfo.newBuilder();
                    b.a.a.a.a.a_2 nestedInput2 = new b.a.a.a.a.a_2(data2, parser);
                    boolean hasMore2;
                    // Same pattern as field 1, but the nested entry uses an ItemInfoBuilder and
                    // ItemInfo.mergeField.
                    do {
                        int subTag2 = readTag(nestedInput2);
                        hasMore2 = ItemInfo.mergeField(nestedInput2, nestedBuilder2, subTag2);
                    } while (hasMore2);
                    strc_builder.addItem(nestedBuilder2.build());
                }
                return true;
            default:
                return false;
        }
    }

    static int readTag(b.a.a.a.a.a_2 input) {
        return input.a();
    }

    private int unknownSize() {
        return 0;
    }

    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, 8, this.avatars);
        output.a(2, 8, this.items);
    }

    @Override
    public int b() {
        // Sums field 1 and field 2 with the same code 8 that a(...) writes them with; unknownSize
        // adds 0.
        return (((0 + c_2.a(1, 8, this.avatars)) + c_2.a(2, 8, this.items)) + unknownSize());
    }

    public String toString() {
        String format = String.valueOf(new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstAvatar = ").append(this.avatars).append("   ").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstItem = ").append(this.items).append("   ").toString());
        return String.valueOf(new StringBuilder(String.valueOf(format)).append(")").toString());
    }

}
