/*
 * Decodes a table snapshot: a repeated list of PhomCard entries (tag 1), a required long balance
 * (tag 2), and optional reqId (tag 3) and gameCode (tag 4). parseFrom reads tags while they are
 * positive into a TableStateBuilder, and build() throws unless balance was received. reqId and
 * gameCode carry has-flags so that a(...), b() and toString() include them only when set. Each tag
 * 1 byte array is read by its own nested input with a CardItem builder and PhomCard.mergeField.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class TableState extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
    private final Vector tables;
    private final long balance;
    private final int reqId;
    private final boolean hasReqId;
    private final String gameCode;
    private final boolean hasGameCode;

    /**
     * Only balance is required; a message without tag 2 fails with " balance:false" even if it
     * carries tables and a gameCode.
     */
    TableState(TableStateBuilder strc_builder) {
        if (strc_builder.hasBalance) {
            this.tables = strc_builder.tables;
            this.balance = strc_builder.balance;
            this.reqId = strc_builder.reqId;
            this.hasReqId = strc_builder.hasReqId;
            this.gameCode = strc_builder.gameCode;
            this.hasGameCode = strc_builder.hasGameCode;
            return;
        }
        throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " balance:" + strc_builder.hasBalance);
    }

    static TableState parseFrom(b.a.a.a.a.a_2 input) {
        int tag = readTag(input);
        TableStateBuilder builder = newBuilder();
        while (tag > 0) {
            if (!parseField(input, builder, tag)) {
                input.b();
            }
            tag = readTag(input);
        }
        return builder.build();
    }

    public static TableState parseFrom(byte[] data) {
        return parseFrom(new b.a.a.a.a.a_2(data, parser));
    }

    public static TableStateBuilder newBuilder() {
        return new TableStateBuilder();
    }

    /**
     * Tag 2 is read with input.d(tag) into a long; tags 3 and 4 set their values and flags, and a
     * repeat replaces the earlier value.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, TableStateBuilder strc_builder, int tag) {
        switch (tag) {
            case 1:
                Vector list1 = input.e(1);
                for (int i = 0; i < list1.size(); i++) {
                    byte[] data = (byte[]) list1.elementAt(i);
                    // PhomCard.newBuilder returns a CardItem, and its build() result is the
                    // PhomCard that addTable takes.
                    CardItem nestedBuilder = PhomCard.newBuilder();
                    b.a.a.a.a.a_2 nestedInput = new b.a.a.a.a.a_2(data, parser);
                    boolean hasMore;
                    do {
                        int subTag = readTag(nestedInput);
                        hasMore = PhomCard.mergeField(nestedInput, nestedBuilder, subTag);
                    } while (hasMore);
                    strc_builder.addTable(nestedBuilder.build());
                }
                return true;
            case 2:
                strc_builder.setBalance(input.d(tag));
                return true;
            case 3:
                strc_builder.setReqId(input.a(tag));
                return true;
            case 4:
                strc_builder.setGameCode(input.b(tag));
                return true;
            default:
                return false;
        }
    }

    static int readTag(b.a.a.a.a.a_2 input) {
        return input.a();
    }

    /**
     * Counts tag 1 only; b() adds it to balance and the optional fields so the size matches what
     * a(...) writes.
     */
    private int unknownSize() {
        return 0 + c_2.a(1, 8, this.tables);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, 8, this.tables);
        output.a(2, this.balance);
        // An unset reqId still reads as 0, so the flag, not the value, decides whether it is
        // written; b() and toString() make the same check.
        if (this.hasReqId) {
            output.a(3, this.reqId);
        }
        if (this.hasGameCode) {
            output.a(4, this.gameCode);
        }
    }

    @Override
    public int b() {
        // With reqId set and gameCode unset, for example, size is the sizes of tags 2 and 3, plus
        // 0 for tag 4, plus the tables counted by unknownSize.
        int size = (0 + c_2.a(2, this.balance)) + (this.hasReqId ? c_2.a(3, this.reqId) : 0);
        return ((size + (this.hasGameCode ? c_2.a(4, this.gameCode) : 0)) + unknownSize());
    }

    /**
     * Returns the stored Vector itself; its elements are PhomCard objects added by addTable.
     */
    public Vector getTables() {
        return this.tables;
    }

    public long getBalance() {
        return this.balance;
    }

    public String getGameCode() {
        return this.gameCode;
    }

    public String toString() {
        String format = String.valueOf(new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstTable = ").append(this.tables).append("   ").toString());
        format = String.valueOf(new StringBuilder(String.valueOf(format)).append("balance = ").append(this.balance).append("   ").toString());
        if (this.hasReqId) {
            format = new StringBuilder(String.valueOf(format)).append("reqId = ").append(this.reqId).append("   ").toString();
        }
        if (this.hasGameCode) {
            format = new StringBuilder(String.valueOf(format)).append("gameCode = ").append(this.gameCode).append("   ").toString();
        }
        return new StringBuilder(String.valueOf(format)).append(")").toString();
    }

}
