/*
 * Decodes a room listing made of five repeated fields and one optional string: tags 1, 2, 3 and 6
 * hold ints, tag 5 holds strings, and tag 4 is gameType. No field is required, so the constructor
 * only copies the builder's Vectors and gameType state. parseFrom reads tags while they are
 * positive and lets parseField add each value to a RoomsBuilder, passing unclaimed tags to
 * input.b(). a(...) and b() walk the fields in tag order and include gameType only when
 * hasGameType is set.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class Rooms extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
    private final Vector rooms1;
    private final Vector rooms2;
    private final Vector rooms3;
    private final String gameType;
    /**
     * When hasGameType is false, gameType keeps the builder's null and is left out of a(...), b()
     * and toString().
     */
    private final boolean hasGameType;
    private final Vector rooms4;
    private final Vector rooms5;

    Rooms(RoomsBuilder strc_builder) {
        this.rooms1 = strc_builder.rooms1;
        this.rooms2 = strc_builder.rooms2;
        this.rooms3 = strc_builder.rooms3;
        this.gameType = strc_builder.gameType;
        this.hasGameType = strc_builder.hasGameType;
        this.rooms4 = strc_builder.rooms4;
        this.rooms5 = strc_builder.rooms5;
    }

    static Rooms parseFrom(b.a.a.a.a.a_2 input) {
        int tag = readTag(input);
        RoomsBuilder builder = newBuilder();
        while (tag > 0) {
            if (!parseField(input, builder, tag)) {
                input.b();
            }
            tag = readTag(input);
        }
        return builder.build();
    }

    public static Rooms parseFrom(byte[] data) {
        return parseFrom(new b.a.a.a.a.a_2(data, parser));
    }

    public static RoomsBuilder newBuilder() {
        return new RoomsBuilder();
    }

    /**
     * Each int tag appends one Integer per occurrence, so a tag seen three times yields three
     * entries in arrival order; tag 4 instead replaces gameType, keeping the last value.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, RoomsBuilder strc_builder, int tag) {
        switch (tag) {
            case 1:
                strc_builder.addRooms1(input.a(tag));
                return true;
            case 2:
                strc_builder.addRooms2(input.a(tag));
                return true;
            case 3:
                strc_builder.addRooms3(input.a(tag));
                return true;
            case 4:
                strc_builder.setGameType(input.b(tag));
                return true;
            case 5:
                strc_builder.addRooms4(input.b(tag));
                return true;
            case 6:
                strc_builder.addRooms5(input.a(tag));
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
        // The second argument here is 2 for each Integer list and 1 for the String list in tag 5;
        // b() uses the same code for each field, and the two must stay in step.
        output.a(1, 2, this.rooms1);
        output.a(2, 2, this.rooms2);
        output.a(3, 2, this.rooms3);
        if (this.hasGameType) {
            output.a(4, this.gameType);
        }
        output.a(5, 1, this.rooms4);
        output.a(6, 2, this.rooms5);
    }

    @Override
    public int b() {
        // Sums the same six fields, in the same order and with the same codes, as a(...); gameType
        // adds 0 when absent.
        int size = ((((0 + c_2.a(1, 2, this.rooms1)) + c_2.a(2, 2, this.rooms2)) + c_2.a(3, 2, this.rooms3))
                + (this.hasGameType ? c_2.a(4, this.gameType) : 0))
                + c_2.a(5, 1, this.rooms4);
        return (size + c_2.a(6, 2, this.rooms5)) + unknownSize();
    }

    /**
     * The getters return the stored Vectors themselves, not copies.
     */
    public Vector getRooms1() {
        return this.rooms1;
    }

    public Vector getRooms2() {
        return this.rooms2;
    }

    public Vector getRooms3() {
        return this.rooms3;
    }

    public Vector getRooms5() {
        return this.rooms5;
    }

    public String toString() {
        String format = String.valueOf(new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstRoom1 = ").append(this.rooms1).append("   ").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstRoom2 = ").append(this.rooms2).append("   ").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstRoom3 = ").append(this.rooms3).append("   ").toString());
        if (this.hasGameType) {
            format = new StringBuilder(String.valueOf(format)).append("gameType = ").append(this.gameType).append("   ").toString();
        }
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstRoom4 = ").append(this.rooms4).append("   ").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstRoom5 = ").append(this.rooms5).append("   ").toString());
        return new StringBuilder(String.valueOf(format)).append(")").toString();
    }

}
