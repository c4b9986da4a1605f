/*
 * Accumulates the lists that make up a Rooms object. The four int adders wrap each value in an
 * Integer before appending, because a Vector holds only objects, while addRooms4 appends its
 * String as given. setGameType stores the string and sets hasGameType, which Rooms checks before
 * writing gameType; calling it again replaces the value. Every method returns this for chaining,
 * and build() hands these same Vectors to Rooms.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class RoomsBuilder {
    Vector rooms1 = new Vector();
    private boolean hasRooms1 = false;
    Vector rooms2 = new Vector();
    private boolean hasRooms2 = false;
    Vector rooms3 = new Vector();
    private boolean hasRooms3 = false;
    String gameType;
    boolean hasGameType = false;
    Vector rooms4 = new Vector();
    private boolean hasRooms4 = false;
    Vector rooms5 = new Vector();
    private boolean hasRooms5 = false;

    RoomsBuilder() {
    }

    public Rooms build() {
        return new Rooms(this);
    }

    public RoomsBuilder addRooms1(int i) {
        if (!this.hasRooms1) {
            this.hasRooms1 = true;
        }
        this.rooms1.addElement(new Integer(i));
        return this;
    }

    public RoomsBuilder setGameType(String s) {
        this.gameType = s;
        this.hasGameType = true;
        return this;
    }

    public RoomsBuilder addRooms2(int i) {
        if (!this.hasRooms2) {
            this.hasRooms2 = true;
        }
        this.rooms2.addElement(new Integer(i));
        return this;
    }

    public RoomsBuilder addRooms4(String s) {
        if (!this.hasRooms4) {
            this.hasRooms4 = true;
        }
        this.rooms4.addElement(s);
        return this;
    }

    public RoomsBuilder addRooms3(int i) {
        if (!this.hasRooms3) {
            this.hasRooms3 = true;
        }
        this.rooms3.addElement(new Integer(i));
        return this;
    }

    public RoomsBuilder addRooms5(int i) {
        if (!this.hasRooms5) {
            this.hasRooms5 = true;
        }
        this.rooms5.addElement(new Integer(i));
        return this;
    }
}
