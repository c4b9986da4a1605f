/*
 * Holds a list of ItemInfo entries under tag 1 and a required long balance under tag 2, read from
 * a byte array and written to the output given to a(...). parseFrom wraps the bytes in a stream,
 * and readFrom feeds each tag to parseField, which fills an EventBuilder. build() then passes that
 * builder to the constructor. a(...) writes the two tags in order, and b() sums the matching c_2
 * terms for the same two tags.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ItemBalance extends b.a.a.a.a_2 {
    /**
     * Set once when the class loads and shared by every stream this class opens, including the
     * nested one made for each tag-1 entry.
     */
    private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
    private final Vector items;
    private final long balance;

    ItemBalance(EventBuilder builder) {
        // Only tag 2 is required, so a message without it fails here; nothing checks the item
        // list.
        if (!builder.hasTimestamp) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  balance:" + builder.hasTimestamp);
        }
        // The builder's Vector object itself is stored here, not a copy of it.
        this.items = builder.events;
        this.balance = builder.timestamp;
    }

    static ItemBalance readFrom(b.a.a.a.a.a_2 input) {
        int tag = readTag(input);
        EventBuilder builder = newBuilder();
        while (tag > 0) {
            // Tags this message does not know are skipped
            if (!parseField(input, builder, tag)) {
                input.b();
            }
            tag = readTag(input);
        }
        return builder.build();
    }

    public static ItemBalance parseFrom(byte[] data) {
        return readFrom(new b.a.a.a.a.a_2(data, extensionRegistry));
    }

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    static boolean parseField(b.a.a.a.a.a_2 input, EventBuilder builder, int tag) {
        boolean done = false;
        Vector messages;
        switch (tag) {
            case 1:
                // Each entry is an embedded message in its own byte array
                messages = input.e(1);
                for (int i = 0; i < messages.size(); i++) {
                    byte[] field = (byte[]) messages.elementAt(i);
                    ItemInfoBuilder subBuilder = ItemInfo.newBuilder();
                    b.a.a.a.a.a_2 dataStream = new b.a.a.a.a.a_2(field, extensionRegistry);
                    boolean flag = true;
                    // The loop ends only when mergeField returns false; it does not test the tag
                    // the way readFrom does.
                    while (flag) {
                        flag = ItemInfo.mergeField(dataStream, subBuilder, readTag(dataStream));
                    }
                    builder.addEvent(subBuilder.build());
                }
                done = true;
                break;
            case 2:
                // The long read here reaches the balance field through the builder's timestamp.
                builder.setTimestamp(input.d(tag));
                done = true;
                break;
            default:
                break;
        }
        return done;
    }

    static int readTag(b.a.a.a.a.a_2 input) {
        return input.a();
    }

    private int sizeOfItems() {
        int size = 0 + c_2.a(1, 8, this.items);
        return size;
    }

    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, 8, this.items);
        output.a(2, this.balance);
    }

    @Override
    public int b() {
        // Must cover the same tags and arguments as a(...); the tag-1 term comes from sizeOfItems.
        int size = 0 + c_2.a(2, this.balance);
        return size + sizeOfItems();
    }

    public Vector getItems() {
        return this.items;
    }

    public long getBalance() {
        return this.balance;
    }

    @Override
    public String toString() {
        String output = "" + getClass().getName() + "(";
        output = (output + "lstItem = " + this.items + "   ");
        output = (output + "balance = " + this.balance + "   ");
        return output + ")";
    }
}
