/*
 * Accumulates a TableState: addTable appends PhomCard entries, and setBalance, setReqId and
 * setGameCode each store a value and raise the has-flag that TableState reads to require balance
 * and to decide which optional fields are written. Every method returns this for chaining; calling
 * a setter twice keeps the second value.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class TableStateBuilder {
    Vector tables = new Vector();
    private boolean hasTables = false;
    long balance;
    boolean hasBalance = false;
    int reqId;
    boolean hasReqId = false;
    String gameCode;
    boolean hasGameCode = false;

    TableStateBuilder() {
    }

    public TableState build() {
        return new TableState(this);
    }

    public TableStateBuilder setReqId(int i) {
        this.reqId = i;
        this.hasReqId = true;
        return this;
    }

    public TableStateBuilder setBalance(long v) {
        this.balance = v;
        this.hasBalance = true;
        return this;
    }

    public TableStateBuilder addTable(PhomCard t) {
        if (!this.hasTables) {
            this.hasTables = true;
        }
        this.tables.addElement(t);
        return this;
    }

    public TableStateBuilder setGameCode(String s) {
        this.gameCode = s;
        this.hasGameCode = true;
        return this;
    }
}
