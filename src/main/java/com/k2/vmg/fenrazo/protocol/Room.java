/*
 * Names a room and keeps its items in a raw Vector that starts empty.
 */
package com.k2.vmg.fenrazo.protocol;

import java.util.Vector;

public class Room {
    public String name;
    public Vector items=new Vector();
    public Room(String aName) {
        name=aName;
    }
}
