/*
 * Owns two ArrayLists created empty at construction; the getters return those same lists, so
 * callers fill them in place.
 */
package com.k2.vmg.fenrazo.protocol;

import java.util.ArrayList;

public class Holder {
    ArrayList first=null;
    ArrayList second=null;

    public Holder() {
        first=new ArrayList();
        second=new ArrayList();
    }

    public ArrayList getFirst() {
        return first;
    }

    public ArrayList getSecond() {
        return second;
    }

}
