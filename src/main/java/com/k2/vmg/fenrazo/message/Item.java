/*
 * Represents one entry with four required fields: an int id (tag 1), name (tag 2), image (tag 3)
 * and an int price (tag 4). Inventory reads it by looping over sub-tags itself and calling
 * parseField with an InfoBuilder, then build(). The constructor refuses to create an object unless
 * all four fields were set, and a(...) and b() write and size all four fields in tag order.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class Item extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
    private final int id;
    private final String name;
    private final String image;
    private final int price;

    /**
     * Every has-flag on the builder must be true; otherwise the exception reports each one, e.g. "
     * id:true name:false image:true price:true" when tag 2 never arrived.
     */
    Item(InfoBuilder strc_builder) {
        if (strc_builder.hasCode && strc_builder.hasLabel && strc_builder.hasText && strc_builder.hasCount) {
            this.id = strc_builder.code;
            this.name = strc_builder.label;
            this.image = strc_builder.text;
            this.price = strc_builder.count;
            return;
        }
        throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " id:" + strc_builder.hasCode + " name:" + strc_builder.hasLabel + " image:" + strc_builder.hasText + " price:" + strc_builder.hasCount);
    }

    public static InfoBuilder newBuilder() {
        return new InfoBuilder();
    }

    /**
     * Tags 1 and 4 are read with input.a(tag) and tags 2 and 3 with input.b(tag); a repeated tag
     * overwrites the earlier value, and any other tag returns false, which ends the caller's
     * nested read loop.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, InfoBuilder strc_builder, int tag) {
        switch (tag) {
            case 1:
                strc_builder.setCode(input.a(tag));
                return true;
            case 2:
                strc_builder.setLabel(input.b(tag));
                return true;
            case 3:
                strc_builder.setText(input.b(tag));
                return true;
            case 4:
                strc_builder.setCount(input.a(tag));
                return true;
            default:
                return false;
        }
    }

    private int unknownSize() {
        return 0;
    }

    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, this.id);
        output.a(2, this.name);
        output.a(3, this.image);
        output.a(4, this.price);
    }

    @Override
    public int b() {
        // Sums the four fields in the same order a(...) writes them; unknownSize adds 0.
        return ((((c_2.a(1, this.id) + 0) + c_2.a(2, this.name)) + c_2.a(3, this.image)) + c_2.a(4, this.price)) + unknownSize();
    }

    public String toString() {
        String format = new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString();
        format = new StringBuilder(String.valueOf(format)).append("id = ").append(this.id).append("   ").toString();
        format = new StringBuilder(String.valueOf(format)).append("name = ").append(this.name).append("   ").toString();
        format = new StringBuilder(String.valueOf(format)).append("image = ").append(this.image).append("   ").toString();
        format = new StringBuilder(String.valueOf(format)).append("price = ").append(this.price).append("   ").toString();
        return new StringBuilder(String.valueOf(format)).append(")").toString();
    }
}
